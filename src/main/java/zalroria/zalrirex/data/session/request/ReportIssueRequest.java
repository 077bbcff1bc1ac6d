/*
 * Holds a report of a given type with title, description, target id, reporter and client details.
 */
package zalroria.zalrirex.data.session.request;

public class ReportIssueRequest {
    public static final String USER = "USER";
    public static final String SONG = "SONG";
    public static final String IMAGE = "IMAGE";
    public static final String RECORDING = "RECORDING";
    public static final String COMMENT = "COMMENT";
    /**
     * Free string; nothing here restricts it to the five constants above.
     */
    public String type;
    public String title;
    public String description;
    public String targetId;
    public String userId;
    public String platform;
    public String version;
    public String language; // us for lang
    public String packageName;
}

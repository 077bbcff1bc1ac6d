/*
 * Holds an int type, zero when unset, with cursor and client fields.
 */
package zalroria.zalrirex.data.session.request;

public class TopRecordingsRequest {
    public String userId;
    public int type;
    public String platform;
    public String cursor;
    public String version;
    public String language; // us for lang
}

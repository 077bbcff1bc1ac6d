/*
 * Holds user id, language and cursor strings.
 */
package zalroria.zalrirex.data.session.request;

public class GetMyRecordingsRequest {
    public String userId;
    public String language;
    public String cursor;
}

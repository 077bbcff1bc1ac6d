/*
 * Holds user and contest identifiers, a cursor string and a language code.
 */
package zalroria.zalrirex.data.session.request;

public class MyRecordingsForContestRequest {
    public String userId;
    public String facebookId;
    public String contestId;
    public String cursor;
    public String language; // us for lang
}

/*
 * Holds a user id, the owner's Facebook id and key, a cursor and a language.
 */
package zalroria.zalrirex.data.session.request;

public class GetRecordingsRequest {
    public String userId;
    public String ownerFacebookId;
    public String ownerKey;
    public String cursor;
    public String language;
}

/*
 * Holds a query and cursor with userId, facebookId and client details.
 */
package zalroria.zalrirex.data.session.request;

public class SearchUsersRequest {
    public String userId;
    public String facebookId;
    public String platform;
    public String query;
    public String cursor;
    public String version;
    public String language; // us for lang
}

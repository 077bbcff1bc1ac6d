/*
 * Holds a query string and cursor along with user and client details.
 */
package zalroria.zalrirex.data.session.request;

public class SearchLiveRoomsRequest {
    public String userId;
    public String platform;
    public String query;
    public String cursor;
    public String language; // us for lang
    public String packageName;
}

/*
 * Holds paging, client context and position fields; level is an int defaulting to 0.
 */
package zalroria.zalrirex.data.session.request;

public class GetNearbyUsersRequest {
    public String userId;
    public int level;
    public String cursor;
    public String packageName;
    public String platform;
    public String language;
    /**
     * Boxed Floats, so an absent position stays null.
     */
    public Float longitude;
    public Float latitude;
}

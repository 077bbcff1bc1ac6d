/*
 * Holds only a user id string.
 */
package zalroria.zalrirex.data.session.request;

public class GetBackgroundUrlsRequest {
    public String userId;
}

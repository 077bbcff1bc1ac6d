/*
 * Holds contest and user ids; gmt is a primitive int that defaults to 0.
 */
package zalroria.zalrirex.data.session.request;

public class GetContestRequest {
    public String contestId;
    public String userId;
    public String facebookId;
    public int gmt;
    public String packageName;
    public String platform;
    public String language;
}

/*
 * Holds public string fields naming the user, the contest to join and the calling client.
 */
package zalroria.zalrirex.data.session.request;

public class JoinToContestRequest {
    public String platform;
    public String userId;
    public String facebookId;
    public String contestId;
    public String password;
    public String packageName;
    public String language; // us for lang
}

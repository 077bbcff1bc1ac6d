package zalroria.zalrirex.data.session.response;

/**
 * A user's presence node (users/&lt;id&gt;/onlineStatus): connected now, else the time of the last
 * connection in milliseconds since the epoch.
 */
public class OnlineStatus {
    public boolean connected;
    public long lastOnline;
}

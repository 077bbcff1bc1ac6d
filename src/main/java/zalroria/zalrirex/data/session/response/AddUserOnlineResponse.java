/*
 * Serializable result of adding a user online: status, room user type, candidates flag, connection
 * domain and port, room expiry flag, a timestamp and a message.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class AddUserOnlineResponse implements Serializable {
    public String status;
    public String roomUserType;
    public boolean isCandidates;
    public String domain;
    public String message;
    public int port;
    public boolean roomIsExpired;
    public long dateTime;
}

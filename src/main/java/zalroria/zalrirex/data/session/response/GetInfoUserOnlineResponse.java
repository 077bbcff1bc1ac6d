/*
 * Serializable status, user type and message for an online user lookup.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class GetInfoUserOnlineResponse implements Serializable {
    public String status;
    public String userType;
    public String message;
}

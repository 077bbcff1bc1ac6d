/*
 * Serializable holder of a user id and a room id.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class GetInfoUserOnlineRequest implements Serializable {
    public String userId;
    public String roomId;
}

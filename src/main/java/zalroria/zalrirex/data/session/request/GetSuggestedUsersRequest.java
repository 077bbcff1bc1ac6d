/*
 * Serializable holder of user and Facebook ids, client context and a cursor.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class GetSuggestedUsersRequest implements Serializable {
    public String userId;
    public String facebookId;
    public String platform;
    public String language;
    public String cursor;
}

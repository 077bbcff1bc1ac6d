/*
 * Holds a single toFacebookId string, null until set.
 */
package zalroria.zalrirex.data.session.request;

public class ChangeIsReadConversationRequest {
    public String toFacebookId;
}

/*
 * Holds a private chat id and a recipient id string.
 */
package zalroria.zalrirex.data.session.request;

public class RemoveConversationRequest {
	public String privateChatId;
	public String toFacebookId;
}

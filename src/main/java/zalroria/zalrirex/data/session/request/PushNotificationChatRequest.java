/*
 * Holds a private chat identifier and the message text for it.
 */
package zalroria.zalrirex.data.session.request;

public class PushNotificationChatRequest {
	public String privateChatId;
	public String message;
}

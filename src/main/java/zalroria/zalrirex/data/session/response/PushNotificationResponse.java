/*
 * Carries a status and a message string with no logic.
 */
package zalroria.zalrirex.data.session.response;

public class PushNotificationResponse {
	public String status;
	public String message;
}

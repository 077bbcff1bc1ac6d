/*
 * Holds a private chat id and a firebase id string.
 */
package zalroria.zalrirex.data.session.request;

public class ChangeStatusMessageRequest {
    public String privateChatId;
    public String firebaseId;
}

/*
 * Generic function result with a position index, status text and message.
 */
package zalroria.zalrirex.data.session.response;

public class FirebaseFuntionResponse {
    public int position;
    public String status;
    public String message;
}

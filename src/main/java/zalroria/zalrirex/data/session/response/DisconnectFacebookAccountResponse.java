/*
 * Status and message returned after unlinking a Facebook account.
 */
package zalroria.zalrirex.data.session.response;

public class DisconnectFacebookAccountResponse {
    public String status;
    public String message;
}

/*
 * Holds a message and a status string, both null until assigned.
 */
package zalroria.zalrirex.data.session.request;

public class BlockNickResponse {
    public String message;
    public String status;
}

/*
 * Serializable message with a numeric status code.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class GetFinalResponse implements Serializable {
    public String message;
    public int status;
}

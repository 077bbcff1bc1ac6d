/*
 * Gson model holding only the message that AuthRepository reads from error bodies.
 */
package zalroria.zalrirex.data.auth.error;

import lombok.Data;

@Data
public class ErrorResponse {
    String message;
}

/*
 * Serializable status and message returned after a video creation request.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class CreateVideoResponse implements Serializable {
    public String status;
    public String message;
}

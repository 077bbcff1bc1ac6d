/*
 * Stream state with offsetPosition, duration, status and message, Java-serializable.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class StreamFirebase implements Serializable{
    public long offsetPosition;
    public long duration;
    public String status;
    public String message;
}

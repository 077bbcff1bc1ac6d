/*
 * Serializable holder of the recording id being liked with user and client fields.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class SendLikeRequest implements Serializable {
    public String userId;
    public String platform;
    public String recordingId;
    public String language; // us for lang
    public String packageName;
}

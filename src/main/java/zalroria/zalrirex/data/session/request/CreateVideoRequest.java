/*
 * Serializable holder of a recording id, a list of image strings and client context; images stays
 * null until assigned.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateVideoRequest implements Serializable {
    public String recordingId;
    public ArrayList<String> images;
    public String userId;
    public String platform;
    public String language;
}

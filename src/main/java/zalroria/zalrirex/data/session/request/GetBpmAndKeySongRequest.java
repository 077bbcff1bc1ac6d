/*
 * Serializable holder of a user id, a boxed song id, a YouTube id and client context.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class GetBpmAndKeySongRequest implements Serializable {
    public String userId;
    public Long songId;
    public String platform;
    public String language;
    public String youtubeId;
}

/*
 * Wrapper holding a single YouTube videoId string.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class YoutubeVideoID implements Serializable{
    public String videoId;
}

/*
 * One related video pairing its id with its snippet.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class YoutubeRelatedVideoItem implements Serializable{
    public YoutubeVideoID id;
	public YoutubeVideoSnippet snippet;
}

/*
 * Thumbnail set exposing only the high entry.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class YoutubeVideoThumbnail implements Serializable{
	public YoutubeVideoThumbnailItem high;
}

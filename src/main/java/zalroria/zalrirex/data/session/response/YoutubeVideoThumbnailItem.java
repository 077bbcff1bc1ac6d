/*
 * One thumbnail holding its url string.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class YoutubeVideoThumbnailItem implements Serializable{
	public String url;
}

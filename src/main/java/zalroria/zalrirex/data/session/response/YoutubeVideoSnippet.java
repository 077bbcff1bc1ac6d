/*
 * Video title, description and thumbnails, Java-serializable together.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class YoutubeVideoSnippet implements Serializable{
    public String title;
	public String description;
	public YoutubeVideoThumbnail thumbnails;
}

/*
 * Video snippet with channel title and publish time as text.
 */
package zalroria.zalrirex.data.session.response;

public class VideoSnippet {
    public String channelTitle;
    public String publishedAt;
}

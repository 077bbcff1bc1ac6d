/*
 * Plain pair of a video URL and its youtubeId string.
 */
package app.model.data;

public class YoutubeVideo {
    public String url;
    public String youtubeId;
}

/*
 * One video with etag, id, statistics and snippet details.
 */
package zalroria.zalrirex.data.session.response;

public class Video {
    public String etag;
    public String id;
    public Statistics statistics;
    public VideoSnippet snippet;
}

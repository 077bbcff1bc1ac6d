/*
 * One MP4 stream entry: extension, url, type and quality strings.
 */
package zalroria.zalrirex.data.session.response;

public class YoutubeMp4 {
    public String ext;
    public String url;
    public String type;
    public String quality;
}

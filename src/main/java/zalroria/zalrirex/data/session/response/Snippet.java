/*
 * Title and thumbnails for one search result.
 */
package zalroria.zalrirex.data.session.response;

public class Snippet {
    public String title;
    public Thumbnails thumbnails;
}

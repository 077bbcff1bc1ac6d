/*
 * Default thumbnail holding one url string.
 */
package zalroria.zalrirex.data.session.response;

public class ThumbnailsDefaults {
    public String url;
}

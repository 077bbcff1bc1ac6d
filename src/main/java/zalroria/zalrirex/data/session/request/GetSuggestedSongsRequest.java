/*
 * Holds user id, platform, language and version strings.
 */
package zalroria.zalrirex.data.session.request;

public class GetSuggestedSongsRequest {
    public String userId;
    public String platform;
    public String language;
    public String version;
}

/*
 * One search result pairing a ResourceId with its Snippet.
 */
package zalroria.zalrirex.data.session.response;

public class SearchResult {
    public ResourceId id;
    public Snippet snippet;
}

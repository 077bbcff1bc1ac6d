/*
 * Kind and videoId pair identifying one search result's resource.
 */
package zalroria.zalrirex.data.session.response;

public class ResourceId {
    public String kind;
    public String videoId;
}

/*
 * Holds a URL, method name and maps of headers and params.
 */
package zalroria.zalrirex.data.session.request;

import java.util.HashMap;

public class YoutubePatternRequest {
    public String url;
    public String method;
    public HashMap<String, String> headers;
    public HashMap<String, String> params;

}

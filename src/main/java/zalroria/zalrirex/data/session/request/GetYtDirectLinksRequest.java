/*
 * Holds client context, a video id and a contents string list that starts null.
 */
package zalroria.zalrirex.data.session.request;

import java.util.ArrayList;

public class GetYtDirectLinksRequest {
    public String userId;
    public String platform;
    public String language;
    public String version;
    public String packageName;
    public String videoId;
    public ArrayList<String> contents;
}

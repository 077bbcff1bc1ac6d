/*
 * List of videos together with a kind string.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class VideoListResponse {
    public String kind;
    public ArrayList<Video> items;
}

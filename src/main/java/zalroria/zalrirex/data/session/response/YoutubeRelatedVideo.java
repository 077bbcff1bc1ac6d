/*
 * Related YouTube videos as a list of items.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class YoutubeRelatedVideo implements Serializable{
    public ArrayList<YoutubeRelatedVideoItem> items;
}

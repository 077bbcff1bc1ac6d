/*
 * Songs returned from a search over channels, Java-serializable.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchSongsFromChannelsResponse implements Serializable{
	public ArrayList<Song> songs;
}

/*
 * Holds a song list, null until assigned, behind an explicit no-argument constructor.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetSuggestedSongsResponse {
	public ArrayList<Song> songs;
	public	GetSuggestedSongsResponse(){
		
	}

}

/*
 * Serializable page of recordings for a song with a cursor for the next page.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetAsk4DuetRecordingsOfSongResponse implements Serializable {
    public ArrayList<Recording> recordings = new ArrayList<>();
    public String cursor;
}

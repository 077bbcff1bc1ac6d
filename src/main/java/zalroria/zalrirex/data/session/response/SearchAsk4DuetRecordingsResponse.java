/*
 * Ask-for-duet recordings found by a search, together with a cursor string.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchAsk4DuetRecordingsResponse implements Serializable{
    public String cursor;
    public ArrayList<Recording> recordings;
}

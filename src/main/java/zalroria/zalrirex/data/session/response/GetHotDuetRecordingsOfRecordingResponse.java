/*
 * Serializable page of duet recordings linked to a recording, with a cursor; the list starts
 * empty.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetHotDuetRecordingsOfRecordingResponse implements Serializable {
    public ArrayList<Recording> recordings = new ArrayList<>();
    public String cursor;
}

/*
 * Serializable page of a user's recordings plus that user and a paging cursor.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetAsk4DuetRecordingsResponse implements Serializable {
    public User user;
    public ArrayList<Recording> recordings;
    public String cursor;
}

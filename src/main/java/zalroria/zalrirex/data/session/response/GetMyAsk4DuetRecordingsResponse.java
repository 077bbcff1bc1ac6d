/*
 * Holds a user, a recordings list and a cursor string as plain public fields; the list stays null
 * until assigned.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetMyAsk4DuetRecordingsResponse implements Serializable{
	public String cursor;
	public User user;
	public ArrayList<Recording> recordings;
}

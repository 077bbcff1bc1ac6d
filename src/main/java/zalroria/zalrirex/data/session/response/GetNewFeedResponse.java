/*
 * Holds a recordings list and a cursor string; the list stays null until assigned.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetNewFeedResponse implements Serializable{
	public String cursor;
	public ArrayList<Recording> recordings;	
}

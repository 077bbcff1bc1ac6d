/*
 * Gift totals for a recording; Firebase's @Exclude keeps the per-user list out of its database
 * mapping.
 */
package zalroria.zalrirex.data.session.response;

import com.google.firebase.database.Exclude;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordingGift implements Serializable{
	public Long totalScore;
	public Long totalGift;

	@Exclude
	public ArrayList<RecordingGiftUserNode> users;
}

/*
 * Upload status entry for a recording, with string constants for each state and a converter to a
 * map for writing to Firebase.
 */
package zalroria.zalrirex.data.session.response;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

public class StatusUploadRecording{
	public long dateTime;
	public static final String NEW = "NEW";
	public static final String DELETED = "DELETED";
	public static final String CHANGED = "CHANGED";
	public static final String MIXING = "MIXING";
	public static final String MIXED = "MIXED";
	public static final String ERROR = "ERROR";
	
	public String message;
	public String status;
	public String mp4;

	public StatusUploadRecording(){

	}

	public StatusUploadRecording(String message, String status){
		this.message = message;
		this.status = status;
	}

	/**
	 * Builds the map written to the database; dateTime is ServerValue.TIMESTAMP, which the server
	 * replaces with its own time, so the dateTime field and mp4 are not sent.
	 */
	@Exclude
	public Map<String, Object> toMapStatusUploadRecording() {
		HashMap<String, Object> result = new HashMap<>();
		result.put("dateTime", ServerValue.TIMESTAMP);
		result.put("message", message);
		result.put("status", status);
		return result;
	}
}

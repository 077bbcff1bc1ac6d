/*
 * View event for a recording, turned into maps for Firebase writes with a server timestamp, and
 * compared by the viewer's userId.
 */
package zalroria.zalrirex.data.session.response;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

public class ViewNotification {
	public String recordingId;
	public String recordingName;
	public String userId;
	public String userName;
	public String userProfile;
	public String frameUrl;
	public long dateTime;

	/**
	 * Firebase's class mapping needs a public no-argument constructor to build instances when
	 * reading.
	 */
	public ViewNotification() {
	}

	public ViewNotification(String recordingId, String recordingName, String userId, String userName,
                            String userProfile) {
		this.recordingId = recordingId;
		this.recordingName = recordingName;
		this.userId = userId;
		this.userName = userName;
		this.userProfile = userProfile;
	}

	/**
	 * Full map of the event; dateTime is ServerValue.TIMESTAMP for the server to fill in, so the
	 * dateTime field is ignored, and frameUrl is not included.
	 */
	@Exclude
	public Map<String, Object> toMap() {
		HashMap<String, Object> result = new HashMap<>();
		result.put("dateTime", ServerValue.TIMESTAMP);
		result.put("recordingId", recordingId);
		result.put("recordingName", recordingName);
		result.put("userId", userId);
		result.put("userName", userName);
		result.put("userProfile", userProfile);

		return result;
	}

	/**
	 * Smaller map with only the timestamp, userName and userProfile, leaving out recording and
	 * user ids.
	 */
	@Exclude
	public Map<String, Object> toMapRecordingViews() {
		HashMap<String, Object> result = new HashMap<>();
		result.put("dateTime", ServerValue.TIMESTAMP);
		result.put("userName", userName);
		result.put("userProfile", userProfile);

		return result;
	}

	/**
	 * Equal when userId is non-null and matches the other's userId; a null userId never equals
	 * anything.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof ViewNotification){
			return userId != null && userId.equals(((ViewNotification) o).userId);
		}
		return false;
	}
}

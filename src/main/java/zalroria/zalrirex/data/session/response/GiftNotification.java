/*
 * Builds the maps written for gift events: toMap copies every identifying field of the recording,
 * sender and gift, while toMapRecordingViews keeps only the user name, profile and time. Neither
 * map copies the dateTime field; both write ServerValue.TIMESTAMP so the database supplies the
 * time itself.
 */
package zalroria.zalrirex.data.session.response;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

public class GiftNotification {
	public String recordingId;
	public String recordingName;
	public String userId;
	public long dateTime;
	public String userName;
	public String userProfile;
	public String giftId;
	public String giftName;
	public String giftUrl;
	public Long giftNoItem;
	
	public GiftNotification() {
		
	}
	
	
	/**
	 * Leaves dateTime at 0; giftNoItem is boxed from the primitive argument, so this constructor
	 * never stores null there.
	 */
	public GiftNotification(String recordingId, String recordingName, String userId, String userName, String userProfile,
			String giftId, String giftName, String giftUrl, long giftNoItem) {
		this.recordingId = recordingId;
		this.recordingName = recordingName;
		this.userId = userId;
		this.userName = userName;
		this.userProfile = userProfile;
		this.giftId = giftId;
		this.giftName = giftName;
		this.giftUrl = giftUrl;
		this.giftNoItem = giftNoItem;
	}


	@Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();

        // ServerValue.TIMESTAMP is a placeholder that the Realtime Database replaces with the
        // server's time when the write is applied.
        result.put("dateTime", ServerValue.TIMESTAMP);

        result.put("recordingId", recordingId);
        result.put("recordingName", recordingName);
        result.put("userId", userId);

        result.put("userName", userName);
        result.put("userProfile", userProfile);
        result.put("giftId", giftId);
        result.put("giftName", giftName);
        result.put("giftUrl", giftUrl);
        result.put("giftNoItem", giftNoItem);
        return result;
    }
	
	
	@Exclude
    public Map<String, Object> toMapRecordingViews() {
        HashMap<String, Object> result = new HashMap<>();

        result.put("dateTime", ServerValue.TIMESTAMP);
        result.put("userName", userName);
        result.put("userProfile", userProfile);
        
        return result;
    }

}

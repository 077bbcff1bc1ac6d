/*
 * Holds one notification with senders, message, target, times and display urls, compared by
 * notificationId and ordered by addTime.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Notification implements Serializable {
	public String notificationId;
	public Date addTime;
	public ArrayList<String> fromUsers;
	public ArrayList<String> fromUserIds;
	public String message;
	public String type;
	public String targetObject;
	public String targetObjectId;
	public Date pushTime;
	public Date readTime;
	public String deviceId;
	public Long score;
	public String thumbnailUrl;
	public String typeThumbnail;
	public String frameUrl;
	public String url;
	

	public boolean equals(Object obj) {
		return obj instanceof Notification && notificationId != null && notificationId.equals(((Notification)obj).notificationId);		
	}
	
	/**
	 * Returns true only when this notification's addTime is strictly after the other's; equal
	 * times give false.
	 */
	public boolean lessThan(Notification obj) {
		if(addTime.after(obj.addTime))
			return true;
		else 
			return false;
	}	
}

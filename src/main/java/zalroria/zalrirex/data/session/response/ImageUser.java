/*
 * Holds an image's url, storage path, reference id and time, builds a Firebase map with the url
 * and a server timestamp, and compares images by url alone.
 */
package zalroria.zalrirex.data.session.response;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ImageUser implements Serializable{
	public String imageUrl;
	public String idRef;
	public String pathStorage;
	public long dateTime;
	public boolean isDelete;
	
	public ImageUser() {
		
	}
	
	public ImageUser(String imageUrl, String pathStorage, long dateTime) {
		this.imageUrl = imageUrl;
		this.pathStorage = pathStorage;
		this.dateTime = dateTime;
	}
	

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        // Writes the server timestamp instead of the dateTime field; pathStorage, idRef and
        // isDelete are left out of the map.
        result.put("dateTime", ServerValue.TIMESTAMP);
        result.put("imageUrl", imageUrl);
        return result;
    }

	@Override
	public boolean equals(Object obj) {
		try {
			if (obj instanceof ImageUser) {
				// If either url is null the result is false, even when an object is compared with
				// itself; compareTo returning 0 matches String.equals.
				if(this.imageUrl!=null && ((ImageUser)obj).imageUrl!=null)
					return this.imageUrl.compareTo(((ImageUser) obj).imageUrl)==0;
				else
					return false;
			} else
				return false;
		} catch (Exception e) {
			return false;
		}
	}

}

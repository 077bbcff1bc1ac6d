/*
 * Represents one like by a user, builds the map written for it, and compares likes by userId.
 */
package zalroria.zalrirex.data.session.response;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

public class Like {
	@Exclude
	public String userId;
	public String userName;
	public String userProfile;
	public long dateTime;
	public Like() {
		super();
	}

	public Like(String userProfile, String userName) {
		this.userProfile = userProfile;
		this.userName = userName;
	}
	
	
    @Exclude
    public Map<String, Object> toMap(String displayName, String profile) {
        HashMap<String, Object> result = new HashMap<>();

        result.put("dateTime", ServerValue.TIMESTAMP);

        result.put("userName", displayName);
        result.put("userProfile", profile);
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
    	if(obj instanceof Like) {
    		if (userId!=null && userId.equals(((Like) obj).userId)) 
    			return true;
    	}
    	return false;
    	
    }
}

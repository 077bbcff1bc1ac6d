/*
 * Private chat message that turns itself into maps for Firebase Realtime Database writes, one for
 * the message and one for a last-message summary. Equality rests only on idRef.
 */
package zalroria.zalrirex.data.session.response;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

public class ChatPrivate {
    public String message;
    public String userId;
    public long dateTime;
    public String idRef;
    public String status;

    /**
     * Public no-argument constructor lets Firebase build instances when reading stored data.
     */
    public ChatPrivate(){

    }

    public ChatPrivate(String message, String userId) {
        this.message = message;
        this.userId = userId;
    }

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        // ServerValue.TIMESTAMP is a placeholder the server replaces with its own time on write,
        // so the local dateTime field is not used here.
        result.put("dateTime", ServerValue.TIMESTAMP);
        result.put("message", message);
        result.put("userId", userId);
        // Every message written through this map gets status SENT; idRef is not written.
        result.put("status", "SENT");

        return result;
    }
    @Exclude
    public Map<String, Object> toMapLastMessage(boolean isRead, String lastMessage, String lastUserId, String userName, String userProfile) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("dateTime", ServerValue.TIMESTAMP);
        result.put("isRead", isRead);
        result.put("lastMessage", lastMessage);
        result.put("lastUserId", lastUserId);
        result.put("userName", userName);
        result.put("userProfile", userProfile);

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ChatPrivate){
            // An instance whose idRef is null equals no object, not even itself.
            return (idRef != null) && idRef.equals(((ChatPrivate)obj).idRef);
        }

        return false;
    }
}

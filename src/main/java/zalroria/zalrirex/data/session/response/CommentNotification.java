/*
 * Notification about a comment on a recording, turned into maps for Firebase Realtime Database
 * writes. toMapFather writes the base fields and toMapSon adds parentCommentId; both stamp server
 * time instead of the dateTime field. idFirebase and frameUrl are excluded from database mapping.
 */
package zalroria.zalrirex.data.session.response;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

public class CommentNotification {
    public String recordingId;
    public String recordingName;
    public String message;
    public long dateTime;
    public String userId;
    public String userName;
    public String parentCommentId;
    public String userProfile;

    @Exclude
    public String idFirebase;    //idFirebase của tin nhắn gửi

    @Exclude
    public String frameUrl;

    /**
     * Firebase needs this public no-argument constructor to rebuild instances from stored data.
     */
    public CommentNotification(){
        //Require empty public constructor
    }

    /**
     * dateTime is not set here; the written maps take their time from the server timestamp
     * instead.
     */
    public CommentNotification(String recordingId, String recordingName, String message, String userId, String userName, String userProfile, String parentCommentId) {
        this.recordingId = recordingId;
        this.recordingName = recordingName;
        this.message = message;
        this.userId = userId;
        this.userName = userName;
        this.userProfile = userProfile;
        this.parentCommentId = parentCommentId;
    }

    @Exclude
    public Map<String, Object> toMapFather() {
        HashMap<String, Object> result = new HashMap<>();
        // ServerValue.TIMESTAMP makes the database store the server's time; the dateTime field is
        // never read by this method.
        result.put("dateTime", ServerValue.TIMESTAMP);
        result.put("message", message);
        result.put("recordingId", recordingId);
        result.put("recordingName", recordingName);
        result.put("userId", userId);
        result.put("userName", userName);
        result.put("userProfile", userProfile);

        return result;
    }

    @Exclude
    public Map<String, Object> toMapSon() {
        // Same keys as toMapFather plus parentCommentId, which is the only difference between the
        // two maps.
        HashMap<String, Object> result = new HashMap<>();
        result.put("dateTime", ServerValue.TIMESTAMP);
        result.put("message", message);
        result.put("recordingId", recordingId);
        result.put("recordingName", recordingName);
        result.put("userId", userId);
        result.put("userName", userName);
        result.put("parentCommentId", parentCommentId);
        result.put("userProfile", userProfile);

        return result;
    }
}

/*
 * Serializable snapshot of a user's profile: name, image, frame and numeric uid, with a LiveRoom
 * and client context strings.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

import zalroria.zalrirex.data.session.response.LiveRoom;

public class AddUserOnLineRequest implements Serializable {
    public String userId;
    public String profileImageLink;
    public String frameUrl;
    public String name;
    /**
     * Boxed Integer, so an unset uid stays null rather than 0.
     */
    public Integer uid;
    public LiveRoom liveRoom;
    public String packageName;
    public String platform;
    public String language;
    public String version;
    public String facebookId;
}

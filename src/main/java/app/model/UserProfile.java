package app.model;

/**
 * This object is used to store profile information of an user.
 */
public class UserProfile {

    /**
     * Not Serializable; every field is a plain string and may be null.
     */
    public String facebookId;
    public String userProfile;
    public String userName;
    public String resourceUrl;
    public String nameFrameUrl;
}

package app.model;

/**
 * Plain holder with public fields. Nothing here fills in or checks any value.
 */
public class ClientInfo {
    /**
     * platform: android - ios
     */
    public String platform;
    /**
     * package name
     */
    public String packageName;
    /**
     * languague
     */
    public String language;

    /**
     * user id
     */
    public String userId;


    public String clientLanguage;
}

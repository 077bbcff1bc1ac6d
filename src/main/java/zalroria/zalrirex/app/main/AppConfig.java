package zalroria.zalrirex.app.main;

/**
 * Build-time settings of the app.
 */
public class AppConfig {
    /**
     * YouTube Data/Player API key, kept Base64-encoded (MainActivity decodes it). No key ships with
     * this build: the value is a placeholder of the same form, so YouTube calls are refused.
     */
    public static final String YOUTUBE_APIKEY = "WU9VVFVCRV9BUElfS0VZ";
}

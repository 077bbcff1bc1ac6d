/*
 * Holds app version, device and build description strings, plus a viewedBanner string list.
 */
package zalroria.zalrirex.data.session.request;

import java.util.ArrayList;

public class GetLastestVersionRequest {
    public String userId;
    public String packageName;
    public String platform;
    public String version;
    public String language;
    public String device;
    public String model;
    public String manufacturer;
    public String brand;

    public String versionRelease;
    public String versionSdk;
    public String product;
    public String buildId;
    public String versionIncremental;
    /**
     * Starts as an empty list, so callers can add to it without a null check.
     */
    public ArrayList<String> viewedBanner = new ArrayList<>();
}

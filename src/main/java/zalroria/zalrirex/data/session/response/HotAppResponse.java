/*
 * Describes an app entry with ids, name, thumbnail and description; type starts as NORMAL, with
 * FORCEINSTALL the other declared value.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class HotAppResponse implements Serializable {
    public String appId;
    public String appName;
    public String bundleId;
    public String thumbnailUrl;
    public String desc;
    public String storeId;
    public static final String NORMAL = "NORMAL";
    public static final String FORCEINSTALL = "FORCEINSTALL";
    public String type=NORMAL;

}

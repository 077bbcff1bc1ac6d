/*
 * Serializable holder of an exclusions list, a user id, a bundle id and client context; exclusions
 * starts null.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;
import java.util.ArrayList;

public class GetHotAppsRequest implements Serializable {
    public ArrayList<String> exclusions;
    public String userId;
    public String platform;
    public String language;
    public String bundleId;
}

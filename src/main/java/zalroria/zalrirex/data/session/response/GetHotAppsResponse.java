/*
 * List of app entries, initialised to an empty list.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetHotAppsResponse {
    public ArrayList<HotAppResponse> apps = new ArrayList<>();
}

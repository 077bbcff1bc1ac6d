/*
 * List of background image addresses; it starts null until filled.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetBackgroundUrlsResponse {
    public ArrayList<String> urls;
}

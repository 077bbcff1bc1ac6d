/*
 * List of a user's gifts, initialised to an empty list.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetAllUserGiftsResponse {
    public ArrayList<Gift> gifts = new ArrayList<>();
}

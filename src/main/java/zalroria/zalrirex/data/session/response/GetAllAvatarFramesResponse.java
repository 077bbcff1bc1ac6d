/*
 * List of avatar frames, starting as an empty list rather than null.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetAllAvatarFramesResponse {
    public ArrayList<AvatarFrame> frames = new ArrayList<>();
}

/*
 * List of YoutubeMp4 entries under videos.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class YoutubeMp4Respone {
    public ArrayList<YoutubeMp4> videos;
}

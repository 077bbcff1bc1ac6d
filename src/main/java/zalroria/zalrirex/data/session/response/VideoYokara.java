package zalroria.zalrirex.data.session.response;

import co.zalrirex.stream.GsonUtils;

/**
 * A song sent to the paired TV ("#ADDVIDEO#" / "#PLAYVIDEO#" + its JSON): the YouTube video,
 * its title, its place in the TV's queue and the position to start from.
 */
public class VideoYokara {
    public String videoId;
    public String title;
    public int index;
    public long position;

    public VideoYokara(String videoId, String title, int index, long position) {
        this.videoId = videoId;
        this.title = title;
        this.index = index;
        this.position = position;
    }

    public String toJSON() {
        return GsonUtils.serialize(this);
    }
}

/*
 * Serializable wrapper holding a single Lyric object returned from adding lyrics.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class AddLyricResponse implements Serializable {
    public Lyric lyric;
}

/*
 * Serializable tempo in beats per minute and musical key of a song.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class GetBpmAndKeySongResponse implements Serializable {
    public Long bpm;
    public String key;
}

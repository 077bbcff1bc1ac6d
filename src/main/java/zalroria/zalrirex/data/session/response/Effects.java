/*
 * Serializable audio settings; bass starts at 20 and the other levels start null, and a fixed
 * serialVersionUID keeps stored copies readable.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class Effects implements Serializable {

    private static final long serialVersionUID = 8415161246428416169L;
    public Integer vocalVolume;
    public Integer musicVolume;
    public Integer echo;
    public Integer treble;
    public Integer bass = 20;
    public Integer toneShift;
}

/*
 * Serializable mixer state: vocal, beat and master volumes defaulting to 100, 80 and 100, plus
 * delay, tone shift, and effects keyed by string.
 */
package stream.client.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MixerSettings implements Serializable {

    public int vocalVolume = 100;
    public int beatVolume = 80;
    public int masterVolume = 100;
    public int delay = 0;
    public int toneShift = 0;
    public Map<String, AudioEffect> effects = new HashMap<String, AudioEffect>();
    public long hashCode = 0;
}

/*
 * Mix settings defaulting to 80 for vocal and beat volume, 100 master and zero delay and tone
 * shift, plus an effects map keyed by string; hashCode is a plain long field, not
 * Object.hashCode().
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NewEffects implements Serializable{
	public int vocalVolume=80;
	public int beatVolume=80;
	public int masterVolume=100;

	public int delay=0;
	public int toneShift=0;
	
	public Map<String, NewEffect> effects=new HashMap<String, NewEffect>();
	public long hashCode=0;
	
}

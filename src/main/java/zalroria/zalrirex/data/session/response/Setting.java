/*
 * User setting holding the showLocation flag, which can be null.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class Setting implements Serializable{
	public Boolean showLocation;
}

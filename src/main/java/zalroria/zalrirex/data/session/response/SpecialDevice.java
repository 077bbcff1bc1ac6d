/*
 * Per-model rate and timeInterval values, with a fixed serialVersionUID for compatible Java
 * serialization.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class SpecialDevice implements Serializable {
	private static final long serialVersionUID = -6688631906985131091L;

	public String model;
    public Integer rate;
    public Integer timeInterval;
}

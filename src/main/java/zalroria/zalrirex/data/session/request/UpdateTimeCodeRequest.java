/*
 * Serializable holder of a stream name and a primitive long client time code.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class UpdateTimeCodeRequest implements Serializable {
	public static final String UPDATETIMECODE = "UPDATETIMECODE";
	public String streamName;
	public long clientTimeCode;
}

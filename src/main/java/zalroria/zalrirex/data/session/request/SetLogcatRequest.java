/*
 * Serializable holder pairing a lastUID string with one LogcatLine object.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

import zalroria.zalrirex.common.LogcatLine;

public class SetLogcatRequest implements Serializable {
	public String lastUID;
	public LogcatLine logcatLine;
}

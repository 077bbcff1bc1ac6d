/*
 * Status wrapper holding a single rid string.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class Status implements Serializable{
	public String rid;
}

/*
 * Status and message returned after storing a GCM id.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class StoreGcmIdResponse implements Serializable{
	public String status;
	public String message;
}

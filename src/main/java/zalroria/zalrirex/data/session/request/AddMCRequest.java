/*
 * Serializable holder that carries only a room id string.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class AddMCRequest implements Serializable {
    public String roomId;
}

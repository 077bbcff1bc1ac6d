/*
 * Serializable holder of a pairing code with a user id and client context strings.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class CheckPairingCodeRequest implements Serializable {
    public String pairingCode;
    public String userId;
    public String platform;
    public String language;
}

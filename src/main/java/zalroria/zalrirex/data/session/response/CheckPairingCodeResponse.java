/*
 * Serializable holder of a pairing code, reachable both as a public field and through its getter
 * and setter.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class CheckPairingCodeResponse implements Serializable {
    public String pairingCode;

    public String getPairingCode() {
        return pairingCode;
    }

    public void setPairingCode(String pairingCode) {
        this.pairingCode = pairingCode;
    }
}

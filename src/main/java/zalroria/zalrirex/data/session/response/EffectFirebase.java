/*
 * Serializable holder for a single effect hash string.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class EffectFirebase implements Serializable {
    public String effectHash;
}

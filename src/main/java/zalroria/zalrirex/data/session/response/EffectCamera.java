/*
 * Serializable camera effect entry: display name and the address to download it.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class EffectCamera implements Serializable {
    public String name;
    public String downloadUrl;
}

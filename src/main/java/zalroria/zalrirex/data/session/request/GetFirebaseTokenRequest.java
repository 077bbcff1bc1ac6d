/*
 * Serializable holder of a Facebook id and password; the explicit null matches the field default.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class GetFirebaseTokenRequest implements Serializable {
    public String facebookId = null;
    public String password;
}

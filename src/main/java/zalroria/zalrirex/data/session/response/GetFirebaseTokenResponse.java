/*
 * Serializable Firebase token and Facebook ID, both explicitly starting null.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class GetFirebaseTokenResponse implements Serializable {
    public String firebaseToken = null;
    public String facebookId = null;
}

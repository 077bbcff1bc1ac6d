/*
 * Serializable holder of a user id and client context strings.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class CardPaymentStatusRequest implements Serializable {
    public String userId;
    public String packageName;
    public String language;
    public String platform;
}

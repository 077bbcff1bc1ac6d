/*
 * Serializable ban state; its boxed fields stay null when no value is set, unlike primitives.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class BannedObject implements Serializable {
    public Boolean banned;
    public String reason;
    public Long expiredDate;
}

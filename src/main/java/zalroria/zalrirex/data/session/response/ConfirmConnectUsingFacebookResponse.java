package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

/**
 * Serializing this object also requires User to be serializable.
 */
public class ConfirmConnectUsingFacebookResponse implements Serializable {
    public String status;
    public String message;
    public User user;
}

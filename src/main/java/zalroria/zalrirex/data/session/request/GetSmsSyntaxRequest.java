/*
 * Serializable holder of only a user id string.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class GetSmsSyntaxRequest implements Serializable {
    public String userId;
}

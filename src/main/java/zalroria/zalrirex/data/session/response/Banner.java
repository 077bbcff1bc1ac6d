/*
 * Serializable banner entry with an identifier, type, target address and thumbnail image.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class Banner implements Serializable {
    public String bannerId;
    public String type;
    public String url;
    public String thumbnail;
}

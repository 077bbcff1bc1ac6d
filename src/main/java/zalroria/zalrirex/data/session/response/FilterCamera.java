/*
 * Serializable camera filter with the same fields as Filter plus a download address.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class FilterCamera implements Serializable {
    public String lut;
    public String name;
    public String thumbnail;
    public String config;
    public String downloadUrl;
}

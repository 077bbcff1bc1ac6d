/*
 * A store product whose id, name, image, price and special are all held as strings.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class ZalrirexStoreItem implements Serializable {
    public String product_id;
    public String name;
    public String image;
    public String price;
    public String special;
}

/*
 * Wraps a list of store items, null until assigned, with an explicit no-argument constructor.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ZalrirexStoreResponse implements Serializable {
    public ArrayList<ZalrirexStoreItem> products;

    public ZalrirexStoreResponse() {
    }
}

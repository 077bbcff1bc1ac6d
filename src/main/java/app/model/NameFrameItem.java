/*
 * Serializable item of the kind listed in User.shopEquips. It holds id, type, resource URL,
 * nameFrameUrl and colour. Equality compares nameFrameUrl only, so two items with null URLs are
 * equal.
 */
package app.model;

import java.io.Serializable;

public class NameFrameItem implements Serializable {
    public String id;
    public String type;
    public String resourceUrl;
    public String nameFrameUrl;
    public String colorCode;
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NameFrameItem) {
            String otherUrl = ((NameFrameItem) obj).nameFrameUrl;
            return nameFrameUrl == null ? otherUrl == null : nameFrameUrl.equals(otherUrl);
        }

        return false;
    }
}

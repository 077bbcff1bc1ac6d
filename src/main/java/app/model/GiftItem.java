package app.model;

import java.io.Serializable;

/***
 * qùa tặng bất kỳ
 */
public class GiftItem implements Serializable  {
    // NORMAL: user can buy, ANIMATED: this is big gift, EVENT : special , COMBO: gift is combined
    public final static String NORMAL = "NORMAL";
    /**
     * The LUCKY_GIFT constant's value has no underscore: "LUCKYGIFT".
     */
    public final static String COMBO = "COMBO";
    public final static String ANIMATED = "ANIMATED";
    public final static String STATIC = "STATIC";
    public final static String NEW = "NEW";
    public final static String LUCKY_GIFT = "LUCKYGIFT";
    public final static String EVENT = "EVENT";
    public String id;
    public String name;
    public Long buyPrice;
    public Long sellPrice;
    public String url;
    public String tag; // NORMAL, ANIMATED, STATIC
    public String type; // GIFT_NORMAL, GIFT_COMBO, GIFT_LUCKY
    public long score;
    public Long noItem;
    public String animatedUrl;

    @Override
    public boolean equals(Object obj) {
        // Equality uses id only. A null id here throws inside the try and comes back as false.
        try {
            if (obj instanceof GiftItem) {
                return this.id.equals(((GiftItem)obj).id);
            }
            return false;
        }catch (Exception ex) {
            return false;
        }
    }
}

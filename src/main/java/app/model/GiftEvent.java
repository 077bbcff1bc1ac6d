/*
 * Serializable gift event with title, texts, background, order, start and end dates, buy price and
 * its GiftItem list.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * sự kiện buff qùa tặng khi cần
 */
public class GiftEvent implements Serializable  {
    public String id;
    public String name;
    public String title;
    public String description;
    public String backgroundUrl;
    public Long order;
    public Long startDate;
    public Long endDate;
    public Long buyPrice;

    public ArrayList<GiftItem> gifts;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GiftEvent) {
            // Equality uses id alone, and a null id equals nothing, not even the same object.
            return this.id != null && this.id.equals(((GiftEvent) obj).id);
        }
        return false;
    }
}

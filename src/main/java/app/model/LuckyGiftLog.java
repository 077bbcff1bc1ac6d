/*
 * Holds a user, a lucky gift event and a time, and is Java-serializable; two logs are equal only
 * when both ids are set and match, and a null id or exception gives false.
 */
package app.model;

import java.io.Serializable;

public class LuckyGiftLog implements Serializable {

    public User user;
    public GiftEvent luckyGift;
    public Long addTime;
    public Long id;

    @Override
    public boolean equals(Object o) {
        try {
            if (o instanceof LuckyGiftLog) {
                return id.equals(((LuckyGiftLog) o).id);
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}

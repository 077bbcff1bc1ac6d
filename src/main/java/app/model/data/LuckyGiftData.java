/*
 * Serializable holder for a list of GiftEvent values, which is null until assigned.
 */
package app.model.data;

import app.model.GiftEvent;

import java.io.Serializable;
import java.util.List;

public class LuckyGiftData implements Serializable {
    public List<GiftEvent> luckyGifts;
}

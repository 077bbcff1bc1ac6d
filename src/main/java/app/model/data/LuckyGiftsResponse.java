/*
 * Serializable holder for a list of LuckyGiftLog entries, which is null until set.
 */
package app.model.data;

import app.model.LuckyGiftLog;

import java.io.Serializable;
import java.util.ArrayList;

public class LuckyGiftsResponse implements Serializable {
    public ArrayList<LuckyGiftLog> luckyGiftsGave;
}

/*
 * Serializable pair of a message string and a list of GiftLog entries.
 */
package app.model.data;

import app.model.GiftLog;

import java.io.Serializable;
import java.util.ArrayList;

public class LuckyGiftHistory implements Serializable {
    public String message;
    public ArrayList<GiftLog> luckyGiftsHistory;
}

/*
 * Holds a list of gift items that starts empty rather than null.
 */
package app.model.data;

import app.model.GiftItem;

import java.util.ArrayList;

public class GiftList {
    public ArrayList<GiftItem> gifts = new ArrayList<>();
}

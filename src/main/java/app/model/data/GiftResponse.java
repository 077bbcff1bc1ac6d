/*
 * Response carrying one GiftItem alongside the ResponseBase status and message.
 */
package app.model.data;

import app.model.GiftItem;

public class GiftResponse extends ResponseBase {
    public GiftItem gift;
}

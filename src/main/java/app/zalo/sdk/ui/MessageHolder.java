/*
 * Declares a single getMessage accessor and has no fields.
 */
package app.zalo.sdk.ui;

public class MessageHolder {
    public String getMessage() {
        throw null;
    }
}

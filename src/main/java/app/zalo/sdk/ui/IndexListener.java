/*
 * Callback that receives an integer index when it changes.
 */
package app.zalo.sdk.ui;

public interface IndexListener {
    void onIndexChanged(int index);
}

/*
 * Turns one click into a call on the activity's more-menu handler. The listener keeps only final
 * references set at construction, so it always forwards the same layouts. Only the clicked view
 * changes from one call to the next.
 */
package zalroria.zalrirex.app.view.chatroom;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds the four layouts captured at construction and hands them, plus the clicked view, to
 * onMoreClick.
 */
public final class MoreMenuClickListener implements View.OnClickListener {
    public final ChatRoomActivity activity;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;

    public MoreMenuClickListener(ChatRoomActivity activity, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout) {
        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

    /**
     * The four layouts go first in constructor order, and the clicked view goes last, matching the
     * handler's parameter order.
     */
    public final void onClick(View view) {
        this.activity.onMoreClick(this.firstLayout, this.secondLayout, this.thirdLayout, this.fourthLayout, view);
    }
}

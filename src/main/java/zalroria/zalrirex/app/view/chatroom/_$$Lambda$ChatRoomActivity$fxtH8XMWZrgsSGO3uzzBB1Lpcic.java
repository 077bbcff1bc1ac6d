package zalroria.zalrirex.app.view.chatroom;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds the four layouts captured at construction and hands them, plus the clicked view, to
 * onMoreClick.
 */
public final class _$$Lambda$ChatRoomActivity$fxtH8XMWZrgsSGO3uzzBB1Lpcic implements View.OnClickListener {
    public final ChatRoomActivity activity;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;

    public _$$Lambda$ChatRoomActivity$fxtH8XMWZrgsSGO3uzzBB1Lpcic(ChatRoomActivity activity, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout) {
        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

    /**
     * Keeps a strong reference to the activity for as long as this listener is attached.
     */
    public final void onClick(View view) {
        this.activity.onMoreClick(this.firstLayout, this.secondLayout, this.thirdLayout, this.fourthLayout, view);
    }
}

package zalroria.zalrirex.app.view.pkroom;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Click listener holding four LinearLayouts captured at creation. On click it passes them in
 * capture order, with the view, to onMoreClick.
 */
public final class MoreMenuClickListener implements View.OnClickListener {
    public final PKRoomActivity activity;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;

    public MoreMenuClickListener(PKRoomActivity activity, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout) {
        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onMoreClick(this.firstLayout, this.secondLayout, this.thirdLayout, this.fourthLayout, view);
    }
}

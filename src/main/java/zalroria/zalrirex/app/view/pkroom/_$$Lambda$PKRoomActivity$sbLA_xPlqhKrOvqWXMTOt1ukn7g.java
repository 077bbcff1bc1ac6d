package zalroria.zalrirex.app.view.pkroom;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Click listener holding four LinearLayouts captured at creation. On click it passes them in
 * capture order, with the view, to onMoreClick.
 */
public final class _$$Lambda$PKRoomActivity$sbLA_xPlqhKrOvqWXMTOt1ukn7g implements View.OnClickListener {
    public final PKRoomActivity f$0;
    public final LinearLayout f$1;
    public final LinearLayout f$2;
    public final LinearLayout f$3;
    public final LinearLayout f$4;

    public _$$Lambda$PKRoomActivity$sbLA_xPlqhKrOvqWXMTOt1ukn7g(PKRoomActivity zalriRexRoomAct, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        this.f$0 = zalriRexRoomAct;
        this.f$1 = linearLayout;
        this.f$2 = linearLayout2;
        this.f$3 = linearLayout3;
        this.f$4 = linearLayout4;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.onMoreClick(this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}

/*
 * Binds the five views of LikeNotificationActivity's list footer row to a FooterView by looking
 * each one up by id in the inflated row, and unbind clears them again. The constructor must run
 * before any footer field is read. unbind may run only once, since a second call finds the target
 * already nulled and throws.
 */
package zalroria.zalrirex.app.view.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class LikeNotificationActivity$FooterView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null as its "already cleared"
     * marker.
     */
    private LikeNotificationActivity.FooterView target;

    @UiThread
    public LikeNotificationActivity$FooterView_ViewBinding(LikeNotificationActivity.FooterView target, View source) {
        this.target = target;

        // Each required lookup fails, quoting the field description, if the id is missing or has
        // another type, so a layout mismatch shows up at bind time rather than as a later null.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
        target.rlLoadmore = Utils.findRequiredView(source, R.id.rlLoadmore, "field 'rlLoadmore'");
        target.gifLoadmore = Utils.findRequiredViewAsType(source, R.id.gifLoadmore, "field 'gifLoadmore'", ImageView.class);
        target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
        target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeNotificationActivity.FooterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.rlLoadmore = null;
        target.gifLoadmore = null;
        target.tvErrorText1 = null;
        target.tvErrorText2 = null;
    }
}

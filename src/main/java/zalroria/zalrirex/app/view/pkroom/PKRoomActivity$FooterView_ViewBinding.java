/*
 * Binds the footer's views from a source view onto a PKRoomActivity.FooterView with Butter Knife
 * and clears them again on unbind. The constructor fills five fields, and unbind may run only
 * once; after it, the footer's references are null.
 */
package zalroria.zalrirex.app.view.pkroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class PKRoomActivity$FooterView_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the footer; null means the bindings are already released.
     */
    private PKRoomActivity.FooterView target;

    @UiThread
    public PKRoomActivity$FooterView_ViewBinding(PKRoomActivity.FooterView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source, naming the quoted field, so a
        // layout without one of these ids fails here at construction.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
        target.rlLoadmore = Utils.findRequiredView(source, R.id.rlLoadmore, "field 'rlLoadmore'");
        target.gifLoadmore = Utils.findRequiredViewAsType(source, R.id.gifLoadmore, "field 'gifLoadmore'", ImageView.class);
        target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
        target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PKRoomActivity.FooterView target = this.target;
        // A second unbind call ends here instead of clearing an already released footer.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.rlLoadmore = null;
        target.gifLoadmore = null;
        target.tvErrorText1 = null;
        target.tvErrorText2 = null;
    }
}

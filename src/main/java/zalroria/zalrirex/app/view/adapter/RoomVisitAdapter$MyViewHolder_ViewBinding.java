/*
 * Connects a RoomVisitAdapter.MyViewHolder to its row layout: the constructor looks up the avatar,
 * room name, lock icon, lock background and tvPK views by id inside the source view and stores
 * them in the holder's fields, and unbind later drops those references.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class RoomVisitAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private RoomVisitAdapter.MyViewHolder target;

    @UiThread
    public RoomVisitAdapter$MyViewHolder_ViewBinding(RoomVisitAdapter.MyViewHolder target, View source) {
        this.target = target;


        // Each lookup throws if the id is missing or the view has another type, so the row layout
        // must contain all five views.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);

        target.tvNameRoom = Utils.findRequiredViewAsType(source, R.id.tvNameRoom, "field 'tvNameRoom'", TextView.class);

        target.imgLockRoom = Utils.findRequiredViewAsType(source, R.id.imgLockRoom, "field 'imgLockRoom'", ImageView.class);

        target.bgLockRoom = Utils.findRequiredViewAsType(source, R.id.bgLockRoom, "field 'bgLockRoom'", RelativeLayout.class);

        target.tvPK = Utils.findRequiredViewAsType(source, R.id.tvPK, "field 'tvPK'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding works only once: target is cleared before the fields, so a second call finds
        // null and throws IllegalStateException instead of clearing twice.
        RoomVisitAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avatar = null;
        target.tvNameRoom = null;
        target.imgLockRoom = null;
        target.bgLockRoom = null;
        target.tvPK = null;
    }
}

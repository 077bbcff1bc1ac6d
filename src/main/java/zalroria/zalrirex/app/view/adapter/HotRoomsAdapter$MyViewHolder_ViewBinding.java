/*
 * Fills the view fields of HotRoomsAdapter.MyViewHolder from one inflated room row, and later
 * clears them. The constructor looks up each view by id and casts it to the field's type, and it
 * fails if any view is absent. unbind may succeed only once, because it clears the stored target
 * and any later call throws.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mukesh.R;

public class HotRoomsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private HotRoomsAdapter.MyViewHolder target;

  @UiThread
  public HotRoomsAdapter$MyViewHolder_ViewBinding(HotRoomsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The message id comes from com.mukesh.R, matching the holder's @BindView, while every other
    // id comes from com.yokara.v2.R.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.description, "field 'description'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.roomThumbnail, "field 'thumbnail'", ImageView.class);
    target.imgLockRoom = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.imgLockRoom, "field 'imgLockRoom'", ImageView.class);
    target.bgLockRoom = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.bgLockRoom, "field 'bgLockRoom'", RelativeLayout.class);
    target.chatRoomRow = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.chatRoomRow, "field 'chatRoomRow'", LinearLayout.class);
    target.totalUserOnline = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.totalUserOnline, "field 'totalUserOnline'", TextView.class);
    target.tvPK = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.tvPK, "field 'tvPK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRoomsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of clearing the
    // views again.
    this.target = null;

    // Dropping each view reference lets the row's views be freed even while the holder object is
    // still referenced.
    target.message = null;
    target.description = null;
    target.thumbnail = null;
    target.imgLockRoom = null;
    target.bgLockRoom = null;
    target.chatRoomRow = null;
    target.totalUserOnline = null;
    target.tvPK = null;
  }
}

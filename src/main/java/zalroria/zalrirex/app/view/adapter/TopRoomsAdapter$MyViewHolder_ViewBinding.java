/*
 * Connects the views of a TopRoomsAdapter.MyViewHolder row to that holder's fields and later
 * clears them. The constructor looks up each view by id in the given row and casts it to the
 * field's type. unbind sets every field back to null, so the holder stops referencing the row's
 * views.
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

public class TopRoomsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TopRoomsAdapter.MyViewHolder target;

  @UiThread
  public TopRoomsAdapter$MyViewHolder_ViewBinding(TopRoomsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the row. A layout lacking any of these views therefore fails when the holder is bound,
    // not later.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.description, "field 'description'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.roomThumbnail, "field 'thumbnail'", ImageView.class);
    target.imgLockRoom = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.imgLockRoom, "field 'imgLockRoom'", ImageView.class);
    target.bgLockRoom = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.bgLockRoom, "field 'bgLockRoom'", RelativeLayout.class);
    target.chatRoomRow = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.chatRoomRow, "field 'chatRoomRow'", LinearLayout.class);
    target.totalUserOnline = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.totalUserOnline, "field 'totalUserOnline'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.rank, "field 'rank'", TextView.class);
    target.tvPK = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.tvPK, "field 'tvPK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopRoomsAdapter.MyViewHolder target = this.target;
    // A second unbind on the same object throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.description = null;
    target.thumbnail = null;
    target.imgLockRoom = null;
    target.bgLockRoom = null;
    target.chatRoomRow = null;
    target.totalUserOnline = null;
    target.rank = null;
    target.tvPK = null;
  }
}

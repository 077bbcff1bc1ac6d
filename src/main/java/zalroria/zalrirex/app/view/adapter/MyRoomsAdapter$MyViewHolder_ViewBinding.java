/*
 * Connects the row views of a MyRoomsAdapter.MyViewHolder to its fields, then releases them later.
 * The constructor finds each view under source by id and stores it on the target. unbind clears
 * the same fields, and a second unbind throws.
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

public class MyRoomsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyRoomsAdapter.MyViewHolder target;

  /**
   * Each lookup fails with an error naming the field if the id is missing or the view has another
   * type; the message view comes from the com.mukesh resource class, matching its annotation.
   */
  @UiThread
  public MyRoomsAdapter$MyViewHolder_ViewBinding(MyRoomsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.description, "field 'description'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.roomThumbnail, "field 'thumbnail'", ImageView.class);
    target.chatRoomRow = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.chatRoomRow, "field 'chatRoomRow'", LinearLayout.class);
    target.totalUserOnline = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.totalUserOnline, "field 'totalUserOnline'", TextView.class);
    target.imgLockRoom = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.imgLockRoom, "field 'imgLockRoom'", ImageView.class);
    target.bgLockRoom = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.bgLockRoom, "field 'bgLockRoom'", RelativeLayout.class);
    target.rlRoomDelete = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.rlRoomDelete, "field 'rlRoomDelete'", RelativeLayout.class);
    target.imgRoomDelete = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.imgRoomDelete, "field 'imgRoomDelete'", ImageView.class);
    target.tvRoomDelete = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.tvRoomDelete, "field 'tvRoomDelete'", TextView.class);
    target.tvPK = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.tvPK, "field 'tvPK'", TextView.class);
  }

  /**
   * Clears this.target before the fields, so any later call finds it null and throws; subclasses
   * that override this method must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyRoomsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.description = null;
    target.thumbnail = null;
    target.chatRoomRow = null;
    target.totalUserOnline = null;
    target.imgLockRoom = null;
    target.bgLockRoom = null;
    target.rlRoomDelete = null;
    target.imgRoomDelete = null;
    target.tvRoomDelete = null;
    target.tvPK = null;
  }
}

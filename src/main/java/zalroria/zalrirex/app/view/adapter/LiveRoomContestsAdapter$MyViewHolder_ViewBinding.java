/*
 * Connects LiveRoomContestsAdapter.MyViewHolder to a contest row view. The constructor finds seven
 * child views by id, casts each one to its widget type and stores it in the matching holder field.
 * unbind nulls all seven fields and the holder reference, so any second call throws
 * IllegalStateException.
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

public class LiveRoomContestsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveRoomContestsAdapter.MyViewHolder target;

  @UiThread
  public LiveRoomContestsAdapter$MyViewHolder_ViewBinding(LiveRoomContestsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the error raised when it does not.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.description, "field 'description'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.roomThumbnail, "field 'thumbnail'", ImageView.class);
    target.imgLockRoom = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.imgLockRoom, "field 'imgLockRoom'", ImageView.class);
    target.bgLockRoom = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.bgLockRoom, "field 'bgLockRoom'", RelativeLayout.class);
    target.chatRoomRow = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.chatRoomRow, "field 'chatRoomRow'", LinearLayout.class);
    target.totalUserOnline = Utils.findRequiredViewAsType(source, com.yokara.v2.R.id.totalUserOnline, "field 'totalUserOnline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomContestsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind fail the null check above.
    this.target = null;

    target.message = null;
    target.description = null;
    target.thumbnail = null;
    target.imgLockRoom = null;
    target.bgLockRoom = null;
    target.chatRoomRow = null;
    target.totalUserOnline = null;
  }
}

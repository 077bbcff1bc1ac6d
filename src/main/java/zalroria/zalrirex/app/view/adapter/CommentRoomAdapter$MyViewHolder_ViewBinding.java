/*
 * Fills the six view fields of a CommentRoomAdapter.MyViewHolder from its row view and clears them
 * again. Each lookup finds a view by id inside source and checks it against the expected class. If
 * the id is missing, or the view is of another type, findRequiredViewAsType throws an
 * IllegalStateException that names the field. unbind drops the holder reference and nulls every
 * field, and a second call throws because the reference is already gone.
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

import com.yokara.v2.R;

public class CommentRoomAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommentRoomAdapter.MyViewHolder target;

  @UiThread
  public CommentRoomAdapter$MyViewHolder_ViewBinding(CommentRoomAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.typeUser = Utils.findRequiredViewAsType(source, R.id.typeUser, "field 'typeUser'", TextView.class);
    target.nameUser = Utils.findRequiredViewAsType(source, R.id.nameUser, "field 'nameUser'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
    target.lnNoti = Utils.findRequiredViewAsType(source, R.id.lnNoti, "field 'lnNoti'", LinearLayout.class);
    target.noti = Utils.findRequiredViewAsType(source, R.id.noti, "field 'noti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentRoomAdapter.MyViewHolder target = this.target;
    // Detecting the second call relies on the target being nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.typeUser = null;
    target.nameUser = null;
    target.rlComment = null;
    target.lnNoti = null;
    target.noti = null;
  }
}

/*
 * Binds the seven view fields of a SuggestUserAdapter.MyViewHolder to views in its inflated row,
 * and later clears them. The constructor does every lookup at once, so a layout missing one of
 * these ids fails when the holder is built, not when the field is first used. unbind reverses the
 * binding and can succeed only once.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class SuggestUserAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings were already cleared.
   */
  private SuggestUserAdapter.MyViewHolder target;

  @UiThread
  public SuggestUserAdapter$MyViewHolder_ViewBinding(SuggestUserAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class throws here,
    // with the quoted field name in the message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.tvNameUser = Utils.findRequiredViewAsType(source, R.id.tvNameUser, "field 'tvNameUser'", TextView.class);
    target.tvAddUser = Utils.findRequiredViewAsType(source, R.id.tvAddUser, "field 'tvAddUser'", TextView.class);
    target.btnAddFriend = Utils.findRequiredViewAsType(source, R.id.btnAddFriend, "field 'btnAddFriend'", TextView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.processAddFriend = Utils.findRequiredViewAsType(source, R.id.processAddFriend, "field 'processAddFriend'", ProgressBar.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rlAvatar, "field 'rlAvatar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestUserAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the holder reference so this binding no longer keeps the holder reachable.
    this.target = null;

    target.avatar = null;
    target.tvNameUser = null;
    target.tvAddUser = null;
    target.btnAddFriend = null;
    target.frameAvatar = null;
    target.processAddFriend = null;
    target.rlAvatar = null;
  }
}

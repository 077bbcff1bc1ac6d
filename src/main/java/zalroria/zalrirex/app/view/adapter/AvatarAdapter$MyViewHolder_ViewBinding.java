/*
 * Connects an AvatarAdapter row holder to its views. The constructor looks up four required views
 * in the row, stores them in the holder's fields, and sends clicks on the avatarItem layout to the
 * holder's avatarItem method through a debouncing listener. unbind undoes this by clearing the
 * fields and the click listener, and it may run only once for each binding.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class AvatarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AvatarAdapter.MyViewHolder target;

  private View avatarItemView;

  @UiThread
  public AvatarAdapter$MyViewHolder_ViewBinding(final AvatarAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgImageRow = Utils.findRequiredViewAsType(source, R.id.imgImageRow, "field 'imgImageRow'", ImageView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.textRow = Utils.findRequiredViewAsType(source, R.id.textRow, "field 'textRow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatarItem, "field 'avatarItem' and method 'avatarItem'");
    target.avatarItem = Utils.castView(view, R.id.avatarItem, "field 'avatarItem'", LinearLayout.class);
    // Kept so that unbind can still detach the click listener after the holder's avatarItem field
    // has been set to null.
    avatarItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.avatarItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgImageRow = null;
    target.frameAvatar = null;
    target.textRow = null;
    target.avatarItem = null;

    avatarItemView.setOnClickListener(null);
    avatarItemView = null;
  }
}

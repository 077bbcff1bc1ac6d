/*
 * A Butter Knife binding for UserAlbumFragment. The constructor looks up listView in the inflated
 * view and remembers the fragment, and unbind clears that field and the fragment reference.
 */
package zalroria.zalrirex.app.view.user.album;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

/**
 * Binds listView of UserAlbumFragment. A missing or wrongly typed view throws at bind time.
 */
public class UserAlbumFragment_ViewBinding implements Unbinder {
  private UserAlbumFragment target;

  @UiThread
  public UserAlbumFragment_ViewBinding(UserAlbumFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAlbumFragment target = this.target;
    // Because target is nulled on the first unbind, any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment no longer points at the old RecyclerView after this.
    target.listView = null;
  }
}

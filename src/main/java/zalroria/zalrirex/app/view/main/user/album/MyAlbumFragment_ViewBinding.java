/*
 * Fills MyAlbumFragment's listView with the RecyclerView found by id under source, and unbind
 * releases it. Each binding is built once and unbound at most once.
 */
package zalroria.zalrirex.app.view.main.user.album;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

/**
 * Binds the views of MyAlbumFragment by id, as ButterKnife's processor writes it.
 */
public class MyAlbumFragment_ViewBinding implements Unbinder {
  private MyAlbumFragment target;

  @UiThread
  public MyAlbumFragment_ViewBinding(MyAlbumFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAlbumFragment target = this.target;
    // A second call throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the fragment from keeping the view.
    target.listView = null;
  }
}

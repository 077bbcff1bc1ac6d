/*
 * Binds FavoriteFragment's list, its empty view and its error text by id from the fragment's root
 * view. unbind nulls the same three fields, and a second unbind throws.
 */
package zalroria.zalrirex.app.view.main.song.favorite;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

/**
 * Binds the views of FavoriteFragment by id, as ButterKnife's processor writes it.
 */
public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  @UiThread
  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or has another view type, so the layout must
    // contain all three views.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the null check above.
    this.target = null;

    target.emptyView = null;
    target.listView = null;
    target.tvErrorText1 = null;
  }
}

/*
 * Connects the nearby-users row in the list header to HeaderViews.lnNearby() through a debouncing
 * click listener, and keeps the row so unbind() can detach that listener again.
 */
package zalroria.zalrirex.app.view.friendlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class FriendsListActivity$HeaderViews_ViewBinding implements Unbinder {
  private FriendsListActivity.HeaderViews target;

  /**
   * Kept only so unbind() can remove the click listener from the same view.
   */
  private View lnNearbyView;

  @UiThread
  public FriendsListActivity$HeaderViews_ViewBinding(final FriendsListActivity.HeaderViews target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lnNearby, "method 'lnNearby'");
    lnNearbyView = view;
    // The debouncing listener ignores a click that follows right on the previous one, so a quick
    // double tap runs lnNearby() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnNearby();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsListActivity.HeaderViews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    lnNearbyView.setOnClickListener(null);
    lnNearbyView = null;
  }
}

/*
 * Binds the five footer widgets of the friends list (the empty-state panel, the loading row, its
 * animated image and two error texts) onto a FooterView by looking each id up under a given root
 * view. unbind() reverses this exactly once; a second call throws because the target reference is
 * cleared before the fields are.
 */
package zalroria.zalrirex.app.view.friendlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class FriendsListActivity$FooterView_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can clear the same fields; it becomes null once unbinding has happened.
   */
  private FriendsListActivity.FooterView target;

  @UiThread
  public FriendsListActivity$FooterView_ViewBinding(FriendsListActivity.FooterView target,
      View source) {
    this.target = target;

    // Required lookups fail at binding time if an id is absent from source or its view has a
    // different type.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.rlLoadmore = Utils.findRequiredView(source, R.id.rlLoadmore, "field 'rlLoadmore'");
    target.gifLoadmore = Utils.findRequiredViewAsType(source, R.id.gifLoadmore, "field 'gifLoadmore'", ImageView.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsListActivity.FooterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rlLoadmore = null;
    target.gifLoadmore = null;
    target.tvErrorText1 = null;
    target.tvErrorText2 = null;
  }
}

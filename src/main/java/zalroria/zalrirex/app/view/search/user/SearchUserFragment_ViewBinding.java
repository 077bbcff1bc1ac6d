package zalroria.zalrirex.app.view.search.user;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

/**
 * Binds and clears the views of SearchUserFragment; one instance serves exactly one bind/unbind
 * cycle.
 */
public class SearchUserFragment_ViewBinding implements Unbinder {
  private SearchUserFragment target;

  @UiThread
  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    this.target = target;

    // Throws if the layout has no lvSearchUser of type ListView.
    target.lvSearchUser = Utils.findRequiredViewAsType(source, R.id.lvSearchUser, "field 'lvSearchUser'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSearchUser = null;
  }
}

/*
 * Binds NewFeedFragment.lvOther to the RecyclerView found under the given root and clears it again
 * on unbind.
 */
package zalroria.zalrirex.app.view.main.newfeed;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class NewFeedFragment_ViewBinding implements Unbinder {
  private NewFeedFragment target;

  @UiThread
  public NewFeedFragment_ViewBinding(NewFeedFragment target, View source) {
    this.target = target;

    target.lvOther = Utils.findRequiredViewAsType(source, R.id.lvOther, "field 'lvOther'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFeedFragment target = this.target;
    // A second unbind throws here, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOther = null;
  }
}

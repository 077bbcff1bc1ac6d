/*
 * Sets RankPassFragment's listView from the source view by id and nulls it again on unbind.
 */
package zalroria.zalrirex.app.view.bxh.pass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

/**
 * Binds listView of RankPassFragment. A missing or wrongly typed view throws at bind time.
 */
public class RankPassFragment_ViewBinding implements Unbinder {
  private RankPassFragment target;

  @UiThread
  public RankPassFragment_ViewBinding(RankPassFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankPassFragment target = this.target;
    // A second unbind throws; after the first, listView is null, so later use of it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

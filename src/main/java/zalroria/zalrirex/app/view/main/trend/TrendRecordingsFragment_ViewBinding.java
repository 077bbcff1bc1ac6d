/*
 * Finds the list view of a TrendRecordingsFragment by id when the binding is built, and clears it
 * again on unbind. The lookup throws if source has no view with that id, or if the view is not an
 * AutofitRecyclerView.
 */
package zalroria.zalrirex.app.view.main.trend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;
import zalroria.zalrirex.common.AutofitRecyclerView;

/**
 * Binds the views of TrendRecordingsFragment by id, as ButterKnife's processor writes it.
 */
public class TrendRecordingsFragment_ViewBinding implements Unbinder {
  private TrendRecordingsFragment target;

  @UiThread
  public TrendRecordingsFragment_ViewBinding(TrendRecordingsFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutofitRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendRecordingsFragment target = this.target;
    // Single use: a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

/*
 * Butter Knife binding that looks up the list and the progress bar in the fragment's layout and
 * assigns them to its fields. unbind clears those fields again.
 */
package zalroria.zalrirex.app.view.contestdetail.recording;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class ContestRecordingsFragment_ViewBinding implements Unbinder {
  private ContestRecordingsFragment target;

  @UiThread
  public ContestRecordingsFragment_ViewBinding(ContestRecordingsFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'progressBarLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestRecordingsFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.progressBarLoading = null;
  }
}

/*
 * Binds a load-more holder of GetAsk4DuetRecordingAdapter to its row: the constructor finds the
 * container and the image by id in source, failing when either is absent or of another type, and
 * unbind clears both fields.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class GetAsk4DuetRecordingAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private GetAsk4DuetRecordingAdapter.ProgressViewHolder target;

  @UiThread
  public GetAsk4DuetRecordingAdapter$ProgressViewHolder_ViewBinding(
      GetAsk4DuetRecordingAdapter.ProgressViewHolder target, View source) {
    this.target = target;

    target.rlLoadmore = Utils.findRequiredViewAsType(source, R.id.rlLoadmore, "field 'rlLoadmore'", RelativeLayout.class);
    target.gifLoadmore = Utils.findRequiredViewAsType(source, R.id.gifLoadmore, "field 'gifLoadmore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetAsk4DuetRecordingAdapter.ProgressViewHolder target = this.target;
    // Target is set to null just below, so any later unbind reaches this check and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoadmore = null;
    target.gifLoadmore = null;
  }
}

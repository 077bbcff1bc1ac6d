/*
 * Connects LiveRoomContestsAdapter.HeaderViewHolder to its layout by finding the header_contest
 * TextView in the source view and storing it on the holder. unbind clears that field and drops the
 * holder reference, so a second unbind throws IllegalStateException.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class LiveRoomContestsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private LiveRoomContestsAdapter.HeaderViewHolder target;

  @UiThread
  public LiveRoomContestsAdapter$HeaderViewHolder_ViewBinding(
      LiveRoomContestsAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.header_contest = Utils.findRequiredViewAsType(source, R.id.header_contest, "field 'header_contest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomContestsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_contest = null;
  }
}

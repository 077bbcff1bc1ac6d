/*
 * Finds the four views of one history row in the row's root view and stores them on the holder;
 * unbind clears them again and throws if it runs twice.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class HistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.MyViewHolder target;

  @UiThread
  public HistoryAdapter$MyViewHolder_ViewBinding(HistoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // This one id comes from a different R class than the other three, yet it must still resolve
    // to a TextView in the row.
    target.title = Utils.findRequiredViewAsType(source, com.mukesh.R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.title = null;
    target.date = null;
    target.money = null;
  }
}

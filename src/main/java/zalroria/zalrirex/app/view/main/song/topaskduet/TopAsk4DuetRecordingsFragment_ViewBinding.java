/*
 * Binds TopAsk4DuetRecordingsFragment's list by id and clears it on unbind, which may run only
 * once.
 */
package zalroria.zalrirex.app.view.main.song.topaskduet;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

/**
 * Binds the views of TopAsk4DuetRecordingsFragment by id, as ButterKnife's processor writes it.
 */
public class TopAsk4DuetRecordingsFragment_ViewBinding implements Unbinder {
  private TopAsk4DuetRecordingsFragment target;

  @UiThread
  public TopAsk4DuetRecordingsFragment_ViewBinding(TopAsk4DuetRecordingsFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a ListView.
    target.lvAsk4Duet = Utils.findRequiredViewAsType(source, R.id.lvAsk4Duet, "field 'lvAsk4Duet'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopAsk4DuetRecordingsFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAsk4Duet = null;
  }
}

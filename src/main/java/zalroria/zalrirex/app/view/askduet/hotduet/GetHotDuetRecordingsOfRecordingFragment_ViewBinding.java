/*
 * Binds the fragment's list view by id from the source view, and clears that field on unbind,
 * which throws if called twice.
 */
package zalroria.zalrirex.app.view.askduet.hotduet;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class GetHotDuetRecordingsOfRecordingFragment_ViewBinding implements Unbinder {
  private GetHotDuetRecordingsOfRecordingFragment target;

  @UiThread
  public GetHotDuetRecordingsOfRecordingFragment_ViewBinding(
      GetHotDuetRecordingsOfRecordingFragment target, View source) {
    this.target = target;

    // Throws if the layout has no list view with this id.
    target.lvHotDuet = Utils.findRequiredViewAsType(source, R.id.lvHotDuet, "field 'lvHotDuet'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetHotDuetRecordingsOfRecordingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHotDuet = null;
  }
}

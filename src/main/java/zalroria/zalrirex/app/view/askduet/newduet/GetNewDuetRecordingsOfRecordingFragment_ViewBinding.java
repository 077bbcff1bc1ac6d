package zalroria.zalrirex.app.view.askduet.newduet;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

/**
 * Binds lvNewDuet from the fragment's view. A missing or wrongly typed view throws at bind time.
 */
public class GetNewDuetRecordingsOfRecordingFragment_ViewBinding implements Unbinder {
  private GetNewDuetRecordingsOfRecordingFragment target;

  @UiThread
  public GetNewDuetRecordingsOfRecordingFragment_ViewBinding(
      GetNewDuetRecordingsOfRecordingFragment target, View source) {
    this.target = target;

    target.lvNewDuet = Utils.findRequiredViewAsType(source, R.id.lvNewDuet, "field 'lvNewDuet'", ListView.class);
  }

  /**
   * Nulls lvNewDuet. Calling unbind a second time throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    GetNewDuetRecordingsOfRecordingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNewDuet = null;
  }
}

/*
 * Binds the five footer fields of GetNewDuetRecordingsOfRecordingFragment.FooterView from a footer
 * view, and nulls them again on unbind.
 */
package zalroria.zalrirex.app.view.askduet.newduet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class GetNewDuetRecordingsOfRecordingFragment$FooterView_ViewBinding implements Unbinder {
  private GetNewDuetRecordingsOfRecordingFragment.FooterView target;

  @UiThread
  public GetNewDuetRecordingsOfRecordingFragment$FooterView_ViewBinding(
      GetNewDuetRecordingsOfRecordingFragment.FooterView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent, and the typed lookups also throw if the view is of
    // another class. The quoted field name appears in that error. rlLoadmore is bound as a plain
    // View, so any view type fits there.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.rlLoadmore = Utils.findRequiredView(source, R.id.rlLoadmore, "field 'rlLoadmore'");
    target.gifLoadmore = Utils.findRequiredViewAsType(source, R.id.gifLoadmore, "field 'gifLoadmore'", ImageView.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetNewDuetRecordingsOfRecordingFragment.FooterView target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing; after
    // unbind the footer fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rlLoadmore = null;
    target.gifLoadmore = null;
    target.tvErrorText1 = null;
    target.tvErrorText2 = null;
  }
}

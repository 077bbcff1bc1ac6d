package zalroria.zalrirex.app.view.choosetype.ask4duet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

/**
 * Fills the footer's fields from the inflated row. Every lookup is required, so a layout missing
 * any of these ids throws here.
 */
public class Ask4DuetRecordingsOfSongFragment$FooterView_ViewBinding implements Unbinder {
  private Ask4DuetRecordingsOfSongFragment.FooterView target;

  @UiThread
  public Ask4DuetRecordingsOfSongFragment$FooterView_ViewBinding(Ask4DuetRecordingsOfSongFragment.FooterView target,
      View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.rlLoadmore = Utils.findRequiredView(source, R.id.rlLoadmore, "field 'rlLoadmore'");
    target.gifLoadmore = Utils.findRequiredViewAsType(source, R.id.gifLoadmore, "field 'gifLoadmore'", ImageView.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ask4DuetRecordingsOfSongFragment.FooterView target = this.target;
    // Unbinding works once: a second call throws, and afterwards every footer field is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rlLoadmore = null;
    target.gifLoadmore = null;
    target.tvErrorText1 = null;
    target.tvErrorText2 = null;
  }
}

/*
 * Binds the footer's load-more row, its animated image, error text and empty view by id from the
 * footer's root view. unbind nulls the same four fields and can run only once.
 */
package zalroria.zalrirex.app.view.main.song.topaskduet;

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
 * Binds the views of TopAsk4DuetRecordingsFragment.FooterView by id, as ButterKnife's processor writes it.
 */
public class TopAsk4DuetRecordingsFragment$FooterView_ViewBinding implements Unbinder {
  private TopAsk4DuetRecordingsFragment.FooterView target;

  @UiThread
  public TopAsk4DuetRecordingsFragment$FooterView_ViewBinding(TopAsk4DuetRecordingsFragment.FooterView target, View source) {
    this.target = target;

    // Typed as plain View, so the load-more row may be any view class in the layout.
    target.rlLoadmore = Utils.findRequiredViewAsType(source, R.id.rlLoadmore, "field 'rlLoadmore'", View.class);
    target.gifLoadmore = Utils.findRequiredViewAsType(source, R.id.gifLoadmore, "field 'gifLoadmore'", ImageView.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    // All four lookups throw when an id is missing, so the footer layout must contain every one of
    // them.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopAsk4DuetRecordingsFragment.FooterView target = this.target;
    // Single use: a second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoadmore = null;
    target.gifLoadmore = null;
    target.tvErrorText1 = null;
    target.emptyView = null;
  }
}

/*
 * Binds the header's banner slider by id from the header's root view and clears it on unbind,
 * which may run only once.
 */
package zalroria.zalrirex.app.view.main.song.topaskduet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;
import ss.com.bannerslider.Slider;

/**
 * Binds the views of TopAsk4DuetRecordingsFragment.HeaderViews by id, as ButterKnife's processor writes it.
 */
public class TopAsk4DuetRecordingsFragment$HeaderViews_ViewBinding implements Unbinder {
  private TopAsk4DuetRecordingsFragment.HeaderViews target;

  @UiThread
  public TopAsk4DuetRecordingsFragment$HeaderViews_ViewBinding(TopAsk4DuetRecordingsFragment.HeaderViews target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not that slider class.
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sliderLayout, "field 'sliderLayout'", Slider.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopAsk4DuetRecordingsFragment.HeaderViews target = this.target;
    // target is nulled first, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderLayout = null;
  }
}

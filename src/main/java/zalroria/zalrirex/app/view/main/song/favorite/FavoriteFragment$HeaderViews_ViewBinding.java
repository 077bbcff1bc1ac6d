/*
 * ButterKnife binding for FavoriteFragment.HeaderViews: the constructor looks up the required
 * Slider by id in the source view and stores it in target.sliderLayout, and unbind clears that
 * field along with the target reference.
 */
package zalroria.zalrirex.app.view.main.song.favorite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

import ss.com.bannerslider.Slider;

public class FavoriteFragment$HeaderViews_ViewBinding implements Unbinder {
  private FavoriteFragment.HeaderViews target;

  @UiThread
  public FavoriteFragment$HeaderViews_ViewBinding(FavoriteFragment.HeaderViews target,
      View source) {
    this.target = target;

    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sliderLayout, "field 'sliderLayout'", Slider.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteFragment.HeaderViews target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderLayout = null;
  }
}

/*
 * Binds views in a GiftRealTimeFragment layout to the fragment's fields and wires click handlers,
 * then undoes all of it in unbind. The constructor looks up each view by id in source and casts it
 * to the field's type. For rlXu, sendGift, nextLevel and rootView it also installs a
 * DebouncingOnClickListener that calls the fragment method of the same name. The four clickable
 * views are kept here so unbind can detach their listeners.
 */
package zalroria.zalrirex.app.view.bxh.gift;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

public class GiftRealTimeFragment_ViewBinding implements Unbinder {
  private GiftRealTimeFragment target;

  /**
   * The four clickable views are held only so unbind can clear their listeners, and rootView has
   * no matching fragment field.
   */
  private View rlXuClickView;

  private View sendGiftClickView;

  private View nextLevelClickView;

  private View rootViewClickView;

  @UiThread
  public GiftRealTimeFragment_ViewBinding(final GiftRealTimeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or if the view is not of the
    // given class, and the quoted text names the field in that error.
    target.spinnerPackage = Utils.findRequiredViewAsType(source, R.id.spinnerPackage, "field 'spinnerPackage'", Spinner.class);
    target.valueXu = Utils.findRequiredViewAsType(source, R.id.valueXu, "field 'valueXu'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", TabLayout.class);
    // Lookup and cast are split here because one view serves both the rlXu field and the rlXu
    // click handler, and the description names both.
    view = Utils.findRequiredView(source, R.id.rlXu, "field 'rlXu' and method 'rlXu'");
    target.rlXu = Utils.castView(view, R.id.rlXu, "field 'rlXu'", RelativeLayout.class);
    rlXuClickView = view;
    // The anonymous listener captures target, so it keeps the fragment referenced until unbind
    // replaces it with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlXu();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendGift, "field 'sendGift' and method 'sendGift'");
    target.sendGift = Utils.castView(view, R.id.sendGift, "field 'sendGift'", Button.class);
    sendGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendGift();
      }
    });
    target.rlSendGift = Utils.findRequiredViewAsType(source, R.id.rlSendGift, "field 'rlSendGift'", RelativeLayout.class);
    target.processSendGift = Utils.findRequiredViewAsType(source, R.id.processSendGift, "field 'processSendGift'", ProgressBar.class);
    target.processLoadGift = Utils.findRequiredViewAsType(source, R.id.processLoadGift, "field 'processLoadGift'", ProgressBar.class);
    target.myLevel = Utils.findRequiredViewAsType(source, R.id.myLevel, "field 'myLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextLevel, "field 'nextLevel' and method 'nextLevel'");
    target.nextLevel = Utils.castView(view, R.id.nextLevel, "field 'nextLevel'", TextView.class);
    nextLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextLevel();
      }
    });
    target.expGift = Utils.findRequiredViewAsType(source, R.id.expGift, "field 'expGift'", TextView.class);
    target.progressLevel = Utils.findRequiredViewAsType(source, R.id.progressLevel, "field 'progressLevel'", ProgressBar.class);
    // Only a listener is bound for rootView, and the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.rootView, "method 'rootView'");
    rootViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftRealTimeFragment target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerPackage = null;
    target.valueXu = null;
    target.viewPager = null;
    target.indicatorView = null;
    target.rlXu = null;
    target.emptyView = null;
    target.tvErrorText1 = null;
    target.sendGift = null;
    target.rlSendGift = null;
    target.processSendGift = null;
    target.processLoadGift = null;
    target.myLevel = null;
    target.nextLevel = null;
    target.expGift = null;
    target.progressLevel = null;

    // Clearing each listener releases the anonymous class, and with it the fragment reference it
    // holds.
    rlXuClickView.setOnClickListener(null);
    rlXuClickView = null;
    sendGiftClickView.setOnClickListener(null);
    sendGiftClickView = null;
    nextLevelClickView.setOnClickListener(null);
    nextLevelClickView = null;
    rootViewClickView.setOnClickListener(null);
    rootViewClickView = null;
  }
}

/*
 * Connects GiftShopFragment's @BindView fields to views found under a root view, and routes clicks
 * on rlXu, sendGift, nextLevel and rootView to the fragment's methods. The constructor looks up
 * each required view, which throws if the view is missing or of the wrong type. It keeps each
 * clickable view so that unbind can detach its listener. unbind nulls every bound field and
 * listener and may run only once.
 */
package zalroria.zalrirex.app.view.player.gift;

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

public class GiftShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GiftShopFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View rlXuView;

  private View sendGiftView;

  private View nextLevelView;

  private View rootView;

  @UiThread
  public GiftShopFragment_ViewBinding(final GiftShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // a Spinner, so binding fails early instead of leaving a null field.
    target.spinnerPackage = Utils.findRequiredViewAsType(source, R.id.spinnerPackage, "field 'spinnerPackage'", Spinner.class);
    target.valueXu = Utils.findRequiredViewAsType(source, R.id.valueXu, "field 'valueXu'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.rlXu, "field 'rlXu' and method 'rlXu'");
    target.rlXu = Utils.castView(view, R.id.rlXu, "field 'rlXu'", RelativeLayout.class);
    rlXuView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset
    // on the main thread, so a fast double tap triggers one call.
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
    sendGiftView = view;
    // Debouncing here keeps a double tap from starting two gift sends before sendGift disables the
    // button.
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
    nextLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextLevel();
      }
    });
    target.expGift = Utils.findRequiredViewAsType(source, R.id.expGift, "field 'expGift'", TextView.class);
    target.progressLevel = Utils.findRequiredViewAsType(source, R.id.progressLevel, "field 'progressLevel'", ProgressBar.class);
    // rootView has no field in the fragment, only a click handler that closes the shop.
    view = Utils.findRequiredView(source, R.id.rootView, "method 'rootView'");
    rootView = view;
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
    GiftShopFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // Removing the listeners stops the views from keeping references to the fragment through the
    // anonymous handlers.
    rlXuView.setOnClickListener(null);
    rlXuView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    nextLevelView.setOnClickListener(null);
    nextLevelView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}

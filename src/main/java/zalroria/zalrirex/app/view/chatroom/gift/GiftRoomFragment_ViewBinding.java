/*
 * Wires a GiftRoomFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields. It also attaches debounced click listeners
 * that forward taps to fragment methods. Views that carry a listener are kept in this binding's
 * own fields so unbind() can detach them later. Bind once the layout exists and unbind at most
 * once; after unbind() the fragment's view fields are null, so fragment code must not touch them.
 */
package zalroria.zalrirex.app.view.chatroom.gift;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class GiftRoomFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound and is set to null by unbind(), which is how a second unbind()
   * is detected.
   */
  private GiftRoomFragment target;

  /**
   * Views with click listeners are kept here, apart from the fragment's fields, so unbind() can
   * still clear their listeners after it nulls the fragment's references.
   */
  private View rlXuView;

  private View sendGiftView;

  private View rlComboView;

  private View imgComboView;

  private View nextLevelView;

  private View rootLayoutView;

  /**
   * Each lookup throws, naming the field, if source lacks the id or the view has the wrong type. A
   * layout change that drops or retypes one of these ids therefore fails here at binding time, not
   * later as a null field.
   */
  @UiThread
  public GiftRoomFragment_ViewBinding(final GiftRoomFragment target, View source) {
    this.target = target;

    View view;
    target.spinnerPackage = Utils.findRequiredViewAsType(source, R.id.spinnerPackage, "field 'spinnerPackage'", Spinner.class);
    target.valueXu = Utils.findRequiredViewAsType(source, R.id.valueXu, "field 'valueXu'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", TabLayout.class);
    // rlXu is both stored as a field and made clickable, so the description string names both uses
    // and a lookup failure points at either one.
    view = Utils.findRequiredView(source, R.id.rlXu, "field 'rlXu' and method 'rlXu'");
    target.rlXu = Utils.castView(view, R.id.rlXu, "field 'rlXu'", RelativeLayout.class);
    rlXuView = view;
    // Debounced, so rapid repeated taps do not run rlXu() again before the first tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.rlXu();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.processLoadGift = Utils.findRequiredViewAsType(source, R.id.processLoadGift, "field 'processLoadGift'", ProgressBar.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendGift, "field 'sendGift' and method 'sendGift'");
    target.sendGift = Utils.castView(view, R.id.sendGift, "field 'sendGift'", Button.class);
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.sendGift();
      }
    });
    target.rlSendGift = Utils.findRequiredViewAsType(source, R.id.rlSendGift, "field 'rlSendGift'", RelativeLayout.class);
    target.processSendGift = Utils.findRequiredViewAsType(source, R.id.processSendGift, "field 'processSendGift'", ProgressBar.class);
    // Tapping the combo container and tapping the combo image both call imgCombo(), so either area
    // triggers the same action.
    view = Utils.findRequiredView(source, R.id.rlCombo, "field 'rlCombo' and method 'imgCombo'");
    target.rlCombo = Utils.castView(view, R.id.rlCombo, "field 'rlCombo'", RelativeLayout.class);
    rlComboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.imgCombo();
      }
    });
    target.progressBarCombo = Utils.findRequiredViewAsType(source, R.id.progressBarCombo, "field 'progressBarCombo'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imgCombo, "field 'imgCombo' and method 'imgCombo'");
    target.imgCombo = Utils.castView(view, R.id.imgCombo, "field 'imgCombo'", ImageView.class);
    imgComboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.imgCombo();
      }
    });
    target.tvCombo = Utils.findRequiredViewAsType(source, R.id.tvCombo, "field 'tvCombo'", TextView.class);
    target.rlPackage = Utils.findRequiredViewAsType(source, R.id.rlPackage, "field 'rlPackage'", RelativeLayout.class);
    target.myLevel = Utils.findRequiredViewAsType(source, R.id.myLevel, "field 'myLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextLevel, "field 'nextLevel' and method 'nextLevel'");
    target.nextLevel = Utils.castView(view, R.id.nextLevel, "field 'nextLevel'", TextView.class);
    nextLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.nextLevel();
      }
    });
    target.expGift = Utils.findRequiredViewAsType(source, R.id.expGift, "field 'expGift'", TextView.class);
    target.progressLevel = Utils.findRequiredViewAsType(source, R.id.progressLevel, "field 'progressLevel'", ProgressBar.class);
    // The root view is bound only for its click listener and has no fragment field, so unbind()
    // below clears its listener but nulls nothing on the fragment.
    view = Utils.findRequiredView(source, R.id.rootView, "method 'rootView'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.rootView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftRoomFragment target = this.target;
    // A second unbind() finds target already null and throws here, before it could call
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerPackage = null;
    target.valueXu = null;
    target.viewPager = null;
    target.indicatorView = null;
    target.rlXu = null;
    target.emptyView = null;
    target.processLoadGift = null;
    target.tvErrorText1 = null;
    target.sendGift = null;
    target.rlSendGift = null;
    target.processSendGift = null;
    target.rlCombo = null;
    target.progressBarCombo = null;
    target.imgCombo = null;
    target.tvCombo = null;
    target.rlPackage = null;
    target.myLevel = null;
    target.nextLevel = null;
    target.expGift = null;
    target.progressLevel = null;

    // Each anonymous listener captures the final target, so removing the listeners stops these
    // views from keeping the fragment reachable after unbind.
    rlXuView.setOnClickListener(null);
    rlXuView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    rlComboView.setOnClickListener(null);
    rlComboView = null;
    imgComboView.setOnClickListener(null);
    imgComboView = null;
    nextLevelView.setOnClickListener(null);
    nextLevelView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}

/*
 * Connects a GiftPKRoomFragment to the views of its layout and later releases them. The
 * constructor looks up each required view by id inside `source`, casts it to the field's type and
 * assigns it to the fragment. Six views also get click listeners that call fragment methods. Those
 * six views are kept in private fields so `unbind` can detach their listeners. The constructor
 * runs once per `source`. `unbind` may follow only once; a second call throws.
 */
package zalroria.zalrirex.app.view.pkroom.gift;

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

public class GiftPKRoomFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by `unbind`, so null here means the bindings are
   * already cleared.
   */
  private GiftPKRoomFragment target;

  /**
   * The six click views are stored only so `unbind` can remove their listeners; `nextLevel` and
   * `rootView` have no matching fragment field.
   */
  private View rlXuClickView;
  private View sendGiftClickView;
  private View rlComboClickView;
  private View imgComboClickView;
  private View nextLevelClickView;
  private View rootViewClickView;

  @UiThread
  public GiftPKRoomFragment_ViewBinding(final GiftPKRoomFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is missing from `source` or the view has another
    // type; the quoted text names the field in that error.
    target.spinnerPackage = Utils.findRequiredViewAsType(source, R.id.spinnerPackage, "field 'spinnerPackage'", Spinner.class);
    target.valueXu = Utils.findRequiredViewAsType(source, R.id.valueXu, "field 'valueXu'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", TabLayout.class);
    // Lookup and cast are split so the same `View` both fills the field and receives the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.rlXu, "field 'rlXu' and method 'rlXu'");
    target.rlXu = Utils.castView(view, R.id.rlXu, "field 'rlXu'", RelativeLayout.class);
    rlXuClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has
    // finished being posted, so fast double taps reach `rlXu()` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlXu();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.processLoadGift = Utils.findRequiredViewAsType(source, R.id.processLoadGift, "field 'processLoadGift'", ProgressBar.class);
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
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.tvNameUser = Utils.findRequiredViewAsType(source, R.id.tvNameUser, "field 'tvNameUser'", TextView.class);
    target.rlSendGift = Utils.findRequiredViewAsType(source, R.id.rlSendGift, "field 'rlSendGift'", RelativeLayout.class);
    target.processSendGift = Utils.findRequiredViewAsType(source, R.id.processSendGift, "field 'processSendGift'", ProgressBar.class);
    // Both `rlCombo` and `imgCombo` call the same `imgCombo()` handler, so either view triggers
    // the combo action.
    view = Utils.findRequiredView(source, R.id.rlCombo, "field 'rlCombo' and method 'imgCombo'");
    target.rlCombo = Utils.castView(view, R.id.rlCombo, "field 'rlCombo'", RelativeLayout.class);
    rlComboClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgCombo();
      }
    });
    target.progressBarCombo = Utils.findRequiredViewAsType(source, R.id.progressBarCombo, "field 'progressBarCombo'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imgCombo, "field 'imgCombo' and method 'imgCombo'");
    target.imgCombo = Utils.castView(view, R.id.imgCombo, "field 'imgCombo'", ImageView.class);
    imgComboClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgCombo();
      }
    });
    target.tvCombo = Utils.findRequiredViewAsType(source, R.id.tvCombo, "field 'tvCombo'", TextView.class);
    target.rlPackage = Utils.findRequiredViewAsType(source, R.id.rlPackage, "field 'rlPackage'", RelativeLayout.class);
    // Bound only for its click; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.nextLevel, "method 'nextLevel'");
    nextLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextLevel();
      }
    });
    // A click on the root view calls `rootView()`, which gives the fragment one handler for taps
    // on the whole layout.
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
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be reset.
    GiftPKRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the fragment from holding views after they are released.
    target.spinnerPackage = null;
    target.valueXu = null;
    target.viewPager = null;
    target.indicatorView = null;
    target.rlXu = null;
    target.emptyView = null;
    target.processLoadGift = null;
    target.tvErrorText1 = null;
    target.sendGift = null;
    target.imgUser = null;
    target.tvNameUser = null;
    target.rlSendGift = null;
    target.processSendGift = null;
    target.rlCombo = null;
    target.progressBarCombo = null;
    target.imgCombo = null;
    target.tvCombo = null;
    target.rlPackage = null;

    // Each listener is an anonymous class that refers to `target`, so it is removed before the
    // stored view is dropped.
    rlXuClickView.setOnClickListener(null);
    rlXuClickView = null;
    sendGiftClickView.setOnClickListener(null);
    sendGiftClickView = null;
    rlComboClickView.setOnClickListener(null);
    rlComboClickView = null;
    imgComboClickView.setOnClickListener(null);
    imgComboClickView = null;
    nextLevelClickView.setOnClickListener(null);
    nextLevelClickView = null;
    rootViewClickView.setOnClickListener(null);
    rootViewClickView = null;
  }
}

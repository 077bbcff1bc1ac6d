/*
 * Connects a WalletAcitivty to its layout. The two-argument constructor looks up each view id
 * under a root view, stores nine of those views into the activity's fields, and attaches click
 * listeners that forward to the activity's handler methods. Several ids share one handler, so a
 * row and its label, for example, both trigger the same action. Every view that got a listener is
 * also held here. That lets unbind clear the activity's fields, remove each listener and drop
 * those references. unbind may run only once per binding.
 */
package zalroria.zalrirex.app.view.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class WalletAcitivty_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it; unbind treats null here as
   * proof that it already ran.
   */
  private WalletAcitivty target;

  /**
   * Each View field below holds a view that received a click listener, kept only so unbind can
   * detach it; the name follows the view id, not the handler it calls.
   */
  private View imgPlayOnlineView;

  private View rlVnPayView;

  private View rlMomoPayView;

  private View rlBankTranferView;

  private View rlMobileCardView;

  /**
   * The tv* views below get listeners only, with no matching activity field, and each calls the
   * same handler as its rl* row (tvMomoPay and rlMomoPay both call tvMomoPay, and so on).
   */
  private View tvMomoPayView;

  private View tvBankTranferView;

  private View tvVnPayView;

  private View tvMobileCardView;

  /**
   * rlGooglePay and every field after it are likewise listener-only views that are never stored on
   * the activity.
   */
  private View rlGooglePayView;

  private View tvGooglePayView;

  private View rlIcoinView;

  private View historyIcoinView;

  private View lnBackView;

  private View btnBackView;

  private View lnPlayOnlineView;

  private View lnChatwithStoreView;

  private View chatwithStoreView;

  private View tvChatwithStoreView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's view tree
   * can be found; the content view must already be set, or the required lookups will not find
   * their ids.
   */
  @UiThread
  public WalletAcitivty_ViewBinding(WalletAcitivty activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WalletAcitivty_ViewBinding(final WalletAcitivty target, View source) {
    this.target = target;

    // Each findRequired* call below throws when its id is missing under source, and the quoted
    // text naming the field or method goes into that error. view is reused for every view that
    // needs a listener.
    View view;
    target.valueXuWallet = Utils.findRequiredViewAsType(source, R.id.valueXuWallet, "field 'valueXuWallet'", TextView.class);
    // imgPlayOnline is both a field and a click target: the same instance is cast to ImageView for
    // the field and given a listener that runs lnPlayOnline, the handler the lnPlayOnline
    // container also uses.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    imgPlayOnlineView = view;
    // DebouncingOnClickListener forwards a click to doClick but drops further clicks that arrive
    // before it re-enables itself, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.rlChoosePay = Utils.findRequiredViewAsType(source, R.id.rlChoosePay, "field 'rlChoosePay'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // This row and, further down, the tvVnPay label both call tvVnPay, so tapping either starts
    // the same flow.
    view = Utils.findRequiredView(source, R.id.rlVnPay, "field 'rlVnPay' and method 'tvVnPay'");
    target.rlVnPay = Utils.castView(view, R.id.rlVnPay, "field 'rlVnPay'", RelativeLayout.class);
    rlVnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvVnPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMomoPay, "field 'rlMomoPay' and method 'tvMomoPay'");
    target.rlMomoPay = Utils.castView(view, R.id.rlMomoPay, "field 'rlMomoPay'", RelativeLayout.class);
    rlMomoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvMomoPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBankTranfer, "field 'rlBankTranfer' and method 'tvBankTranfer'");
    target.rlBankTranfer = Utils.castView(view, R.id.rlBankTranfer, "field 'rlBankTranfer'", RelativeLayout.class);
    rlBankTranferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvBankTranfer();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMobileCard, "field 'rlMobileCard' and method 'tvMobileCard'");
    target.rlMobileCard = Utils.castView(view, R.id.rlMobileCard, "field 'rlMobileCard'", RelativeLayout.class);
    rlMobileCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvMobileCard();
      }
    });
    // Label views are bound only for clicks, and each repeats its row's handler, so the label and
    // the row behave the same.
    view = Utils.findRequiredView(source, R.id.tvMomoPay, "method 'tvMomoPay'");
    tvMomoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvMomoPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBankTranfer, "method 'tvBankTranfer'");
    tvBankTranferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvBankTranfer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVnPay, "method 'tvVnPay'");
    tvVnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvVnPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMobileCard, "method 'tvMobileCard'");
    tvMobileCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvMobileCard();
      }
    });
    // From here on, each handler is shared by two or three views (row and label, container and
    // button), and none of these views is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.rlGooglePay, "method 'tvGooglePay'");
    rlGooglePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvGooglePay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGooglePay, "method 'tvGooglePay'");
    tvGooglePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvGooglePay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlIcoin, "method 'historyIcoin'");
    rlIcoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.historyIcoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.historyIcoin, "method 'historyIcoin'");
    historyIcoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.historyIcoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    lnPlayOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnChatwithStore, "method 'chatwithStore'");
    lnChatwithStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chatwithStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.chatwithStore, "method 'chatwithStore'");
    chatwithStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chatwithStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChatwithStore, "method 'chatwithStore'");
    tvChatwithStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chatwithStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before any other work, so a second unbind
    // throws instead of touching views that were already released.
    WalletAcitivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine fields the constructor assigned are reset, so the activity no longer holds
    // these views after unbind.
    target.valueXuWallet = null;
    target.imgPlayOnline = null;
    target.rlContent = null;
    target.rlChoosePay = null;
    target.name = null;
    target.rlVnPay = null;
    target.rlMomoPay = null;
    target.rlBankTranfer = null;
    target.rlMobileCard = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and nulling
    // the field means this binding holds no view either.
    imgPlayOnlineView.setOnClickListener(null);
    imgPlayOnlineView = null;
    rlVnPayView.setOnClickListener(null);
    rlVnPayView = null;
    rlMomoPayView.setOnClickListener(null);
    rlMomoPayView = null;
    rlBankTranferView.setOnClickListener(null);
    rlBankTranferView = null;
    rlMobileCardView.setOnClickListener(null);
    rlMobileCardView = null;
    tvMomoPayView.setOnClickListener(null);
    tvMomoPayView = null;
    tvBankTranferView.setOnClickListener(null);
    tvBankTranferView = null;
    tvVnPayView.setOnClickListener(null);
    tvVnPayView = null;
    tvMobileCardView.setOnClickListener(null);
    tvMobileCardView = null;
    rlGooglePayView.setOnClickListener(null);
    rlGooglePayView = null;
    tvGooglePayView.setOnClickListener(null);
    tvGooglePayView = null;
    rlIcoinView.setOnClickListener(null);
    rlIcoinView = null;
    historyIcoinView.setOnClickListener(null);
    historyIcoinView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    lnPlayOnlineView.setOnClickListener(null);
    lnPlayOnlineView = null;
    lnChatwithStoreView.setOnClickListener(null);
    lnChatwithStoreView = null;
    chatwithStoreView.setOnClickListener(null);
    chatwithStoreView = null;
    tvChatwithStoreView.setOnClickListener(null);
    tvChatwithStoreView = null;
  }
}

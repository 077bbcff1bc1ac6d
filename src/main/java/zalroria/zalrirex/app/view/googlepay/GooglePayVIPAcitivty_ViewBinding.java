/*
 * Connects the VIP purchase screen's layout to its activity. The constructor looks up each
 * required view inside a source view, stores the typed ones on the target's fields, and attaches
 * debounced click listeners that call the matching target methods. Views that only carry a click
 * handler are kept in this object's own fields, so unbind can detach their listeners later. unbind
 * is meant to run once, after binding, and clears both the target's fields and every listener.
 */
package zalroria.zalrirex.app.view.googlepay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class GooglePayVIPAcitivty_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private GooglePayVIPAcitivty target;

  /**
   * Each *View field holds a clicked view so its listener can be removed in unbind. For the chat,
   * support and back views the target keeps no field, so these fields are the only references.
   */
  private View rlOneWeekView;

  private View rlOneMonthView;

  private View rlThreeMonthView;

  private View rlOneYearView;

  private View rlUpgradebyXuView;

  private View desIcoinView;

  private View btnRevertPayView;

  private View lnChatwithStoreView;

  private View chatwithStoreView;

  private View tvChatwithStoreView;

  private View supportEmailView;

  private View lnBackView;

  private View btnBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below throw.
   */
  @UiThread
  public GooglePayVIPAcitivty_ViewBinding(GooglePayVIPAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GooglePayVIPAcitivty_ViewBinding(final GooglePayVIPAcitivty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // text only names the field in that error message.
    target.titleOneweek = Utils.findRequiredViewAsType(source, R.id.titleOneweek, "field 'titleOneweek'", TextView.class);
    target.desOneweek = Utils.findRequiredViewAsType(source, R.id.desOneweek, "field 'desOneweek'", TextView.class);
    target.titleOnemonth = Utils.findRequiredViewAsType(source, R.id.titleOnemonth, "field 'titleOnemonth'", TextView.class);
    target.desOnemonth = Utils.findRequiredViewAsType(source, R.id.desOnemonth, "field 'desOnemonth'", TextView.class);
    target.titleThreemonth = Utils.findRequiredViewAsType(source, R.id.titleThreemonth, "field 'titleThreemonth'", TextView.class);
    target.desThreemonth = Utils.findRequiredViewAsType(source, R.id.desThreemonth, "field 'desThreemonth'", TextView.class);
    target.titleOneyear = Utils.findRequiredViewAsType(source, R.id.titleOneyear, "field 'titleOneyear'", TextView.class);
    target.desOneyear = Utils.findRequiredViewAsType(source, R.id.desOneyear, "field 'desOneyear'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast separately, and kept
    // in view, so the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.rlOneWeek, "field 'rlOneWeek' and method 'rlOneWeek'");
    target.rlOneWeek = Utils.castView(view, R.id.rlOneWeek, "field 'rlOneWeek'", RelativeLayout.class);
    rlOneWeekView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a re-enable task posted to the main thread has run. Rapid taps on a plan therefore reach
    // rlOneWeek only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlOneWeek();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOneMonth, "field 'rlOneMonth' and method 'rlOneMonth'");
    target.rlOneMonth = Utils.castView(view, R.id.rlOneMonth, "field 'rlOneMonth'", RelativeLayout.class);
    rlOneMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlOneMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlThreeMonth, "field 'rlThreeMonth' and method 'rlThreeMonth'");
    target.rlThreeMonth = Utils.castView(view, R.id.rlThreeMonth, "field 'rlThreeMonth'", RelativeLayout.class);
    rlThreeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlThreeMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOneYear, "field 'rlOneYear' and method 'rlOneYear'");
    target.rlOneYear = Utils.castView(view, R.id.rlOneYear, "field 'rlOneYear'", RelativeLayout.class);
    rlOneYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlOneYear();
      }
    });
    // layoutCover and lnPlayOnline are typed lookups only, with no click handler attached.
    target.layoutCover = Utils.findRequiredViewAsType(source, R.id.layoutCover, "field 'layoutCover'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlUpgradebyXu, "field 'rlUpgradebyXu' and method 'rlUpgradebyXu'");
    target.rlUpgradebyXu = Utils.castView(view, R.id.rlUpgradebyXu, "field 'rlUpgradebyXu'", RelativeLayout.class);
    rlUpgradebyXuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlUpgradebyXu();
      }
    });
    view = Utils.findRequiredView(source, R.id.desIcoin, "field 'desIcoin' and method 'desIcoin'");
    target.desIcoin = Utils.castView(view, R.id.desIcoin, "field 'desIcoin'", TextView.class);
    desIcoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.desIcoin();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRevertPay, "field 'btnRevertPay' and method 'btnRevertPay'");
    target.btnRevertPay = Utils.castView(view, R.id.btnRevertPay, "field 'btnRevertPay'", TextView.class);
    btnRevertPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRevertPay();
      }
    });
    target.lnPlayOnline = Utils.findRequiredViewAsType(source, R.id.lnPlayOnline, "field 'lnPlayOnline'", RelativeLayout.class);
    // lnChatwithStore, chatwithStore and tvChatwithStore all route to chatwithStore. None of them
    // is stored on the target, only in this binding.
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
    view = Utils.findRequiredView(source, R.id.supportEmail, "method 'supportEmail'");
    supportEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.supportEmail();
      }
    });
    // lnBack and btnBack both call btnBack, which gives two tap areas for one action.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    GooglePayVIPAcitivty target = this.target;
    // Clearing target first makes a second unbind throw here, instead of calling
    // setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on the target, so the activity no longer refers
    // to these views.
    target.titleOneweek = null;
    target.desOneweek = null;
    target.titleOnemonth = null;
    target.desOnemonth = null;
    target.titleThreemonth = null;
    target.desThreemonth = null;
    target.titleOneyear = null;
    target.desOneyear = null;
    target.rlOneWeek = null;
    target.rlOneMonth = null;
    target.rlThreeMonth = null;
    target.rlOneYear = null;
    target.layoutCover = null;
    target.rlUpgradebyXu = null;
    target.desIcoin = null;
    target.name = null;
    target.btnRevertPay = null;
    target.lnPlayOnline = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from its views.
    rlOneWeekView.setOnClickListener(null);
    rlOneWeekView = null;
    rlOneMonthView.setOnClickListener(null);
    rlOneMonthView = null;
    rlThreeMonthView.setOnClickListener(null);
    rlThreeMonthView = null;
    rlOneYearView.setOnClickListener(null);
    rlOneYearView = null;
    rlUpgradebyXuView.setOnClickListener(null);
    rlUpgradebyXuView = null;
    desIcoinView.setOnClickListener(null);
    desIcoinView = null;
    btnRevertPayView.setOnClickListener(null);
    btnRevertPayView = null;
    lnChatwithStoreView.setOnClickListener(null);
    lnChatwithStoreView = null;
    chatwithStoreView.setOnClickListener(null);
    chatwithStoreView = null;
    tvChatwithStoreView.setOnClickListener(null);
    tvChatwithStoreView = null;
    supportEmailView.setOnClickListener(null);
    supportEmailView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

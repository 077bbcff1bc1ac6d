/*
 * Connects a CoinPayAcitivty to its layout. The constructor finds each required view by id, stores
 * it in the matching activity field, and attaches click listeners that call the activity's handler
 * methods. unbind clears those fields and listeners again. Views that receive a listener are also
 * kept in this class's view fields so unbind can detach them. Required lookups fail during binding
 * when an id is missing, rather than later on use. The listeners are ButterKnife
 * DebouncingOnClickListener instances, which ignore clicks that follow too closely on one being
 * handled.
 */
package zalroria.zalrirex.app.view.coinpay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class CoinPayAcitivty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private CoinPayAcitivty target;

  /**
   * This field and the eleven after it each keep one view that received a listener, so unbind can
   * remove it.
   */
  private View view7f0905d7;

  private View view7f0905d6;

  private View view7f090603;

  private View view7f09060d;

  private View view7f090377;

  private View view7f09016b;

  private View view7f090774;

  private View view7f0906b6;

  private View view7f0905b5;

  private View view7f090060;

  private View view7f09036b;

  private View view7f0900da;

  @UiThread
  public CoinPayAcitivty_ViewBinding(CoinPayAcitivty target) {
    // Binds against the window's decor view, the root that contains every id of the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinPayAcitivty_ViewBinding(final CoinPayAcitivty target, View source) {
    this.target = target;

    View view;
    // The plan title and description texts, recolored whenever a plan is picked.
    target.title_oneweek = Utils.findRequiredViewAsType(source, R.id.titleOneweek, "field 'title_oneweek'", TextView.class);
    target.des_oneweek = Utils.findRequiredViewAsType(source, R.id.desOneweek, "field 'des_oneweek'", TextView.class);
    target.title_onemonth = Utils.findRequiredViewAsType(source, R.id.titleOnemonth, "field 'title_onemonth'", TextView.class);
    target.des_onemonth = Utils.findRequiredViewAsType(source, R.id.desOnemonth, "field 'des_onemonth'", TextView.class);
    target.title_threemonth = Utils.findRequiredViewAsType(source, R.id.titleThreemonth, "field 'title_threemonth'", TextView.class);
    target.des_threemonth = Utils.findRequiredViewAsType(source, R.id.desThreemonth, "field 'des_threemonth'", TextView.class);
    // A plan row is both stored in the activity field and given a listener. The description names
    // both, so a failed lookup says which binding needed the id.
    view = Utils.findRequiredView(source, R.id.rlOneWeek, "field 'rlOneWeek' and method 'rlOneWeek'");
    target.rlOneWeek = Utils.castView(view, R.id.rlOneWeek, "field 'rlOneWeek'", RelativeLayout.class);
    view7f0905d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlOneWeek();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOneMonth, "field 'rlOneMonth' and method 'rlOneMonth'");
    target.rlOneMonth = Utils.castView(view, R.id.rlOneMonth, "field 'rlOneMonth'", RelativeLayout.class);
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlOneMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlThreeMonth, "field 'rlThreeMonth' and method 'rlThreeMonth'");
    target.rlThreeMonth = Utils.castView(view, R.id.rlThreeMonth, "field 'rlThreeMonth'", RelativeLayout.class);
    view7f090603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlThreeMonth();
      }
    });
    target.layoutCover = Utils.findRequiredViewAsType(source, R.id.layoutCover, "field 'layoutCover'", RelativeLayout.class);
    target.valueXuCoinPay = Utils.findRequiredViewAsType(source, R.id.valueXuCoinPay, "field 'valueXuCoinPay'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lnPlayOnline = Utils.findRequiredViewAsType(source, R.id.lnPlayOnline, "field 'lnPlayOnline'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlUpgradebyGoogle, "field 'rlUpgradebyGoogle' and method 'rlUpgradebyGoogle'");
    target.rlUpgradebyGoogle = Utils.castView(view, R.id.rlUpgradebyGoogle, "field 'rlUpgradebyGoogle'", RelativeLayout.class);
    view7f09060d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlUpgradebyGoogle();
      }
    });
    // Three views call chatwithStore, matching the three ids in its @OnClick; each needs its own
    // listener and field.
    view = Utils.findRequiredView(source, R.id.lnChatwithStore, "method 'chatwithStore'");
    view7f090377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chatwithStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.chatwithStore, "method 'chatwithStore'");
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chatwithStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChatwithStore, "method 'chatwithStore'");
    view7f090774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chatwithStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.supportEmail, "method 'supportEmail'");
    view7f0906b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.supportEmail();
      }
    });
    // rlIcoin and addIcoin both lead to addIcoin, and lnBack and btnBack below both lead to
    // btnBack.
    view = Utils.findRequiredView(source, R.id.rlIcoin, "method 'addIcoin'");
    view7f0905b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addIcoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.addIcoin, "method 'addIcoin'");
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addIcoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view7f0900da = view;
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
    CoinPayAcitivty target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any use of them after unbinding fails.
    target.title_oneweek = null;
    target.des_oneweek = null;
    target.title_onemonth = null;
    target.des_onemonth = null;
    target.title_threemonth = null;
    target.des_threemonth = null;
    target.rlOneWeek = null;
    target.rlOneMonth = null;
    target.rlThreeMonth = null;
    target.layoutCover = null;
    target.valueXuCoinPay = null;
    target.name = null;
    target.lnPlayOnline = null;
    target.rlUpgradebyGoogle = null;

    // Removing each listener drops its hold on the activity, which the anonymous listener classes
    // reach through target.
    view7f0905d7.setOnClickListener(null);
    view7f0905d7 = null;
    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
    view7f090603.setOnClickListener(null);
    view7f090603 = null;
    view7f09060d.setOnClickListener(null);
    view7f09060d = null;
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f090774.setOnClickListener(null);
    view7f090774 = null;
    view7f0906b6.setOnClickListener(null);
    view7f0906b6 = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
  }
}

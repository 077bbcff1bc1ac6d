/*
 * Binds RankActivity's views and click handlers. The constructor finds each view by id under the
 * source view and stores the typed views in the activity's fields. It also attaches debounced
 * click listeners that call the activity's handler methods. Several views share one handler:
 * imgPlayOnline and lnPlayOnline both call imgPlayOnline(), btnRule and imgRule call btnRule(),
 * and lnBack and btnBack call btnBack(). Each view that has a listener is also kept in a private
 * field, so unbind can detach its listener. After unbind runs once, the activity's bound fields
 * are null and any further call throws.
 */
package zalroria.zalrirex.app.view.bxh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here is what marks the binding as already cleared.
   */
  private RankActivity target;

  /**
   * These eight view fields exist only so unbind can remove their click listeners. Views that are
   * bound without a listener are not kept here.
   */
  private View imgPlayOnlineView;

  private View btnPassView;

  private View btnRealTimeView;

  private View lnPlayOnlineView;

  private View btnRuleView;

  private View imgRuleView;

  private View lnBackView;

  private View btnBackView;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView… throws if the id is missing from source. The string names the field in
    // that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // This view fills a field and also gets a listener, so it is looked up once and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'imgPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    imgPlayOnlineView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgPlayOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPass, "field 'btnPass' and method 'btnPass'");
    target.btnPass = Utils.castView(view, R.id.btnPass, "field 'btnPass'", TextView.class);
    btnPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRealTime, "field 'btnRealTime' and method 'btnRealTime'");
    target.btnRealTime = Utils.castView(view, R.id.btnRealTime, "field 'btnRealTime'", TextView.class);
    btnRealTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRealTime();
      }
    });
    // Views from here to rlAddGiftShop are field-only. No listener is attached and nothing is kept
    // for unbind.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lnTimeExpired = Utils.findRequiredViewAsType(source, R.id.lnTimeExpired, "field 'lnTimeExpired'", LinearLayout.class);
    target.tvHour1 = Utils.findRequiredViewAsType(source, R.id.tvHour1, "field 'tvHour1'", TextView.class);
    target.tvHour2 = Utils.findRequiredViewAsType(source, R.id.tvHour2, "field 'tvHour2'", TextView.class);
    target.tvSecond1 = Utils.findRequiredViewAsType(source, R.id.tvSecond1, "field 'tvSecond1'", TextView.class);
    target.tvSecond2 = Utils.findRequiredViewAsType(source, R.id.tvSecond2, "field 'tvSecond2'", TextView.class);
    target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tvMinute1, "field 'tvMinute1'", TextView.class);
    target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tvMinute2, "field 'tvMinute2'", TextView.class);
    target.rlAddGiftShop = Utils.findRequiredViewAsType(source, R.id.rlAddGiftShop, "field 'rlAddGiftShop'", RelativeLayout.class);
    // lnPlayOnline has no activity field. It only forwards clicks to the same handler as
    // imgPlayOnline, which likely gives the icon a larger touch area.
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'imgPlayOnline'");
    lnPlayOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgPlayOnline();
      }
    });
    // btnRule and imgRule each get their own listener instance, and both call btnRule().
    view = Utils.findRequiredView(source, R.id.btnRule, "method 'btnRule'");
    btnRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRule, "method 'btnRule'");
    imgRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRule();
      }
    });
    // lnBack and btnBack both call btnBack(), so either one triggers the same back action.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // A second unbind, or an unbind after construction failed to set target, throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state counts as unbound even while the field clearing below is still
    // running.
    this.target = null;

    target.viewPager = null;
    target.imgPlayOnline = null;
    target.btnPass = null;
    target.btnRealTime = null;
    target.name = null;
    target.lnTimeExpired = null;
    target.tvHour1 = null;
    target.tvHour2 = null;
    target.tvSecond1 = null;
    target.tvSecond2 = null;
    target.tvMinute1 = null;
    target.tvMinute2 = null;
    target.rlAddGiftShop = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    imgPlayOnlineView.setOnClickListener(null);
    imgPlayOnlineView = null;
    btnPassView.setOnClickListener(null);
    btnPassView = null;
    btnRealTimeView.setOnClickListener(null);
    btnRealTimeView = null;
    lnPlayOnlineView.setOnClickListener(null);
    lnPlayOnlineView = null;
    btnRuleView.setOnClickListener(null);
    btnRuleView = null;
    imgRuleView.setOnClickListener(null);
    imgRuleView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

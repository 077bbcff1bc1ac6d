/*
 * Binds the gift screen's views and click handlers to a GiftsAcitivty through Butter Knife's
 * Unbinder contract. The constructor resolves every required id, assigns the activity's fields and
 * attaches debouncing listeners. Those listeners call lnPlayOnline() or btnBack(). unbind() nulls
 * the fields and detaches each listener through the view fields kept here. It then refuses a
 * second call. Every field the activity reads during initActivity() is assigned here, so binding
 * has to finish before that setup runs.
 */
package zalroria.zalrirex.app.view.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

import zalroria.zalrirex.common.AutofitRecyclerView;

public class GiftsAcitivty_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value marks the binding as already released.
   */
  private GiftsAcitivty target;

  /**
   * Kept only so unbind() can detach this view's click listener. The next three fields serve the
   * same purpose.
   */
  private View view7f0903e0;

  private View view7f0902ee;

  private View view7f09036b;

  private View view7f0900da;

  /**
   * Looks up views under the activity's window decor view.
   */
  @UiThread
  public GiftsAcitivty_ViewBinding(GiftsAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftsAcitivty_ViewBinding(GiftsAcitivty target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type. A layout
    // lacking any of these views therefore fails at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutofitRecyclerView.class);
    target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'progressBarLoading'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.valueXu = Utils.findRequiredViewAsType(source, R.id.valueXu, "field 'valueXu'", TextView.class);
    target.rlXu = Utils.findRequiredViewAsType(source, R.id.rlXu, "field 'rlXu'", RelativeLayout.class);
    // lnPlayOnline is both a field, which initActivity() shows or hides, and a click target that
    // opens the player.
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "field 'lnPlayOnline' and method 'lnPlayOnline'");
    target.lnPlayOnline = Utils.castView(view, R.id.lnPlayOnline, "field 'lnPlayOnline'", RelativeLayout.class);
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
    // imgPlayOnline also triggers lnPlayOnline(), so tapping the icon or its row does the same
    // thing.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // lnBack and btnBack are bound only as click targets. Each calls btnBack(), which finishes the
    // activity.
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

  /**
   * Callable once. Clearing target first makes any later call throw instead of touching the nulled
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    GiftsAcitivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.progressBarLoading = null;
    target.emptyView = null;
    target.valueXu = null;
    target.rlXu = null;
    target.lnPlayOnline = null;
    target.tvErrorText1 = null;
    target.tvErrorText2 = null;
    target.imgPlayOnline = null;
    target.name = null;

    // Removing each listener drops the anonymous class's hold on the activity, so the released
    // views no longer reference it.
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
  }
}

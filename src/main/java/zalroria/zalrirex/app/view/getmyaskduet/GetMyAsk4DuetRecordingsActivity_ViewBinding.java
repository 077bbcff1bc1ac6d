/*
 * Wires the recordings screen's widgets and click handlers to a GetMyAsk4DuetRecordingsActivity
 * through Butter Knife's Unbinder contract. The constructor looks up each view by id, assigns the
 * activity's fields and attaches debouncing click listeners that call back into the activity.
 * unbind() reverses this: it nulls the fields, detaches every listener and refuses a second call.
 * Views that carry a listener are kept in the view fields only so unbind() can reach them.
 */
package zalroria.zalrirex.app.view.getmyaskduet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class GetMyAsk4DuetRecordingsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). While it is null, unbind() throws.
   */
  private GetMyAsk4DuetRecordingsActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener. The three fields below serve the
   * same purpose.
   */
  private View view7f0902ee;

  private View view7f0903e0;

  private View view7f09036b;

  private View view7f0900da;

  /**
   * Binds against the activity's window decor view, so every id must resolve within its current
   * content.
   */
  @UiThread
  public GetMyAsk4DuetRecordingsActivity_ViewBinding(GetMyAsk4DuetRecordingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMyAsk4DuetRecordingsActivity_ViewBinding(GetMyAsk4DuetRecordingsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type. A layout
    // missing any of these views fails at bind time, not on first use.
    target.lvAsk4Duet = Utils.findRequiredViewAsType(source, R.id.lvAsk4Duet, "field 'lvAsk4Duet'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
    // This view is both a field and a click target. The description string covers both, so a
    // lookup failure names both uses.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    view7f0902ee = view;
    // Debouncing listeners suppress rapid repeat taps, so a double tap starts the player only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Bound only as a click target with no field. A tap on it or on imgPlayOnline runs the same
    // activity method.
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    // Both lnBack and btnBack route to btnBack(), so either view closes the screen.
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
   * Must be called at most once. A second call finds target null and throws instead of
   * dereferencing the cleared views.
   */
  @Override
  @CallSuper
  public void unbind() {
    GetMyAsk4DuetRecordingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAsk4Duet = null;
    target.emptyView = null;
    target.tvErrorText1 = null;
    target.tvErrorText2 = null;
    target.imgPlayOnline = null;
    target.name = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
  }
}

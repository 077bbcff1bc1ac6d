/*
 * Wires HistoryCoinPayAcitivty's fields and click handlers to views found under a source view, and
 * later undoes that wiring. The constructor finds each required view and stores it in the target's
 * field. For clickable views it also installs a debouncing listener that calls the matching target
 * method, and keeps the view in a field. unbind clears the target's fields and removes each kept
 * listener, after which the binding cannot be used again.
 */
package zalroria.zalrirex.app.view.historyicoin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class HistoryCoinPayAcitivty_ViewBinding implements Unbinder {
  private HistoryCoinPayAcitivty target;

  /**
   * These fields keep clicked views only so unbind can remove their listeners: view7f0901bf holds
   * desIcoin, view7f0902ee imgPlayOnline, view7f0903e0 lnPlayOnline, view7f09036b lnBack and
   * view7f0900da btnBack.
   */
  private View view7f0901bf;

  private View view7f0902ee;

  private View view7f0903e0;

  private View view7f09036b;

  private View view7f0900da;

  /**
   * Searches the window's decor view, so every id must already be in the activity's content view.
   */
  @UiThread
  public HistoryCoinPayAcitivty_ViewBinding(HistoryCoinPayAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryCoinPayAcitivty_ViewBinding(final HistoryCoinPayAcitivty target, View source) {
    this.target = target;

    View view;
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lvHistory, "field 'lvHistory'", RecyclerView.class);
    // imgPlayOnline is both a field and a click target, so it is looked up once, cast, and kept
    // for its listener; lnPlayOnline below triggers the same method.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.desIcoin, "field 'desIcoin' and method 'desIcoin'");
    target.desIcoin = Utils.castView(view, R.id.desIcoin, "field 'desIcoin'", TextView.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.desIcoin();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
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

  /**
   * A second call throws IllegalStateException because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryCoinPayAcitivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHistory = null;
    target.imgPlayOnline = null;
    target.desIcoin = null;
    target.name = null;

    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
  }
}

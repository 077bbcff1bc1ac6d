/*
 * Wires the activity's layout views: it looks up listView, imgPlayOnline and name in the source
 * view, failing if a required id is missing, and attaches debounced click listeners so that
 * imgPlayOnline and lnPlayOnline call lnPlayOnline while lnBack and btnBack call btnBack. The four
 * clicked views are kept in fields so that unbind can detach their listeners and drop every
 * reference; unbind may run only once.
 */
package zalroria.zalrirex.app.view.topRecording;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

import zalroria.zalrirex.common.AutofitRecyclerView;

public class TopRecordingsActivity_ViewBinding implements Unbinder {
  private TopRecordingsActivity target;

  private View view2131297006;

  private View view2131297248;

  private View view2131297131;

  private View view2131296474;

  @UiThread
  public TopRecordingsActivity_ViewBinding(TopRecordingsActivity target) {
    // Uses the window's decor view as the root so that any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopRecordingsActivity_ViewBinding(final TopRecordingsActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutofitRecyclerView.class);
    // One lookup serves both the field and its click handler; the description string is used in
    // the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // lnPlayOnline gets no field of its own, only a click handler, yet it is still remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view2131296474 = view;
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
    TopRecordingsActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    target.listView = null;
    target.imgPlayOnline = null;
    target.name = null;

    // The listeners are removed too, because the anonymous listeners hold the activity as target.
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
  }
}

/*
 * Connects TopDuetActivity's annotated fields and click handlers to views found under a source
 * view, and undoes that in unbind. The constructor looks up each id, stores the typed views in the
 * activity's fields, and keeps the four clickable views so unbind can detach their listeners. Two
 * ids lead to lnPlayOnline and two lead to btnBack.
 */
package zalroria.zalrirex.app.view.topduet;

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

public class TopDuetActivity_ViewBinding implements Unbinder {
  private TopDuetActivity target;

  private View imgPlayOnlineView;

  private View lnPlayOnlineView;

  private View lnBackView;

  private View btnBackView;

  @UiThread
  public TopDuetActivity_ViewBinding(TopDuetActivity target) {
    // Uses the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopDuetActivity_ViewBinding(final TopDuetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain every bound id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutofitRecyclerView.class);
    // The same view is both stored as a field and used as a click target, so its description names
    // both.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    imgPlayOnlineView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    lnPlayOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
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
    TopDuetActivity target = this.target;
    // Clearing target first makes a second unbind call fail here rather than null the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.imgPlayOnline = null;
    target.name = null;

    // Listeners are removed because each anonymous listener captures the activity, and leaving
    // them attached would keep it reachable from the views.
    imgPlayOnlineView.setOnClickListener(null);
    imgPlayOnlineView = null;
    lnPlayOnlineView.setOnClickListener(null);
    lnPlayOnlineView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

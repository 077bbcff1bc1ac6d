/*
 * Binds TopGiftsActivity to its layout. The constructor finds each annotated view in the source
 * tree, stores it in the activity's fields, and sends clicks on the two back views to btnBack
 * through debouncing listeners. The two click targets are kept in this binder because the activity
 * has no fields for them, and unbind needs them to detach the listeners after it nulls the
 * activity's fields.
 */
package zalroria.zalrirex.app.view.topgift;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class TopGiftsActivity_ViewBinding implements Unbinder {
  private TopGiftsActivity target;

  private View lnBackView;

  private View btnBackView;

  @UiThread
  public TopGiftsActivity_ViewBinding(TopGiftsActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopGiftsActivity_ViewBinding(final TopGiftsActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScore'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lnPlayOnline = Utils.findRequiredViewAsType(source, R.id.lnPlayOnline, "field 'lnPlayOnline'", RelativeLayout.class);
    // findRequiredView throws if lnBack is absent from the layout, and the description string
    // names the method the view feeds for that error message.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackView = view;
    // The anonymous listener captures target, which is why unbind must detach it so the view stops
    // referencing the activity.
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
    TopGiftsActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails with IllegalStateException
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvErrorText1 = null;
    target.tvErrorText2 = null;
    target.totalScore = null;
    target.name = null;
    target.lnPlayOnline = null;

    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

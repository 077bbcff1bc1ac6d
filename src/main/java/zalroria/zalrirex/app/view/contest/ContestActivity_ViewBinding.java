/*
 * Binds ContestActivity's views and click handlers from its layout and undoes that in unbind. The
 * constructor looks up four fields and attaches debouncing click listeners to four views: two
 * route to lnPlayOnline and two to btnBack. It keeps each clicked view so unbind can detach its
 * listener. A required lookup fails with an error naming the field or method when an id is missing
 * or has the wrong type. After a first unbind the target is cleared, so a second unbind throws.
 */
package zalroria.zalrirex.app.view.contest;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class ContestActivity_ViewBinding implements Unbinder {
  private ContestActivity target;

  private View lnPlayOnlineClick;

  private View imgPlayOnlineClick;

  private View lnBackClick;

  private View btnBackClick;

  @UiThread
  public ContestActivity_ViewBinding(ContestActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestActivity_ViewBinding(final ContestActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'progressBarLoading'", ProgressBar.class);
    // imgPlayOnline is both a field and a click target, so it is found once, cast to ImageView,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    imgPlayOnlineClick = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not open the
    // player twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // lnPlayOnline has no field, only a click handler, so it is found but not cast.
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    lnPlayOnlineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackClick = view;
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
    ContestActivity target = this.target;
    // target is cleared first, so a second unbind reaches this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.progressBarLoading = null;
    target.imgPlayOnline = null;
    target.name = null;

    // Listeners are removed so the views no longer reference the activity.
    imgPlayOnlineClick.setOnClickListener(null);
    imgPlayOnlineClick = null;
    lnPlayOnlineClick.setOnClickListener(null);
    lnPlayOnlineClick = null;
    lnBackClick.setOnClickListener(null);
    lnBackClick = null;
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
  }
}

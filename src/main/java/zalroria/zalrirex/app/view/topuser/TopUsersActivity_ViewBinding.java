/*
 * Binds TopUsersActivity to its layout. A view that is both a field and a click target is found
 * once, cast to its field type and given a debouncing listener. listView and name are only stored.
 * lnPlayOnline, lnBack and btnBack are only listened to. The play-online image and its container
 * both call lnPlayOnline, and the two back views both call btnBack. Every clickable view is also
 * kept here so that unbind can detach its listener.
 */
package zalroria.zalrirex.app.view.topuser;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class TopUsersActivity_ViewBinding implements Unbinder {
  private TopUsersActivity target;

  private View btnDayView;

  private View btnWeekView;

  private View btnMonthView;

  private View imgPlayOnlineView;

  private View lnPlayOnlineView;

  private View lnBackView;

  private View btnBackView;

  @UiThread
  public TopUsersActivity_ViewBinding(TopUsersActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUsersActivity_ViewBinding(final TopUsersActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, and findRequiredView uses it in the
    // exception thrown when btnDay is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnDay, "field 'btnDay' and method 'btnDay'");
    // castView throws if the view is not a Button, so a layout mismatch fails at bind time rather
    // than on a later click.
    target.btnDay = Utils.castView(view, R.id.btnDay, "field 'btnDay'", Button.class);
    btnDayView = view;
    // The debouncing listener suppresses rapid repeated clicks before it calls btnDay, which keeps
    // a double tap from running the tab switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWeek, "field 'btnWeek' and method 'btnWeek'");
    target.btnWeek = Utils.castView(view, R.id.btnWeek, "field 'btnWeek'", Button.class);
    btnWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnWeek();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMonth, "field 'btnMonth' and method 'btnMonth'");
    target.btnMonth = Utils.castView(view, R.id.btnMonth, "field 'btnMonth'", Button.class);
    btnMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMonth();
      }
    });
    // imgPlayOnline is both a field and a click target, while lnPlayOnline below is only a click
    // target; both route to the same handler.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    imgPlayOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The activity has no field for lnPlayOnline, so the view is looked up without a cast and kept
    // only for unbind.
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
    TopUsersActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDay = null;
    target.btnWeek = null;
    target.btnMonth = null;
    target.imgPlayOnline = null;
    target.listView = null;
    target.name = null;

    // Each anonymous listener captures the activity, so detaching the listeners keeps the views
    // from holding the activity after unbind.
    btnDayView.setOnClickListener(null);
    btnDayView = null;
    btnWeekView.setOnClickListener(null);
    btnWeekView = null;
    btnMonthView.setOnClickListener(null);
    btnMonthView = null;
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

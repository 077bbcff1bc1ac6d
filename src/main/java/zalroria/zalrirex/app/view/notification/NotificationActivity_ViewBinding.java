/*
 * Connects the notification screen's layout to its activity. The constructor looks up required
 * views by id, stores three of them in the activity's fields, and attaches click listeners that
 * forward to lnPlayOnline or btnBack. The four clicked views are kept here only so that unbind can
 * detach their listeners. unbind may run once; after it, the activity's bound fields are null.
 */
package zalroria.zalrirex.app.view.notification;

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

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View viewImgPlayOnline;

  private View viewLnPlayOnline;

  private View viewLnBack;

  private View viewBtnBack;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is looked up once and used for both. If
    // the id is missing, the lookup throws with this description.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    viewImgPlayOnline = view;
    // The debouncing listener suppresses a quick repeated click, so a double tap does not run
    // lnPlayOnline twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    viewLnPlayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    // lnBack and btnBack both call btnBack, so two views share one action.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    viewLnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    viewBtnBack = view;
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
    NotificationActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlayOnline = null;
    target.listView = null;
    target.name = null;

    viewImgPlayOnline.setOnClickListener(null);
    viewImgPlayOnline = null;
    viewLnPlayOnline.setOnClickListener(null);
    viewLnPlayOnline = null;
    viewLnBack.setOnClickListener(null);
    viewLnBack = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}

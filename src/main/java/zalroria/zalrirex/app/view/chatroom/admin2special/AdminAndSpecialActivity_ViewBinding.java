/*
 * Binds AdminAndSpecialActivity's views in Butter Knife style. It looks up listView and name in a
 * root view and assigns them to the activity's fields, and routes clicks on lnBack and btnBack to
 * btnBack(), which finishes the activity. unbind reverses each step, and it may run only once.
 */
package zalroria.zalrirex.app.view.chatroom.admin2special;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class AdminAndSpecialActivity_ViewBinding implements Unbinder {
  private AdminAndSpecialActivity target;

  private View lnBackView;

  private View btnBackView;

  @UiThread
  public AdminAndSpecialActivity_ViewBinding(AdminAndSpecialActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminAndSpecialActivity_ViewBinding(final AdminAndSpecialActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the view is missing or has another type. The text names the field in
    // that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackView = view;
    // DebouncingOnClickListener guards against a rapid double tap calling btnBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminAndSpecialActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.name = null;

    // Clearing the listeners drops the views' references to the activity.
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

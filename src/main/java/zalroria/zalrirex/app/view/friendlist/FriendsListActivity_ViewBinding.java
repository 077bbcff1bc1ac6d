/*
 * Binds the activity's list, search box, title and play image, and routes four clickable views to
 * two handlers. The play image and play row both call lnPlayOnline(), and both back views call
 * btnBack(). Each clickable view is kept so unbind() can detach its listener; unbind() works once,
 * then throws.
 */
package zalroria.zalrirex.app.view.friendlist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class FriendsListActivity_ViewBinding implements Unbinder {
  private FriendsListActivity target;

  private View imgPlayOnlineView;

  private View lnPlayOnlineView;

  private View lnBackView;

  private View btnBackView;

  @UiThread
  public FriendsListActivity_ViewBinding(FriendsListActivity target) {
    // Looks everything up under the window's decor view, so it must run after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsListActivity_ViewBinding(final FriendsListActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    // imgPlayOnline is both a field and a click target, so it is found once as a plain view, then
    // cast for the field, and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    imgPlayOnlineView = view;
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
    FriendsListActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.editText1 = null;
    target.imgPlayOnline = null;
    target.name = null;

    // Removing the listeners drops their references to the activity held through target.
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

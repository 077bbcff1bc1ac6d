/*
 * Connects NearByUserActivity's three view fields and its four click targets after the layout is
 * set. The play image and its row both call lnPlayOnline, and the two back views both call
 * btnBack. Every clickable view is kept in a field, so unbind can remove the listeners as well as
 * null the activity's fields. Each instance supports one unbind.
 */
package zalroria.zalrirex.app.view.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class NearByUserActivity_ViewBinding implements Unbinder {
  private NearByUserActivity target;

  private View imgPlayOnlineClick;
  private View lnPlayOnlineClick;
  private View lnBackClick;
  private View btnBackClick;

  @UiThread
  public NearByUserActivity_ViewBinding(NearByUserActivity target) {
    // Uses the window's decor view as root, so every id is looked up in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearByUserActivity_ViewBinding(final NearByUserActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view fills
    // imgPlayOnline and triggers lnPlayOnline.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    // Kept so unbind can detach the listener; the other three click views are stored for the same
    // reason.
    imgPlayOnlineClick = view;
    // DebouncingOnClickListener drops a repeat tap that comes before the first one is handled, so
    // the player does not open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    lnPlayOnlineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackClick = view;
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
    NearByUserActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlayOnline = null;
    target.listView = null;
    target.name = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer reference it.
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

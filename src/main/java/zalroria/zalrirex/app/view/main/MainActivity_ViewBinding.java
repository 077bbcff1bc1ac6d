/*
 * Binds MainActivity's view fields and two click handlers from a view hierarchy, and undoes the
 * binding in unbind. The one-argument constructor binds against the window's decor view. The
 * two-argument one looks up each view by id and fails on a missing or wrongly typed view. It wires
 * clicks on rlProgressUpload and btnHideWeb to the activity methods of the same names. The two
 * clickable views are kept in view7f0905e8 and view7f090113 so unbind can detach their listeners.
 */
package zalroria.zalrirex.app.view.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.pedrovgs.DraggablePanel;
import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f090113;

  private View view7f0905e8;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class. The quoted string names
    // the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.lineTabs = Utils.findRequiredView(source, R.id.lineTabs, "field 'lineTabs'");
    target.lnTabs = Utils.findRequiredViewAsType(source, R.id.lnTabs, "field 'lnTabs'", LinearLayout.class);
    // Keeps the raw view so it can both be cast into the field and receive a click listener.
    view = Utils.findRequiredView(source, R.id.rlProgressUpload, "field 'rlProgressUpload' and method 'rlProgressUpload'");
    target.rlProgressUpload = Utils.castView(view, R.id.rlProgressUpload, "field 'rlProgressUpload'", LinearLayout.class);
    view7f0905e8 = view;
    // The debouncing listener folds rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlProgressUpload();
      }
    });
    target.statusUploadTabBar = Utils.findRequiredViewAsType(source, R.id.statusUploadTabBar, "field 'statusUploadTabBar'", TextView.class);
    target.progressUpload = Utils.findRequiredViewAsType(source, R.id.progressUpload, "field 'progressUpload'", ProgressBar.class);
    target.draggablePanel = Utils.findRequiredViewAsType(source, R.id.draggable_panel, "field 'draggablePanel'", DraggablePanel.class);
    target.webConnect = Utils.findRequiredViewAsType(source, R.id.webConnect, "field 'webConnect'", WebView.class);
    target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rlWeb, "field 'rlWeb'", RelativeLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnHideWeb, "field 'btnHideWeb' and method 'btnHideWeb'");
    target.btnHideWeb = Utils.castView(view, R.id.btnHideWeb, "field 'btnHideWeb'", Button.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnHideWeb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first marks the binding as released, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.lineTabs = null;
    target.lnTabs = null;
    target.rlProgressUpload = null;
    target.statusUploadTabBar = null;
    target.progressUpload = null;
    target.draggablePanel = null;
    target.webConnect = null;
    target.rlWeb = null;
    target.fab = null;
    target.btnHideWeb = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    view7f0905e8.setOnClickListener(null);
    view7f0905e8 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
  }
}

/*
 * Binds ZalrirexWebActivity's fields to views in its layout and routes clicks on five views to its
 * handler methods. The constructor looks up each view, stores it on the target, and keeps every
 * clickable view so unbind can later detach its listener. unbind clears all of these references
 * and may be called only once.
 */
package zalroria.zalrirex.app.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

public class ZalrirexWebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can be detected.
   */
  private ZalrirexWebActivity target;

  /**
   * The five clickable views are kept here because lnBack, btnBack and lnPlayOnline have no field
   * on the target, yet their listeners must still be removed.
   */
  private View viewLnBack;

  private View viewBtnBack;

  private View viewImgPlayOnline;

  private View viewLnPlayOnline;

  private View viewChatwithStore;
  @UiThread
  public ZalrirexWebActivity_ViewBinding(ZalrirexWebActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZalrirexWebActivity_ViewBinding(final ZalrirexWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text is used in that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // imgPlayOnline is both a field and a click source, so it is looked up once, then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    viewImgPlayOnline = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap runs lnPlayOnline only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.chatwithStore, "field 'chatwithStore' and method 'chatwithStore'");
    target.chatwithStore = Utils.castView(view, R.id.chatwithStore, "field 'chatwithStore'", ImageView.class);
    viewChatwithStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatwithStore();
      }
    });
    target.lnMenuWebShop = Utils.findRequiredViewAsType(source, R.id.lnMenuWebShop, "field 'lnMenuWebShop'", LinearLayout.class);
    target.lineShop = Utils.findRequiredView(source, R.id.lineShop, "field 'lineShop'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // lnPlayOnline only triggers the same handler as imgPlayOnline; it is not stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    viewLnPlayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    // Both lnBack and btnBack call btnBack, each through its own listener.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    viewLnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    viewBtnBack = view;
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
    ZalrirexWebActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object stays alive.
    target.webView = null;
    target.name = null;
    target.tabLayout = null;
    target.imgPlayOnline = null;
    target.chatwithStore = null;
    target.lnMenuWebShop = null;
    target.lineShop = null;
    target.progressBar = null;

    // Listeners are removed before the references are dropped, so a later tap cannot call into the
    // target.
    viewImgPlayOnline.setOnClickListener(null);
    viewImgPlayOnline = null;
    viewChatwithStore.setOnClickListener(null);
    viewChatwithStore = null;
    viewLnPlayOnline.setOnClickListener(null);
    viewLnPlayOnline = null;
    viewLnBack.setOnClickListener(null);
    viewLnBack = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}

/*
 * Binds AskDuetActivity's view fields and click handlers to views found under a root view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the root.
 * Every lookup is a required one, so a missing id or a wrong view type fails during binding and
 * names the quoted field. Click listeners are debouncing wrappers that call the activity's handler
 * methods. The view references are kept only so unbind can detach those listeners.
 */
package zalroria.zalrirex.app.view.askduet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

public class AskDuetActivity_ViewBinding implements Unbinder {
  private AskDuetActivity target;

  private View imgPlayOnlineView;

  private View lnPlayOnlineView;

  private View lnBackView;

  private View btnBackView;

  private View btnSingView;

  @UiThread
  public AskDuetActivity_ViewBinding(AskDuetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskDuetActivity_ViewBinding(final AskDuetActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.songName = Utils.findRequiredViewAsType(source, R.id.songName, "field 'songName'", TextView.class);
    target.singerName = Utils.findRequiredViewAsType(source, R.id.singerName, "field 'singerName'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.songIcon = Utils.findRequiredViewAsType(source, R.id.listImage, "field 'songIcon'", ImageView.class);
    // imgPlayOnline is both a bound field and a click source, so it is found once and then cast.
    // Its clicks go to lnPlayOnline, the same handler as the lnPlayOnline container's.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    imgPlayOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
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
    view = Utils.findRequiredView(source, R.id.btnSing, "method 'btnSing'");
    btnSingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSing();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskDuetActivity target = this.target;
    // unbind may run only once: a null target marks the bindings as cleared, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.name = null;
    target.songName = null;
    target.singerName = null;
    target.ownerName = null;
    target.songIcon = null;
    target.imgPlayOnline = null;

    // The listeners are detached before the references are dropped, so the views stop holding
    // handlers that call into the activity.
    imgPlayOnlineView.setOnClickListener(null);
    imgPlayOnlineView = null;
    lnPlayOnlineView.setOnClickListener(null);
    lnPlayOnlineView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSingView.setOnClickListener(null);
    btnSingView = null;
  }
}

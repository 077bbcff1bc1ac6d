/*
 * Binds four views of a ContestDetailsActivity layout to its fields and wires two clickable views
 * to its btnBack method; unbind undoes all of it. The one-argument constructor searches from the
 * window's decor view, while the two-argument one accepts any root. Every lookup is required, so a
 * missing id throws at bind time. The two clickable views are kept in private fields so unbind can
 * detach their listeners.
 */
package zalroria.zalrirex.app.view.contestdetail;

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

public class ContestDetailsActivity_ViewBinding implements Unbinder {
  private ContestDetailsActivity target;

  private View lnBackView;

  private View btnBackView;

  @UiThread
  public ContestDetailsActivity_ViewBinding(ContestDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestDetailsActivity_ViewBinding(final ContestDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imgPlayOnline = Utils.findRequiredViewAsType(source, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackView = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a rapid double tap triggers btnBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    // A second view is routed to the same btnBack handler, so a tap on either lnBack or btnBack
    // has the same effect.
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
    ContestDetailsActivity target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException rather than
    // touch fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.name = null;
    target.imgPlayOnline = null;

    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

/*
 * Binds NewFeedHeaderFragment to its layout with ButterKnife: the constructor finds each required
 * view by id, stores it in the fragment's fields, and attaches listeners that forward clicks and
 * spinner selections to the fragment's handler methods. Views that only carry a listener are kept
 * in fields of this class so that unbind can detach them later. unbind clears the fragment's view
 * fields and every listener, and it can run only once per binding.
 */
package zalroria.zalrirex.app.view.main.newfeed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

import ss.com.bannerslider.Slider;

public class NewFeedHeaderFragment_ViewBinding implements Unbinder {
  private NewFeedHeaderFragment target;

  private View imgPlayOnlineView;

  private View spinnerPackageView;

  private View refreshUserView;

  private View lnFriendListView;

  private View rlSeeMoreAcademyView;

  private View tvSeeMoreAcademyView;

  private View imgNextAcademyView;

  private View lnContestView;

  private View lnStoreView;

  private View lnPlayOnlineView;

  @UiThread
  public NewFeedHeaderFragment_ViewBinding(final NewFeedHeaderFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'imgPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    imgPlayOnlineView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so double taps do not
    // start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgPlayOnline();
      }
    });
    target.progressSuggestUser = Utils.findRequiredViewAsType(source, R.id.progressSuggestUser, "field 'progressSuggestUser'", ProgressBar.class);
    target.lvSuggestUser = Utils.findRequiredViewAsType(source, R.id.lvSuggestUser, "field 'lvSuggestUser'", RecyclerView.class);
    target.suggestUser = Utils.findRequiredViewAsType(source, R.id.suggestUser, "field 'suggestUser'", LinearLayout.class);
    target.lvAcademy = Utils.findRequiredViewAsType(source, R.id.lvAcademy, "field 'lvAcademy'", RecyclerView.class);
    target.zalrirexAcademy = Utils.findRequiredViewAsType(source, R.id.zalrirexAcademy, "field 'zalrirexAcademy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.spinnerPackage, "field 'spinnerPackage' and method 'spinnerItemSelected'");
    target.spinnerPackage = Utils.castView(view, R.id.spinnerPackage, "field 'spinnerPackage'", Spinner.class);
    spinnerPackageView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.spinnerItemSelected(Utils.<Spinner>castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.discoverType = Utils.findRequiredViewAsType(source, R.id.discoverType, "field 'discoverType'", TextView.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sliderLayout, "field 'sliderLayout'", Slider.class);
    // refreshUser has no field in the fragment, so only the listener's view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.refreshUser, "method 'refreshUser'");
    refreshUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnFriendList, "method 'lnFriendList'");
    lnFriendListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnFriendList();
      }
    });
    // The three academy views below each get their own listener, and all three call the same
    // rlSeeMoreAcademy method.
    view = Utils.findRequiredView(source, R.id.rlSeeMoreAcademy, "method 'rlSeeMoreAcademy'");
    rlSeeMoreAcademyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSeeMoreAcademy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeMoreAcademy, "method 'rlSeeMoreAcademy'");
    tvSeeMoreAcademyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSeeMoreAcademy();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNextAcademy, "method 'rlSeeMoreAcademy'");
    imgNextAcademyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSeeMoreAcademy();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnContest, "method 'lnContest'");
    lnContestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnContest();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnStore, "method 'lnStore'");
    lnStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnStore();
      }
    });
    // The play-online row and the play-online image both call imgPlayOnline.
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'imgPlayOnline'");
    lnPlayOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgPlayOnline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFeedHeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.imgPlayOnline = null;
    target.progressSuggestUser = null;
    target.lvSuggestUser = null;
    target.suggestUser = null;
    target.lvAcademy = null;
    target.zalrirexAcademy = null;
    target.spinnerPackage = null;
    target.discoverType = null;
    target.sliderLayout = null;

    imgPlayOnlineView.setOnClickListener(null);
    imgPlayOnlineView = null;
    ((AdapterView<?>) spinnerPackageView).setOnItemSelectedListener(null);
    spinnerPackageView = null;
    refreshUserView.setOnClickListener(null);
    refreshUserView = null;
    lnFriendListView.setOnClickListener(null);
    lnFriendListView = null;
    rlSeeMoreAcademyView.setOnClickListener(null);
    rlSeeMoreAcademyView = null;
    tvSeeMoreAcademyView.setOnClickListener(null);
    tvSeeMoreAcademyView = null;
    imgNextAcademyView.setOnClickListener(null);
    imgNextAcademyView = null;
    lnContestView.setOnClickListener(null);
    lnContestView = null;
    lnStoreView.setOnClickListener(null);
    lnStoreView = null;
    lnPlayOnlineView.setOnClickListener(null);
    lnPlayOnlineView = null;
  }
}

/*
 * Binds a MyInfomationFragment to the widgets inside a root view, and routes clicks on some of
 * those widgets to the fragment's handler methods. The constructor looks up each id in the source
 * view and stores the result in a fragment field, or keeps it only as a click target. Several
 * widgets share one handler: the avatar, signature text, signature row and edit icon all call
 * imgEditProfile. The two settings views both call btnSetting, and the two VIP views both call
 * imgStateVip. unbind undoes both kinds of binding, and the constructor must run once before a
 * single unbind call.
 */
package zalroria.zalrirex.app.view.main.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

/**
 * Holds the fragment and every view that received a listener, so that unbind can detach exactly
 * what the constructor attached.
 */
public class MyInfomationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here is how a second unbind call is detected.
   */
  private MyInfomationFragment target;

  /**
   * Each ClickView field keeps the view whose listener was set, including views that have no
   * matching fragment field, such as lnPlayOnline or lnFollower.
   */
  private View avatarClickView;
  private View tvUidClickView;
  private View tvSignatureClickView;
  private View btnLoginClickView;
  private View imgStateVipClickView;
  private View imgEditProfileClickView;
  private View lnSettingClickView;
  private View btnSettingClickView;
  private View imgPlayOnlineClickView;
  private View lnPlayOnlineClickView;
  private View lnLevelClickView;
  private View rlSignatureClickView;
  private View lnFollowingClickView;
  private View lnFollowerClickView;
  private View rlStateVipClickView;

  /**
   * Must run on the UI thread. Utils.findRequiredView throws when an id is missing from source,
   * and castView throws when the view is not the requested type, so a layout change can make
   * binding fail here. The quoted description strings only feed those error messages.
   */
  @UiThread
  public MyInfomationFragment_ViewBinding(final MyInfomationFragment target, View source) {
    this.target = target;

    View view;
    // Views that have no click handler are found and cast in one call.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    // Views that are both a field and a click target are found once, then cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'imgEditProfile'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarClickView = view;
    // The listener is debouncing, so a rapid repeat click is dropped instead of calling the
    // handler twice. The anonymous class captures target, which keeps the fragment reachable from
    // the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgEditProfile();
      }
    });
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.myname = Utils.findRequiredViewAsType(source, R.id.myname, "field 'myname'", TextView.class);
    target.tvNoFan = Utils.findRequiredViewAsType(source, R.id.tvNoFan, "field 'tvNoFan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUid, "field 'tvUid' and method 'tvUid'");
    target.tvUid = Utils.castView(view, R.id.tvUid, "field 'tvUid'", TextView.class);
    tvUidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUid();
      }
    });
    // The signature text opens the same edit-profile handler as the avatar.
    view = Utils.findRequiredView(source, R.id.tvSignature, "field 'tvSignature' and method 'imgEditProfile'");
    target.tvSignature = Utils.castView(view, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    tvSignatureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgEditProfile();
      }
    });
    target.tvNoSub = Utils.findRequiredViewAsType(source, R.id.tvNoSub, "field 'tvNoSub'", TextView.class);
    target.tvNoLevel = Utils.findRequiredViewAsType(source, R.id.tvNoLevel, "field 'tvNoLevel'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rlUser, "field 'rlUser'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'btnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.imgGender, "field 'imgGender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgStateVip, "field 'imgStateVip' and method 'imgStateVip'");
    target.imgStateVip = Utils.castView(view, R.id.imgStateVip, "field 'imgStateVip'", ImageView.class);
    imgStateVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgStateVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEditProfile, "field 'imgEditProfile' and method 'imgEditProfile'");
    target.imgEditProfile = Utils.castView(view, R.id.imgEditProfile, "field 'imgEditProfile'", ImageView.class);
    imgEditProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgEditProfile();
      }
    });
    target.layoutGradient = Utils.findRequiredViewAsType(source, R.id.layoutGradient, "field 'layoutGradient'", LinearLayout.class);
    // The lnSetting row and the btnSetting button below both call btnSetting, so a change to that
    // handler affects both.
    view = Utils.findRequiredView(source, R.id.lnSetting, "field 'lnSetting' and method 'btnSetting'");
    target.lnSetting = Utils.castView(view, R.id.lnSetting, "field 'lnSetting'", LinearLayout.class);
    lnSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSetting();
      }
    });
    target.lnMore = Utils.findRequiredViewAsType(source, R.id.lnMore, "field 'lnMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'btnSetting' and method 'btnSetting'");
    target.btnSetting = Utils.castView(view, R.id.btnSetting, "field 'btnSetting'", Button.class);
    btnSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSetting();
      }
    });
    // The play-online icon and the lnPlayOnline row share the lnPlayOnline handler.
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    imgPlayOnlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    // From here on, views are bound only for clicks. The fragment gets no field for them, and the
    // views live on only in the ClickView fields.
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    lnPlayOnlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnPlayOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnLevel, "method 'lnLevel'");
    lnLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnLevel();
      }
    });
    // The whole signature row is a third route into imgEditProfile.
    view = Utils.findRequiredView(source, R.id.rlSignature, "method 'imgEditProfile'");
    rlSignatureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnFollowing, "method 'lnFollowing'");
    lnFollowingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnFollowing();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnFollower, "method 'lnFollower'");
    lnFollowerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnFollower();
      }
    });
    // The VIP row duplicates the imgStateVip icon's handler.
    view = Utils.findRequiredView(source, R.id.rlStateVip, "method 'imgStateVip'");
    rlStateVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgStateVip();
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners below stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyInfomationFragment target = this.target;
    // Catches a second unbind, or an unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if a later step throws, a retry fails fast instead of
    // repeating partial work.
    this.target = null;

    // Releases the fragment's references to the widgets so the old view hierarchy is not kept
    // alive through the fragment.
    target.cover = null;
    target.avatar = null;
    target.frameAvatar = null;
    target.myname = null;
    target.tvNoFan = null;
    target.tvUid = null;
    target.tvSignature = null;
    target.tvNoSub = null;
    target.tvNoLevel = null;
    target.tvLocation = null;
    target.tabLayout = null;
    target.rlUser = null;
    target.btnLogin = null;
    target.viewPager = null;
    target.imgGender = null;
    target.imgStateVip = null;
    target.imgEditProfile = null;
    target.layoutGradient = null;
    target.lnSetting = null;
    target.lnMore = null;
    target.btnSetting = null;
    target.imgPlayOnline = null;

    // Removing each listener breaks the view-to-fragment link captured by the anonymous listeners.
    // Nulling the stored view then drops this binding's own reference.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    tvUidClickView.setOnClickListener(null);
    tvUidClickView = null;
    tvSignatureClickView.setOnClickListener(null);
    tvSignatureClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    imgStateVipClickView.setOnClickListener(null);
    imgStateVipClickView = null;
    imgEditProfileClickView.setOnClickListener(null);
    imgEditProfileClickView = null;
    lnSettingClickView.setOnClickListener(null);
    lnSettingClickView = null;
    btnSettingClickView.setOnClickListener(null);
    btnSettingClickView = null;
    imgPlayOnlineClickView.setOnClickListener(null);
    imgPlayOnlineClickView = null;
    lnPlayOnlineClickView.setOnClickListener(null);
    lnPlayOnlineClickView = null;
    lnLevelClickView.setOnClickListener(null);
    lnLevelClickView = null;
    rlSignatureClickView.setOnClickListener(null);
    rlSignatureClickView = null;
    lnFollowingClickView.setOnClickListener(null);
    lnFollowingClickView = null;
    lnFollowerClickView.setOnClickListener(null);
    lnFollowerClickView = null;
    rlStateVipClickView.setOnClickListener(null);
    rlStateVipClickView = null;
  }
}

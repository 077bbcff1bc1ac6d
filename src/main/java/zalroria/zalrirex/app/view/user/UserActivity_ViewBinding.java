/*
 * Wires the views of a UserActivity layout into the activity's fields and routes their clicks to
 * its handler methods, then undoes all of it on unbind. The constructor looks up each view by id
 * under a source view and assigns it to an activity field. For clickable views it also installs a
 * debounced listener and keeps the view in a private field. unbind() reads those private fields to
 * detach the listeners, so it can only follow construction, and only once.
 */
package zalroria.zalrirex.app.view.user;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private UserActivity target;

  /**
   * This and the following View fields hold each view that got a click listener, whether or not
   * the activity also gets a field for it, so unbind() can remove the listener later.
   */
  private View viewAddFriend;

  private View viewImgAddFriend;

  private View viewLnAddFriend;

  private View viewLnSendMessage;

  private View viewImgSendMessage;

  private View viewSendMessage;

  private View viewImgPlayOnline;

  private View viewLnMore;

  private View viewLnFollower;

  private View viewLnFollowing;

  private View viewLnPlayOnline;

  private View viewImgMore;

  private View viewLnLevel;

  /**
   * Uses the window's decor view as the search root, so every bound id must be reachable from the
   * whole window; the content view has to be set first, or the lookups below throw.
   */
  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException with the quoted description if the id is missing, and
   * castView throws if the view is not of the named class, so a layout lacking any of these ids
   * fails here rather than leaving a null field.
   */
  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.imgEditProfile = Utils.findRequiredViewAsType(source, R.id.imgEditProfile, "field 'imgEditProfile'", ImageView.class);
    target.myname = Utils.findRequiredViewAsType(source, R.id.myname, "field 'myname'", TextView.class);
    target.tvNoFan = Utils.findRequiredViewAsType(source, R.id.tvNoFan, "field 'tvNoFan'", TextView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tvUid, "field 'tvUid'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    target.tvNoLevel = Utils.findRequiredViewAsType(source, R.id.tvNoLevel, "field 'tvNoLevel'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvNoSub = Utils.findRequiredViewAsType(source, R.id.tvNoSub, "field 'tvNoSub'", TextView.class);
    // Clickable views are found first as a plain View so one reference can be cast for the
    // activity field, stored for unbind(), and given a listener; the description names both the
    // field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.addFriend, "field 'addFriend' and method 'addFriend'");
    target.addFriend = Utils.castView(view, R.id.addFriend, "field 'addFriend'", Button.class);
    viewAddFriend = view;
    // DebouncingOnClickListener drops a click that comes before the re-enable posted by the
    // previous click has run, and that flag is shared by all such listeners, so a quick double tap
    // calls addFriend() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFriend();
      }
    });
    // Three views, the button above, this image and the row below, all lead to the same
    // addFriend() handler; each needs its own listener and its own stored reference.
    view = Utils.findRequiredView(source, R.id.imgAddFriend, "field 'imgAddFriend' and method 'addFriend'");
    target.imgAddFriend = Utils.castView(view, R.id.imgAddFriend, "field 'imgAddFriend'", ImageView.class);
    viewImgAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnAddFriend, "field 'lnAddFriend' and method 'addFriend'");
    target.lnAddFriend = Utils.castView(view, R.id.lnAddFriend, "field 'lnAddFriend'", LinearLayout.class);
    viewLnAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFriend();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.imgGender, "field 'imgGender'", ImageView.class);
    // As with adding a friend, the row, image and button for messaging all call sendMessage().
    view = Utils.findRequiredView(source, R.id.lnSendMessage, "field 'lnSendMessage' and method 'sendMessage'");
    target.lnSendMessage = Utils.castView(view, R.id.lnSendMessage, "field 'lnSendMessage'", LinearLayout.class);
    viewLnSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSendMessage, "field 'imgSendMessage' and method 'sendMessage'");
    target.imgSendMessage = Utils.castView(view, R.id.imgSendMessage, "field 'imgSendMessage'", ImageView.class);
    viewImgSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendMessage, "field 'sendMessage' and method 'sendMessage'");
    target.sendMessage = Utils.castView(view, R.id.sendMessage, "field 'sendMessage'", Button.class);
    viewSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    target.layoutGradient = Utils.findRequiredViewAsType(source, R.id.layoutGradient, "field 'layoutGradient'", LinearLayout.class);
    // This image and the lnPlayOnline row bound further down both call lnPlayOnline().
    view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
    target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
    viewImgPlayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    // lnSetting, btnLogin and rlUser are bound without listeners, so unbind() only nulls their
    // fields.
    target.lnSetting = Utils.findRequiredViewAsType(source, R.id.lnSetting, "field 'lnSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lnMore, "field 'lnMore' and method 'lnMore'");
    target.lnMore = Utils.castView(view, R.id.lnMore, "field 'lnMore'", LinearLayout.class);
    viewLnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnMore();
      }
    });
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rlUser, "field 'rlUser'", RelativeLayout.class);
    // From here on the views get listeners only: no activity field is assigned, so the reference
    // stored in this class is the only handle unbind() has to detach them.
    view = Utils.findRequiredView(source, R.id.lnFollower, "method 'lnFollower'");
    viewLnFollower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnFollower();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnFollowing, "method 'lnFollowing'");
    viewLnFollowing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnFollowing();
      }
    });
    // imgMore shares the lnMore() handler with the lnMore row bound above.
    view = Utils.findRequiredView(source, R.id.imgMore, "method 'lnMore'");
    viewImgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
    viewLnPlayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnPlayOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnLevel, "method 'lnLevel'");
    viewLnLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnLevel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it marks the binding as used, which the check above relies on.
    this.target = null;

    // After this the activity's view fields read null, so code touching them after unbind() gets a
    // NullPointerException rather than a stale view.
    target.cover = null;
    target.avatar = null;
    target.frameAvatar = null;
    target.imgEditProfile = null;
    target.myname = null;
    target.tvNoFan = null;
    target.tvUid = null;
    target.tvSignature = null;
    target.tvNoLevel = null;
    target.tvLocation = null;
    target.tvNoSub = null;
    target.addFriend = null;
    target.imgAddFriend = null;
    target.lnAddFriend = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.imgGender = null;
    target.lnSendMessage = null;
    target.imgSendMessage = null;
    target.sendMessage = null;
    target.layoutGradient = null;
    target.imgPlayOnline = null;
    target.lnSetting = null;
    target.lnMore = null;
    target.btnLogin = null;
    target.rlUser = null;

    // Each listener is removed before its reference is dropped; the listeners capture the
    // activity, so a view that outlives it would otherwise keep the activity reachable.
    viewAddFriend.setOnClickListener(null);
    viewAddFriend = null;
    viewImgAddFriend.setOnClickListener(null);
    viewImgAddFriend = null;
    viewLnAddFriend.setOnClickListener(null);
    viewLnAddFriend = null;
    viewLnSendMessage.setOnClickListener(null);
    viewLnSendMessage = null;
    viewImgSendMessage.setOnClickListener(null);
    viewImgSendMessage = null;
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
    viewImgPlayOnline.setOnClickListener(null);
    viewImgPlayOnline = null;
    viewLnMore.setOnClickListener(null);
    viewLnMore = null;
    viewLnFollower.setOnClickListener(null);
    viewLnFollower = null;
    viewLnFollowing.setOnClickListener(null);
    viewLnFollowing = null;
    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
    viewLnPlayOnline.setOnClickListener(null);
    viewLnPlayOnline = null;
    viewLnLevel.setOnClickListener(null);
    viewLnLevel = null;
  }
}

/*
 * Connects RoomInfoActivity to its layout. The constructor finds each view by resource id, stores
 * the views the activity keeps as fields, and gives clickable views listeners that call the
 * activity's handler methods. Most handlers are reached from more than one view; for example
 * btnRenew is reached from tvExpriedDate, tvRenewRoom and rlExpriedDateRoom. Each view that gets a
 * listener is also kept in a private field here, so unbind can later detach every listener and
 * clear every activity field, once only.
 */
package zalroria.zalrirex.app.view.chatroom.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class RoomInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private RoomInfoActivity target;

  /**
   * Each of these view fields holds one view that was given a click listener here, kept only so
   * unbind can remove that listener and drop the view.
   */
  private View view7f090390;

  private View view7f090372;

  private View view7f090373;

  private View view7f09056b;

  private View view7f0907af;

  private View view7f090764;

  private View view7f0907de;

  private View view7f090798;

  private View view7f090807;

  private View view7f09080b;

  private View view7f090808;

  private View view7f090399;

  private View view7f090622;

  private View view7f090627;

  private View view7f0907f5;

  private View view7f0905aa;

  private View view7f090763;

  private View view7f0902bc;

  private View view7f0903da;

  private View view7f090367;

  private View view7f090762;

  private View view7f090424;

  private View view7f09084c;

  private View view7f09076f;

  private View view7f090623;

  private View view7f090770;

  private View view7f090624;

  private View view7f0905ec;

  private View view7f090806;

  private View view7f0905ee;

  private View view7f09080a;

  private View view7f0905ed;

  private View view7f0907a3;

  private View view7f0903b7;

  private View view7f0903d5;

  private View view7f09036b;

  private View view7f0900da;

  private View view7f09078b;

  @UiThread
  public RoomInfoActivity_ViewBinding(RoomInfoActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole window; the
    // layout must already be set, otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups below are required: Butterknife's Utils throws IllegalStateException when an id is
   * missing under source or the view is not of the requested class.
   */
  @UiThread
  public RoomInfoActivity_ViewBinding(final RoomInfoActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, so the field assignment, listener and stored
    // reference all refer to the same lookup.
    View view;
    // The first six views are only stored on the activity, with no listener; their declared field
    // types must match the layout or the cast fails at bind time.
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tvRoomId, "field 'tvRoomId'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.bgRoom = Utils.findRequiredViewAsType(source, R.id.bgRoom, "field 'bgRoom'", ImageView.class);
    target.imgAvatarOwner = Utils.findRequiredViewAsType(source, R.id.imgAvatarOwner, "field 'imgAvatarOwner'", ImageView.class);
    target.frameAvatarOwner = Utils.findRequiredViewAsType(source, R.id.frameAvatarOwner, "field 'frameAvatarOwner'", ImageView.class);
    target.tvNameOwner = Utils.findRequiredViewAsType(source, R.id.tvNameOwner, "field 'tvNameOwner'", TextView.class);
    // findRequiredView and then castView are used when a view is both a field and a click target;
    // the description names both, so a failure message points at the field and the method.
    view = Utils.findRequiredView(source, R.id.lnDeleteRoom, "field 'lnDeleteRoom' and method 'tvDeleteRoom'");
    target.lnDeleteRoom = Utils.castView(view, R.id.lnDeleteRoom, "field 'lnDeleteRoom'", LinearLayout.class);
    // Kept so unbind can clear this view's listener even after the activity field has been set to
    // null.
    view7f090390 = view;
    // DebouncingOnClickListener drops a click that follows too closely on another debounced click,
    // so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so the view keeps the
        // activity reachable until unbind removes the listener.
        target.tvDeleteRoom();
      }
    });
    // lnBlock is one of three views that call tvBlock; tvBlock and rvBlock below are the others.
    view = Utils.findRequiredView(source, R.id.lnBlock, "field 'lnBlock' and method 'tvBlock'");
    target.lnBlock = Utils.castView(view, R.id.lnBlock, "field 'lnBlock'", RelativeLayout.class);
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBlock();
      }
    });
    // lnBlockComment, tvBlockComment and rvBlockComment all call tvBlockComment.
    view = Utils.findRequiredView(source, R.id.lnBlockComment, "field 'lnBlockComment' and method 'tvBlockComment'");
    target.lnBlockComment = Utils.castView(view, R.id.lnBlockComment, "field 'lnBlockComment'", RelativeLayout.class);
    view7f090373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBlockComment();
      }
    });
    // rlAutoRenew, tvAutoRenew2 and tvAutoRenew1 all call btnAutoRenew, so tapping the row or
    // either label acts the same.
    view = Utils.findRequiredView(source, R.id.rlAutoRenew, "field 'rlAutoRenew' and method 'btnAutoRenew'");
    target.rlAutoRenew = Utils.castView(view, R.id.rlAutoRenew, "field 'rlAutoRenew'", RelativeLayout.class);
    view7f09056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAutoRenew();
      }
    });
    // tvIntro is both a stored field and a click target for the handler of the same name; lnIntro
    // below also calls it.
    view = Utils.findRequiredView(source, R.id.tvIntro, "field 'tvIntro' and method 'tvIntro'");
    target.tvIntro = Utils.castView(view, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    view7f0907af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvIntro();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAutoRenew2, "field 'tvAutoRenew2' and method 'btnAutoRenew'");
    target.tvAutoRenew2 = Utils.castView(view, R.id.tvAutoRenew2, "field 'tvAutoRenew2'", TextView.class);
    view7f090764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAutoRenew();
      }
    });
    // tvNotify and lnNotify both call tvNotify.
    view = Utils.findRequiredView(source, R.id.tvNotify, "field 'tvNotify' and method 'tvNotify'");
    target.tvNotify = Utils.castView(view, R.id.tvNotify, "field 'tvNotify'", TextView.class);
    view7f0907de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNotify();
      }
    });
    // The expiry text is stored for display, but a tap on it calls btnRenew, as tvRenewRoom and
    // rlExpriedDateRoom do.
    view = Utils.findRequiredView(source, R.id.tvExpriedDate, "field 'tvExpriedDate' and method 'btnRenew'");
    target.tvExpriedDate = Utils.castView(view, R.id.tvExpriedDate, "field 'tvExpriedDate'", TextView.class);
    view7f090798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRenew();
      }
    });
    // The suffix 2 views are the stored fields; the rl and suffix 1 views bound later call the
    // same rule handler without being stored on the activity.
    view = Utils.findRequiredView(source, R.id.tvRulePrivacy2, "field 'tvRulePrivacy2' and method 'tvRulePrivacy'");
    target.tvRulePrivacy2 = Utils.castView(view, R.id.tvRulePrivacy2, "field 'tvRulePrivacy2'", TextView.class);
    view7f090807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRulePrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRuleWhoCanSing2, "field 'tvRuleWhoCanSing2' and method 'tvRuleWhoCanSing'");
    target.tvRuleWhoCanSing2 = Utils.castView(view, R.id.tvRuleWhoCanSing2, "field 'tvRuleWhoCanSing2'", TextView.class);
    view7f09080b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRuleWhoCanSing();
      }
    });
    // tvRuleQueueLimit, rlRuleQueueLimit and tvHeaderQueueLimit all call tvRuleQueueLimit.
    view = Utils.findRequiredView(source, R.id.tvRuleQueueLimit, "field 'tvRuleQueueLimit' and method 'tvRuleQueueLimit'");
    target.tvRuleQueueLimit = Utils.castView(view, R.id.tvRuleQueueLimit, "field 'tvRuleQueueLimit'", TextView.class);
    view7f090808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRuleQueueLimit();
      }
    });
    // lnEditNameBgProfile and imgEditNameBgProfile both call lnEditNameBgProfile.
    view = Utils.findRequiredView(source, R.id.lnEditNameBgProfile, "field 'lnEditNameBgProfile' and method 'lnEditNameBgProfile'");
    target.lnEditNameBgProfile = Utils.castView(view, R.id.lnEditNameBgProfile, "field 'lnEditNameBgProfile'", LinearLayout.class);
    view7f090399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnEditNameBgProfile();
      }
    });
    // The admin list is stored and is also a click target for tvAdmin, alongside lnAdmins and
    // tvAdmin.
    view = Utils.findRequiredView(source, R.id.rvAdmin, "field 'rvAdmin' and method 'tvAdmin'");
    target.rvAdmin = Utils.castView(view, R.id.rvAdmin, "field 'rvAdmin'", RecyclerView.class);
    view7f090622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAdmin();
      }
    });
    // rvVip, lnVips and tvVip all call tvVip.
    view = Utils.findRequiredView(source, R.id.rvVip, "field 'rvVip' and method 'tvVip'");
    target.rvVip = Utils.castView(view, R.id.rvVip, "field 'rvVip'", RecyclerView.class);
    view7f090627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVip();
      }
    });
    // From here on, views are looked up only for their listener; the activity gets no field for
    // them, so the stored field here is this binding's only way to reach each of them at unbind.
    view = Utils.findRequiredView(source, R.id.tvRenewRoom, "method 'btnRenew'");
    view7f0907f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRenew();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlExpriedDateRoom, "method 'btnRenew'");
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRenew();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAutoRenew1, "method 'btnAutoRenew'");
    view7f090763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAutoRenew();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEditNameBgProfile, "method 'lnEditNameBgProfile'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnEditNameBgProfile();
      }
    });
    // lnOwner is the only view wired to the lnOwner handler.
    view = Utils.findRequiredView(source, R.id.lnOwner, "method 'lnOwner'");
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnOwner();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnAdmins, "method 'tvAdmin'");
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAdmin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdmin, "method 'tvAdmin'");
    view7f090762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAdmin();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnVips, "method 'tvVip'");
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip, "method 'tvVip'");
    view7f09084c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVip();
      }
    });
    // tvBlock is a click target here but has no activity field; the activity's block row is
    // lnBlock.
    view = Utils.findRequiredView(source, R.id.tvBlock, "method 'tvBlock'");
    view7f09076f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.rvBlock, "method 'tvBlock'");
    view7f090623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBlockComment, "method 'tvBlockComment'");
    view7f090770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBlockComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rvBlockComment, "method 'tvBlockComment'");
    view7f090624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBlockComment();
      }
    });
    // The privacy rule can be opened from the row container and both of its labels.
    view = Utils.findRequiredView(source, R.id.rlRulePrivacy, "method 'tvRulePrivacy'");
    view7f0905ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRulePrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRulePrivacy1, "method 'tvRulePrivacy'");
    view7f090806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRulePrivacy();
      }
    });
    // rlRuleWhoCanSing, tvRuleWhoCanSing1 and the stored tvRuleWhoCanSing2 all call
    // tvRuleWhoCanSing.
    view = Utils.findRequiredView(source, R.id.rlRuleWhoCanSing, "method 'tvRuleWhoCanSing'");
    view7f0905ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRuleWhoCanSing();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRuleWhoCanSing1, "method 'tvRuleWhoCanSing'");
    view7f09080a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRuleWhoCanSing();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRuleQueueLimit, "method 'tvRuleQueueLimit'");
    view7f0905ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRuleQueueLimit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHeaderQueueLimit, "method 'tvRuleQueueLimit'");
    view7f0907a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRuleQueueLimit();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnIntro, "method 'tvIntro'");
    view7f0903b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvIntro();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnNotify, "method 'tvNotify'");
    view7f0903d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNotify();
      }
    });
    // lnBack and btnBack both call btnBack, so the back row and the button behave the same.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    // tvDeleteRoom and the stored lnDeleteRoom both call tvDeleteRoom.
    view = Utils.findRequiredView(source, R.id.tvDeleteRoom, "method 'tvDeleteRoom'");
    view7f09078b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeleteRoom();
      }
    });
  }

  /**
   * Overriding subclasses must call this method, because it alone clears this class's fields and
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoomInfoActivity target = this.target;
    // A second call finds target already null and throws, so unbind runs its cleanup at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work means a call that throws partway through still counts
    // as unbound.
    this.target = null;

    // Each of the 20 activity fields set in the constructor is set to null; activity code that
    // reads one after unbind gets null.
    target.tvRoomId = null;
    target.tvRoomName = null;
    target.bgRoom = null;
    target.imgAvatarOwner = null;
    target.frameAvatarOwner = null;
    target.tvNameOwner = null;
    target.lnDeleteRoom = null;
    target.lnBlock = null;
    target.lnBlockComment = null;
    target.rlAutoRenew = null;
    target.tvIntro = null;
    target.tvAutoRenew2 = null;
    target.tvNotify = null;
    target.tvExpriedDate = null;
    target.tvRulePrivacy2 = null;
    target.tvRuleWhoCanSing2 = null;
    target.tvRuleQueueLimit = null;
    target.lnEditNameBgProfile = null;
    target.rvAdmin = null;
    target.rvVip = null;

    // The listener is removed before the reference is dropped, since once the field is null the
    // view can no longer be reached from here; this also cuts the listener's hold on the activity.
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f090373.setOnClickListener(null);
    view7f090373 = null;
    view7f09056b.setOnClickListener(null);
    view7f09056b = null;
    view7f0907af.setOnClickListener(null);
    view7f0907af = null;
    view7f090764.setOnClickListener(null);
    view7f090764 = null;
    view7f0907de.setOnClickListener(null);
    view7f0907de = null;
    view7f090798.setOnClickListener(null);
    view7f090798 = null;
    view7f090807.setOnClickListener(null);
    view7f090807 = null;
    view7f09080b.setOnClickListener(null);
    view7f09080b = null;
    view7f090808.setOnClickListener(null);
    view7f090808 = null;
    view7f090399.setOnClickListener(null);
    view7f090399 = null;
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
    view7f090627.setOnClickListener(null);
    view7f090627 = null;
    // These views were never stored on the activity, so clearing their listeners here is the only
    // cleanup they get.
    view7f0907f5.setOnClickListener(null);
    view7f0907f5 = null;
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
    view7f090763.setOnClickListener(null);
    view7f090763 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f090762.setOnClickListener(null);
    view7f090762 = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f09084c.setOnClickListener(null);
    view7f09084c = null;
    view7f09076f.setOnClickListener(null);
    view7f09076f = null;
    view7f090623.setOnClickListener(null);
    view7f090623 = null;
    view7f090770.setOnClickListener(null);
    view7f090770 = null;
    view7f090624.setOnClickListener(null);
    view7f090624 = null;
    view7f0905ec.setOnClickListener(null);
    view7f0905ec = null;
    view7f090806.setOnClickListener(null);
    view7f090806 = null;
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
    view7f09080a.setOnClickListener(null);
    view7f09080a = null;
    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
    view7f0907a3.setOnClickListener(null);
    view7f0907a3 = null;
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
    view7f0903d5.setOnClickListener(null);
    view7f0903d5 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    // Every view given a listener in the constructor has a matching pair here; a view bound
    // without one would keep its listener and the activity it captured.
    view7f09078b.setOnClickListener(null);
    view7f09078b = null;
  }
}

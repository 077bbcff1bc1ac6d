/*
 * Connects a RoomEditInfoActivity to its layout: the constructor finds each required view by id
 * under a root view, stores it in the activity's fields, and attaches debounced click listeners
 * that forward taps to activity methods. Views that get a listener are also kept in this object's
 * own fields so that unbind() can later detach those listeners. unbind() nulls the activity's view
 * fields and this object's references, and may run only once per binding; the constructors are
 * marked for the UI thread.
 */
package zalroria.zalrirex.app.view.chatroom.editinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.OtpView;
import com.yokara.v2.R;

public class RoomEditInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null and uses that null to reject a second call.
   */
  private RoomEditInfoActivity target;

  /**
   * Each view* field holds a view that received a click listener, kept only so unbind() can clear
   * that listener; views the activity stores without a listener have no field here.
   */
  private View viewAvatar;

  private View viewBgOne;

  private View viewBgTwo;

  private View viewBgThree;

  private View viewBgFour;

  private View viewBgOneChoose;

  private View viewBgTwoChoose;

  private View viewBgThreeChoose;

  private View viewBgFourChoose;

  private View viewMynameborder;

  private View viewArrowNextBackground;

  private View viewLnAvatar;

  private View viewLnName;

  private View viewTvMyName;

  private View viewLnBackground;

  private View viewTvBackground;

  private View viewBtnDonePrivacy;

  private View viewRlEnterMessage;

  private View viewBtnDone;

  private View viewLnBack;

  private View viewBtnBack;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * (for example by setContentView), or the first required lookup throws.
   */
  @UiThread
  public RoomEditInfoActivity_ViewBinding(RoomEditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; every lookup below searches only under source.
   */
  @UiThread
  public RoomEditInfoActivity_ViewBinding(final RoomEditInfoActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent under source or the view is not of the given class, so removing or retyping any of
    // these ids in the layout fails here rather than later with a null.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lnEnterNoti = Utils.findRequiredViewAsType(source, R.id.lnEnterNoti, "field 'lnEnterNoti'", RelativeLayout.class);
    target.lnWhoCanSing = Utils.findRequiredViewAsType(source, R.id.lnWhoCanSing, "field 'lnWhoCanSing'", LinearLayout.class);
    target.lnRoomPrivacy = Utils.findRequiredViewAsType(source, R.id.lnRoomPrivacy, "field 'lnRoomPrivacy'", LinearLayout.class);
    target.tvPrivacyHint = Utils.findRequiredViewAsType(source, R.id.tvPrivacyHint, "field 'tvPrivacyHint'", TextView.class);
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", OtpView.class);
    target.lnQueueLimit = Utils.findRequiredViewAsType(source, R.id.lnQueueLimit, "field 'lnQueueLimit'", LinearLayout.class);
    target.lnAutoRenew = Utils.findRequiredViewAsType(source, R.id.lnAutoRenew, "field 'lnAutoRenew'", LinearLayout.class);
    target.swAutoRenew = Utils.findRequiredViewAsType(source, R.id.swAutoRenew, "field 'swAutoRenew'", Switch.class);
    target.spinnerQueueLimit = Utils.findRequiredViewAsType(source, R.id.spinnerQueueLimit, "field 'spinnerQueueLimit'", Spinner.class);
    target.spinnerWhoCanSing = Utils.findRequiredViewAsType(source, R.id.spinnerWhoCanSing, "field 'spinnerWhoCanSing'", Spinner.class);
    target.spinnerPrivacy = Utils.findRequiredViewAsType(source, R.id.spinnerPrivacy, "field 'spinnerPrivacy'", Spinner.class);
    // This lookup takes its id from the OtpView library's R class rather than the app's, so the
    // layout's view must carry that library id.
    target.message = Utils.findRequiredViewAsType(source, com.mukesh.R.id.message, "field 'message'", EditText.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    // Views that are both a field and a click target are first found untyped, then cast with
    // castView, which throws on a class mismatch; the same view object is kept in viewAvatar for
    // unbind().
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'avatar'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    viewAvatar = view;
    // DebouncingOnClickListener drops a tap while an earlier debounced tap's re-enable is still
    // pending on the main thread, and that gate is shared by all such listeners, so two quick taps
    // on bgOne and then bgTwo in the same frame run only bgOneChoose().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avatar();
      }
    });
    target.progressAvatar = Utils.findRequiredViewAsType(source, R.id.progressAvatar, "field 'progressAvatar'", ProgressBar.class);
    // Each background thumbnail and its matching Choose view call the same activity method, so
    // bgOne and bgOneChoose both end in bgOneChoose(); the third pair calls bgThreChoose().
    view = Utils.findRequiredView(source, R.id.bgOne, "field 'bgOne' and method 'bgOneChoose'");
    target.bgOne = Utils.castView(view, R.id.bgOne, "field 'bgOne'", ImageView.class);
    viewBgOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bgOneChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.bgTwo, "field 'bgTwo' and method 'bgTwoChoose'");
    target.bgTwo = Utils.castView(view, R.id.bgTwo, "field 'bgTwo'", ImageView.class);
    viewBgTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bgTwoChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.bgThree, "field 'bgThree' and method 'bgThreChoose'");
    target.bgThree = Utils.castView(view, R.id.bgThree, "field 'bgThree'", ImageView.class);
    viewBgThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bgThreChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.bgFour, "field 'bgFour' and method 'bgFourChoose'");
    target.bgFour = Utils.castView(view, R.id.bgFour, "field 'bgFour'", ImageView.class);
    viewBgFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bgFourChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.bgOneChoose, "field 'bgOneChoose' and method 'bgOneChoose'");
    target.bgOneChoose = Utils.castView(view, R.id.bgOneChoose, "field 'bgOneChoose'", ImageView.class);
    viewBgOneChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bgOneChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.bgTwoChoose, "field 'bgTwoChoose' and method 'bgTwoChoose'");
    target.bgTwoChoose = Utils.castView(view, R.id.bgTwoChoose, "field 'bgTwoChoose'", ImageView.class);
    viewBgTwoChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bgTwoChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.bgThreeChoose, "field 'bgThreeChoose' and method 'bgThreChoose'");
    target.bgThreeChoose = Utils.castView(view, R.id.bgThreeChoose, "field 'bgThreeChoose'", ImageView.class);
    viewBgThreeChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bgThreChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.bgFourChoose, "field 'bgFourChoose' and method 'bgFourChoose'");
    target.bgFourChoose = Utils.castView(view, R.id.bgFourChoose, "field 'bgFourChoose'", ImageView.class);
    viewBgFourChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bgFourChoose();
      }
    });
    // myname is bound without a listener; taps on mynameborder, lnName and tvMyName all route to
    // myname() instead.
    target.myname = Utils.findRequiredViewAsType(source, R.id.myname, "field 'myname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mynameborder, "field 'mynameborder' and method 'myname'");
    target.mynameborder = Utils.castView(view, R.id.mynameborder, "field 'mynameborder'", TextView.class);
    viewMynameborder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myname();
      }
    });
    // arrowNextBackground shares lnBackground() with the lnBackground and tvBackground views bound
    // further down.
    view = Utils.findRequiredView(source, R.id.arrowNextBackground, "field 'arrowNextBackground' and method 'lnBackground'");
    target.arrowNextBackground = Utils.castView(view, R.id.arrowNextBackground, "field 'arrowNextBackground'", ImageView.class);
    viewArrowNextBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnBackground();
      }
    });
    target.lnBackgroundItem = Utils.findRequiredViewAsType(source, R.id.lnBackgroundItem, "field 'lnBackgroundItem'", LinearLayout.class);
    target.lnNameBgProfile = Utils.findRequiredViewAsType(source, R.id.lnNameBgProfile, "field 'lnNameBgProfile'", LinearLayout.class);
    // From here each view is bound only for its listener; the activity has no field for it, so
    // only the view* field here refers to it. lnAvatar calls avatar(), the same method as the
    // avatar image.
    view = Utils.findRequiredView(source, R.id.lnAvatar, "method 'avatar'");
    viewLnAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnName, "method 'myname'");
    viewLnName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myname();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyName, "method 'myname'");
    viewTvMyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myname();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnBackground, "method 'lnBackground'");
    viewLnBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackground, "method 'lnBackground'");
    viewTvBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lnBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDonePrivacy, "method 'btnDonePrivacy'");
    viewBtnDonePrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDonePrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEnterMessage, "method 'rlEnterMessage'");
    viewRlEnterMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlEnterMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnDone'");
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDone();
      }
    });
    // lnBack and btnBack both call btnBack().
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    viewLnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    viewBtnBack = view;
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
    RoomEditInfoActivity target = this.target;
    // Reading target into a local and nulling the field before any clearing makes a second
    // unbind() fail fast with IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity outlives
    // its layout; activity code that reads these fields after unbind() gets null.
    target.name = null;
    target.lnEnterNoti = null;
    target.lnWhoCanSing = null;
    target.lnRoomPrivacy = null;
    target.tvPrivacyHint = null;
    target.pinView = null;
    target.lnQueueLimit = null;
    target.lnAutoRenew = null;
    target.swAutoRenew = null;
    target.spinnerQueueLimit = null;
    target.spinnerWhoCanSing = null;
    target.spinnerPrivacy = null;
    target.message = null;
    target.counter = null;
    target.contentView = null;
    target.avatar = null;
    target.progressAvatar = null;
    target.bgOne = null;
    target.bgTwo = null;
    target.bgThree = null;
    target.bgFour = null;
    target.bgOneChoose = null;
    target.bgTwoChoose = null;
    target.bgThreeChoose = null;
    target.bgFourChoose = null;
    target.myname = null;
    target.mynameborder = null;
    target.arrowNextBackground = null;
    target.lnBackgroundItem = null;
    target.lnNameBgProfile = null;

    // Each anonymous listener captures the activity through the final target parameter, so each
    // must be removed, or the views would keep the activity reachable. Because unbind() succeeds
    // only once, these fields are still non-null here.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewBgOne.setOnClickListener(null);
    viewBgOne = null;
    viewBgTwo.setOnClickListener(null);
    viewBgTwo = null;
    viewBgThree.setOnClickListener(null);
    viewBgThree = null;
    viewBgFour.setOnClickListener(null);
    viewBgFour = null;
    viewBgOneChoose.setOnClickListener(null);
    viewBgOneChoose = null;
    viewBgTwoChoose.setOnClickListener(null);
    viewBgTwoChoose = null;
    viewBgThreeChoose.setOnClickListener(null);
    viewBgThreeChoose = null;
    viewBgFourChoose.setOnClickListener(null);
    viewBgFourChoose = null;
    viewMynameborder.setOnClickListener(null);
    viewMynameborder = null;
    viewArrowNextBackground.setOnClickListener(null);
    viewArrowNextBackground = null;
    viewLnAvatar.setOnClickListener(null);
    viewLnAvatar = null;
    viewLnName.setOnClickListener(null);
    viewLnName = null;
    viewTvMyName.setOnClickListener(null);
    viewTvMyName = null;
    viewLnBackground.setOnClickListener(null);
    viewLnBackground = null;
    viewTvBackground.setOnClickListener(null);
    viewTvBackground = null;
    viewBtnDonePrivacy.setOnClickListener(null);
    viewBtnDonePrivacy = null;
    viewRlEnterMessage.setOnClickListener(null);
    viewRlEnterMessage = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewLnBack.setOnClickListener(null);
    viewLnBack = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}

/*
 * Connects PKRoomActivity to the views of its layout. The constructor looks up each view by
 * resource id, stores it in a field of the activity, and attaches debounced click listeners that
 * forward taps to no-argument methods on the activity. Every lookup is required, so a layout that
 * lacks any listed id, or has a view of an incompatible type there, makes construction fail with
 * an IllegalStateException. For each listener the binding also keeps the clicked view in a field
 * of its own, because unbind() needs those references to detach the listeners. unbind() reverses
 * the work and can run only once per binding.
 */
package zalroria.zalrirex.app.view.pkroom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.goka.kenburnsview.KenBurnsView;
import com.mukesh.OtpView;
import com.opensource.svgaplayer.SVGAImageView;
import com.yokara.v2.R;

import zalroria.zalrirex.common.PKView;

/**
 * Several view ids route to the same activity method, so one handler serves a group of views. For
 * example imvSinger, tvUserName, tvDes, rlInfoUser1, rlInfoUser2 and lnInfoUser3 all call
 * btnInforSinger, so changing that handler changes the behavior of all six views.
 */
public class PKRoomActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), which uses null as
   * the sign that bindings were already cleared.
   */
  private PKRoomActivity target;

  /**
   * Each of these fields holds a view that received a click listener, whether or not the activity
   * also stores that view. unbind() walks all of them to call setOnClickListener(null). For views
   * bound only for a method, such as btnStop or btnChooseSong, these fields are the only
   * references this code keeps.
   */
  private View layoutCoverClick;
  private View imvSingerClick;
  private View imvFollowUserClick;
  private View tvUserNameClick;
  private View tvDesClick;
  private View tvNumberUserClick;
  private View btnSeatMCClick;
  private View btnMicroMCClick;
  private View rlOrderSongClick;
  private View btnNextRoundClick;
  private View tvNewCommentClick;
  private View rlAddGiftShopClick;
  private View rlAddUserOnlineClick;
  private View lnEffectClick;
  private View lnLyricClick;
  private View lnMoreClick;
  private View lnShareClick;
  private View lnGiftClick;
  private View btnOrderSongClick;
  private View rlStopClick;
  private View progressBarPlayerClick;
  private View tvSeatMCClick;
  private View submitButtonClick;
  private View lnContestClick;
  private View tvTotalGiftClick;
  private View imgTotalGiftClick;
  private View inputBoxClick;
  private View btnMoreClick;
  private View statusPKClick;
  private View btnContestClick;
  private View btnStopClick;
  private View rlInfoUser1Click;
  private View rlInfoUser2Click;
  private View lnInfoUser3Click;
  private View lnInputChatClick;
  private View tvCommentClick;
  private View rlClosePasswordClick;
  private View tvClosePasswordClick;
  private View btnSendGiftClick;
  private View btnChooseSongClick;
  private View btnEffectClick;
  private View btnLyricClick;
  private View btnShareClick;
  private View lnBackClick;
  private View btnBackClick;
  private View lnBackRoomClick;
  private View btnBackRoomClick;
  private View lnNumberUserClick;
  private View lnTotalGiftClick;

  /**
   * Binds against the window's decor view, so the whole content hierarchy is searched. The
   * activity must already have set a content layout containing every required id. Calling this
   * earlier makes the first required lookup throw, because the ids are not found.
   */
  @UiThread
  public PKRoomActivity_ViewBinding(PKRoomActivity target) {
    // Delegates to the two-argument constructor, so both entry points perform the same lookups in
    // the same order.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against a caller-supplied root view instead of the window. All work must run on the UI
   * thread, as the annotation states, because it reads and changes views. Lookups run in a fixed
   * order. If one throws partway through, the fields and listeners set before it stay in place and
   * no binding object is returned, so unbind() cannot be used to clear that partial state.
   */
  @UiThread
  public PKRoomActivity_ViewBinding(final PKRoomActivity target, View source) {
    // Stored first so unbind() can find the activity. The anonymous listeners below do not read
    // this field; they capture the final parameter instead.
    this.target = target;

    // Reused for each view that gets both a field and a listener. The view is first found untyped,
    // then cast for the field, then saved into its click field.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. It throws
    // IllegalStateException if R.id.name is absent from source or the view is not a TextView, and
    // the quoted description goes into the message to name the failing binding.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The description names both the field and the method because this one view serves both.
    // findRequiredView only checks that the view is present, so the type check happens in the
    // castView call that follows.
    view = Utils.findRequiredView(source, R.id.layoutCover, "field 'layoutCover' and method 'layoutCover'");
    // castView turns a wrong view type into an IllegalStateException that names the field, instead
    // of a bare ClassCastException. The layout's layoutCover must therefore be a RelativeLayout or
    // a subclass of it.
    target.layoutCover = Utils.castView(view, R.id.layoutCover, "field 'layoutCover'", RelativeLayout.class);
    // Kept apart from target.layoutCover because unbind() nulls the activity field first and still
    // needs this reference to remove the listener.
    layoutCoverClick = view;
    // DebouncingOnClickListener forwards to doClick only while a flag shared by all its instances
    // is enabled. After a click it disables the flag and posts the re-enable to the main thread,
    // so a second tap on any debounced view in that window is dropped. Example: two quick taps on
    // layoutCover before the posted re-enable runs produce one layoutCover() call. Setting a
    // listener also makes the view clickable, which matters for layouts and text views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured final parameter, so this listener keeps the activity
        // reachable from the view until unbind() detaches it.
        target.layoutCover();
      }
    });
    // imvSinger is one of six views wired to btnInforSinger. Each of the six gets its own listener
    // instance and its own click field.
    view = Utils.findRequiredView(source, R.id.imvSinger, "field 'imvSinger' and method 'btnInforSinger'");
    target.imvSinger = Utils.castView(view, R.id.imvSinger, "field 'imvSinger'", ImageView.class);
    imvSingerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnInforSinger();
      }
    });
    // imvFollowUser is the only route to imvFollowUser().
    view = Utils.findRequiredView(source, R.id.imvFollowUser, "field 'imvFollowUser' and method 'imvFollowUser'");
    target.imvFollowUser = Utils.castView(view, R.id.imvFollowUser, "field 'imvFollowUser'", ImageView.class);
    imvFollowUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imvFollowUser();
      }
    });
    // The second route to btnInforSinger. This text view becomes clickable because a listener is
    // set on it.
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'btnInforSinger'");
    target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    tvUserNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnInforSinger();
      }
    });
    // Field-only bindings like these three attach no listener, so unbind() only nulls them and no
    // click field is kept for them.
    target.rlHeader3 = Utils.findRequiredViewAsType(source, R.id.rlHeader3, "field 'rlHeader3'", RelativeLayout.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
    // The third route to btnInforSinger, from the description text.
    view = Utils.findRequiredView(source, R.id.tvDes, "field 'tvDes' and method 'btnInforSinger'");
    target.tvDes = Utils.castView(view, R.id.tvDes, "field 'tvDes'", TextView.class);
    tvDesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnInforSinger();
      }
    });
    // Taps on tvNumberUser here and on lnNumberUser, bound at the end, both call tvNumberUser().
    view = Utils.findRequiredView(source, R.id.tvNumberUser, "field 'tvNumberUser' and method 'tvNumberUser'");
    target.tvNumberUser = Utils.castView(view, R.id.tvNumberUser, "field 'tvNumberUser'", TextView.class);
    tvNumberUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvNumberUser();
      }
    });
    // svgaImageView and webpPngView are required even though nothing here clicks them. Removing
    // either from the layout still makes binding fail.
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
    target.webpPngView = Utils.findRequiredViewAsType(source, R.id.webpPngView, "field 'webpPngView'", ImageView.class);
    // btnSeatMC and tvSeatMC both call btnSeatMC(), so the image and the text behave as a single
    // click target.
    view = Utils.findRequiredView(source, R.id.btnSeatMC, "field 'btnSeatMC' and method 'btnSeatMC'");
    target.btnSeatMC = Utils.castView(view, R.id.btnSeatMC, "field 'btnSeatMC'", ImageView.class);
    btnSeatMCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSeatMC();
      }
    });
    // lnMicroMC is only stored. Its child lookup btnMicroMC below is what receives the listener.
    target.lnMicroMC = Utils.findRequiredViewAsType(source, R.id.lnMicroMC, "field 'lnMicroMC'", LinearLayout.class);
    // btnMicroMC is cast to Button and is the only route to btnMicroMC().
    view = Utils.findRequiredView(source, R.id.btnMicroMC, "field 'btnMicroMC' and method 'btnMicroMC'");
    target.btnMicroMC = Utils.castView(view, R.id.btnMicroMC, "field 'btnMicroMC'", Button.class);
    btnMicroMCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMicroMC();
      }
    });
    // lottieView is stored as a LottieAnimationView. This binding does not start or configure any
    // animation.
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
    // rlOrderSong and btnOrderSong are bound to different methods, rlOrderSong() and
    // btnOrderSong(), so the two views are not interchangeable.
    view = Utils.findRequiredView(source, R.id.rlOrderSong, "field 'rlOrderSong' and method 'rlOrderSong'");
    target.rlOrderSong = Utils.castView(view, R.id.rlOrderSong, "field 'rlOrderSong'", RelativeLayout.class);
    rlOrderSongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlOrderSong();
      }
    });
    // emptyView is required like every other field, so it must exist in the layout even if it is
    // usually hidden.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    // btnNextRound is typed as Button, so the layout entry must be a Button or a subclass, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.btnNextRound, "field 'btnNextRound' and method 'btnNextRound'");
    target.btnNextRound = Utils.castView(view, R.id.btnNextRound, "field 'btnNextRound'", Button.class);
    btnNextRoundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnNextRound();
      }
    });
    target.lnShowTime = Utils.findRequiredViewAsType(source, R.id.lnShowTime, "field 'lnShowTime'", RelativeLayout.class);
    // Of the three RecyclerView fields (lvQueueSong, lvUserOnline and lvComment), this binding
    // only stores each one and sets no adapter or layout manager.
    target.lvQueueSong = Utils.findRequiredViewAsType(source, R.id.lvQueueSong, "field 'lvQueueSong'", RecyclerView.class);
    target.lvUserOnline = Utils.findRequiredViewAsType(source, R.id.lvUserOnline, "field 'lvUserOnline'", RecyclerView.class);
    // tvNewComment is the single route to tvNewComment().
    view = Utils.findRequiredView(source, R.id.tvNewComment, "field 'tvNewComment' and method 'tvNewComment'");
    target.tvNewComment = Utils.castView(view, R.id.tvNewComment, "field 'tvNewComment'", TextView.class);
    tvNewCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvNewComment();
      }
    });
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lvComment, "field 'lvComment'", RecyclerView.class);
    // rlAddGiftShop and rlAddUserOnline each have exactly one route to the method of the same
    // name.
    view = Utils.findRequiredView(source, R.id.rlAddGiftShop, "field 'rlAddGiftShop' and method 'rlAddGiftShop'");
    target.rlAddGiftShop = Utils.castView(view, R.id.rlAddGiftShop, "field 'rlAddGiftShop'", RelativeLayout.class);
    rlAddGiftShopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlAddGiftShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddUserOnline, "field 'rlAddUserOnline' and method 'rlAddUserOnline'");
    target.rlAddUserOnline = Utils.castView(view, R.id.rlAddUserOnline, "field 'rlAddUserOnline'", RelativeLayout.class);
    rlAddUserOnlineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlAddUserOnline();
      }
    });
    // These six fields get no listeners. The comment containers here are only stored for the
    // activity to fill or toggle.
    target.rlChooseBeat = Utils.findRequiredViewAsType(source, R.id.rlChooseBeat, "field 'rlChooseBeat'", RelativeLayout.class);
    target.kenBurnsView = Utils.findRequiredViewAsType(source, R.id.kenBurnsView, "field 'kenBurnsView'", KenBurnsView.class);
    target.rlShowTime = Utils.findRequiredViewAsType(source, R.id.rlShowTime, "field 'rlShowTime'", RelativeLayout.class);
    target.lnCommentItemQueue = Utils.findRequiredViewAsType(source, R.id.lnCommentItemQueue, "field 'lnCommentItemQueue'", LinearLayout.class);
    target.rlCommentItem1 = Utils.findRequiredViewAsType(source, R.id.rlCommentItem1, "field 'rlCommentItem1'", RelativeLayout.class);
    target.rlCommentItem2 = Utils.findRequiredViewAsType(source, R.id.rlCommentItem2, "field 'rlCommentItem2'", RelativeLayout.class);
    // lnEffect is the container route to btnEffect(). The btnEffect view itself is bound further
    // down for the method only, so two views trigger the method.
    view = Utils.findRequiredView(source, R.id.lnEffect, "field 'lnEffect' and method 'btnEffect'");
    target.lnEffect = Utils.castView(view, R.id.lnEffect, "field 'lnEffect'", LinearLayout.class);
    lnEffectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEffect();
      }
    });
    // lnLyric and the method-only btnLyric view further down both call btnLyric().
    view = Utils.findRequiredView(source, R.id.lnLyric, "field 'lnLyric' and method 'btnLyric'");
    target.lnLyric = Utils.castView(view, R.id.lnLyric, "field 'lnLyric'", LinearLayout.class);
    lnLyricClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnLyric();
      }
    });
    // btnMore() is reached from lnMore and from the btnMore button bound later, and both views are
    // also stored as fields.
    view = Utils.findRequiredView(source, R.id.lnMore, "field 'lnMore' and method 'btnMore'");
    target.lnMore = Utils.castView(view, R.id.lnMore, "field 'lnMore'", LinearLayout.class);
    lnMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMore();
      }
    });
    // lnShare pairs with the method-only btnShare view further down; both call btnShare().
    view = Utils.findRequiredView(source, R.id.lnShare, "field 'lnShare' and method 'btnShare'");
    target.lnShare = Utils.castView(view, R.id.lnShare, "field 'lnShare'", LinearLayout.class);
    lnShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnShare();
      }
    });
    // The lnGift container calls btnSendGift(), not a method named after itself. The btnSendGift
    // view bound later is the other route.
    view = Utils.findRequiredView(source, R.id.lnGift, "field 'lnGift' and method 'btnSendGift'");
    target.lnGift = Utils.castView(view, R.id.lnGift, "field 'lnGift'", LinearLayout.class);
    lnGiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSendGift();
      }
    });
    // These text and container fields get no listeners. youtubePlayer is typed LinearLayout, so
    // the layout must supply a LinearLayout or a subclass for that id.
    target.rlCommentItem = Utils.findRequiredViewAsType(source, R.id.rlCommentItem, "field 'rlCommentItem'", RelativeLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
    target.message1 = Utils.findRequiredViewAsType(source, R.id.message1, "field 'message1'", TextView.class);
    target.message11 = Utils.findRequiredViewAsType(source, R.id.message11, "field 'message11'", TextView.class);
    target.message12 = Utils.findRequiredViewAsType(source, R.id.message12, "field 'message12'", TextView.class);
    target.tvIncreaseGift = Utils.findRequiredViewAsType(source, R.id.tvIncreaseGift, "field 'tvIncreaseGift'", TextView.class);
    target.youtubePlayer = Utils.findRequiredViewAsType(source, R.id.youtubePlayer, "field 'youtubePlayer'", LinearLayout.class);
    // btnOrderSong is typed Button and is the only route to btnOrderSong().
    view = Utils.findRequiredView(source, R.id.btnOrderSong, "field 'btnOrderSong' and method 'btnOrderSong'");
    target.btnOrderSong = Utils.castView(view, R.id.btnOrderSong, "field 'btnOrderSong'", Button.class);
    btnOrderSongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOrderSong();
      }
    });
    // Three views call btnStop(): rlStop, progressBarPlayer and the method-only btnStop view.
    // Because the debounce flag is shared, tapping two of them in quick succession still yields
    // one call.
    view = Utils.findRequiredView(source, R.id.rlStop, "field 'rlStop' and method 'btnStop'");
    target.rlStop = Utils.castView(view, R.id.rlStop, "field 'rlStop'", RelativeLayout.class);
    rlStopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnStop();
      }
    });
    // A ProgressBar is not clickable by default. Setting this listener makes it clickable, so a
    // tap on the progress bar also calls btnStop().
    view = Utils.findRequiredView(source, R.id.progressBarPlayer, "field 'progressBarPlayer' and method 'btnStop'");
    target.progressBarPlayer = Utils.castView(view, R.id.progressBarPlayer, "field 'progressBarPlayer'", ProgressBar.class);
    progressBarPlayerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnStop();
      }
    });
    // progressBarFirst, and progressLoadingVideo below, are separate from progressBarPlayer and
    // have no click handling.
    target.progressBarFirst = Utils.findRequiredViewAsType(source, R.id.progressBarFirst, "field 'progressBarFirst'", ProgressBar.class);
    target.statusCover = Utils.findRequiredViewAsType(source, R.id.statusCover, "field 'statusCover'", TextView.class);
    // pinView must be an OtpView from the com.mukesh library. rlClosePassword and tvClosePassword,
    // bound later, both call tvClosePassword().
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", OtpView.class);
    target.rlPinView = Utils.findRequiredViewAsType(source, R.id.rlPinView, "field 'rlPinView'", RelativeLayout.class);
    target.lottieMC = Utils.findRequiredViewAsType(source, R.id.lottieMC, "field 'lottieMC'", LottieAnimationView.class);
    // The second route to btnSeatMC(). tvSeatMC is stored as a TextView.
    view = Utils.findRequiredView(source, R.id.tvSeatMC, "field 'tvSeatMC' and method 'btnSeatMC'");
    target.tvSeatMC = Utils.castView(view, R.id.tvSeatMC, "field 'tvSeatMC'", TextView.class);
    tvSeatMCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSeatMC();
      }
    });
    target.progressLoadingVideo = Utils.findRequiredViewAsType(source, R.id.progressLoadingVideo, "field 'progressLoadingVideo'", ProgressBar.class);
    // These fields are only stored. rlRecording and rlViewOtherUser get no click handling from
    // this binding.
    target.rlRecording = Utils.findRequiredViewAsType(source, R.id.rlRecording, "field 'rlRecording'", RelativeLayout.class);
    target.rlViewOtherUser = Utils.findRequiredViewAsType(source, R.id.rlViewOtherUser, "field 'rlViewOtherUser'", RelativeLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    // submitButton is the only route to submitButton(). edtComment, bound just above, is stored
    // but gets no listener here.
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'submitButton'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    submitButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitButton();
      }
    });
    // avatarPostComment is only stored and gets no listener.
    target.avatarPostComment = Utils.findRequiredViewAsType(source, R.id.avatarPostComment, "field 'avatarPostComment'", ImageView.class);
    // PKView comes from zalroria.zalrirex.common. The layout must use it or a subclass, or the cast
    // throws.
    target.pkView = Utils.findRequiredViewAsType(source, R.id.pkView, "field 'pkView'", PKView.class);
    // lnContest and the btnContest view bound later both call btnContest().
    view = Utils.findRequiredView(source, R.id.lnContest, "field 'lnContest' and method 'btnContest'");
    target.lnContest = Utils.castView(view, R.id.lnContest, "field 'lnContest'", LinearLayout.class);
    lnContestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnContest();
      }
    });
    // tvTotalGift() has three routes: tvTotalGift, imgTotalGift and lnTotalGift.
    view = Utils.findRequiredView(source, R.id.tvTotalGift, "field 'tvTotalGift' and method 'tvTotalGift'");
    target.tvTotalGift = Utils.castView(view, R.id.tvTotalGift, "field 'tvTotalGift'", TextView.class);
    tvTotalGiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvTotalGift();
      }
    });
    // The second route to tvTotalGift(), from the image beside the text.
    view = Utils.findRequiredView(source, R.id.imgTotalGift, "field 'imgTotalGift' and method 'tvTotalGift'");
    target.imgTotalGift = Utils.castView(view, R.id.imgTotalGift, "field 'imgTotalGift'", ImageView.class);
    imgTotalGiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvTotalGift();
      }
    });
    // In indexed groups such as nameUser, nameUser1 and nameUser2, each member is a separate
    // required view, so each suffix needs its own id in the layout.
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'tvCurrentPosition'", TextView.class);
    target.tvNameSong = Utils.findRequiredViewAsType(source, R.id.tvNameSong, "field 'tvNameSong'", TextView.class);
    target.tvNameSong1 = Utils.findRequiredViewAsType(source, R.id.tvNameSong1, "field 'tvNameSong1'", TextView.class);
    target.tvCurrentPosition1 = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition1, "field 'tvCurrentPosition1'", TextView.class);
    target.nameUser = Utils.findRequiredViewAsType(source, R.id.nameUser, "field 'nameUser'", TextView.class);
    target.nameUser1 = Utils.findRequiredViewAsType(source, R.id.nameUser1, "field 'nameUser1'", TextView.class);
    target.nameUser2 = Utils.findRequiredViewAsType(source, R.id.nameUser2, "field 'nameUser2'", TextView.class);
    target.typeUser = Utils.findRequiredViewAsType(source, R.id.typeUser, "field 'typeUser'", TextView.class);
    target.typeUser1 = Utils.findRequiredViewAsType(source, R.id.typeUser1, "field 'typeUser1'", TextView.class);
    target.typeUser2 = Utils.findRequiredViewAsType(source, R.id.typeUser2, "field 'typeUser2'", TextView.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.imgGift, "field 'imgGift'", ImageView.class);
    target.imgGift1 = Utils.findRequiredViewAsType(source, R.id.imgGift1, "field 'imgGift1'", ImageView.class);
    target.imgGift2 = Utils.findRequiredViewAsType(source, R.id.imgGift2, "field 'imgGift2'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.avatar1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'avatar1'", ImageView.class);
    target.avatar2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'avatar2'", ImageView.class);
    // inputBox is a RelativeLayout whose taps call inputBox(). lnInputChat and tvComment, bound
    // later, call showCommentLayout() instead.
    view = Utils.findRequiredView(source, R.id.inputBox, "field 'inputBox' and method 'inputBox'");
    target.inputBox = Utils.castView(view, R.id.inputBox, "field 'inputBox'", RelativeLayout.class);
    inputBoxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputBox();
      }
    });
    // lnFooter and lnHeader are only stored. They are typed LinearLayout and RelativeLayout
    // respectively, so their layout types must match.
    target.lnFooter = Utils.findRequiredViewAsType(source, R.id.lnFooter, "field 'lnFooter'", LinearLayout.class);
    target.lnHeader = Utils.findRequiredViewAsType(source, R.id.lnHeader, "field 'lnHeader'", RelativeLayout.class);
    // The second route to btnMore(), typed as Button.
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'btnMore'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", Button.class);
    btnMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMore();
      }
    });
    // seatLeft and seatRight get no listeners. btnSeatMC() is reached only through btnSeatMC and
    // tvSeatMC.
    target.seatLeft = Utils.findRequiredViewAsType(source, R.id.seatLeft, "field 'seatLeft'", ImageView.class);
    target.seatRight = Utils.findRequiredViewAsType(source, R.id.seatRight, "field 'seatRight'", ImageView.class);
    // statusPK is an image that becomes clickable here and is the only route to statusPK().
    view = Utils.findRequiredView(source, R.id.statusPK, "field 'statusPK' and method 'statusPK'");
    target.statusPK = Utils.castView(view, R.id.statusPK, "field 'statusPK'", ImageView.class);
    statusPKClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.statusPK();
      }
    });
    // These eight avatar fields, four for each color in their names, plus the two Lottie views
    // below are all required, and none gets a listener here.
    target.avatarUserRed = Utils.findRequiredViewAsType(source, R.id.avatarUserRed, "field 'avatarUserRed'", ImageView.class);
    target.avatarUserRedFirst = Utils.findRequiredViewAsType(source, R.id.avatarUserRedFirst, "field 'avatarUserRedFirst'", ImageView.class);
    target.avatarUserRedSecond = Utils.findRequiredViewAsType(source, R.id.avatarUserRedSecond, "field 'avatarUserRedSecond'", ImageView.class);
    target.avatarUserRedThird = Utils.findRequiredViewAsType(source, R.id.avatarUserRedThird, "field 'avatarUserRedThird'", ImageView.class);
    target.avatarUserBlue = Utils.findRequiredViewAsType(source, R.id.avatarUserBlue, "field 'avatarUserBlue'", ImageView.class);
    target.avatarUserBlueFirst = Utils.findRequiredViewAsType(source, R.id.avatarUserBlueFirst, "field 'avatarUserBlueFirst'", ImageView.class);
    target.avatarUserBlueSecond = Utils.findRequiredViewAsType(source, R.id.avatarUserBlueSecond, "field 'avatarUserBlueSecond'", ImageView.class);
    target.avatarUserBlueThird = Utils.findRequiredViewAsType(source, R.id.avatarUserBlueThird, "field 'avatarUserBlueThird'", ImageView.class);
    // rootView is looked up inside source like any other view, so it names a view in the layout,
    // not the source root passed in.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.lottieUserBlue = Utils.findRequiredViewAsType(source, R.id.lottieUserBlue, "field 'lottieUserBlue'", LottieAnimationView.class);
    target.lottieUserRed = Utils.findRequiredViewAsType(source, R.id.lottieUserRed, "field 'lottieUserRed'", LottieAnimationView.class);
    // Six TextView fields, tvHour, tvSecond and tvMinute, each with suffixes 1 and 2. This binding
    // only stores them.
    target.tvHour1 = Utils.findRequiredViewAsType(source, R.id.tvHour1, "field 'tvHour1'", TextView.class);
    target.tvHour2 = Utils.findRequiredViewAsType(source, R.id.tvHour2, "field 'tvHour2'", TextView.class);
    target.tvSecond1 = Utils.findRequiredViewAsType(source, R.id.tvSecond1, "field 'tvSecond1'", TextView.class);
    target.tvSecond2 = Utils.findRequiredViewAsType(source, R.id.tvSecond2, "field 'tvSecond2'", TextView.class);
    target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tvMinute1, "field 'tvMinute1'", TextView.class);
    target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tvMinute2, "field 'tvMinute2'", TextView.class);
    // lnTimeCountdown is stored without a listener.
    target.lnTimeCountdown = Utils.findRequiredViewAsType(source, R.id.lnTimeCountdown, "field 'lnTimeCountdown'", LinearLayout.class);
    // btnContest is typed TextView, so either a plain TextView or a Button, which is a TextView
    // subclass, passes castView.
    view = Utils.findRequiredView(source, R.id.btnContest, "field 'btnContest' and method 'btnContest'");
    target.btnContest = Utils.castView(view, R.id.btnContest, "field 'btnContest'", TextView.class);
    btnContestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnContest();
      }
    });
    // From here on, views are bound for a method only. findRequiredView still throws if the id is
    // missing, but the view is not stored on the activity, so its click field is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.btnStop, "method 'btnStop'");
    btnStopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnStop();
      }
    });
    // rlInfoUser1, rlInfoUser2 and lnInfoUser3 are the method-only routes to btnInforSinger().
    view = Utils.findRequiredView(source, R.id.rlInfoUser1, "method 'btnInforSinger'");
    rlInfoUser1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnInforSinger();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlInfoUser2, "method 'btnInforSinger'");
    rlInfoUser2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnInforSinger();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnInfoUser3, "method 'btnInforSinger'");
    lnInfoUser3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnInforSinger();
      }
    });
    // lnInputChat and tvComment both call showCommentLayout().
    view = Utils.findRequiredView(source, R.id.lnInputChat, "method 'showCommentLayout'");
    lnInputChatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCommentLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComment, "method 'showCommentLayout'");
    tvCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCommentLayout();
      }
    });
    // Both close-password views call tvClosePassword(), a method named after only one of them.
    view = Utils.findRequiredView(source, R.id.rlClosePassword, "method 'tvClosePassword'");
    rlClosePasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvClosePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClosePassword, "method 'tvClosePassword'");
    tvClosePasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvClosePassword();
      }
    });
    // The method-only route to btnSendGift(), paired with lnGift above.
    view = Utils.findRequiredView(source, R.id.btnSendGift, "method 'btnSendGift'");
    btnSendGiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSendGift();
      }
    });
    // btnChooseSong is the single route to btnChooseSong().
    view = Utils.findRequiredView(source, R.id.btnChooseSong, "method 'btnChooseSong'");
    btnChooseSongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnChooseSong();
      }
    });
    // This and the next two bindings are the method-only partners for lnEffect, lnLyric and
    // lnShare above, so each of those three methods has two routes.
    view = Utils.findRequiredView(source, R.id.btnEffect, "method 'btnEffect'");
    btnEffectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLyric, "method 'btnLyric'");
    btnLyricClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnLyric();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'btnShare'");
    btnShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnShare();
      }
    });
    // lnBack and btnBack both call btnBack(). lnBackRoom and btnBackRoom below call btnBackRoom(),
    // a separate handler.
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
    view = Utils.findRequiredView(source, R.id.lnBackRoom, "method 'btnBackRoom'");
    lnBackRoomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackRoom, "method 'btnBackRoom'");
    btnBackRoomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackRoom();
      }
    });
    // The second route to tvNumberUser(), paired with the tvNumberUser text above.
    view = Utils.findRequiredView(source, R.id.lnNumberUser, "method 'tvNumberUser'");
    lnNumberUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvNumberUser();
      }
    });
    // This is the last binding and the third route to tvTotalGift(). Once it succeeds every click
    // field is non-null, and unbind() relies on that when it dereferences them without checks.
    view = Utils.findRequiredView(source, R.id.lnTotalGift, "method 'tvTotalGift'");
    lnTotalGiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvTotalGift();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    PKRoomActivity target = this.target;
    // Guards against a double unbind. The click fields below were nulled on the first call and
    // would otherwise throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeat call sees the cleared state even if a later step
    // fails.
    this.target = null;

    // Nulls every activity field that the constructor assigned. Method-only views such as btnStop
    // have no activity field and do not appear here. After this, activity code that reads these
    // fields gets null.
    target.name = null;
    target.layoutCover = null;
    target.imvSinger = null;
    target.imvFollowUser = null;
    target.tvUserName = null;
    target.rlHeader3 = null;
    target.tvErrorText1 = null;
    target.tvErrorText2 = null;
    target.tvDes = null;
    target.tvNumberUser = null;
    target.svgaImageView = null;
    target.webpPngView = null;
    target.btnSeatMC = null;
    target.lnMicroMC = null;
    target.btnMicroMC = null;
    target.lottieView = null;
    target.rlOrderSong = null;
    target.emptyView = null;
    target.btnNextRound = null;
    target.lnShowTime = null;
    target.lvQueueSong = null;
    target.lvUserOnline = null;
    target.tvNewComment = null;
    target.lvComment = null;
    target.rlAddGiftShop = null;
    target.rlAddUserOnline = null;
    target.rlChooseBeat = null;
    target.kenBurnsView = null;
    target.rlShowTime = null;
    target.lnCommentItemQueue = null;
    target.rlCommentItem1 = null;
    target.rlCommentItem2 = null;
    target.lnEffect = null;
    target.lnLyric = null;
    target.lnMore = null;
    target.lnShare = null;
    target.lnGift = null;
    target.rlCommentItem = null;
    target.rlComment = null;
    target.message1 = null;
    target.message11 = null;
    target.message12 = null;
    target.tvIncreaseGift = null;
    target.youtubePlayer = null;
    target.btnOrderSong = null;
    target.rlStop = null;
    target.progressBarPlayer = null;
    target.progressBarFirst = null;
    target.statusCover = null;
    target.pinView = null;
    target.rlPinView = null;
    target.lottieMC = null;
    target.tvSeatMC = null;
    target.progressLoadingVideo = null;
    target.rlRecording = null;
    target.rlViewOtherUser = null;
    target.edtComment = null;
    target.submitButton = null;
    target.avatarPostComment = null;
    target.pkView = null;
    target.lnContest = null;
    target.tvTotalGift = null;
    target.imgTotalGift = null;
    target.tvCurrentPosition = null;
    target.tvNameSong = null;
    target.tvNameSong1 = null;
    target.tvCurrentPosition1 = null;
    target.nameUser = null;
    target.nameUser1 = null;
    target.nameUser2 = null;
    target.typeUser = null;
    target.typeUser1 = null;
    target.typeUser2 = null;
    target.imgGift = null;
    target.imgGift1 = null;
    target.imgGift2 = null;
    target.avatar = null;
    target.avatar1 = null;
    target.avatar2 = null;
    target.inputBox = null;
    target.lnFooter = null;
    target.lnHeader = null;
    target.btnMore = null;
    target.seatLeft = null;
    target.seatRight = null;
    target.statusPK = null;
    target.avatarUserRed = null;
    target.avatarUserRedFirst = null;
    target.avatarUserRedSecond = null;
    target.avatarUserRedThird = null;
    target.avatarUserBlue = null;
    target.avatarUserBlueFirst = null;
    target.avatarUserBlueSecond = null;
    target.avatarUserBlueThird = null;
    target.rootView = null;
    target.lottieUserBlue = null;
    target.lottieUserRed = null;
    target.tvHour1 = null;
    target.tvHour2 = null;
    target.tvSecond1 = null;
    target.tvSecond2 = null;
    target.tvMinute1 = null;
    target.tvMinute2 = null;
    target.lnTimeCountdown = null;
    // The last activity field. Only the binding's own click references remain to be released.
    target.btnContest = null;

    // Listener removal uses the saved click fields, not the activity fields, which are already
    // null. Each view drops its listener, breaking the chain from view to listener to captured
    // activity. setOnClickListener(null) does not reset clickability, so the views stay clickable
    // but do nothing.
    layoutCoverClick.setOnClickListener(null);
    layoutCoverClick = null;
    imvSingerClick.setOnClickListener(null);
    imvSingerClick = null;
    imvFollowUserClick.setOnClickListener(null);
    imvFollowUserClick = null;
    tvUserNameClick.setOnClickListener(null);
    tvUserNameClick = null;
    tvDesClick.setOnClickListener(null);
    tvDesClick = null;
    tvNumberUserClick.setOnClickListener(null);
    tvNumberUserClick = null;
    btnSeatMCClick.setOnClickListener(null);
    btnSeatMCClick = null;
    btnMicroMCClick.setOnClickListener(null);
    btnMicroMCClick = null;
    rlOrderSongClick.setOnClickListener(null);
    rlOrderSongClick = null;
    btnNextRoundClick.setOnClickListener(null);
    btnNextRoundClick = null;
    tvNewCommentClick.setOnClickListener(null);
    tvNewCommentClick = null;
    rlAddGiftShopClick.setOnClickListener(null);
    rlAddGiftShopClick = null;
    rlAddUserOnlineClick.setOnClickListener(null);
    rlAddUserOnlineClick = null;
    lnEffectClick.setOnClickListener(null);
    lnEffectClick = null;
    lnLyricClick.setOnClickListener(null);
    lnLyricClick = null;
    lnMoreClick.setOnClickListener(null);
    lnMoreClick = null;
    lnShareClick.setOnClickListener(null);
    lnShareClick = null;
    lnGiftClick.setOnClickListener(null);
    lnGiftClick = null;
    btnOrderSongClick.setOnClickListener(null);
    btnOrderSongClick = null;
    rlStopClick.setOnClickListener(null);
    rlStopClick = null;
    progressBarPlayerClick.setOnClickListener(null);
    progressBarPlayerClick = null;
    tvSeatMCClick.setOnClickListener(null);
    tvSeatMCClick = null;
    submitButtonClick.setOnClickListener(null);
    submitButtonClick = null;
    lnContestClick.setOnClickListener(null);
    lnContestClick = null;
    tvTotalGiftClick.setOnClickListener(null);
    tvTotalGiftClick = null;
    imgTotalGiftClick.setOnClickListener(null);
    imgTotalGiftClick = null;
    inputBoxClick.setOnClickListener(null);
    inputBoxClick = null;
    btnMoreClick.setOnClickListener(null);
    btnMoreClick = null;
    statusPKClick.setOnClickListener(null);
    statusPKClick = null;
    btnContestClick.setOnClickListener(null);
    btnContestClick = null;
    btnStopClick.setOnClickListener(null);
    btnStopClick = null;
    rlInfoUser1Click.setOnClickListener(null);
    rlInfoUser1Click = null;
    rlInfoUser2Click.setOnClickListener(null);
    rlInfoUser2Click = null;
    lnInfoUser3Click.setOnClickListener(null);
    lnInfoUser3Click = null;
    lnInputChatClick.setOnClickListener(null);
    lnInputChatClick = null;
    tvCommentClick.setOnClickListener(null);
    tvCommentClick = null;
    rlClosePasswordClick.setOnClickListener(null);
    rlClosePasswordClick = null;
    tvClosePasswordClick.setOnClickListener(null);
    tvClosePasswordClick = null;
    btnSendGiftClick.setOnClickListener(null);
    btnSendGiftClick = null;
    btnChooseSongClick.setOnClickListener(null);
    btnChooseSongClick = null;
    btnEffectClick.setOnClickListener(null);
    btnEffectClick = null;
    btnLyricClick.setOnClickListener(null);
    btnLyricClick = null;
    btnShareClick.setOnClickListener(null);
    btnShareClick = null;
    lnBackClick.setOnClickListener(null);
    lnBackClick = null;
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    lnBackRoomClick.setOnClickListener(null);
    lnBackRoomClick = null;
    btnBackRoomClick.setOnClickListener(null);
    btnBackRoomClick = null;
    lnNumberUserClick.setOnClickListener(null);
    lnNumberUserClick = null;
    // The last click field. After this the binding holds no views and no activity, and unbind()
    // cannot be repeated.
    lnTotalGiftClick.setOnClickListener(null);
    lnTotalGiftClick = null;
  }
}

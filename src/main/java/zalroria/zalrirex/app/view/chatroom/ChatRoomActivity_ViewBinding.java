/*
 * Connects a ChatRoomActivity to the views of its inflated layout and routes taps on those views
 * to methods of the activity. The constructor looks up each view by resource id, casts it to the
 * declared widget type and stores it in a field of the activity. It also attaches a click listener
 * to a set of views, each of which calls one activity method. Those listener-bearing views are
 * also kept in this object's own fields, so that unbind can later detach every listener and null
 * every activity field it assigned. Build one instance after the layout is in place and call
 * unbind exactly once; a second call throws.
 */
package zalroria.zalrirex.app.view.chatroom;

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

/**
 * Instances are single-use: the constructor binds, and unbind tears down and leaves the object
 * unusable because the target reference is cleared. Binding the same activity again needs a new
 * instance.
 */
public class ChatRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to the bound activity by the constructor and cleared by unbind; a null value here is how
   * unbind detects that it has already run.
   */
  private ChatRoomActivity target;

  /**
   * Each View field from here down holds a view that the constructor gave a click listener, so
   * unbind can remove that listener. Views that only fill an activity field are not kept here,
   * because they carry no listener to detach.
   */
  private View layoutCoverView;
  private View imvSingerView;
  private View imvFollowUserView;
  private View tvUserNameView;
  private View tvDesView;
  private View tvNumberUserView;
  private View btnSeatMCView;
  private View btnMicroMCView;
  private View rlOrderSongView;
  private View tvNewCommentView;
  private View rlAddGiftShopView;
  private View rlAddUserOnlineView;
  private View lnEffectView;
  private View lnLyricView;
  private View lnMoreView;
  private View lnShareView;
  private View lnGiftView;
  private View btnOrderSongView;
  private View rlStopView;
  private View progressBarPlayerView;
  private View tvSeatMCView;
  private View submitButtonView;
  private View tvTotalGiftView;
  private View imgTotalGiftView;
  private View inputBoxView;
  private View btnMoreView;
  private View btnStopView;
  private View rlInfoUser1View;
  private View rlInfoUser2View;
  private View lnInfoUser3View;
  private View lnInputChatView;
  private View tvCommentView;
  private View rlClosePasswordView;
  private View tvClosePasswordView;
  private View btnSendGiftView;
  private View btnChooseSongView;
  private View btnEffectView;
  private View btnLyricView;
  private View btnShareView;
  private View lnBackView;
  private View btnBackView;
  private View lnBackRoomView;
  private View btnBackRoomView;
  private View lnNumberUserView;
  private View lnTotalGiftView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs. Otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is a required one: if an id is missing from source, or a view has an
   * unexpected class, construction throws an IllegalStateException. No later field is filled after
   * the failing one. Must run on the UI thread, as the annotation marks, because it touches views.
   */
  @UiThread
  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    // Stored first so that unbind has the target to clear even though every lookup below works
    // through the final parameter.
    this.target = target;

    // Reused scratch variable for each view that needs both a field assignment and a click
    // listener. It lets the view found once be cast, stored and wired without a second lookup.
    View view;
    // Lookup and cast in one call, used for views that get no listener; the quoted text only names
    // the field in the exception message if the view is missing or of the wrong type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The description names both the field and the handler method, so a failure message says which
    // binding broke; it has no effect on a successful lookup.
    view = Utils.findRequiredView(source, R.id.layoutCover, "field 'layoutCover' and method 'layoutCover'");
    // Cast separately from the lookup because the untyped view is still needed below for the
    // listener and the private field; a wrong widget class throws here instead of failing later in
    // the activity.
    target.layoutCover = Utils.castView(view, R.id.layoutCover, "field 'layoutCover'", RelativeLayout.class);
    // Kept so unbind can call setOnClickListener(null) on this exact view.
    layoutCoverView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous tap's handling
    // has been re-enabled on the main thread. This keeps a fast double tap from calling
    // layoutCover twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, not this.target. Clearing the
        // binding's target field alone would therefore not stop these calls, which is why unbind
        // also removes each listener.
        target.layoutCover();
      }
    });
    // imvSinger is the first of six views whose taps all go to btnInforSinger. The others are
    // tvUserName, tvDes, rlInfoUser1, rlInfoUser2 and lnInfoUser3, so any change to that handler
    // affects taps on every one of them.
    view = Utils.findRequiredView(source, R.id.imvSinger, "field 'imvSinger' and method 'btnInforSinger'");
    target.imvSinger = Utils.castView(view, R.id.imvSinger, "field 'imvSinger'", ImageView.class);
    imvSingerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnInforSinger();
      }
    });
    // Assigned with no listener; such views are only filled in for the activity to use and are
    // nulled again in unbind.
    target.kenBurnsView = Utils.findRequiredViewAsType(source, R.id.kenBurnsView, "field 'kenBurnsView'", KenBurnsView.class);
    view = Utils.findRequiredView(source, R.id.imvFollowUser, "field 'imvFollowUser' and method 'imvFollowUser'");
    target.imvFollowUser = Utils.castView(view, R.id.imvFollowUser, "field 'imvFollowUser'", ImageView.class);
    imvFollowUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imvFollowUser();
      }
    });
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
    target.webpPngView = Utils.findRequiredViewAsType(source, R.id.webpPngView, "field 'webpPngView'", ImageView.class);
    // Shares the btnInforSinger handler with imvSinger, so tapping either the image or this text
    // runs the same activity method.
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'btnInforSinger'");
    target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnInforSinger();
      }
    });
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
    // Third view tied to btnInforSinger; a tap on tvDes behaves exactly like a tap on imvSinger or
    // tvUserName.
    view = Utils.findRequiredView(source, R.id.tvDes, "field 'tvDes' and method 'btnInforSinger'");
    target.tvDes = Utils.castView(view, R.id.tvDes, "field 'tvDes'", TextView.class);
    tvDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnInforSinger();
      }
    });
    // tvNumberUser and the lnNumberUser container bound near the end both call tvNumberUser(), so
    // the text and its surrounding layout act as one tap target.
    view = Utils.findRequiredView(source, R.id.tvNumberUser, "field 'tvNumberUser' and method 'tvNumberUser'");
    target.tvNumberUser = Utils.castView(view, R.id.tvNumberUser, "field 'tvNumberUser'", TextView.class);
    tvNumberUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNumberUser();
      }
    });
    // btnSeatMC and the tvSeatMC text bound further down both call btnSeatMC(); the field is cast
    // to ImageView, so the layout element must be an ImageView or a subclass.
    view = Utils.findRequiredView(source, R.id.btnSeatMC, "field 'btnSeatMC' and method 'btnSeatMC'");
    target.btnSeatMC = Utils.castView(view, R.id.btnSeatMC, "field 'btnSeatMC'", ImageView.class);
    btnSeatMCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSeatMC();
      }
    });
    target.lnMicroMC = Utils.findRequiredViewAsType(source, R.id.lnMicroMC, "field 'lnMicroMC'", LinearLayout.class);
    // Cast to Button while the neighbouring lnMicroMC is a plain LinearLayout with no listener;
    // only the button itself reacts to taps.
    view = Utils.findRequiredView(source, R.id.btnMicroMC, "field 'btnMicroMC' and method 'btnMicroMC'");
    target.btnMicroMC = Utils.castView(view, R.id.btnMicroMC, "field 'btnMicroMC'", Button.class);
    btnMicroMCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMicroMC();
      }
    });
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
    // The method name matches the field name here, so the description string reads "field
    // 'rlOrderSong' and method 'rlOrderSong'"; the handler is still an activity method, not the
    // field.
    view = Utils.findRequiredView(source, R.id.rlOrderSong, "field 'rlOrderSong' and method 'rlOrderSong'");
    target.rlOrderSong = Utils.castView(view, R.id.rlOrderSong, "field 'rlOrderSong'", RelativeLayout.class);
    rlOrderSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlOrderSong();
      }
    });
    // This run of lookups fills the activity's list, container and text fields with no click
    // handling; three of them are RecyclerViews, whose adapters are not set here.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.lnShowTime = Utils.findRequiredViewAsType(source, R.id.lnShowTime, "field 'lnShowTime'", LinearLayout.class);
    target.lvQueueSong = Utils.findRequiredViewAsType(source, R.id.lvQueueSong, "field 'lvQueueSong'", RecyclerView.class);
    target.lvUserOnline = Utils.findRequiredViewAsType(source, R.id.lvUserOnline, "field 'lvUserOnline'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvNewComment, "field 'tvNewComment' and method 'tvNewComment'");
    target.tvNewComment = Utils.castView(view, R.id.tvNewComment, "field 'tvNewComment'", TextView.class);
    tvNewCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNewComment();
      }
    });
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lvComment, "field 'lvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlAddGiftShop, "field 'rlAddGiftShop' and method 'rlAddGiftShop'");
    target.rlAddGiftShop = Utils.castView(view, R.id.rlAddGiftShop, "field 'rlAddGiftShop'", RelativeLayout.class);
    rlAddGiftShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAddGiftShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddUserOnline, "field 'rlAddUserOnline' and method 'rlAddUserOnline'");
    target.rlAddUserOnline = Utils.castView(view, R.id.rlAddUserOnline, "field 'rlAddUserOnline'", RelativeLayout.class);
    rlAddUserOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAddUserOnline();
      }
    });
    target.rlChooseBeat = Utils.findRequiredViewAsType(source, R.id.rlChooseBeat, "field 'rlChooseBeat'", RelativeLayout.class);
    // lnEffect routes to btnEffect(), as does the btnEffect view bound later without a field. The
    // same container-plus-button pairing is used for lnLyric/btnLyric, lnShare/btnShare and
    // lnMore/btnMore.
    view = Utils.findRequiredView(source, R.id.lnEffect, "field 'lnEffect' and method 'btnEffect'");
    target.lnEffect = Utils.castView(view, R.id.lnEffect, "field 'lnEffect'", LinearLayout.class);
    lnEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnLyric, "field 'lnLyric' and method 'btnLyric'");
    target.lnLyric = Utils.castView(view, R.id.lnLyric, "field 'lnLyric'", LinearLayout.class);
    lnLyricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLyric();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnMore, "field 'lnMore' and method 'btnMore'");
    target.lnMore = Utils.castView(view, R.id.lnMore, "field 'lnMore'", LinearLayout.class);
    lnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnShare, "field 'lnShare' and method 'btnShare'");
    target.lnShare = Utils.castView(view, R.id.lnShare, "field 'lnShare'", LinearLayout.class);
    lnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShare();
      }
    });
    // lnGift calls btnSendGift(), the same handler as the btnSendGift view bound later; the field
    // is named after the container, not the method.
    view = Utils.findRequiredView(source, R.id.lnGift, "field 'lnGift' and method 'btnSendGift'");
    target.lnGift = Utils.castView(view, R.id.lnGift, "field 'lnGift'", LinearLayout.class);
    lnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSendGift();
      }
    });
    // The three rlCommentItem layouts are matched by three message, nameUser, typeUser, imgGift
    // and avatar fields further down, with suffixes none, 1 and 2. All fifteen are required
    // lookups, so every one of them must exist in the layout.
    target.lnCommentItemQueue = Utils.findRequiredViewAsType(source, R.id.lnCommentItemQueue, "field 'lnCommentItemQueue'", LinearLayout.class);
    target.rlCommentItem = Utils.findRequiredViewAsType(source, R.id.rlCommentItem, "field 'rlCommentItem'", RelativeLayout.class);
    target.rlCommentItem1 = Utils.findRequiredViewAsType(source, R.id.rlCommentItem1, "field 'rlCommentItem1'", RelativeLayout.class);
    target.rlCommentItem2 = Utils.findRequiredViewAsType(source, R.id.rlCommentItem2, "field 'rlCommentItem2'", RelativeLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
    target.message1 = Utils.findRequiredViewAsType(source, R.id.message1, "field 'message1'", TextView.class);
    target.message11 = Utils.findRequiredViewAsType(source, R.id.message11, "field 'message11'", TextView.class);
    target.message12 = Utils.findRequiredViewAsType(source, R.id.message12, "field 'message12'", TextView.class);
    target.youtubePlayer = Utils.findRequiredViewAsType(source, R.id.youtubePlayer, "field 'youtubePlayer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnOrderSong, "field 'btnOrderSong' and method 'btnOrderSong'");
    target.btnOrderSong = Utils.castView(view, R.id.btnOrderSong, "field 'btnOrderSong'", Button.class);
    btnOrderSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOrderSong();
      }
    });
    // btnStop() is reached from three views: rlStop here, progressBarPlayer next, and the btnStop
    // view bound later without a field.
    view = Utils.findRequiredView(source, R.id.rlStop, "field 'rlStop' and method 'btnStop'");
    target.rlStop = Utils.castView(view, R.id.rlStop, "field 'rlStop'", RelativeLayout.class);
    rlStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnStop();
      }
    });
    // A ProgressBar given a click listener; tapping the progress indicator calls btnStop() just
    // like tapping rlStop.
    view = Utils.findRequiredView(source, R.id.progressBarPlayer, "field 'progressBarPlayer' and method 'btnStop'");
    target.progressBarPlayer = Utils.castView(view, R.id.progressBarPlayer, "field 'progressBarPlayer'", ProgressBar.class);
    progressBarPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnStop();
      }
    });
    target.progressBarFirst = Utils.findRequiredViewAsType(source, R.id.progressBarFirst, "field 'progressBarFirst'", ProgressBar.class);
    target.statusCover = Utils.findRequiredViewAsType(source, R.id.statusCover, "field 'statusCover'", TextView.class);
    // Bound as the third-party OtpView class; castView throws if the layout declares a different
    // widget at this id.
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", OtpView.class);
    target.rlPinView = Utils.findRequiredViewAsType(source, R.id.rlPinView, "field 'rlPinView'", RelativeLayout.class);
    target.lottieMC = Utils.findRequiredViewAsType(source, R.id.lottieMC, "field 'lottieMC'", LottieAnimationView.class);
    // Second route to btnSeatMC(), so taps on this text and on the btnSeatMC image reach the same
    // method.
    view = Utils.findRequiredView(source, R.id.tvSeatMC, "field 'tvSeatMC' and method 'btnSeatMC'");
    target.tvSeatMC = Utils.castView(view, R.id.tvSeatMC, "field 'tvSeatMC'", TextView.class);
    tvSeatMCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSeatMC();
      }
    });
    target.progressLoadingVideo = Utils.findRequiredViewAsType(source, R.id.progressLoadingVideo, "field 'progressLoadingVideo'", ProgressBar.class);
    target.rlRecording = Utils.findRequiredViewAsType(source, R.id.rlRecording, "field 'rlRecording'", RelativeLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    // submitButton is assigned to the activity and also wired to submitButton(); the text it sends
    // is not read here, and edtComment above is only assigned.
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'submitButton'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButton();
      }
    });
    target.avatarPostComment = Utils.findRequiredViewAsType(source, R.id.avatarPostComment, "field 'avatarPostComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvTotalGift, "field 'tvTotalGift' and method 'tvTotalGift'");
    target.tvTotalGift = Utils.castView(view, R.id.tvTotalGift, "field 'tvTotalGift'", TextView.class);
    tvTotalGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTotalGift();
      }
    });
    target.tvIncreaseGift = Utils.findRequiredViewAsType(source, R.id.tvIncreaseGift, "field 'tvIncreaseGift'", TextView.class);
    // imgTotalGift, tvTotalGift and the lnTotalGift container bound at the end all call
    // tvTotalGift().
    view = Utils.findRequiredView(source, R.id.imgTotalGift, "field 'imgTotalGift' and method 'tvTotalGift'");
    target.imgTotalGift = Utils.castView(view, R.id.imgTotalGift, "field 'imgTotalGift'", ImageView.class);
    imgTotalGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTotalGift();
      }
    });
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
    // inputBox is both stored and given a listener; showCommentLayout is bound separately on
    // lnInputChat and tvComment, so tapping those is a different action from tapping inputBox.
    view = Utils.findRequiredView(source, R.id.inputBox, "field 'inputBox' and method 'inputBox'");
    target.inputBox = Utils.castView(view, R.id.inputBox, "field 'inputBox'", RelativeLayout.class);
    inputBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputBox();
      }
    });
    target.lnFooter = Utils.findRequiredViewAsType(source, R.id.lnFooter, "field 'lnFooter'", LinearLayout.class);
    target.lnHeader = Utils.findRequiredViewAsType(source, R.id.lnHeader, "field 'lnHeader'", RelativeLayout.class);
    // The Button btnMore calls the same btnMore() as the lnMore container above; both field and
    // method carry that name.
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'btnMore'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", Button.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMore();
      }
    });
    // Last lookup that fills an activity field. From here on, views are found only to attach
    // listeners and are held solely in this binding's private fields.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // Described as "method 'btnStop'" only, because no activity field receives this view; a
    // missing id still throws, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.btnStop, "method 'btnStop'");
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnStop();
      }
    });
    // rlInfoUser1, rlInfoUser2 and lnInfoUser3 all call btnInforSinger(), adding three more tap
    // targets for that handler.
    view = Utils.findRequiredView(source, R.id.rlInfoUser1, "method 'btnInforSinger'");
    rlInfoUser1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnInforSinger();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlInfoUser2, "method 'btnInforSinger'");
    rlInfoUser2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnInforSinger();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnInfoUser3, "method 'btnInforSinger'");
    lnInfoUser3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnInforSinger();
      }
    });
    // lnInputChat and tvComment both call showCommentLayout(), so the container and its text act
    // as one tap target.
    view = Utils.findRequiredView(source, R.id.lnInputChat, "method 'showCommentLayout'");
    lnInputChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommentLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComment, "method 'showCommentLayout'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommentLayout();
      }
    });
    // rlClosePassword and tvClosePassword both call tvClosePassword(); the method takes its name
    // from the text view, but the container triggers it too.
    view = Utils.findRequiredView(source, R.id.rlClosePassword, "method 'tvClosePassword'");
    rlClosePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClosePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClosePassword, "method 'tvClosePassword'");
    tvClosePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClosePassword();
      }
    });
    // Second route to btnSendGift(), alongside lnGift; the Button is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btnSendGift, "method 'btnSendGift'");
    btnSendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSendGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChooseSong, "method 'btnChooseSong'");
    btnChooseSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChooseSong();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEffect, "method 'btnEffect'");
    btnEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLyric, "method 'btnLyric'");
    btnLyricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLyric();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'btnShare'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShare();
      }
    });
    // lnBack and btnBack both call btnBack(), and the pair below does the same for btnBackRoom().
    // The two back actions are separate handlers and are never merged.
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
    view = Utils.findRequiredView(source, R.id.lnBackRoom, "method 'btnBackRoom'");
    lnBackRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackRoom, "method 'btnBackRoom'");
    btnBackRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackRoom();
      }
    });
    // Container counterpart of tvNumberUser; both end in the same tvNumberUser() call.
    view = Utils.findRequiredView(source, R.id.lnNumberUser, "method 'tvNumberUser'");
    lnNumberUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNumberUser();
      }
    });
    // Last binding; third route to tvTotalGift(), together with tvTotalGift and imgTotalGift.
    view = Utils.findRequiredView(source, R.id.lnTotalGift, "method 'tvTotalGift'");
    lnTotalGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTotalGift();
      }
    });
  }

  /**
   * Subclasses that override this must call super, as the annotation requires, so these fields and
   * listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the guard and every assignment below work on one reference while
    // the field itself is cleared.
    ChatRoomActivity target = this.target;
    // A second unbind, or one on an instance whose target was cleared, fails fast instead of
    // dereferencing null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown below, so even if a later step throws, a retry hits the guard
    // above and does not repeat work.
    this.target = null;

    // Nulls every activity field the constructor assigned, in the same order, so the activity
    // stops holding these views. Views bound only for a listener have no activity field and are
    // handled in the next block.
    target.name = null;
    target.layoutCover = null;
    target.imvSinger = null;
    target.kenBurnsView = null;
    target.imvFollowUser = null;
    target.svgaImageView = null;
    target.webpPngView = null;
    target.tvUserName = null;
    target.tvErrorText1 = null;
    target.tvErrorText2 = null;
    target.tvDes = null;
    target.tvNumberUser = null;
    target.btnSeatMC = null;
    target.lnMicroMC = null;
    target.btnMicroMC = null;
    target.lottieView = null;
    target.rlOrderSong = null;
    target.emptyView = null;
    target.lnShowTime = null;
    target.lvQueueSong = null;
    target.lvUserOnline = null;
    target.tvNewComment = null;
    target.lvComment = null;
    target.rlAddGiftShop = null;
    target.rlAddUserOnline = null;
    target.rlChooseBeat = null;
    target.lnEffect = null;
    target.lnLyric = null;
    target.lnMore = null;
    target.lnShare = null;
    target.lnGift = null;
    target.lnCommentItemQueue = null;
    target.rlCommentItem = null;
    target.rlCommentItem1 = null;
    target.rlCommentItem2 = null;
    target.rlComment = null;
    target.message1 = null;
    target.message11 = null;
    target.message12 = null;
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
    target.edtComment = null;
    target.submitButton = null;
    target.avatarPostComment = null;
    target.tvTotalGift = null;
    target.tvIncreaseGift = null;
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
    target.rootView = null;

    // Each listener holds the activity, so it is detached from its view before the view reference
    // is dropped. Otherwise a view that outlives the activity would still call into it on a tap.
    layoutCoverView.setOnClickListener(null);
    layoutCoverView = null;
    imvSingerView.setOnClickListener(null);
    imvSingerView = null;
    imvFollowUserView.setOnClickListener(null);
    imvFollowUserView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvDesView.setOnClickListener(null);
    tvDesView = null;
    tvNumberUserView.setOnClickListener(null);
    tvNumberUserView = null;
    btnSeatMCView.setOnClickListener(null);
    btnSeatMCView = null;
    btnMicroMCView.setOnClickListener(null);
    btnMicroMCView = null;
    rlOrderSongView.setOnClickListener(null);
    rlOrderSongView = null;
    tvNewCommentView.setOnClickListener(null);
    tvNewCommentView = null;
    rlAddGiftShopView.setOnClickListener(null);
    rlAddGiftShopView = null;
    rlAddUserOnlineView.setOnClickListener(null);
    rlAddUserOnlineView = null;
    lnEffectView.setOnClickListener(null);
    lnEffectView = null;
    lnLyricView.setOnClickListener(null);
    lnLyricView = null;
    lnMoreView.setOnClickListener(null);
    lnMoreView = null;
    lnShareView.setOnClickListener(null);
    lnShareView = null;
    lnGiftView.setOnClickListener(null);
    lnGiftView = null;
    btnOrderSongView.setOnClickListener(null);
    btnOrderSongView = null;
    rlStopView.setOnClickListener(null);
    rlStopView = null;
    progressBarPlayerView.setOnClickListener(null);
    progressBarPlayerView = null;
    tvSeatMCView.setOnClickListener(null);
    tvSeatMCView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    tvTotalGiftView.setOnClickListener(null);
    tvTotalGiftView = null;
    imgTotalGiftView.setOnClickListener(null);
    imgTotalGiftView = null;
    inputBoxView.setOnClickListener(null);
    inputBoxView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    rlInfoUser1View.setOnClickListener(null);
    rlInfoUser1View = null;
    rlInfoUser2View.setOnClickListener(null);
    rlInfoUser2View = null;
    lnInfoUser3View.setOnClickListener(null);
    lnInfoUser3View = null;
    lnInputChatView.setOnClickListener(null);
    lnInputChatView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    rlClosePasswordView.setOnClickListener(null);
    rlClosePasswordView = null;
    tvClosePasswordView.setOnClickListener(null);
    tvClosePasswordView = null;
    btnSendGiftView.setOnClickListener(null);
    btnSendGiftView = null;
    btnChooseSongView.setOnClickListener(null);
    btnChooseSongView = null;
    btnEffectView.setOnClickListener(null);
    btnEffectView = null;
    btnLyricView.setOnClickListener(null);
    btnLyricView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    lnBackRoomView.setOnClickListener(null);
    lnBackRoomView = null;
    btnBackRoomView.setOnClickListener(null);
    btnBackRoomView = null;
    lnNumberUserView.setOnClickListener(null);
    lnNumberUserView = null;
    // Last listener released. After this, every View field of this binding is null, and any later
    // unbind call stops at the guard.
    lnTotalGiftView.setOnClickListener(null);
    lnTotalGiftView = null;
  }
}

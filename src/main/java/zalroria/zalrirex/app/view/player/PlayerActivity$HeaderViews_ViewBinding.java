/*
 * Connects the views of an inflated player header layout to the fields of a
 * PlayerActivity.HeaderViews holder, and routes clicks on many of those views to the holder's
 * handler methods. The constructor looks up each view by resource id under a source view and casts
 * it to the field's declared type. It stores the view on the holder and, for clickable views,
 * installs a debounced listener and keeps the view in a private field. unbind reverses all of this
 * exactly once: it nulls every holder field, detaches every listener it installed and drops its
 * own references, after which the binding cannot be used again.
 */
package zalroria.zalrirex.app.view.player;

import android.view.View;
import android.widget.Button;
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

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.goka.kenburnsview.KenBurnsView;
import com.google.android.exoplayerofikara.ui.SimpleExoPlayerView;
import com.yokara.v2.R;

/**
 * Implements the Unbinder contract: the object is kept after construction, and unbind is called
 * when the holder's views are no longer used.
 */
public class PlayerActivity$HeaderViews_ViewBinding implements Unbinder {
  /**
   * The holder whose fields and handlers are wired here; it is non-null from construction until
   * unbind, and its being null is what marks the binding as cleared.
   */
  private PlayerActivity.HeaderViews target;

  /**
   * Each xxxClickView field keeps the view that received a click listener so unbind can remove
   * that listener; unbind nulls the holder's field for the same view first, so these copies are
   * then the only way to reach it, and for rlArrow, lnEffect, tabLayout and infoOther they are the
   * only reference at all.
   */
  private View myVideoClickView;

  private View lvGiftClickView;

  private View rlTopGiftClickView;

  private View tvNoGiftClickView;

  private View videoContainerClickView;

  private View rlAudioClickView;

  private View btnPauseClickView;

  private View btnPlayClickView;

  private View avatarClickView;

  private View avatar1ClickView;

  private View avatar2ClickView;

  private View btnAddFriendClickView;

  private View btnAddFriend1ClickView;

  private View btnAddFriend2ClickView;

  private View btnChatClickView;

  private View btnChat1ClickView;

  private View btnChat2ClickView;

  private View messageClickView;

  private View lnCommentTabClickView;

  private View lnLikeTabClickView;

  private View rlArrowClickView;

  private View lnEffectClickView;

  private View tabLayoutClickView;

  private View infoOtherClickView;

  /**
   * Must run on the main thread because it calls setOnClickListener on views; every lookup is
   * required, so a layout lacking any of these ids, or holding a view of another type, makes the
   * constructor throw with the quoted field or method name in the message, and fields assigned
   * before that point stay set.
   */
  @UiThread
  public PlayerActivity$HeaderViews_ViewBinding(final PlayerActivity.HeaderViews target,
      View source) {
    // Stored first so unbind can later find the holder; the listeners below capture the final
    // parameter directly rather than reading this field.
    this.target = target;

    View view;
    // findRequiredView followed by castView is used when a view needs both a field and a listener,
    // so the uncast View can be kept for the listener; the message names both the field and the
    // method so a failure explains what required the view.
    view = Utils.findRequiredView(source, R.id.myVideo, "field 'myVideo' and method 'videoUser'");
    target.myVideo = Utils.castView(view, R.id.myVideo, "field 'myVideo'", SimpleExoPlayerView.class);
    myVideoClickView = view;
    // Tapping the video surface, the videoContainer layout or the rlAudio layout all call the same
    // videoUser handler, so a change to that handler affects all three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoUser();
      }
    });
    // Four views route to rlTopGift: the gift list lvGift, the rlTopGift layout itself, the empty
    // label tvNoGift and the rlArrow view bound near the end.
    view = Utils.findRequiredView(source, R.id.lvGift, "field 'lvGift' and method 'rlTopGift'");
    target.lvGift = Utils.castView(view, R.id.lvGift, "field 'lvGift'", RecyclerView.class);
    lvGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlTopGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTopGift, "field 'rlTopGift' and method 'rlTopGift'");
    target.rlTopGift = Utils.castView(view, R.id.rlTopGift, "field 'rlTopGift'", RelativeLayout.class);
    rlTopGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlTopGift();
      }
    });
    // Views that need only a field, with no click handler, are looked up and cast in one call and
    // get no xxxClickView entry.
    target.tvTotalGiftScore = Utils.findRequiredViewAsType(source, R.id.tvTotalGiftScore, "field 'tvTotalGiftScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNoGift, "field 'tvNoGift' and method 'rlTopGift'");
    target.tvNoGift = Utils.castView(view, R.id.tvNoGift, "field 'tvNoGift'", TextView.class);
    tvNoGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlTopGift();
      }
    });
    target.fadeImage = Utils.findRequiredViewAsType(source, R.id.fadeImage, "field 'fadeImage'", ImageView.class);
    target.kenBurnsView = Utils.findRequiredViewAsType(source, R.id.kenBurnsView, "field 'kenBurnsView'", KenBurnsView.class);
    target.rlPlayer = Utils.findRequiredViewAsType(source, R.id.rlPlayer, "field 'rlPlayer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.videoContainer, "field 'videoContainer' and method 'videoUser'");
    target.videoContainer = Utils.castView(view, R.id.videoContainer, "field 'videoContainer'", RelativeLayout.class);
    videoContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoUser();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rlAudio, "field 'rlAudio' and method 'videoUser'");
    target.rlAudio = Utils.castView(view, R.id.rlAudio, "field 'rlAudio'", RelativeLayout.class);
    rlAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoUser();
      }
    });
    target.lnVideo = Utils.findRequiredViewAsType(source, R.id.lnVideo, "field 'lnVideo'", LinearLayout.class);
    // Pause and play each call their own handler of the same name.
    view = Utils.findRequiredView(source, R.id.btnPause, "field 'btnPause' and method 'btnPause'");
    target.btnPause = Utils.castView(view, R.id.btnPause, "field 'btnPause'", Button.class);
    btnPauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'btnPlay'");
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", Button.class);
    btnPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPlay();
      }
    });
    // The like button, the position and duration labels and the seek bar get fields only; no click
    // or seek listener is attached to them here.
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", Button.class);
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'tvCurrentPosition'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", DiscreteSeekBar.class);
    // The avatar and avatar1 views both call avatar1, while avatar2 has its own handler; the
    // add-friend and chat buttons below follow the same pattern, with the unsuffixed button
    // sharing the handler of its 1 variant.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'avatar1'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar1();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar1, "field 'avatar1' and method 'avatar1'");
    target.avatar1 = Utils.castView(view, R.id.avatar1, "field 'avatar1'", ImageView.class);
    avatar1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar1();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar2, "field 'avatar2' and method 'avatar2'");
    target.avatar2 = Utils.castView(view, R.id.avatar2, "field 'avatar2'", ImageView.class);
    avatar2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar2();
      }
    });
    // The duet layout, the three avatar frames and the three singer names are bound as plain
    // fields with no listeners.
    target.lnDuet = Utils.findRequiredViewAsType(source, R.id.lnDuet, "field 'lnDuet'", LinearLayout.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.frameAvatar1 = Utils.findRequiredViewAsType(source, R.id.frameAvatar1, "field 'frameAvatar1'", ImageView.class);
    target.frameAvatar2 = Utils.findRequiredViewAsType(source, R.id.frameAvatar2, "field 'frameAvatar2'", ImageView.class);
    target.singerName = Utils.findRequiredViewAsType(source, R.id.singerName, "field 'singerName'", TextView.class);
    target.singerName1 = Utils.findRequiredViewAsType(source, R.id.singerName1, "field 'singerName1'", TextView.class);
    target.singerName2 = Utils.findRequiredViewAsType(source, R.id.singerName2, "field 'singerName2'", TextView.class);
    // btnAddFriend and btnAddFriend1 both call btnAddFriend1, so a tap on either one gives the
    // same result.
    view = Utils.findRequiredView(source, R.id.btnAddFriend, "field 'btnAddFriend' and method 'btnAddFriend1'");
    target.btnAddFriend = Utils.castView(view, R.id.btnAddFriend, "field 'btnAddFriend'", Button.class);
    btnAddFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddFriend1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddFriend1, "field 'btnAddFriend1' and method 'btnAddFriend1'");
    target.btnAddFriend1 = Utils.castView(view, R.id.btnAddFriend1, "field 'btnAddFriend1'", Button.class);
    btnAddFriend1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddFriend1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddFriend2, "field 'btnAddFriend2' and method 'btnAddFriend2'");
    target.btnAddFriend2 = Utils.castView(view, R.id.btnAddFriend2, "field 'btnAddFriend2'", Button.class);
    btnAddFriend2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddFriend2();
      }
    });
    // As with add-friend, btnChat and btnChat1 both call btnChat1, while btnChat2 has its own
    // handler.
    view = Utils.findRequiredView(source, R.id.btnChat, "field 'btnChat' and method 'btnChat1'");
    target.btnChat = Utils.castView(view, R.id.btnChat, "field 'btnChat'", Button.class);
    btnChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChat1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChat1, "field 'btnChat1' and method 'btnChat1'");
    target.btnChat1 = Utils.castView(view, R.id.btnChat1, "field 'btnChat1'", Button.class);
    btnChat1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChat1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChat2, "field 'btnChat2' and method 'btnChat2'");
    target.btnChat2 = Utils.castView(view, R.id.btnChat2, "field 'btnChat2'", Button.class);
    btnChat2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChat2();
      }
    });
    target.lnNameAndLevel = Utils.findRequiredViewAsType(source, R.id.lnNameAndLevel, "field 'lnNameAndLevel'", LinearLayout.class);
    // The message id comes from a different R class than every other id here, so the layout must
    // contain a view with that id or this lookup throws.
    view = Utils.findRequiredView(source, com.mukesh.R.id.message, "field 'message' and method 'message'");
    target.message = Utils.castView(view, com.mukesh.R.id.message, "field 'message'", TextView.class);
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message();
      }
    });
    // Location, level, device, the imgUse effect icons and the time label are bound as plain
    // fields for the holder to fill.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.levelUser = Utils.findRequiredViewAsType(source, R.id.levelUser, "field 'levelUser'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", TextView.class);
    target.imgUseKaraoke = Utils.findRequiredViewAsType(source, R.id.imgUseKaraoke, "field 'imgUseKaraoke'", ImageView.class);
    target.imgUseStudio = Utils.findRequiredViewAsType(source, R.id.imgUseStudio, "field 'imgUseStudio'", ImageView.class);
    target.imgUseLive = Utils.findRequiredViewAsType(source, R.id.imgUseLive, "field 'imgUseLive'", ImageView.class);
    target.imgUseDenoise = Utils.findRequiredViewAsType(source, R.id.imgUseDenoise, "field 'imgUseDenoise'", ImageView.class);
    target.imgUseAutotune = Utils.findRequiredViewAsType(source, R.id.imgUseAutotune, "field 'imgUseAutotune'", ImageView.class);
    target.imgUseVoiceChange = Utils.findRequiredViewAsType(source, R.id.imgUseVoiceChange, "field 'imgUseVoiceChange'", ImageView.class);
    target.imgUseSuperBass = Utils.findRequiredViewAsType(source, R.id.imgUseSuperBass, "field 'imgUseSuperBass'", ImageView.class);
    target.imgUseBolero = Utils.findRequiredViewAsType(source, R.id.imgUseBolero, "field 'imgUseBolero'", ImageView.class);
    target.imgUseRemix = Utils.findRequiredViewAsType(source, R.id.imgUseRemix, "field 'imgUseRemix'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.lnNotDuet = Utils.findRequiredViewAsType(source, R.id.lnNotDuet, "field 'lnNotDuet'", LinearLayout.class);
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rlControl, "field 'rlControl'", RelativeLayout.class);
    // The comment and like tabs each have their own handler; the view tab's label and icon bound
    // below have no click handler.
    view = Utils.findRequiredView(source, R.id.lnCommentTab, "field 'lnCommentTab' and method 'lnCommentTab'");
    target.lnCommentTab = Utils.castView(view, R.id.lnCommentTab, "field 'lnCommentTab'", RelativeLayout.class);
    lnCommentTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnCommentTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnLikeTab, "field 'lnLikeTab' and method 'lnLikeTab'");
    target.lnLikeTab = Utils.castView(view, R.id.lnLikeTab, "field 'lnLikeTab'", RelativeLayout.class);
    lnLikeTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnLikeTab();
      }
    });
    target.tvCommentTab = Utils.findRequiredViewAsType(source, R.id.tvCommentTab, "field 'tvCommentTab'", TextView.class);
    target.tvLikeTab = Utils.findRequiredViewAsType(source, R.id.tvLikeTab, "field 'tvLikeTab'", TextView.class);
    target.tvViewTab = Utils.findRequiredViewAsType(source, R.id.tvViewTab, "field 'tvViewTab'", TextView.class);
    target.imgCommentTab = Utils.findRequiredViewAsType(source, R.id.imgCommentTab, "field 'imgCommentTab'", ImageView.class);
    target.imgLikeTab = Utils.findRequiredViewAsType(source, R.id.imgLikeTab, "field 'imgLikeTab'", ImageView.class);
    target.imgViewTab = Utils.findRequiredViewAsType(source, R.id.imgViewTab, "field 'imgViewTab'", ImageView.class);
    // Bound only for its click: the holder gets no field for rlArrow, lnEffect, tabLayout or
    // infoOther, so the message mentions just the method.
    view = Utils.findRequiredView(source, R.id.rlArrow, "method 'rlTopGift'");
    rlArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlTopGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnEffect, "method 'lnEffect'");
    lnEffectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnEffect();
      }
    });
    // tabLayout and infoOther both call infoOther.
    view = Utils.findRequiredView(source, R.id.tabLayout, "method 'infoOther'");
    tabLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoOther();
      }
    });
    view = Utils.findRequiredView(source, R.id.infoOther, "method 'infoOther'");
    infoOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoOther();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity.HeaderViews target = this.target;
    // A second call finds target already null and throws, so the clearing below runs at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the binding reads as unbound from this point on.
    this.target = null;

    // Nulling each holder field drops the holder's references to the views, so a holder that
    // outlives its layout does not keep those views alive; a field added to the constructor needs
    // a matching line here.
    target.myVideo = null;
    target.lvGift = null;
    target.rlTopGift = null;
    target.tvTotalGiftScore = null;
    target.tvNoGift = null;
    target.fadeImage = null;
    target.kenBurnsView = null;
    target.rlPlayer = null;
    target.videoContainer = null;
    target.progressBar = null;
    target.rlAudio = null;
    target.lnVideo = null;
    target.btnPause = null;
    target.btnPlay = null;
    target.btnLike = null;
    target.tvCurrentPosition = null;
    target.tvDuration = null;
    target.seekBar = null;
    target.avatar = null;
    target.avatar1 = null;
    target.avatar2 = null;
    target.lnDuet = null;
    target.frameAvatar = null;
    target.frameAvatar1 = null;
    target.frameAvatar2 = null;
    target.singerName = null;
    target.singerName1 = null;
    target.singerName2 = null;
    target.btnAddFriend = null;
    target.btnAddFriend1 = null;
    target.btnAddFriend2 = null;
    target.btnChat = null;
    target.btnChat1 = null;
    target.btnChat2 = null;
    target.lnNameAndLevel = null;
    target.message = null;
    target.tvLocation = null;
    target.levelUser = null;
    target.tvDevice = null;
    target.imgUseKaraoke = null;
    target.imgUseStudio = null;
    target.imgUseLive = null;
    target.imgUseDenoise = null;
    target.imgUseAutotune = null;
    target.imgUseVoiceChange = null;
    target.imgUseSuperBass = null;
    target.imgUseBolero = null;
    target.imgUseRemix = null;
    target.tvTime = null;
    target.lnNotDuet = null;
    target.rlControl = null;
    target.lnCommentTab = null;
    target.lnLikeTab = null;
    target.tvCommentTab = null;
    target.tvLikeTab = null;
    target.tvViewTab = null;
    target.imgCommentTab = null;
    target.imgLikeTab = null;
    target.imgViewTab = null;

    // Removing each listener releases the anonymous listener that captured the holder, so the view
    // no longer keeps the holder reachable; the view reference is then dropped as well.
    myVideoClickView.setOnClickListener(null);
    myVideoClickView = null;
    lvGiftClickView.setOnClickListener(null);
    lvGiftClickView = null;
    rlTopGiftClickView.setOnClickListener(null);
    rlTopGiftClickView = null;
    tvNoGiftClickView.setOnClickListener(null);
    tvNoGiftClickView = null;
    videoContainerClickView.setOnClickListener(null);
    videoContainerClickView = null;
    rlAudioClickView.setOnClickListener(null);
    rlAudioClickView = null;
    btnPauseClickView.setOnClickListener(null);
    btnPauseClickView = null;
    btnPlayClickView.setOnClickListener(null);
    btnPlayClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    avatar1ClickView.setOnClickListener(null);
    avatar1ClickView = null;
    avatar2ClickView.setOnClickListener(null);
    avatar2ClickView = null;
    btnAddFriendClickView.setOnClickListener(null);
    btnAddFriendClickView = null;
    btnAddFriend1ClickView.setOnClickListener(null);
    btnAddFriend1ClickView = null;
    btnAddFriend2ClickView.setOnClickListener(null);
    btnAddFriend2ClickView = null;
    btnChatClickView.setOnClickListener(null);
    btnChatClickView = null;
    btnChat1ClickView.setOnClickListener(null);
    btnChat1ClickView = null;
    btnChat2ClickView.setOnClickListener(null);
    btnChat2ClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    lnCommentTabClickView.setOnClickListener(null);
    lnCommentTabClickView = null;
    lnLikeTabClickView.setOnClickListener(null);
    lnLikeTabClickView = null;
    rlArrowClickView.setOnClickListener(null);
    rlArrowClickView = null;
    lnEffectClickView.setOnClickListener(null);
    lnEffectClickView = null;
    tabLayoutClickView.setOnClickListener(null);
    tabLayoutClickView = null;
    // Every view given a listener in the constructor has a matching pair of lines here, and a view
    // added with a listener needs one too, or its listener keeps holding the holder.
    infoOtherClickView.setOnClickListener(null);
    infoOtherClickView = null;
  }
}

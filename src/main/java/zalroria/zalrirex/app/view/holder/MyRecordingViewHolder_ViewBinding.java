/*
 * Binds the views of one recording row to the fields of a MyRecordingViewHolder and routes their
 * clicks to its handler methods, then undoes both in unbind. The constructor finds each view by id
 * inside source and stores it in the holder's field. For clickable views it also keeps the raw
 * View here, so the listener can be removed later. Construction must happen on the UI thread, as
 * annotated. unbind may run only once after construction; it nulls the holder's fields and
 * detaches every listener, and a second call throws.
 */
package zalroria.zalrirex.app.view.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class MyRecordingViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MyRecordingViewHolder target;

  /**
   * Each clickable view is kept in its own field, apart from the holder's typed field, so unbind
   * can remove the listener attached to it.
   */
  private View pauseButtonView;

  private View playButtonView;

  private View avatarView;

  private View avatar1View;

  private View moreButtonView;

  private View btnAskDuetView;

  private View avatar2View;

  private View avatarSongView;

  private View sendToChatRoomView;

  private View lnMoreButtonView;

  /**
   * Each required lookup throws IllegalStateException when source has no view with that id, and
   * the message includes the description string. castView throws when the view is not of the given
   * class. The row layout must therefore contain every id used here.
   */
  @UiThread
  public MyRecordingViewHolder_ViewBinding(final MyRecordingViewHolder target, View source) {
    this.target = target;

    View view;
    // The id is resolved once, and that one View reference is stored in the holder, remembered
    // here for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.pauseButton, "field 'pauseButton' and method 'pauseButton'");
    target.pauseButton = Utils.castView(view, R.id.pauseButton, "field 'pauseButton'", Button.class);
    pauseButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself, so a
    // fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pauseButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.playButton, "field 'playButton' and method 'playButton'");
    target.playButton = Utils.castView(view, R.id.playButton, "field 'playButton'", Button.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playButton();
      }
    });
    // The avatar view is handled by avatar1(), the same method as the avatar1 view below, so a tap
    // on either image runs the same handler.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'avatar1'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar1();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar1, "field 'avatar1' and method 'avatar1'");
    target.avatar1 = Utils.castView(view, R.id.avatar1, "field 'avatar1'", ImageView.class);
    avatar1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar1();
      }
    });
    // Views without a handler are found and cast in one call and are not kept here, because unbind
    // only has to null the holder field for them.
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.frameAvatar1 = Utils.findRequiredViewAsType(source, R.id.frameAvatar1, "field 'frameAvatar1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.moreButton, "field 'moreButton' and method 'moreButton'");
    target.moreButton = Utils.castView(view, R.id.moreButton, "field 'moreButton'", Button.class);
    moreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreButton();
      }
    });
    target.timeAgo = Utils.findRequiredViewAsType(source, R.id.timeAgo, "field 'timeAgo'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAskDuet, "field 'btnAskDuet' and method 'btnAskDuet'");
    target.btnAskDuet = Utils.castView(view, R.id.btnAskDuet, "field 'btnAskDuet'", Button.class);
    btnAskDuetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAskDuet();
      }
    });
    // The imgUse icons get no listener, so unbind only nulls their fields and has no View of
    // theirs to detach.
    target.imgUseKaraoke = Utils.findRequiredViewAsType(source, R.id.imgUseKaraoke, "field 'imgUseKaraoke'", ImageView.class);
    target.imgUseStudio = Utils.findRequiredViewAsType(source, R.id.imgUseStudio, "field 'imgUseStudio'", ImageView.class);
    target.imgUseLive = Utils.findRequiredViewAsType(source, R.id.imgUseLive, "field 'imgUseLive'", ImageView.class);
    target.imgUseDenoise = Utils.findRequiredViewAsType(source, R.id.imgUseDenoise, "field 'imgUseDenoise'", ImageView.class);
    target.imgUseAutotune = Utils.findRequiredViewAsType(source, R.id.imgUseAutotune, "field 'imgUseAutotune'", ImageView.class);
    target.imgUseVoiceChange = Utils.findRequiredViewAsType(source, R.id.imgUseVoiceChange, "field 'imgUseVoiceChange'", ImageView.class);
    target.imgUseSuperBass = Utils.findRequiredViewAsType(source, R.id.imgUseSuperBass, "field 'imgUseSuperBass'", ImageView.class);
    target.imgUseBolero = Utils.findRequiredViewAsType(source, R.id.imgUseBolero, "field 'imgUseBolero'", ImageView.class);
    target.imgUseRemix = Utils.findRequiredViewAsType(source, R.id.imgUseRemix, "field 'imgUseRemix'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", TextView.class);
    target.timeAgo1 = Utils.findRequiredViewAsType(source, R.id.timeAgo1, "field 'timeAgo1'", TextView.class);
    target.lnNotDuet = Utils.findRequiredViewAsType(source, R.id.lnNotDuet, "field 'lnNotDuet'", RelativeLayout.class);
    target.lnDuet = Utils.findRequiredViewAsType(source, R.id.lnDuet, "field 'lnDuet'", RelativeLayout.class);
    target.nameUser = Utils.findRequiredViewAsType(source, R.id.nameUser, "field 'nameUser'", TextView.class);
    target.nameUser1 = Utils.findRequiredViewAsType(source, R.id.nameUser1, "field 'nameUser1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar2, "field 'avatar2' and method 'avatar2'");
    target.avatar2 = Utils.castView(view, R.id.avatar2, "field 'avatar2'", ImageView.class);
    avatar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar2();
      }
    });
    target.nameUser2 = Utils.findRequiredViewAsType(source, R.id.nameUser2, "field 'nameUser2'", TextView.class);
    // message takes its id from a different R class than every other view in this binding, so the
    // row layout must use that id for this TextView.
    target.message = Utils.findRequiredViewAsType(source, com.mukesh.R.id.message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatarSong, "field 'avatarSong' and method 'avatarSong'");
    target.avatarSong = Utils.castView(view, R.id.avatarSong, "field 'avatarSong'", ImageView.class);
    avatarSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarSong();
      }
    });
    target.nameSong = Utils.findRequiredViewAsType(source, R.id.nameSong, "field 'nameSong'", TextView.class);
    target.tvViewNo = Utils.findRequiredViewAsType(source, R.id.tvViewNo, "field 'tvViewNo'", TextView.class);
    target.tvCommentNo = Utils.findRequiredViewAsType(source, R.id.tvCommentNo, "field 'tvCommentNo'", TextView.class);
    target.tvLikeNo = Utils.findRequiredViewAsType(source, R.id.tvLikeNo, "field 'tvLikeNo'", TextView.class);
    target.tvGiftNo = Utils.findRequiredViewAsType(source, R.id.tvGiftNo, "field 'tvGiftNo'", TextView.class);
    target.levelUser = Utils.findRequiredViewAsType(source, R.id.levelUser, "field 'levelUser'", TextView.class);
    target.frameAvatar2 = Utils.findRequiredViewAsType(source, R.id.frameAvatar2, "field 'frameAvatar2'", ImageView.class);
    // Both privacy buttons are bound as Buttons but, unlike the other Button fields here, get no
    // click handler.
    target.privacyButton = Utils.findRequiredViewAsType(source, R.id.privacyButton, "field 'privacyButton'", Button.class);
    target.privacyButton1 = Utils.findRequiredViewAsType(source, R.id.privacyButton1, "field 'privacyButton1'", Button.class);
    view = Utils.findRequiredView(source, R.id.sendToChatRoom, "field 'sendToChatRoom' and method 'sendToChatRoom'");
    target.sendToChatRoom = Utils.castView(view, R.id.sendToChatRoom, "field 'sendToChatRoom'", Button.class);
    sendToChatRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendToChatRoom();
      }
    });
    // lnMoreButton has no holder field and reuses moreButton() as its handler, so this view and
    // moreButton both call the same method. Its View is kept only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.lnMoreButton, "method 'moreButton'");
    lnMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared before any other work. A second unbind
    // therefore fails the null check instead of clearing the fields again.
    MyRecordingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every holder field set in the constructor is nulled here, including those that never had a
    // listener.
    target.pauseButton = null;
    target.playButton = null;
    target.avatar = null;
    target.avatar1 = null;
    target.frameAvatar = null;
    target.frameAvatar1 = null;
    target.moreButton = null;
    target.timeAgo = null;
    target.rank = null;
    target.btnAskDuet = null;
    target.imgUseKaraoke = null;
    target.imgUseStudio = null;
    target.imgUseLive = null;
    target.imgUseDenoise = null;
    target.imgUseAutotune = null;
    target.imgUseVoiceChange = null;
    target.imgUseSuperBass = null;
    target.imgUseBolero = null;
    target.imgUseRemix = null;
    target.tvDevice = null;
    target.timeAgo1 = null;
    target.lnNotDuet = null;
    target.lnDuet = null;
    target.nameUser = null;
    target.nameUser1 = null;
    target.avatar2 = null;
    target.nameUser2 = null;
    target.message = null;
    target.avatarSong = null;
    target.nameSong = null;
    target.tvViewNo = null;
    target.tvCommentNo = null;
    target.tvLikeNo = null;
    target.tvGiftNo = null;
    target.levelUser = null;
    target.frameAvatar2 = null;
    target.privacyButton = null;
    target.privacyButton1 = null;
    target.sendToChatRoom = null;

    // Each listener is an anonymous class that captures the holder, so removing it means the views
    // no longer reference the holder. All ten View fields are set in the constructor, so none is
    // null on the first unbind.
    pauseButtonView.setOnClickListener(null);
    pauseButtonView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    avatar1View.setOnClickListener(null);
    avatar1View = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    btnAskDuetView.setOnClickListener(null);
    btnAskDuetView = null;
    avatar2View.setOnClickListener(null);
    avatar2View = null;
    avatarSongView.setOnClickListener(null);
    avatarSongView = null;
    sendToChatRoomView.setOnClickListener(null);
    sendToChatRoomView = null;
    // lnMoreButton is detached like the others, even though the holder has no field for it.
    lnMoreButtonView.setOnClickListener(null);
    lnMoreButtonView = null;
  }
}

/*
 * Connects a NewFeedViewHolder to the views inside one inflated row. The constructor looks up each
 * required id under source, casts it, and writes it into a package-visible field of the holder.
 * For eight of those views it also installs a debouncing click listener that forwards to a holder
 * method, and it keeps those eight views in its own fields. Construction is marked for the UI
 * thread. unbind may run only once; it nulls every holder field it filled and detaches the eight
 * listeners.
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

public class NewFeedViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private NewFeedViewHolder target;

  /**
   * Each view that gets a click listener is also kept here, apart from the holder, so unbind can
   * still reach it after nulling the holder's fields.
   */
  private View pauseButtonView;

  private View playButtonView;

  private View avatarView;

  private View avatar1View;

  private View btnAskDuetView;

  private View avatar2View;

  private View avatarSongView;

  private View sendToChatRoomView;

  @UiThread
  public NewFeedViewHolder_ViewBinding(final NewFeedViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so a layout missing any of these
    // views fails at bind time instead of on first use. The description string only feeds that
    // error message.
    view = Utils.findRequiredView(source, R.id.pauseButton, "field 'pauseButton' and method 'pauseButton'");
    target.pauseButton = Utils.castView(view, R.id.pauseButton, "field 'pauseButton'", Button.class);
    pauseButtonView = view;
    // The DebouncingOnClickListener ignores clicks until the main thread re-enables it, and that
    // flag is shared by all such listeners. A fast double tap therefore runs pauseButton() only
    // once.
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
    // A click on the avatar view also calls target.avatar1(), the same method the avatar1 view
    // below calls.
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
    // Views with no click handler are found and cast in one step and are not stored in this
    // object. unbind only needs to null the holder field for them.
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.frameAvatar1 = Utils.findRequiredViewAsType(source, R.id.frameAvatar1, "field 'frameAvatar1'", ImageView.class);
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
    // message is looked up with an id from the com.mukesh R class rather than the app's R. It is
    // still searched for under the same source view.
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
    target.privacyButton = Utils.findRequiredViewAsType(source, R.id.privacyButton, "field 'privacyButton'", Button.class);
    target.privacyButton1 = Utils.findRequiredViewAsType(source, R.id.privacyButton1, "field 'privacyButton1'", Button.class);
    // sendToChatRoom is the last of the eight views that get a listener. Any new clickable view
    // also needs a stored field and a matching clearing step in unbind.
    view = Utils.findRequiredView(source, R.id.sendToChatRoom, "field 'sendToChatRoom' and method 'sendToChatRoom'");
    target.sendToChatRoom = Utils.castView(view, R.id.sendToChatRoom, "field 'sendToChatRoom'", Button.class);
    sendToChatRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendToChatRoom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFeedViewHolder target = this.target;
    // Because this.target is nulled right after this check, a second unbind fails here with a
    // clear message. Without it, the call would fail on the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset, so the holder no longer keeps references to the
    // row's views.
    target.pauseButton = null;
    target.playButton = null;
    target.avatar = null;
    target.avatar1 = null;
    target.frameAvatar = null;
    target.frameAvatar1 = null;
    target.timeAgo = null;
    target.rank = null;
    target.btnAskDuet = null;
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

    // Each listener is removed before its reference is dropped, so the view stops calling into the
    // holder even if the view outlives this binding.
    pauseButtonView.setOnClickListener(null);
    pauseButtonView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    avatar1View.setOnClickListener(null);
    avatar1View = null;
    btnAskDuetView.setOnClickListener(null);
    btnAskDuetView = null;
    avatar2View.setOnClickListener(null);
    avatar2View = null;
    avatarSongView.setOnClickListener(null);
    avatarSongView = null;
    sendToChatRoomView.setOnClickListener(null);
    sendToChatRoomView = null;
  }
}

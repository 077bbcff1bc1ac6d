/*
 * Binds the nineteen views of the view_room_footer layout, whose content is inflated straight into
 * a caller-supplied parent rather than into a root of its own. For that reason the stored root is
 * a plain View and there is no parentless inflate overload. inflate also passes the parent itself
 * to bind, so every id is resolved against the parent's tree. bind follows the same fail-fast
 * scheme as the other bindings: ids are looked up in order and the first missing one aborts with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.Objects;

public final class RoomFooterBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever view bind was given, which
   * after inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnChair;

  @NonNull
  public final RelativeLayout btnGift;

  @NonNull
  public final ImageView btnGiftDefault;

  @NonNull
  public final Button btnLyric;

  @NonNull
  public final ImageView btnMicroMC;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final TextView btnStop;

  @NonNull
  public final ImageView btnTone;

  @NonNull
  public final RelativeLayout lnInputChat;

  @NonNull
  public final LinearLayout lnLyric;

  @NonNull
  public final ProgressBar progressBarPlayer;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RelativeLayout rlGiftDefault;

  @NonNull
  public final RelativeLayout rlMicroMC;

  @NonNull
  public final RelativeLayout rlMicroMCBlink;

  @NonNull
  public final RelativeLayout rlMicroRoom;

  @NonNull
  public final RelativeLayout rlStop;

  @NonNull
  public final TextView tvComment;

  private RoomFooterBinding(@NonNull View rootView, @NonNull ImageView btnChair,
      @NonNull RelativeLayout btnGift, @NonNull ImageView btnGiftDefault, @NonNull Button btnLyric,
      @NonNull ImageView btnMicroMC, @NonNull RelativeLayout btnMore, @NonNull TextView btnStop,
      @NonNull ImageView btnTone, @NonNull RelativeLayout lnInputChat,
      @NonNull LinearLayout lnLyric, @NonNull ProgressBar progressBarPlayer,
      @NonNull RelativeLayout rlButton, @NonNull RelativeLayout rlFooter,
      @NonNull RelativeLayout rlGiftDefault, @NonNull RelativeLayout rlMicroMC,
      @NonNull RelativeLayout rlMicroMCBlink, @NonNull RelativeLayout rlMicroRoom,
      @NonNull RelativeLayout rlStop, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.btnChair = btnChair;
    this.btnGift = btnGift;
    this.btnGiftDefault = btnGiftDefault;
    this.btnLyric = btnLyric;
    this.btnMicroMC = btnMicroMC;
    this.btnMore = btnMore;
    this.btnStop = btnStop;
    this.btnTone = btnTone;
    this.lnInputChat = lnInputChat;
    this.lnLyric = lnLyric;
    this.progressBarPlayer = progressBarPlayer;
    this.rlButton = rlButton;
    this.rlFooter = rlFooter;
    this.rlGiftDefault = rlGiftDefault;
    this.rlMicroMC = rlMicroMC;
    this.rlMicroMCBlink = rlMicroMCBlink;
    this.rlMicroRoom = rlMicroRoom;
    this.rlStop = rlStop;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent ViewGroup passed in, not a view created by this layout, so
    // it may hold views beyond the footer.
    return rootView;
  }

  @NonNull
  public static RoomFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the two-argument inflate below attaches to the given root, and bind
    // needs that same parent as its search root. A null parent fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent and returns parent, so the return value is ignored.
    inflater.inflate(LayoutIds.view_room_footer, parent);
    // findViewById from parent searches all of its children, including any added before this call.
    // An earlier child sharing one of these ids could be returned first.
    return bind(parent);
  }

  @NonNull
  public static RoomFooterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order. With btnChair through btnTone found but lnInputChat null, the
    // block exits at the ninth lookup and the message names lnInputChat.
    missingId: {
      id = ViewIds.btnChair;
      ImageView btnChair = rootView.findViewById(id);
      if (btnChair == null) {
        break missingId;
      }

      id = ViewIds.btnGift;
      RelativeLayout btnGift = rootView.findViewById(id);
      if (btnGift == null) {
        break missingId;
      }

      id = ViewIds.btnGiftDefault;
      ImageView btnGiftDefault = rootView.findViewById(id);
      if (btnGiftDefault == null) {
        break missingId;
      }

      id = ViewIds.btnLyric;
      Button btnLyric = rootView.findViewById(id);
      if (btnLyric == null) {
        break missingId;
      }

      id = ViewIds.btnMicroMC;
      ImageView btnMicroMC = rootView.findViewById(id);
      if (btnMicroMC == null) {
        break missingId;
      }

      id = ViewIds.btnMore;
      RelativeLayout btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = ViewIds.btnStop;
      TextView btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = ViewIds.btnTone;
      ImageView btnTone = rootView.findViewById(id);
      if (btnTone == null) {
        break missingId;
      }

      id = ViewIds.lnInputChat;
      RelativeLayout lnInputChat = rootView.findViewById(id);
      if (lnInputChat == null) {
        break missingId;
      }

      id = ViewIds.lnLyric;
      LinearLayout lnLyric = rootView.findViewById(id);
      if (lnLyric == null) {
        break missingId;
      }

      id = ViewIds.progressBarPlayer;
      // ProgressBar is required like the rest; a layout lacking it fails binding even if every
      // other view exists.
      ProgressBar progressBarPlayer = rootView.findViewById(id);
      if (progressBarPlayer == null) {
        break missingId;
      }

      id = ViewIds.rlButton;
      RelativeLayout rlButton = rootView.findViewById(id);
      if (rlButton == null) {
        break missingId;
      }

      id = ViewIds.rlFooter;
      RelativeLayout rlFooter = rootView.findViewById(id);
      if (rlFooter == null) {
        break missingId;
      }

      id = ViewIds.rlGiftDefault;
      RelativeLayout rlGiftDefault = rootView.findViewById(id);
      if (rlGiftDefault == null) {
        break missingId;
      }

      id = ViewIds.rlMicroMC;
      RelativeLayout rlMicroMC = rootView.findViewById(id);
      if (rlMicroMC == null) {
        break missingId;
      }

      id = ViewIds.rlMicroMCBlink;
      RelativeLayout rlMicroMCBlink = rootView.findViewById(id);
      if (rlMicroMCBlink == null) {
        break missingId;
      }

      id = ViewIds.rlMicroRoom;
      RelativeLayout rlMicroRoom = rootView.findViewById(id);
      if (rlMicroRoom == null) {
        break missingId;
      }

      id = ViewIds.rlStop;
      RelativeLayout rlStop = rootView.findViewById(id);
      if (rlStop == null) {
        break missingId;
      }

      id = ViewIds.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // Unlike the other bindings, no cast is applied to rootView here, since the root may be any
      // View.
      return new RoomFooterBinding(rootView, btnChair, btnGift, btnGiftDefault, btnLyric,
          btnMicroMC, btnMore, btnStop, btnTone, lnInputChat, lnLyric, progressBarPlayer, rlButton,
          rlFooter, rlGiftDefault, rlMicroMC, rlMicroMCBlink, rlMicroRoom, rlStop, tvComment);
    }
    // Runs only after a break. getResourceName throws Resources.NotFoundException instead if the
    // id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

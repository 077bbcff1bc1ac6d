/*
 * Binds a header layout that is inflated directly into a caller-supplied parent, so the parent
 * itself serves as the root and 25 child views are resolved from it as typed final fields. inflate
 * requires a non-null parent, attaches the layout to it, then hands the parent to bind. bind can
 * also be called alone on a view that already contains these children. bind looks each view up in
 * a fixed order and either returns the full binding or throws naming the first missing id, so an
 * instance always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RoomHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in, not a view of this
   * layout; no cast is done on it.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up under ViewIds.cl_header, not an id spelled like the field, so a search for clHeader
   * will not find its lookup.
   */
  @NonNull
  public final LinearLayout clHeader;

  @NonNull
  public final ImageView imgSinger;

  @NonNull
  public final ImageView imgTotalGift;

  @NonNull
  public final ImageView imvIconTalk;

  @NonNull
  public final ImageView ivRoomKara;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout lnBackRoom;

  @NonNull
  public final LinearLayout lnInfoRoom;

  @NonNull
  public final LinearLayout lnInfoRoomName;

  @NonNull
  public final LinearLayout lnInfoSinger;

  @NonNull
  public final LinearLayout lnNumberUser;

  @NonNull
  public final LinearLayout lnRoomInfoIcoin;

  /**
   * A RelativeLayout, although its name shares the ln prefix of the LinearLayout fields around it.
   */
  @NonNull
  public final RelativeLayout lnRoomInfoUserOnline;

  @NonNull
  public final LinearLayout lnTotalGift;

  /**
   * Comes from the Lottie library. Note that lvUserOnline below is a RecyclerView despite its lv
   * prefix, and rlInfoSongLive is a LinearLayoutCompat despite its rl prefix.
   */
  @NonNull
  public final LottieAnimationView lottieMusic;

  @NonNull
  public final RecyclerView lvUserOnline;

  @NonNull
  public final LinearLayoutCompat rlInfoSongLive;

  @NonNull
  public final RelativeLayout rltSwitchRoom;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvIdRoom;

  @NonNull
  public final TextView tvNameRoom;

  @NonNull
  public final TextView tvNameSinger;

  @NonNull
  public final TextView tvNameSong;

  @NonNull
  public final TextView tvNumberUser;

  @NonNull
  public final TextView tvTotalGift;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private RoomHeaderBinding(@NonNull View rootView, @NonNull LinearLayout clHeader,
      @NonNull ImageView imgSinger, @NonNull ImageView imgTotalGift,
      @NonNull ImageView imvIconTalk, @NonNull ImageView ivRoomKara, @NonNull ImageView ivSpeaker,
      @NonNull LinearLayout lnBackRoom, @NonNull LinearLayout lnInfoRoom,
      @NonNull LinearLayout lnInfoRoomName, @NonNull LinearLayout lnInfoSinger,
      @NonNull LinearLayout lnNumberUser, @NonNull LinearLayout lnRoomInfoIcoin,
      @NonNull RelativeLayout lnRoomInfoUserOnline, @NonNull LinearLayout lnTotalGift,
      @NonNull LottieAnimationView lottieMusic, @NonNull RecyclerView lvUserOnline,
      @NonNull LinearLayoutCompat rlInfoSongLive, @NonNull RelativeLayout rltSwitchRoom,
      @NonNull TextView tvCurrentPosition, @NonNull TextView tvIdRoom,
      @NonNull TextView tvNameRoom, @NonNull TextView tvNameSinger, @NonNull TextView tvNameSong,
      @NonNull TextView tvNumberUser, @NonNull TextView tvTotalGift) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.imgSinger = imgSinger;
    this.imgTotalGift = imgTotalGift;
    this.imvIconTalk = imvIconTalk;
    this.ivRoomKara = ivRoomKara;
    this.ivSpeaker = ivSpeaker;
    this.lnBackRoom = lnBackRoom;
    this.lnInfoRoom = lnInfoRoom;
    this.lnInfoRoomName = lnInfoRoomName;
    this.lnInfoSinger = lnInfoSinger;
    this.lnNumberUser = lnNumberUser;
    this.lnRoomInfoIcoin = lnRoomInfoIcoin;
    this.lnRoomInfoUserOnline = lnRoomInfoUserOnline;
    this.lnTotalGift = lnTotalGift;
    this.lottieMusic = lottieMusic;
    this.lvUserOnline = lvUserOnline;
    this.rlInfoSongLive = rlInfoSongLive;
    this.rltSwitchRoom = rltSwitchRoom;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvIdRoom = tvIdRoom;
    this.tvNameRoom = tvNameRoom;
    this.tvNameSinger = tvNameSinger;
    this.tvNameSong = tvNameSong;
    this.tvNumberUser = tvNumberUser;
    this.tvTotalGift = tvTotalGift;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, or whatever view was given to bind, which may hold
    // other children besides this header.
    return rootView;
  }

  @NonNull
  public static RoomHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each findViewById, so when a lookup returns null the break carries that id
    // out. With cl_header through lnBackRoom found but lnInfoRoom absent, the message names
    // lnInfoRoom and no later view is checked.
    missingId: {
      id = ViewIds.cl_header;
      // findViewById returns its generic type unchecked, so a view of another class under this id
      // throws ClassCastException at this assignment instead of reaching the missing-view path.
      LinearLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = ViewIds.imgSinger;
      ImageView imgSinger = rootView.findViewById(id);
      if (imgSinger == null) {
        break missingId;
      }

      id = ViewIds.imgTotalGift;
      ImageView imgTotalGift = rootView.findViewById(id);
      if (imgTotalGift == null) {
        break missingId;
      }

      id = ViewIds.imvIconTalk;
      ImageView imvIconTalk = rootView.findViewById(id);
      if (imvIconTalk == null) {
        break missingId;
      }

      id = ViewIds.ivRoomKara;
      ImageView ivRoomKara = rootView.findViewById(id);
      if (ivRoomKara == null) {
        break missingId;
      }

      id = ViewIds.ivSpeaker;
      ImageView ivSpeaker = rootView.findViewById(id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = ViewIds.lnBackRoom;
      LinearLayout lnBackRoom = rootView.findViewById(id);
      if (lnBackRoom == null) {
        break missingId;
      }

      id = ViewIds.lnInfoRoom;
      LinearLayout lnInfoRoom = rootView.findViewById(id);
      if (lnInfoRoom == null) {
        break missingId;
      }

      id = ViewIds.lnInfoRoomName;
      LinearLayout lnInfoRoomName = rootView.findViewById(id);
      if (lnInfoRoomName == null) {
        break missingId;
      }

      id = ViewIds.lnInfoSinger;
      LinearLayout lnInfoSinger = rootView.findViewById(id);
      if (lnInfoSinger == null) {
        break missingId;
      }

      id = ViewIds.lnNumberUser;
      LinearLayout lnNumberUser = rootView.findViewById(id);
      if (lnNumberUser == null) {
        break missingId;
      }

      id = ViewIds.lnRoomInfoIcoin;
      LinearLayout lnRoomInfoIcoin = rootView.findViewById(id);
      if (lnRoomInfoIcoin == null) {
        break missingId;
      }

      id = ViewIds.lnRoomInfoUserOnline;
      RelativeLayout lnRoomInfoUserOnline = rootView.findViewById(id);
      if (lnRoomInfoUserOnline == null) {
        break missingId;
      }

      id = ViewIds.lnTotalGift;
      LinearLayout lnTotalGift = rootView.findViewById(id);
      if (lnTotalGift == null) {
        break missingId;
      }

      id = ViewIds.lottieMusic;
      LottieAnimationView lottieMusic = rootView.findViewById(id);
      if (lottieMusic == null) {
        break missingId;
      }

      id = ViewIds.lvUserOnline;
      RecyclerView lvUserOnline = rootView.findViewById(id);
      if (lvUserOnline == null) {
        break missingId;
      }

      id = ViewIds.rlInfoSongLive;
      LinearLayoutCompat rlInfoSongLive = rootView.findViewById(id);
      if (rlInfoSongLive == null) {
        break missingId;
      }

      id = ViewIds.rltSwitchRoom;
      RelativeLayout rltSwitchRoom = rootView.findViewById(id);
      if (rltSwitchRoom == null) {
        break missingId;
      }

      id = ViewIds.tvCurrentPosition;
      TextView tvCurrentPosition = rootView.findViewById(id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = ViewIds.tvIdRoom;
      TextView tvIdRoom = rootView.findViewById(id);
      if (tvIdRoom == null) {
        break missingId;
      }

      id = ViewIds.tvNameRoom;
      TextView tvNameRoom = rootView.findViewById(id);
      if (tvNameRoom == null) {
        break missingId;
      }

      id = ViewIds.tvNameSinger;
      TextView tvNameSinger = rootView.findViewById(id);
      if (tvNameSinger == null) {
        break missingId;
      }

      id = ViewIds.tvNameSong;
      TextView tvNameSong = rootView.findViewById(id);
      if (tvNameSong == null) {
        break missingId;
      }

      id = ViewIds.tvNumberUser;
      TextView tvNumberUser = rootView.findViewById(id);
      if (tvNumberUser == null) {
        break missingId;
      }

      id = ViewIds.tvTotalGift;
      TextView tvTotalGift = rootView.findViewById(id);
      if (tvTotalGift == null) {
        break missingId;
      }

      // Reached only once all 25 lookups succeed. rootView is passed uncast, so any View type is
      // accepted as root.
      return new RoomHeaderBinding(rootView, clHeader, imgSinger, imgTotalGift, imvIconTalk,
          ivRoomKara, ivSpeaker, lnBackRoom, lnInfoRoom, lnInfoRoomName, lnInfoSinger, lnNumberUser,
          lnRoomInfoIcoin, lnRoomInfoUserOnline, lnTotalGift, lottieMusic, lvUserOnline,
          rlInfoSongLive, rltSwitchRoom, tvCurrentPosition, tvIdRoom, tvNameRoom, tvNameSinger,
          tvNameSong, tvNumberUser, tvTotalGift);
    }
    // Converts the numeric id to its package:type/entry resource name, so the NullPointerException
    // message shows the missing view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating, since the two-argument inflate below
    // needs a container to attach to.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate attaches the layout's views to parent, which is why bind
    // receives parent rather than a separate inflated view.
    inflater.inflate(LayoutIds.view_room_header, parent);
    // Because bind searches the whole parent, views already in it that share any of these ids may
    // be matched before the newly added ones.
    return RoomHeaderBinding.bind(parent);
  }
}

/*
 * Collects thirty-five child views of a room layout into public final fields, resolved once by id.
 * inflate attaches the layout directly into a caller-supplied parent and then binds that parent,
 * so getRoot returns the parent itself rather than a view built from the layout. bind looks up
 * every id under its root in a fixed order and fails on the first one that is absent, so an
 * instance exists only when all thirty-five views were found. Each lookup's result is assigned to
 * the field's declared type, so the view under each id must be that type or a subclass, or the
 * assignment throws ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.Objects;

public final class RoomOtherUserLiveBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever view bind was given, which after inflate is the
   * caller's parent; unlike the dialog binding, no cast to a layout class is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout btnChoiceSong;

  @NonNull
  public final LinearLayout btnListSongs;

  @NonNull
  public final ImageView btnLuckyGift;

  @NonNull
  public final ImageView btnOrderSong;

  @NonNull
  public final ImageView btnSeatMC;

  /**
   * The avatar frames come in two pairs, each with an ImageView and an SVGAImageView under
   * separate ids; this class holds both members of each pair and does not choose between them.
   */
  @NonNull
  public final ImageView frameAvatar2Png;

  @NonNull
  public final SVGAImageView frameAvatar2Svga;

  @NonNull
  public final ImageView frameAvatarPng;

  @NonNull
  public final SVGAImageView frameAvatarSvga;

  @NonNull
  public final ImageView imgCircleSinger;

  @NonNull
  public final ImageView imgCircleSinger2;

  @NonNull
  public final ImageView imgNoSinger;

  @NonNull
  public final ImageView imvHeart;

  @NonNull
  public final RelativeLayout lnBtnOrderSong;

  /**
   * Declared as ImageView, so the layout must place an ImageView or a subclass under this id.
   */
  @NonNull
  public final ImageView lnEffect;

  @NonNull
  public final LinearLayout lnLuckyGift;

  @NonNull
  public final LinearLayout lnNoSinger;

  @NonNull
  public final RelativeLayout lnShowTime;

  @NonNull
  public final LinearLayout lnSinger1;

  @NonNull
  public final LinearLayout lnSinger2;

  @NonNull
  public final RelativeLayout lnTopUserGiftLive;

  @NonNull
  public final LottieAnimationView lottieHeart;

  @NonNull
  public final LottieAnimationView lottieRipple;

  @NonNull
  public final LottieAnimationView lottieRippleMc;

  @NonNull
  public final LottieAnimationView lottieRippleSingle1;

  /**
   * Only the reference is held; no adapter or layout manager is set on this RecyclerView here.
   */
  @NonNull
  public final RecyclerView lvTopUserGiftLive;

  @NonNull
  public final TextView nameSinger;

  @NonNull
  public final TextView nameSinger2;

  @NonNull
  public final SVGAImageView rippleMc;

  @NonNull
  public final SVGAImageView rippleSVGA1;

  @NonNull
  public final RelativeLayout rlBottomShowTime;

  @NonNull
  public final RelativeLayout rlHeart;

  @NonNull
  public final RelativeLayout rlSeatMC;

  @NonNull
  public final RelativeLayout rlStageLiveRoom;

  @NonNull
  public final TextView tvNumOfSongs;

  /**
   * Private, so instances come only from bind; it stores each argument without checking, relying
   * on bind having already rejected every null.
   */
  private RoomOtherUserLiveBinding(@NonNull View rootView, @NonNull LinearLayout btnChoiceSong,
      @NonNull LinearLayout btnListSongs, @NonNull ImageView btnLuckyGift,
      @NonNull ImageView btnOrderSong, @NonNull ImageView btnSeatMC,
      @NonNull ImageView frameAvatar2Png, @NonNull SVGAImageView frameAvatar2Svga,
      @NonNull ImageView frameAvatarPng, @NonNull SVGAImageView frameAvatarSvga,
      @NonNull ImageView imgCircleSinger, @NonNull ImageView imgCircleSinger2,
      @NonNull ImageView imgNoSinger, @NonNull ImageView imvHeart,
      @NonNull RelativeLayout lnBtnOrderSong, @NonNull ImageView lnEffect,
      @NonNull LinearLayout lnLuckyGift, @NonNull LinearLayout lnNoSinger,
      @NonNull RelativeLayout lnShowTime, @NonNull LinearLayout lnSinger1,
      @NonNull LinearLayout lnSinger2, @NonNull RelativeLayout lnTopUserGiftLive,
      @NonNull LottieAnimationView lottieHeart, @NonNull LottieAnimationView lottieRipple,
      @NonNull LottieAnimationView lottieRippleMc,
      @NonNull LottieAnimationView lottieRippleSingle1,
      @NonNull RecyclerView lvTopUserGiftLive, @NonNull TextView nameSinger,
      @NonNull TextView nameSinger2, @NonNull SVGAImageView rippleMc,
      @NonNull SVGAImageView rippleSVGA1, @NonNull RelativeLayout rlBottomShowTime,
      @NonNull RelativeLayout rlHeart, @NonNull RelativeLayout rlSeatMC,
      @NonNull RelativeLayout rlStageLiveRoom, @NonNull TextView tvNumOfSongs) {
    this.rootView = rootView;
    this.btnChoiceSong = btnChoiceSong;
    this.btnListSongs = btnListSongs;
    this.btnLuckyGift = btnLuckyGift;
    this.btnOrderSong = btnOrderSong;
    this.btnSeatMC = btnSeatMC;
    this.frameAvatar2Png = frameAvatar2Png;
    this.frameAvatar2Svga = frameAvatar2Svga;
    this.frameAvatarPng = frameAvatarPng;
    this.frameAvatarSvga = frameAvatarSvga;
    this.imgCircleSinger = imgCircleSinger;
    this.imgCircleSinger2 = imgCircleSinger2;
    this.imgNoSinger = imgNoSinger;
    this.imvHeart = imvHeart;
    this.lnBtnOrderSong = lnBtnOrderSong;
    this.lnEffect = lnEffect;
    this.lnLuckyGift = lnLuckyGift;
    this.lnNoSinger = lnNoSinger;
    this.lnShowTime = lnShowTime;
    this.lnSinger1 = lnSinger1;
    this.lnSinger2 = lnSinger2;
    this.lnTopUserGiftLive = lnTopUserGiftLive;
    this.lottieHeart = lottieHeart;
    this.lottieRipple = lottieRipple;
    this.lottieRippleMc = lottieRippleMc;
    this.lottieRippleSingle1 = lottieRippleSingle1;
    this.lvTopUserGiftLive = lvTopUserGiftLive;
    this.nameSinger = nameSinger;
    this.nameSinger2 = nameSinger2;
    this.rippleMc = rippleMc;
    this.rippleSVGA1 = rippleSVGA1;
    this.rlBottomShowTime = rlBottomShowTime;
    this.rlHeart = rlHeart;
    this.rlSeatMC = rlSeatMC;
    this.rlStageLiveRoom = rlStageLiveRoom;
    this.tvNumOfSongs = tvNumOfSongs;
  }

  /**
   * After inflate this is the parent passed in, so code that treats it as this layout's own view
   * is acting on the parent, including any other children it holds.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * findViewById searches the whole subtree under rootView, so if an id occurs more than once
   * there, the first match found is the one kept.
   */
  @NonNull
  public static RoomOtherUserLiveBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so when a null result breaks out, id still holds
    // that step's id and later lookups are skipped; only the first absent view is reported even if
    // several are missing. Example: if btnChoiceSong and btnListSongs are found but btnLuckyGift
    // is not, the block exits at the third step and the message names btnLuckyGift.
    missingId: {
      id = ViewIds.btnChoiceSong;
      LinearLayout btnChoiceSong = rootView.findViewById(id);
      if (btnChoiceSong == null) {
        break missingId;
      }

      id = ViewIds.btnListSongs;
      LinearLayout btnListSongs = rootView.findViewById(id);
      if (btnListSongs == null) {
        break missingId;
      }

      id = ViewIds.btnLuckyGift;
      ImageView btnLuckyGift = rootView.findViewById(id);
      if (btnLuckyGift == null) {
        break missingId;
      }

      id = ViewIds.btnOrderSong;
      ImageView btnOrderSong = rootView.findViewById(id);
      if (btnOrderSong == null) {
        break missingId;
      }

      id = ViewIds.btnSeatMC;
      ImageView btnSeatMC = rootView.findViewById(id);
      if (btnSeatMC == null) {
        break missingId;
      }

      id = ViewIds.frameAvatar2Png;
      ImageView frameAvatar2Png = rootView.findViewById(id);
      if (frameAvatar2Png == null) {
        break missingId;
      }

      id = ViewIds.frameAvatar2Svga;
      SVGAImageView frameAvatar2Svga = rootView.findViewById(id);
      if (frameAvatar2Svga == null) {
        break missingId;
      }

      id = ViewIds.frameAvatarPng;
      ImageView frameAvatarPng = rootView.findViewById(id);
      if (frameAvatarPng == null) {
        break missingId;
      }

      id = ViewIds.frameAvatarSvga;
      SVGAImageView frameAvatarSvga = rootView.findViewById(id);
      if (frameAvatarSvga == null) {
        break missingId;
      }

      id = ViewIds.imgCircleSinger;
      ImageView imgCircleSinger = rootView.findViewById(id);
      if (imgCircleSinger == null) {
        break missingId;
      }

      id = ViewIds.imgCircleSinger2;
      ImageView imgCircleSinger2 = rootView.findViewById(id);
      if (imgCircleSinger2 == null) {
        break missingId;
      }

      id = ViewIds.imgNoSinger;
      ImageView imgNoSinger = rootView.findViewById(id);
      if (imgNoSinger == null) {
        break missingId;
      }

      id = ViewIds.imvHeart;
      ImageView imvHeart = rootView.findViewById(id);
      if (imvHeart == null) {
        break missingId;
      }

      id = ViewIds.lnBtnOrderSong;
      RelativeLayout lnBtnOrderSong = rootView.findViewById(id);
      if (lnBtnOrderSong == null) {
        break missingId;
      }

      id = ViewIds.lnEffect;
      ImageView lnEffect = rootView.findViewById(id);
      if (lnEffect == null) {
        break missingId;
      }

      id = ViewIds.lnLuckyGift;
      LinearLayout lnLuckyGift = rootView.findViewById(id);
      if (lnLuckyGift == null) {
        break missingId;
      }

      id = ViewIds.lnNoSinger;
      LinearLayout lnNoSinger = rootView.findViewById(id);
      if (lnNoSinger == null) {
        break missingId;
      }

      id = ViewIds.lnShowTime;
      RelativeLayout lnShowTime = rootView.findViewById(id);
      if (lnShowTime == null) {
        break missingId;
      }

      id = ViewIds.lnSinger1;
      LinearLayout lnSinger1 = rootView.findViewById(id);
      if (lnSinger1 == null) {
        break missingId;
      }

      id = ViewIds.lnSinger2;
      LinearLayout lnSinger2 = rootView.findViewById(id);
      if (lnSinger2 == null) {
        break missingId;
      }

      id = ViewIds.lnTopUserGiftLive;
      RelativeLayout lnTopUserGiftLive = rootView.findViewById(id);
      if (lnTopUserGiftLive == null) {
        break missingId;
      }

      id = ViewIds.lottieHeart;
      LottieAnimationView lottieHeart = rootView.findViewById(id);
      if (lottieHeart == null) {
        break missingId;
      }

      id = ViewIds.lottieRipple;
      LottieAnimationView lottieRipple = rootView.findViewById(id);
      if (lottieRipple == null) {
        break missingId;
      }

      id = ViewIds.lottieRippleMc;
      LottieAnimationView lottieRippleMc = rootView.findViewById(id);
      if (lottieRippleMc == null) {
        break missingId;
      }

      id = ViewIds.lottieRippleSingle1;
      LottieAnimationView lottieRippleSingle1 = rootView.findViewById(id);
      if (lottieRippleSingle1 == null) {
        break missingId;
      }

      id = ViewIds.lvTopUserGiftLive;
      RecyclerView lvTopUserGiftLive = rootView.findViewById(id);
      if (lvTopUserGiftLive == null) {
        break missingId;
      }

      id = ViewIds.nameSinger;
      TextView nameSinger = rootView.findViewById(id);
      if (nameSinger == null) {
        break missingId;
      }

      id = ViewIds.nameSinger2;
      TextView nameSinger2 = rootView.findViewById(id);
      if (nameSinger2 == null) {
        break missingId;
      }

      id = ViewIds.rippleMc;
      SVGAImageView rippleMc = rootView.findViewById(id);
      if (rippleMc == null) {
        break missingId;
      }

      id = ViewIds.rippleSVGA1;
      SVGAImageView rippleSVGA1 = rootView.findViewById(id);
      if (rippleSVGA1 == null) {
        break missingId;
      }

      id = ViewIds.rlBottomShowTime;
      RelativeLayout rlBottomShowTime = rootView.findViewById(id);
      if (rlBottomShowTime == null) {
        break missingId;
      }

      id = ViewIds.rlHeart;
      RelativeLayout rlHeart = rootView.findViewById(id);
      if (rlHeart == null) {
        break missingId;
      }

      id = ViewIds.rlSeatMC;
      RelativeLayout rlSeatMC = rootView.findViewById(id);
      if (rlSeatMC == null) {
        break missingId;
      }

      id = ViewIds.rlStageLiveRoom;
      RelativeLayout rlStageLiveRoom = rootView.findViewById(id);
      if (rlStageLiveRoom == null) {
        break missingId;
      }

      id = ViewIds.tvNumOfSongs;
      TextView tvNumOfSongs = rootView.findViewById(id);
      if (tvNumOfSongs == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups returned non-null. The argument order must
      // follow the constructor's parameter order, and many neighbours share a type, such as
      // imgCircleSinger and imgCircleSinger2, so a swap would still compile but bind the wrong
      // view to a field.
      return new RoomOtherUserLiveBinding(rootView, btnChoiceSong, btnListSongs, btnLuckyGift,
          btnOrderSong, btnSeatMC, frameAvatar2Png, frameAvatar2Svga, frameAvatarPng,
          frameAvatarSvga, imgCircleSinger, imgCircleSinger2, imgNoSinger, imvHeart, lnBtnOrderSong,
          lnEffect, lnLuckyGift, lnNoSinger, lnShowTime, lnSinger1, lnSinger2, lnTopUserGiftLive,
          lottieHeart, lottieRipple, lottieRippleMc, lottieRippleSingle1, lvTopUserGiftLive,
          nameSinger, nameSinger2, rippleMc, rippleSVGA1, rlBottomShowTime, rlHeart, rlSeatMC,
          rlStageLiveRoom, tvNumOfSongs);
    }
    // getResourceName resolves the id through the root's resources and returns it in
    // package:type/entry form; if the id is not a known resource it throws
    // Resources.NotFoundException, which then replaces the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares no exception and callers need no try
    // block; the message ends with the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There is no attach flag and no form without a parent, unlike the dialog binding: the layout
   * always goes into the given parent.
   */
  @NonNull
  public static RoomOtherUserLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a message naming the argument, because the attach and bind steps below
    // both need a real container.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attach flag, LayoutInflater.inflate attaches the new views to
    // parent immediately, so they are already in parent's hierarchy when bind searches it; calling
    // this twice on the same parent adds the layout twice, and bind then keeps the first match for
    // each id.
    inflater.inflate(LayoutIds.view_room_other_user_live, parent);
    return bind(parent);
  }
}

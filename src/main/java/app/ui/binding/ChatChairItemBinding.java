/*
 * Wraps one inflated chair item layout and holds typed references to its views, so callers avoid
 * repeated lookups. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves each required id in a fixed order and builds the instance only when all of them are
 * found. A missing id ends in a NullPointerException naming that resource, and every field is
 * final after construction.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ChatChairItemBinding implements ViewBinding {
  /**
   * Same object as lnChairChat, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView frameAvatarPng;

  @NonNull
  public final SVGAImageView frameAvatarSvga;

  @NonNull
  public final ImageView imgItemChair;

  @NonNull
  public final ImageView imgNetworkError;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so this field and getRoot
   * return the same layout.
   */
  @NonNull
  public final ConstraintLayout lnChairChat;

  @NonNull
  public final LottieAnimationView lottieRipple;

  @NonNull
  public final LottieAnimationView lottieRippleMusic;

  @NonNull
  public final SVGAImageView rippleSVGA1;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvNameUserChair;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ChatChairItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView frameAvatarPng, @NonNull SVGAImageView frameAvatarSvga,
      @NonNull ImageView imgItemChair, @NonNull ImageView imgNetworkError,
      @NonNull ConstraintLayout lnChairChat, @NonNull LottieAnimationView lottieRipple,
      @NonNull LottieAnimationView lottieRippleMusic, @NonNull SVGAImageView rippleSVGA1,
      @NonNull RelativeLayout rlAvatar, @NonNull TextView tvNameUserChair) {
    this.rootView = rootView;
    this.frameAvatarPng = frameAvatarPng;
    this.frameAvatarSvga = frameAvatarSvga;
    this.imgItemChair = imgItemChair;
    this.imgNetworkError = imgNetworkError;
    this.lnChairChat = lnChairChat;
    this.lottieRipple = lottieRipple;
    this.lottieRippleMusic = lottieRippleMusic;
    this.rippleSVGA1 = rippleSVGA1;
    this.rlAvatar = rlAvatar;
    this.tvNameUserChair = tvNameUserChair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root gets no parent to resolve its layout parameters against, and
   * the view is left unattached.
   */
  @NonNull
  public static ChatChairItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the view by hand afterwards, so parent only
   * supplies layout parameters during inflation; passing true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static ChatChairItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_chatchair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, a root added above stays in parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ChatChairItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it holding the id that failed;
      // e.g. if imgItemChair is absent, the first two lookups pass and the message names
      // imgItemChair.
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

      id = ViewIds.imgItemChair;
      ImageView imgItemChair = rootView.findViewById(id);
      if (imgItemChair == null) {
        break missingId;
      }

      id = ViewIds.imgNetworkError;
      ImageView imgNetworkError = rootView.findViewById(id);
      if (imgNetworkError == null) {
        break missingId;
      }

      // This step has no lookup or null check because the root itself fills the field, so it can
      // never be the missing one; a root of another type fails here with ClassCastException before
      // any later lookup runs.
      ConstraintLayout lnChairChat = (ConstraintLayout) rootView;

      id = ViewIds.lottieRipple;
      LottieAnimationView lottieRipple = rootView.findViewById(id);
      if (lottieRipple == null) {
        break missingId;
      }

      id = ViewIds.lottieRippleMusic;
      LottieAnimationView lottieRippleMusic = rootView.findViewById(id);
      if (lottieRippleMusic == null) {
        break missingId;
      }

      id = ViewIds.rippleSVGA1;
      SVGAImageView rippleSVGA1 = rootView.findViewById(id);
      if (rippleSVGA1 == null) {
        break missingId;
      }

      id = ViewIds.rlAvatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = ViewIds.tvNameUserChair;
      TextView tvNameUserChair = rootView.findViewById(id);
      if (tvNameUserChair == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as root and once
      // as lnChairChat.
      return new ChatChairItemBinding((ConstraintLayout) rootView, frameAvatarPng, frameAvatarSvga,
          imgItemChair, imgNetworkError, lnChairChat, lottieRipple, lottieRippleMusic, rippleSVGA1,
          rlAvatar, tvNameUserChair);
    }
    // Only reachable through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

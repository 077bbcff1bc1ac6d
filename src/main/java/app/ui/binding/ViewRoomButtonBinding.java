/*
 * Exposes the button views of the view_room_button layout, including two Lottie ripple animations
 * and an SVGA image view. Unlike the dialog and item bindings, inflate adds the layout's content
 * straight into the given parent and then binds the parent itself. The binding's root is therefore
 * the container, not a view the layout created. bind resolves seven children by id and throws,
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.Objects;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewRoomButtonBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast in bind, so any container can serve as the root.
   */
  private final View rootView;

  public final ImageView ivEffect;

  public final ImageView ivMC;

  public final ImageView ivSelectSong;

  public final RelativeLayout lnBtnOrderSong;

  public final LottieAnimationView lottieRipple;

  public final LottieAnimationView lottieRippleMusic;

  public final SVGAImageView rippleMc;

  private ViewRoomButtonBinding(View rootView, ImageView ivEffect, ImageView ivMC, ImageView ivSelectSong,
      RelativeLayout lnBtnOrderSong, LottieAnimationView lottieRipple,
      LottieAnimationView lottieRippleMusic, SVGAImageView rippleMc) {
    this.rootView = rootView;
    this.ivEffect = ivEffect;
    this.ivMC = ivMC;
    this.ivSelectSong = ivSelectSong;
    this.lnBtnOrderSong = lnBtnOrderSong;
    this.lottieRipple = lottieRipple;
    this.lottieRippleMusic = lottieRippleMusic;
    this.rippleMc = rippleMc;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because inflation attaches into it, and it is the view later passed to bind
   * as the root.
   */
  public static ViewRoomButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent.
    inflater.inflate(LayoutIds.view_room_button, parent);
    return bind(parent);
  }

  public static ViewRoomButtonBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the first view, in this order,
    // that the tree lacks.
    missingId: {
      id = ViewIds.ivEffect;
      ImageView ivEffect = rootView.findViewById(id);
      if (ivEffect == null) {
        break missingId;
      }

      id = ViewIds.ivMC;
      ImageView ivMC = rootView.findViewById(id);
      if (ivMC == null) {
        break missingId;
      }

      id = ViewIds.ivSelectSong;
      ImageView ivSelectSong = rootView.findViewById(id);
      if (ivSelectSong == null) {
        break missingId;
      }

      id = ViewIds.lnBtnOrderSong;
      RelativeLayout lnBtnOrderSong = rootView.findViewById(id);
      if (lnBtnOrderSong == null) {
        break missingId;
      }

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

      id = ViewIds.rippleMc;
      SVGAImageView rippleMc = rootView.findViewById(id);
      if (rippleMc == null) {
        break missingId;
      }

      return new ViewRoomButtonBinding(rootView, ivEffect, ivMC, ivSelectSong, lnBtnOrderSong, lottieRipple, lottieRippleMusic, rippleMc);
    }
    // Reached only through a break. The integer id is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five children of the view_lucky_gift layout after they are placed
 * inside an existing ViewGroup. inflate always attaches the layout to the parent and then binds
 * against the parent itself, so getRoot returns that parent rather than a separate layout root.
 * bind searches the given view's tree for each child id in turn and throws, naming the first
 * missing id, if any lookup fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewLuckyGiftBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, typed only as View, so any container that holds the five
   * ids can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvatarUserBoomb;

  @NonNull
  public final ImageView ivLuckyGift;

  @NonNull
  public final LottieAnimationView lottieRipple;

  @NonNull
  public final RelativeLayout rlLuckyGiftView;

  @NonNull
  public final RelativeLayout rlUserBoomb;

  private ViewLuckyGiftBinding(@NonNull View rootView, @NonNull ImageView ivAvatarUserBoomb,
      @NonNull ImageView ivLuckyGift, @NonNull LottieAnimationView lottieRipple,
      @NonNull RelativeLayout rlLuckyGiftView, @NonNull RelativeLayout rlUserBoomb) {
    this.rootView = rootView;
    this.ivAvatarUserBoomb = ivAvatarUserBoomb;
    this.ivLuckyGift = ivLuckyGift;
    this.lottieRipple = lottieRipple;
    this.rlLuckyGiftView = rlLuckyGiftView;
    this.rlUserBoomb = rlUserBoomb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLuckyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", since the inflate call below attaches to parent and
    // the binding is built from it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate overload adds the layout's views to parent and returns
    // parent, so its result is not needed here; bind then searches under parent.
    inflater.inflate(LayoutIds.view_lucky_gift, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLuckyGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // On the first null lookup the block is left with id still naming that view. For example, if
    // lottieRipple is absent, the message reports lottieRipple, and rlLuckyGiftView and
    // rlUserBoomb are never looked up.
    missingId: {
      id = ViewIds.ivAvatarUserBoomb;
      ImageView ivAvatarUserBoomb = rootView.findViewById(id);
      if (ivAvatarUserBoomb == null) {
        break missingId;
      }

      id = ViewIds.ivLuckyGift;
      ImageView ivLuckyGift = rootView.findViewById(id);
      if (ivLuckyGift == null) {
        break missingId;
      }

      id = ViewIds.lottieRipple;
      LottieAnimationView lottieRipple = rootView.findViewById(id);
      if (lottieRipple == null) {
        break missingId;
      }

      id = ViewIds.rlLuckyGiftView;
      RelativeLayout rlLuckyGiftView = rootView.findViewById(id);
      if (rlLuckyGiftView == null) {
        break missingId;
      }

      id = ViewIds.rlUserBoomb;
      RelativeLayout rlUserBoomb = rootView.findViewById(id);
      if (rlUserBoomb == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root.
      return new ViewLuckyGiftBinding(rootView, ivAvatarUserBoomb, ivLuckyGift, lottieRipple,
          rlLuckyGiftView, rlUserBoomb);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

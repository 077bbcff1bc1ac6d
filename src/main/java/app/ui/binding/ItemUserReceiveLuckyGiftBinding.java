/*
 * Binds the item_user_receive_lucky_gift layout, a RelativeLayout root with six required children,
 * into final fields. inflate inflates without attaching and then optionally adds the root to
 * parent, and bind checks six ids in field order and throws on the first one absent, so an
 * instance always holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemUserReceiveLuckyGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView imgGiftGive;

  @NonNull
  public final TextView nameUser;

  @NonNull
  public final TextView noGift;

  @NonNull
  public final TextView receiveTime;

  @NonNull
  public final RelativeLayout rlAvatar;

  private ItemUserReceiveLuckyGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView imgGiftGive, @NonNull TextView nameUser,
      @NonNull TextView noGift, @NonNull TextView receiveTime, @NonNull RelativeLayout rlAvatar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imgGiftGive = imgGiftGive;
    this.nameUser = nameUser;
    this.noGift = noGift;
    this.receiveTime = receiveTime;
    this.rlAvatar = rlAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ItemUserReceiveLuckyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because parent.addView is called on it;
   * passing a parent with false still lets the inflater build matching layout params for the root.
   */
  @NonNull
  public static ItemUserReceiveLuckyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_user_receive_lucky_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserReceiveLuckyGiftBinding bind(@NonNull View rootView) {
    // Every view is required; the id of the first one not found is reported.
    int id;
    // id is assigned before each lookup so a break leaves it on the missing view; for example, if
    // only noGift is absent, the first three lookups pass and noGift's name is reported.
    missingId: {
      id = ViewIds.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.imgGiftGive;
      ImageView imgGiftGive = rootView.findViewById(id);
      if (imgGiftGive == null) {
        break missingId;
      }

      id = ViewIds.nameUser;
      TextView nameUser = rootView.findViewById(id);
      if (nameUser == null) {
        break missingId;
      }

      id = ViewIds.noGift;
      TextView noGift = rootView.findViewById(id);
      if (noGift == null) {
        break missingId;
      }

      id = ViewIds.receiveTime;
      TextView receiveTime = rootView.findViewById(id);
      if (receiveTime == null) {
        break missingId;
      }

      id = ViewIds.rlAvatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a RelativeLayout, even
      // when all six children were found.
      return new ItemUserReceiveLuckyGiftBinding((RelativeLayout) rootView, avatar, imgGiftGive,
          nameUser, noGift, receiveTime, rlAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

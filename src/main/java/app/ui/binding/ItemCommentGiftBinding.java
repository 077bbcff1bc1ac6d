/*
 * Holds typed references to the sixteen child views of the item_comment_gift layout: an avatar, a
 * VIP icon, a gift image, name and message text, level and type labels and their containers.
 * inflate produces the tree and passes it to bind. bind performs one findViewById per field and
 * aborts with a NullPointerException naming the first absent view. Only when every lookup succeeds
 * does it build the instance. Because the fields are final and filled once, callers can read them
 * repeatedly without further lookups.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemCommentGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final LinearLayout lnAvatar;

  @NonNull
  public final LinearLayout lnLevelUser;

  @NonNull
  public final LinearLayout lnLevelUser1;

  @NonNull
  public final LinearLayout lnMessage;

  @NonNull
  public final LinearLayout lnTypeUser;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView nameUserGift;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final RelativeLayout rlGiftText;

  @NonNull
  public final TextView tvLevelUser;

  @NonNull
  public final TextView tvLevelUser1;

  @NonNull
  public final TextView tvTypeUser;

  @NonNull
  public final LinearLayout typeUser;

  /**
   * Private constructor. bind is the only caller and guarantees that neither the root nor any of
   * the sixteen views is null.
   */
  private ItemCommentGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView icVip, @NonNull ImageView imgGift, @NonNull LinearLayout lnAvatar,
      @NonNull LinearLayout lnLevelUser, @NonNull LinearLayout lnLevelUser1,
      @NonNull LinearLayout lnMessage, @NonNull LinearLayout lnTypeUser,
      @NonNull TextView message1, @NonNull TextView nameUserGift, @NonNull RelativeLayout rlGift,
      @NonNull RelativeLayout rlGiftText, @NonNull TextView tvLevelUser,
      @NonNull TextView tvLevelUser1, @NonNull TextView tvTypeUser,
      @NonNull LinearLayout typeUser) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icVip = icVip;
    this.imgGift = imgGift;
    this.lnAvatar = lnAvatar;
    this.lnLevelUser = lnLevelUser;
    this.lnLevelUser1 = lnLevelUser1;
    this.lnMessage = lnMessage;
    this.lnTypeUser = lnTypeUser;
    this.message1 = message1;
    this.nameUserGift = nameUserGift;
    this.rlGift = rlGift;
    this.rlGiftText = rlGiftText;
    this.tvLevelUser = tvLevelUser;
    this.tvLevelUser1 = tvLevelUser1;
    this.tvTypeUser = tvTypeUser;
    this.typeUser = typeUser;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout because bind casts it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the item root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters. Attaching stays under the caller's control
    // through attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(LayoutIds.item_comment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup. Example: if the first fifteen lookups succeed and
    // typeUser is absent, the break leaves id equal to ViewIds.typeUser, and the exception below
    // reports that view.
    missingId:
    {
      id = ViewIds.avatar;
      // findViewById is generic. If a view of another class carries this id, the assignment fails
      // with ClassCastException rather than the missing-view message.
      @Nullable ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.icVip;
      @Nullable ImageView icVip = rootView.findViewById(id);
      if (icVip == null) {
        break missingId;
      }

      id = ViewIds.imgGift;
      @Nullable ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = ViewIds.lnAvatar;
      @Nullable LinearLayout lnAvatar = rootView.findViewById(id);
      if (lnAvatar == null) {
        break missingId;
      }

      id = ViewIds.lnLevelUser;
      @Nullable LinearLayout lnLevelUser = rootView.findViewById(id);
      if (lnLevelUser == null) {
        break missingId;
      }

      id = ViewIds.lnLevelUser1;
      @Nullable LinearLayout lnLevelUser1 = rootView.findViewById(id);
      if (lnLevelUser1 == null) {
        break missingId;
      }

      id = ViewIds.lnMessage;
      @Nullable LinearLayout lnMessage = rootView.findViewById(id);
      if (lnMessage == null) {
        break missingId;
      }

      id = ViewIds.lnTypeUser;
      @Nullable LinearLayout lnTypeUser = rootView.findViewById(id);
      if (lnTypeUser == null) {
        break missingId;
      }

      id = ViewIds.message1;
      @Nullable TextView message1 = rootView.findViewById(id);
      if (message1 == null) {
        break missingId;
      }

      id = ViewIds.nameUserGift;
      @Nullable TextView nameUserGift = rootView.findViewById(id);
      if (nameUserGift == null) {
        break missingId;
      }

      id = ViewIds.rlGift;
      @Nullable RelativeLayout rlGift = rootView.findViewById(id);
      if (rlGift == null) {
        break missingId;
      }

      id = ViewIds.rlGiftText;
      @Nullable RelativeLayout rlGiftText = rootView.findViewById(id);
      if (rlGiftText == null) {
        break missingId;
      }

      id = ViewIds.tvLevelUser;
      @Nullable TextView tvLevelUser = rootView.findViewById(id);
      if (tvLevelUser == null) {
        break missingId;
      }

      id = ViewIds.tvLevelUser1;
      @Nullable TextView tvLevelUser1 = rootView.findViewById(id);
      if (tvLevelUser1 == null) {
        break missingId;
      }

      id = ViewIds.tvTypeUser;
      @Nullable TextView tvTypeUser = rootView.findViewById(id);
      if (tvTypeUser == null) {
        break missingId;
      }

      id = ViewIds.typeUser;
      @Nullable LinearLayout typeUser = rootView.findViewById(id);
      if (typeUser == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemCommentGiftBinding((RelativeLayout) rootView, avatar, icVip, imgGift, lnAvatar,
          lnLevelUser, lnLevelUser1, lnMessage, lnTypeUser, message1, nameUserGift, rlGift,
          rlGiftText, tvLevelUser, tvLevelUser1, tvTypeUser, typeUser);
    }
    // getResourceName converts the integer id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

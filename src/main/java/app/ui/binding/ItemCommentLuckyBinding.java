/*
 * Provides final, typed references to the root and nineteen child views of the item_comment_lucky
 * layout. These include avatar and VIP images, two lucky-gift images with their containers, the
 * user name, level and type labels and several wrapping layouts. inflate builds the tree and
 * delegates to bind, which looks each view up by id in a fixed order and throws on the first one
 * missing. Only a fully resolved tree yields an instance. bind also accepts a tree inflated by
 * other code, provided its root is a RelativeLayout.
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

public final class ItemCommentLuckyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ImageView imgLuckyGift;

  @NonNull
  public final ImageView imgLuckyGift1;

  @NonNull
  public final LinearLayout lnAvatar;

  @NonNull
  public final LinearLayout lnLevelUser;

  @NonNull
  public final LinearLayout lnLevelUser1;

  @NonNull
  public final LinearLayout lnTypeUser;

  @NonNull
  public final TextView nameUser;

  /**
   * Declared and looked up as a LinearLayout. The view under this id must be a LinearLayout, or
   * bind fails at its assignment.
   */
  @NonNull
  public final LinearLayout rlComment;

  @NonNull
  public final RelativeLayout rlCommentLucky;

  @NonNull
  public final RelativeLayout rlImgLuckyGift;

  @NonNull
  public final RelativeLayout rlImgLuckyGift1;

  @NonNull
  public final RelativeLayout rlInfoUser;

  @NonNull
  public final RelativeLayout rlLucky;

  @NonNull
  public final TextView tvLevelUser;

  @NonNull
  public final TextView tvLevelUser1;

  @NonNull
  public final TextView tvTypeUser;

  @NonNull
  public final LinearLayout typeUser;

  /**
   * Only bind calls this, after confirming that every one of the twenty arguments is non-null.
   */
  private ItemCommentLuckyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView icVip, @NonNull ImageView imgLuckyGift, @NonNull ImageView imgLuckyGift1,
      @NonNull LinearLayout lnAvatar, @NonNull LinearLayout lnLevelUser,
      @NonNull LinearLayout lnLevelUser1, @NonNull LinearLayout lnTypeUser,
      @NonNull TextView nameUser, @NonNull LinearLayout rlComment,
      @NonNull RelativeLayout rlCommentLucky, @NonNull RelativeLayout rlImgLuckyGift,
      @NonNull RelativeLayout rlImgLuckyGift1, @NonNull RelativeLayout rlInfoUser,
      @NonNull RelativeLayout rlLucky, @NonNull TextView tvLevelUser,
      @NonNull TextView tvLevelUser1, @NonNull TextView tvTypeUser,
      @NonNull LinearLayout typeUser) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icVip = icVip;
    this.imgLuckyGift = imgLuckyGift;
    this.imgLuckyGift1 = imgLuckyGift1;
    this.lnAvatar = lnAvatar;
    this.lnLevelUser = lnLevelUser;
    this.lnLevelUser1 = lnLevelUser1;
    this.lnTypeUser = lnTypeUser;
    this.nameUser = nameUser;
    this.rlComment = rlComment;
    this.rlCommentLucky = rlCommentLucky;
    this.rlImgLuckyGift = rlImgLuckyGift;
    this.rlImgLuckyGift1 = rlImgLuckyGift1;
    this.rlInfoUser = rlInfoUser;
    this.rlLucky = rlLucky;
    this.tvLevelUser = tvLevelUser;
    this.tvLevelUser1 = tvLevelUser1;
    this.tvTypeUser = tvTypeUser;
    this.typeUser = typeUser;
  }

  /**
   * Returns the root given to bind; no view lookup happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the parent only supplies layout parameters.
    // When attachToParent is true, the root is added explicitly, which requires parent to be
    // non-null. bind still receives the item root rather than the parent.
    View root = inflater.inflate(LayoutIds.item_comment_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentLuckyBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, breaking out leaves it set to the view that
    // was not found. Example: if avatar, icVip and imgLuckyGift are present but imgLuckyGift1 is
    // absent, id is ViewIds.imgLuckyGift1 at the break, and the later lookups never run.
    missingId:
    {
      id = ViewIds.avatar;
      @Nullable ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.icVip;
      @Nullable ImageView icVip = rootView.findViewById(id);
      if (icVip == null) {
        break missingId;
      }

      id = ViewIds.imgLuckyGift;
      @Nullable ImageView imgLuckyGift = rootView.findViewById(id);
      if (imgLuckyGift == null) {
        break missingId;
      }

      id = ViewIds.imgLuckyGift1;
      @Nullable ImageView imgLuckyGift1 = rootView.findViewById(id);
      if (imgLuckyGift1 == null) {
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

      id = ViewIds.lnTypeUser;
      @Nullable LinearLayout lnTypeUser = rootView.findViewById(id);
      if (lnTypeUser == null) {
        break missingId;
      }

      id = ViewIds.nameUser;
      @Nullable TextView nameUser = rootView.findViewById(id);
      if (nameUser == null) {
        break missingId;
      }

      id = ViewIds.rlComment;
      // findViewById takes its return type from the variable. A view of another class with this id
      // causes ClassCastException here instead of the missing-view exception.
      @Nullable LinearLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = ViewIds.rlCommentLucky;
      @Nullable RelativeLayout rlCommentLucky = rootView.findViewById(id);
      if (rlCommentLucky == null) {
        break missingId;
      }

      id = ViewIds.rlImgLuckyGift;
      @Nullable RelativeLayout rlImgLuckyGift = rootView.findViewById(id);
      if (rlImgLuckyGift == null) {
        break missingId;
      }

      id = ViewIds.rlImgLuckyGift1;
      @Nullable RelativeLayout rlImgLuckyGift1 = rootView.findViewById(id);
      if (rlImgLuckyGift1 == null) {
        break missingId;
      }

      id = ViewIds.rlInfoUser;
      @Nullable RelativeLayout rlInfoUser = rootView.findViewById(id);
      if (rlInfoUser == null) {
        break missingId;
      }

      id = ViewIds.rlLucky;
      @Nullable RelativeLayout rlLucky = rootView.findViewById(id);
      if (rlLucky == null) {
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

      // Casting requires the root to be a RelativeLayout. A root of any other type throws even
      // when all children are present.
      return new ItemCommentLuckyBinding((RelativeLayout) rootView, avatar, icVip, imgLuckyGift,
          imgLuckyGift1, lnAvatar, lnLevelUser, lnLevelUser1, lnTypeUser, nameUser, rlComment,
          rlCommentLucky, rlImgLuckyGift, rlImgLuckyGift1, rlInfoUser, rlLucky, tvLevelUser,
          tvLevelUser1, tvTypeUser, typeUser);
    }
    // Reached only through a break. The message resolves the id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

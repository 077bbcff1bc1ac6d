/*
 * Wraps the header_item_top_user_in_liveroom layout: a RelativeLayout root holding twenty-eight
 * required children. Most children come in threes under the suffixes 1, 2 and 3: background image,
 * VIP icon, image, name, score, and a level layout with its text. A second level layout and text
 * sit under the suffixes 11, 22 and 33, plus a single rlAvatarTop1. inflate creates the tree and
 * passes it to bind, which finds each child by id in field order and throws NullPointerException
 * naming the first one missing. Only when all are found is the root cast and the instance built.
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

public final class TopUserInLiveRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bgTop1 to bgTop3, like the other numbered groups below, hold one view each for the suffixes 1,
   * 2 and 3; the code gives the suffixes no other meaning.
   */
  @NonNull
  public final ImageView bgTop1;

  @NonNull
  public final ImageView bgTop2;

  @NonNull
  public final ImageView bgTop3;

  @NonNull
  public final ImageView icVip1;

  @NonNull
  public final ImageView icVip2;

  @NonNull
  public final ImageView icVip3;

  @NonNull
  public final ImageView imgTop1;

  @NonNull
  public final ImageView imgTop2;

  @NonNull
  public final ImageView imgTop3;

  /**
   * Level layouts come in two sets, suffixes 1, 2, 3 and doubled suffixes 11, 22, 33; each has a
   * TextView with the same suffix among the tvLevelUser fields.
   */
  @NonNull
  public final LinearLayout lnLevelUser1;

  @NonNull
  public final LinearLayout lnLevelUser11;

  @NonNull
  public final LinearLayout lnLevelUser2;

  @NonNull
  public final LinearLayout lnLevelUser22;

  @NonNull
  public final LinearLayout lnLevelUser3;

  @NonNull
  public final LinearLayout lnLevelUser33;

  @NonNull
  public final TextView nameTop1;

  @NonNull
  public final TextView nameTop2;

  @NonNull
  public final TextView nameTop3;

  /**
   * Unlike the other groups, only suffix 1 has an rlAvatarTop view; there are no fields for 2 or
   * 3.
   */
  @NonNull
  public final RelativeLayout rlAvatarTop1;

  @NonNull
  public final TextView tvLevelUser1;

  @NonNull
  public final TextView tvLevelUser11;

  @NonNull
  public final TextView tvLevelUser2;

  @NonNull
  public final TextView tvLevelUser22;

  @NonNull
  public final TextView tvLevelUser3;

  @NonNull
  public final TextView tvLevelUser33;

  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvScore2;

  @NonNull
  public final TextView tvScore3;

  /**
   * Being private, it is reached only through bind, which passes all twenty-eight children in
   * exactly this parameter order.
   */
  private TopUserInLiveRoomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgTop1,
      @NonNull ImageView bgTop2, @NonNull ImageView bgTop3, @NonNull ImageView icVip1,
      @NonNull ImageView icVip2, @NonNull ImageView icVip3, @NonNull ImageView imgTop1,
      @NonNull ImageView imgTop2, @NonNull ImageView imgTop3,
      @NonNull LinearLayout lnLevelUser1, @NonNull LinearLayout lnLevelUser11,
      @NonNull LinearLayout lnLevelUser2, @NonNull LinearLayout lnLevelUser22,
      @NonNull LinearLayout lnLevelUser3, @NonNull LinearLayout lnLevelUser33,
      @NonNull TextView nameTop1, @NonNull TextView nameTop2, @NonNull TextView nameTop3,
      @NonNull RelativeLayout rlAvatarTop1, @NonNull TextView tvLevelUser1,
      @NonNull TextView tvLevelUser11, @NonNull TextView tvLevelUser2,
      @NonNull TextView tvLevelUser22, @NonNull TextView tvLevelUser3,
      @NonNull TextView tvLevelUser33, @NonNull TextView tvScore1, @NonNull TextView tvScore2,
      @NonNull TextView tvScore3) {
    this.rootView = rootView;
    this.bgTop1 = bgTop1;
    this.bgTop2 = bgTop2;
    this.bgTop3 = bgTop3;
    this.icVip1 = icVip1;
    this.icVip2 = icVip2;
    this.icVip3 = icVip3;
    this.imgTop1 = imgTop1;
    this.imgTop2 = imgTop2;
    this.imgTop3 = imgTop3;
    this.lnLevelUser1 = lnLevelUser1;
    this.lnLevelUser11 = lnLevelUser11;
    this.lnLevelUser2 = lnLevelUser2;
    this.lnLevelUser22 = lnLevelUser22;
    this.lnLevelUser3 = lnLevelUser3;
    this.lnLevelUser33 = lnLevelUser33;
    this.nameTop1 = nameTop1;
    this.nameTop2 = nameTop2;
    this.nameTop3 = nameTop3;
    this.rlAvatarTop1 = rlAvatarTop1;
    this.tvLevelUser1 = tvLevelUser1;
    this.tvLevelUser11 = tvLevelUser11;
    this.tvLevelUser2 = tvLevelUser2;
    this.tvLevelUser22 = tvLevelUser22;
    this.tvLevelUser3 = tvLevelUser3;
    this.tvLevelUser33 = tvLevelUser33;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvScore3 = tvScore3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUserInLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUserInLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is the separate addView step that
    // follows.
    View root = inflater.inflate(LayoutIds.header_item_top_user_in_liveroom, parent, false);
    // Calling this with attachToParent true and a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the new root's subtree, so views elsewhere in parent with matching ids
    // are never picked up.
    return bind(root);
  }

  @NonNull
  public static TopUserInLiveRoomBinding bind(@NonNull View rootView) {
    // Resolves each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookup order matches the field declarations, and the error names only the first absent
      // view. For example, a missing tvScore3 is reported only once all twenty-seven earlier
      // lookups have resolved.
      id = ViewIds.bgTop1;
      ImageView bgTop1 = rootView.findViewById(id);
      if (bgTop1 == null) {
        break missingId;
      }

      id = ViewIds.bgTop2;
      ImageView bgTop2 = rootView.findViewById(id);
      if (bgTop2 == null) {
        break missingId;
      }

      id = ViewIds.bgTop3;
      ImageView bgTop3 = rootView.findViewById(id);
      if (bgTop3 == null) {
        break missingId;
      }

      id = ViewIds.icVip1;
      ImageView icVip1 = rootView.findViewById(id);
      if (icVip1 == null) {
        break missingId;
      }

      id = ViewIds.icVip2;
      ImageView icVip2 = rootView.findViewById(id);
      if (icVip2 == null) {
        break missingId;
      }

      id = ViewIds.icVip3;
      ImageView icVip3 = rootView.findViewById(id);
      if (icVip3 == null) {
        break missingId;
      }

      id = ViewIds.imgTop1;
      ImageView imgTop1 = rootView.findViewById(id);
      if (imgTop1 == null) {
        break missingId;
      }

      id = ViewIds.imgTop2;
      ImageView imgTop2 = rootView.findViewById(id);
      if (imgTop2 == null) {
        break missingId;
      }

      id = ViewIds.imgTop3;
      ImageView imgTop3 = rootView.findViewById(id);
      if (imgTop3 == null) {
        break missingId;
      }

      // Each of the six level layouts is checked on its own; a tree that has lnLevelUser1 but not
      // lnLevelUser11 still fails, at the lnLevelUser11 step.
      id = ViewIds.lnLevelUser1;
      LinearLayout lnLevelUser1 = rootView.findViewById(id);
      if (lnLevelUser1 == null) {
        break missingId;
      }

      id = ViewIds.lnLevelUser11;
      LinearLayout lnLevelUser11 = rootView.findViewById(id);
      if (lnLevelUser11 == null) {
        break missingId;
      }

      id = ViewIds.lnLevelUser2;
      LinearLayout lnLevelUser2 = rootView.findViewById(id);
      if (lnLevelUser2 == null) {
        break missingId;
      }

      id = ViewIds.lnLevelUser22;
      LinearLayout lnLevelUser22 = rootView.findViewById(id);
      if (lnLevelUser22 == null) {
        break missingId;
      }

      id = ViewIds.lnLevelUser3;
      LinearLayout lnLevelUser3 = rootView.findViewById(id);
      if (lnLevelUser3 == null) {
        break missingId;
      }

      id = ViewIds.lnLevelUser33;
      LinearLayout lnLevelUser33 = rootView.findViewById(id);
      if (lnLevelUser33 == null) {
        break missingId;
      }

      id = ViewIds.nameTop1;
      TextView nameTop1 = rootView.findViewById(id);
      if (nameTop1 == null) {
        break missingId;
      }

      id = ViewIds.nameTop2;
      TextView nameTop2 = rootView.findViewById(id);
      if (nameTop2 == null) {
        break missingId;
      }

      id = ViewIds.nameTop3;
      TextView nameTop3 = rootView.findViewById(id);
      if (nameTop3 == null) {
        break missingId;
      }

      // rlAvatarTop1 is looked up between nameTop3 and tvLevelUser1, following the field order.
      id = ViewIds.rlAvatarTop1;
      RelativeLayout rlAvatarTop1 = rootView.findViewById(id);
      if (rlAvatarTop1 == null) {
        break missingId;
      }

      id = ViewIds.tvLevelUser1;
      TextView tvLevelUser1 = rootView.findViewById(id);
      if (tvLevelUser1 == null) {
        break missingId;
      }

      id = ViewIds.tvLevelUser11;
      TextView tvLevelUser11 = rootView.findViewById(id);
      if (tvLevelUser11 == null) {
        break missingId;
      }

      id = ViewIds.tvLevelUser2;
      TextView tvLevelUser2 = rootView.findViewById(id);
      if (tvLevelUser2 == null) {
        break missingId;
      }

      id = ViewIds.tvLevelUser22;
      TextView tvLevelUser22 = rootView.findViewById(id);
      if (tvLevelUser22 == null) {
        break missingId;
      }

      id = ViewIds.tvLevelUser3;
      TextView tvLevelUser3 = rootView.findViewById(id);
      if (tvLevelUser3 == null) {
        break missingId;
      }

      id = ViewIds.tvLevelUser33;
      TextView tvLevelUser33 = rootView.findViewById(id);
      if (tvLevelUser33 == null) {
        break missingId;
      }

      id = ViewIds.tvScore1;
      TextView tvScore1 = rootView.findViewById(id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = ViewIds.tvScore2;
      TextView tvScore2 = rootView.findViewById(id);
      if (tvScore2 == null) {
        break missingId;
      }

      id = ViewIds.tvScore3;
      TextView tvScore3 = rootView.findViewById(id);
      if (tvScore3 == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed; the root cast runs last, so a root of
      // the wrong type throws ClassCastException rather than the missing-view exception.
      return new TopUserInLiveRoomBinding((RelativeLayout) rootView, bgTop1, bgTop2, bgTop3, icVip1,
          icVip2, icVip3, imgTop1, imgTop2, imgTop3, lnLevelUser1, lnLevelUser11, lnLevelUser2,
          lnLevelUser22, lnLevelUser3, lnLevelUser33, nameTop1, nameTop2, nameTop3, rlAvatarTop1,
          tvLevelUser1, tvLevelUser11, tvLevelUser2, tvLevelUser22, tvLevelUser3, tvLevelUser33,
          tvScore1, tvScore2, tvScore3);
    }
    // id keeps the value of the lookup that failed, because each step assigns it before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

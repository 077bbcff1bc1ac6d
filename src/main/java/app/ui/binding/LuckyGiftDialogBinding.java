/*
 * Gives typed access to the image, text, layout and list views of the lucky-gift dialog layout.
 * inflate creates the layout and passes its root to bind. bind checks eighteen ids one by one in
 * declaration order and stops at the first that is absent, throwing a NullPointerException with
 * that resource's name. When every id resolves, the private constructor stores the references in
 * final fields, so an instance never holds a null view and never changes after creation.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LuckyGiftDialogBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the view it receives to RelativeLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFollow;

  /**
   * Held as a TextView, so callers use TextView methods on it directly without a cast.
   */
  @NonNull
  public final TextView btnSendLuckyGift;

  @NonNull
  public final RelativeLayout groupAvatar;

  @NonNull
  public final TextView historyMessage;

  @NonNull
  public final ImageView imgGiftGive;

  @NonNull
  public final LinearLayout lnClose;

  @NonNull
  public final LinearLayout lnReceiveGift;

  @NonNull
  public final LinearLayout lnYourLuckyGift;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * bind only finds this view and sets no adapter or layout manager, so the caller must supply
   * both before any items appear.
   */
  @NonNull
  public final RecyclerView rvLuckys;

  @NonNull
  public final TextView sorryGiftEnd;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDetail;

  @NonNull
  public final TextView tvYourLuckyGift1;

  @NonNull
  public final TextView tvYourLuckyGift2;

  /**
   * Private: bind is the only caller, and it passes a value for every parameter only after
   * checking each one for null.
   */
  private LuckyGiftDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView btnClose, @NonNull ImageView btnFollow,
      @NonNull TextView btnSendLuckyGift, @NonNull RelativeLayout groupAvatar,
      @NonNull TextView historyMessage, @NonNull ImageView imgGiftGive,
      @NonNull LinearLayout lnClose, @NonNull LinearLayout lnReceiveGift,
      @NonNull LinearLayout lnYourLuckyGift, @NonNull RelativeLayout rlDetail,
      @NonNull RelativeLayout rlMain, @NonNull RecyclerView rvLuckys,
      @NonNull TextView sorryGiftEnd, @NonNull TextView title, @NonNull TextView titleDetail,
      @NonNull TextView tvYourLuckyGift1, @NonNull TextView tvYourLuckyGift2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnClose = btnClose;
    this.btnFollow = btnFollow;
    this.btnSendLuckyGift = btnSendLuckyGift;
    this.groupAvatar = groupAvatar;
    this.historyMessage = historyMessage;
    this.imgGiftGive = imgGiftGive;
    this.lnClose = lnClose;
    this.lnReceiveGift = lnReceiveGift;
    this.lnYourLuckyGift = lnYourLuckyGift;
    this.rlDetail = rlDetail;
    this.rlMain = rlMain;
    this.rvLuckys = rvLuckys;
    this.sorryGiftEnd = sorryGiftEnd;
    this.title = title;
    this.titleDetail = titleDetail;
    this.tvYourLuckyGift1 = tvYourLuckyGift1;
    this.tvYourLuckyGift2 = tvYourLuckyGift2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, leaving the returned root detached.
   */
  @NonNull
  public static LuckyGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToParent false so that bind receives the layout's own root rather
   * than parent; parent, when given, only supplies layout parameters.
   */
  @NonNull
  public static LuckyGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_user_give_lucky_gift, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // If bind throws here, a root added on the line above stays in parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains every id below, not only on one created by inflate.
   */
  @NonNull
  public static LuckyGiftDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step first stores the id and then looks it up, so a break leaves id pointing at the
      // view that was missing.
      id = ViewIds.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btnFollow;
      ImageView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = ViewIds.btnSendLuckyGift;
      TextView btnSendLuckyGift = rootView.findViewById(id);
      if (btnSendLuckyGift == null) {
        break missingId;
      }

      id = ViewIds.groupAvatar;
      RelativeLayout groupAvatar = rootView.findViewById(id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = ViewIds.historyMessage;
      TextView historyMessage = rootView.findViewById(id);
      if (historyMessage == null) {
        break missingId;
      }

      id = ViewIds.imgGiftGive;
      ImageView imgGiftGive = rootView.findViewById(id);
      if (imgGiftGive == null) {
        break missingId;
      }

      id = ViewIds.lnClose;
      LinearLayout lnClose = rootView.findViewById(id);
      if (lnClose == null) {
        break missingId;
      }

      id = ViewIds.lnReceiveGift;
      LinearLayout lnReceiveGift = rootView.findViewById(id);
      if (lnReceiveGift == null) {
        break missingId;
      }

      id = ViewIds.lnYourLuckyGift;
      LinearLayout lnYourLuckyGift = rootView.findViewById(id);
      if (lnYourLuckyGift == null) {
        break missingId;
      }

      // Order only affects which id is reported: if both rlDetail and rvLuckys are absent, the
      // message names rlDetail because it is checked first.
      id = ViewIds.rlDetail;
      RelativeLayout rlDetail = rootView.findViewById(id);
      if (rlDetail == null) {
        break missingId;
      }

      id = ViewIds.rlMain;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = ViewIds.rvLuckys;
      RecyclerView rvLuckys = rootView.findViewById(id);
      if (rvLuckys == null) {
        break missingId;
      }

      id = ViewIds.sorryGiftEnd;
      TextView sorryGiftEnd = rootView.findViewById(id);
      if (sorryGiftEnd == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.titleDetail;
      TextView titleDetail = rootView.findViewById(id);
      if (titleDetail == null) {
        break missingId;
      }

      id = ViewIds.tvYourLuckyGift1;
      TextView tvYourLuckyGift1 = rootView.findViewById(id);
      if (tvYourLuckyGift1 == null) {
        break missingId;
      }

      id = ViewIds.tvYourLuckyGift2;
      TextView tvYourLuckyGift2 = rootView.findViewById(id);
      if (tvYourLuckyGift2 == null) {
        break missingId;
      }

      // All eighteen lookups succeeded; the root is cast only here, after the lookups, so a
      // missing id is reported before a wrong root type.
      return new LuckyGiftDialogBinding((RelativeLayout) rootView, avatar, btnClose, btnFollow,
          btnSendLuckyGift, groupAvatar, historyMessage, imgGiftGive, lnClose, lnReceiveGift,
          lnYourLuckyGift, rlDetail, rlMain, rvLuckys, sorryGiftEnd, title, titleDetail,
          tvYourLuckyGift1, tvYourLuckyGift2);
    }
    // Reached only by a break; id still holds the failed lookup, e.g. tvYourLuckyGift2 when it
    // alone is absent, and getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

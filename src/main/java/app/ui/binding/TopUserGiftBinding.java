/*
 * Holds typed references to the four views of the top-user gift item layout: three images and a
 * relative container. inflate creates the layout and passes its root to bind, and bind looks each
 * view up by id, returning an instance only when all four are found and otherwise throwing with
 * the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class TopUserGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crownUser;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView lineUser;

  @NonNull
  public final RelativeLayout rlUserGift;

  private TopUserGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView crownUser,
      @NonNull ImageView imgUser, @NonNull ImageView lineUser,
      @NonNull RelativeLayout rlUserGift) {
    this.rootView = rootView;
    this.crownUser = crownUser;
    this.imgUser = imgUser;
    this.lineUser = lineUser;
    this.rlUserGift = rlUserGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's own root for bind, while a non-null
    // parent still supplies layout parameters; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(LayoutIds.item_top_user_gift_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUserGiftBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = ViewIds.crownUser;
      ImageView crownUser = rootView.findViewById(id);
      if (crownUser == null) {
        break missingId;
      }

      id = ViewIds.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = ViewIds.lineUser;
      ImageView lineUser = rootView.findViewById(id);
      if (lineUser == null) {
        break missingId;
      }

      id = ViewIds.rlUserGift;
      RelativeLayout rlUserGift = rootView.findViewById(id);
      if (rlUserGift == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new TopUserGiftBinding((LinearLayout) rootView, crownUser, imgUser, lineUser,
          rlUserGift);
    }
    // Only the first missing id in lookup order is named; for example, if both imgUser and
    // rlUserGift are absent, the message reports imgUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three child views of the layout LayoutIds.item_gift_of_lucky_gift to typed final
 * fields under a RelativeLayout root. inflate builds the tree, and bind looks up avatar, nameGift
 * and noGift in that order. bind stops at the first absent view and throws NullPointerException
 * naming it, so a returned instance always has all three fields set.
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

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemGiftOfLuckyGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameGift;

  @NonNull
  public final TextView noGift;

  private ItemGiftOfLuckyGiftBinding(@NonNull RelativeLayout rootView,
                                     @NonNull ImageView avatar, @NonNull TextView nameGift,
                                     @NonNull TextView noGift) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameGift = nameGift;
    this.noGift = noGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftOfLuckyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftOfLuckyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is never attached by the inflater. Attaching
    // happens only in the addView call below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_gift_of_lucky_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftOfLuckyGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.nameGift;
      TextView nameGift = rootView.findViewById(id);
      if (nameGift == null) {
        break missingId;
      }

      id = ViewIds.noGift;
      TextView noGift = rootView.findViewById(id);
      if (noGift == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout. Any other type throws ClassCastException
      // here, after all three lookups have succeeded.
      return new ItemGiftOfLuckyGiftBinding((RelativeLayout) rootView, avatar, nameGift, noGift);
    }
    // Uses the ID left by the failed lookup. For example, when nameGift is absent, the message
    // names nameGift and noGift is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_lucky_gift layout, holding its RelativeLayout root and seven child views: a
 * background image, name, title, description and sum texts, a LinearLayout container and a
 * RecyclerView. Both inflate overloads route into bind, which looks the views up in declaration
 * order and either constructs the binding or throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LuckyGiftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgLuckyGift;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout lnIcoin;

  @NonNull
  public final TextView name;

  /**
   * Only the reference is held here; no adapter or layout manager is set, so the caller configures
   * this list after binding.
   */
  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final TextView sumIcoin;

  @NonNull
  public final TextView title;

  private LuckyGiftItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgLuckyGift,
      @NonNull TextView description, @NonNull LinearLayout lnIcoin, @NonNull TextView name,
      @NonNull RecyclerView rvGifts, @NonNull TextView sumIcoin, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgLuckyGift = bgLuckyGift;
    this.description = description;
    this.lnIcoin = lnIcoin;
    this.name = name;
    this.rvGifts = rvGifts;
    this.sumIcoin = sumIcoin;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent. The
    // binding is then built from that root, and adding it to parent is a separate step.
    View root = inflater.inflate(LayoutIds.item_lucky_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyGiftItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id holds the id under lookup. If bgLuckyGift and description are found but lnIcoin is not,
    // the break leaves id at ViewIds.lnIcoin and the message names that view.
    missingId: {
      id = ViewIds.bgLuckyGift;
      ImageView bgLuckyGift = rootView.findViewById(id);
      if (bgLuckyGift == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.lnIcoin;
      LinearLayout lnIcoin = rootView.findViewById(id);
      if (lnIcoin == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.rvGifts;
      RecyclerView rvGifts = rootView.findViewById(id);
      if (rvGifts == null) {
        break missingId;
      }

      id = ViewIds.sumIcoin;
      TextView sumIcoin = rootView.findViewById(id);
      if (sumIcoin == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the getRoot return type; another root type
      // throws ClassCastException.
      return new LuckyGiftItemBinding((RelativeLayout) rootView, bgLuckyGift, description, lnIcoin,
          name, rvGifts, sumIcoin, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

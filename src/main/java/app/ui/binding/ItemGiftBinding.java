/*
 * Gives typed access to the thirteen required views of the item_gift layout and its RelativeLayout
 * root. inflate hands the new tree to bind, and bind can also be called on a tree inflated
 * elsewhere. bind checks views one at a time and stops at the first missing one, so no partially
 * built binding exists: callers get either a fully populated holder or a NullPointerException
 * naming the absent id.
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

/**
 * All fields are final and set once in the private constructor, so a binding stays tied to the
 * view tree it was built from. Binding a new tree means calling bind again.
 */
public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView giftType1;

  @NonNull
  public final TextView giftType2;

  @NonNull
  public final ImageView imgImageRow1;

  @NonNull
  public final ImageView imgImageRow2;

  @NonNull
  public final LinearLayout lnIcoin1;

  @NonNull
  public final LinearLayout lnIcoin2;

  @NonNull
  public final RelativeLayout lnItem1;

  @NonNull
  public final LinearLayout lnRow1;

  @NonNull
  public final TextView noRow1;

  @NonNull
  public final ImageView noRow1iCoin;

  @NonNull
  public final TextView noRow2;

  @NonNull
  public final ImageView noRow2iCoin;

  @NonNull
  public final TextView titleRow1;

  private ItemGiftBinding(@NonNull RelativeLayout rootView, @NonNull TextView giftType1,
      @NonNull TextView giftType2, @NonNull ImageView imgImageRow1, @NonNull ImageView imgImageRow2,
      @NonNull LinearLayout lnIcoin1, @NonNull LinearLayout lnIcoin2,
      @NonNull RelativeLayout lnItem1, @NonNull LinearLayout lnRow1, @NonNull TextView noRow1,
      @NonNull ImageView noRow1iCoin, @NonNull TextView noRow2, @NonNull ImageView noRow2iCoin,
      @NonNull TextView titleRow1) {
    this.rootView = rootView;
    this.giftType1 = giftType1;
    this.giftType2 = giftType2;
    this.imgImageRow1 = imgImageRow1;
    this.imgImageRow2 = imgImageRow2;
    this.lnIcoin1 = lnIcoin1;
    this.lnIcoin2 = lnIcoin2;
    this.lnItem1 = lnItem1;
    this.lnRow1 = lnRow1;
    this.noRow1 = noRow1;
    this.noRow1iCoin = noRow1iCoin;
    this.noRow2 = noRow2;
    this.noRow2iCoin = noRow2iCoin;
    this.titleRow1 = titleRow1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the root then gets no layout params from a
    // parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed to false so bind always receives the inflated layout root, not the
    // parent that LayoutInflater returns when it attaches. Attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step stores the id before the lookup so that, on break, id names the view that was
    // null. With views present up to lnRow1 but noRow1 absent, eight lookups succeed, the ninth
    // breaks, and the thrown message names noRow1.
    missingId: {
      id = ViewIds.giftType1;
      TextView giftType1 = rootView.findViewById(id);
      if (giftType1 == null) {
        break missingId;
      }

      id = ViewIds.giftType2;
      TextView giftType2 = rootView.findViewById(id);
      if (giftType2 == null) {
        break missingId;
      }

      id = ViewIds.imgImageRow1;
      ImageView imgImageRow1 = rootView.findViewById(id);
      if (imgImageRow1 == null) {
        break missingId;
      }

      id = ViewIds.imgImageRow2;
      ImageView imgImageRow2 = rootView.findViewById(id);
      if (imgImageRow2 == null) {
        break missingId;
      }

      id = ViewIds.lnIcoin1;
      LinearLayout lnIcoin1 = rootView.findViewById(id);
      if (lnIcoin1 == null) {
        break missingId;
      }

      id = ViewIds.lnIcoin2;
      LinearLayout lnIcoin2 = rootView.findViewById(id);
      if (lnIcoin2 == null) {
        break missingId;
      }

      id = ViewIds.lnItem1;
      // lnItem1 is declared as RelativeLayout while the other ln views are LinearLayout. Each
      // local's declared type must match the layout's view class or the assignment throws
      // ClassCastException.
      RelativeLayout lnItem1 = rootView.findViewById(id);
      if (lnItem1 == null) {
        break missingId;
      }

      id = ViewIds.lnRow1;
      LinearLayout lnRow1 = rootView.findViewById(id);
      if (lnRow1 == null) {
        break missingId;
      }

      id = ViewIds.noRow1;
      TextView noRow1 = rootView.findViewById(id);
      if (noRow1 == null) {
        break missingId;
      }

      id = ViewIds.noRow1iCoin;
      ImageView noRow1iCoin = rootView.findViewById(id);
      if (noRow1iCoin == null) {
        break missingId;
      }

      id = ViewIds.noRow2;
      TextView noRow2 = rootView.findViewById(id);
      if (noRow2 == null) {
        break missingId;
      }

      id = ViewIds.noRow2iCoin;
      ImageView noRow2iCoin = rootView.findViewById(id);
      if (noRow2iCoin == null) {
        break missingId;
      }

      id = ViewIds.titleRow1;
      TextView titleRow1 = rootView.findViewById(id);
      if (titleRow1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ItemGiftBinding((RelativeLayout) rootView, giftType1, giftType2, imgImageRow1,
          imgImageRow2, lnIcoin1, lnIcoin2, lnItem1, lnRow1, noRow1, noRow1iCoin, noRow2,
          noRow2iCoin, titleRow1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

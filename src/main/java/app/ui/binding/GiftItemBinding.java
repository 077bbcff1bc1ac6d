/*
 * Binds the gift item layout, whose root is a RelativeLayout containing a RecyclerView. The
 * inflate overloads pass the inflated view to bind, which checks for the RecyclerView and then
 * builds the binding. The root is stored twice: privately for getRoot and publicly under the field
 * rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class GiftItemBinding implements ViewBinding {
  /**
   * The trailing underscore separates this private root from the public rootView field; both end
   * up holding the same object.
   */
  private final RelativeLayout rootView_;

  public final RecyclerView gridViewItem;

  /**
   * Not looked up by id; bind fills it with the root view itself.
   */
  public final RelativeLayout rootView;

  private GiftItemBinding(RelativeLayout rootView_, RecyclerView gridViewItem,
      RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.gridViewItem = gridViewItem;
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView_;
  }

  public static GiftItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the return value as the inflated root, while parent only
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.fragment_giftitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GiftItemBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.gridViewItem;
      RecyclerView gridViewItem = rootView.findViewById(id);
      if (gridViewItem == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // The same root is passed twice, so getRoot() and the public rootView field are identical
      // references.
      return new GiftItemBinding(rootView_, gridViewItem, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

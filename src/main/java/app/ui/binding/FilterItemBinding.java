/*
 * View binding for the item_filter layout, with a RelativeLayout root and four required children
 * looked up by id. Inflate builds the tree without letting the inflater attach it, then calls
 * bind. Bind checks imgContent, imgFilter, lnFilter and tvFilter in that order and throws at the
 * first one missing, so only that first missing id is reported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FilterItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgContent;

  public final RelativeLayout imgFilter;

  public final LinearLayout lnFilter;

  public final TextView tvFilter;

  private FilterItemBinding(RelativeLayout rootView, ImageView imgContent,
      RelativeLayout imgFilter, LinearLayout lnFilter,
      TextView tvFilter) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.imgFilter = imgFilter;
    this.lnFilter = lnFilter;
    this.tvFilter = tvFilter;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FilterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here; the root is added to the parent by hand afterwards only if
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterItemBinding bind(View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = ViewIds.imgContent;
      ImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = ViewIds.imgFilter;
      // findViewById is generic, so the RelativeLayout type comes from the assignment; a view of
      // another type under this id throws ClassCastException.
      RelativeLayout imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = ViewIds.lnFilter;
      LinearLayout lnFilter = rootView.findViewById(id);
      if (lnFilter == null) {
        break missingId;
      }

      id = ViewIds.tvFilter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new FilterItemBinding((RelativeLayout) rootView, imgContent, imgFilter, lnFilter,
          tvFilter);
    }
    // Only lookup failures reach here. The id's resource name goes into the exception message so
    // the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

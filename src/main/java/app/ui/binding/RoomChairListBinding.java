/*
 * Binds a layout whose views are inflated straight into a caller's parent, keeping that parent as
 * the root and a reference to the one RecyclerView found in it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RoomChairListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvChair;

  private RoomChairListBinding(@NonNull View rootView, @NonNull RecyclerView rvChair) {
    this.rootView = rootView;
    this.rvChair = rvChair;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomChairListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent. bind is therefore run on
    // parent itself, and getRoot later returns the caller's container.
    inflater.inflate(LayoutIds.view_room_list_chair, parent);
    return RoomChairListBinding.bind(parent);
  }

  @NonNull
  public static RoomChairListBinding bind(@NonNull View rootView) {
    int id = ViewIds.rvChair;
    // Searches the whole parent tree, so a view already in it with this id could be matched first.
    RecyclerView rvChair = rootView.findViewById(id);
    if (rvChair == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RoomChairListBinding(rootView, rvChair);
  }
}

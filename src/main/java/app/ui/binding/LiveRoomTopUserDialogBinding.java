/*
 * Holds typed references into the top-user dialog layout, including a nested TopUserHeaderBinding
 * for its header section. bind looks up the header view first and hands it to
 * TopUserHeaderBinding.bind to resolve that view's children. It then resolves the list and the two
 * containers. Any missing id ends in a NullPointerException naming that resource.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LiveRoomTopUserDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by TopUserHeaderBinding.bind from the view found under the header id, so its own fields
   * are already resolved.
   */
  @NonNull
  public final TopUserHeaderBinding header;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnHeader;

  private LiveRoomTopUserDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TopUserHeaderBinding header, @NonNull RecyclerView listView,
      @NonNull LinearLayout lnContent, @NonNull LinearLayout lnHeader) {
    this.rootView = rootView;
    this.header = header;
    this.listView = listView;
    this.lnContent = lnContent;
    this.lnHeader = lnHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomTopUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand only when attachToParent is true; passing true
   * with a null parent throws at addView.
   */
  @NonNull
  public static LiveRoomTopUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_top_user_in_liveroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomTopUserDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.header;
      // Looked up as a plain View because only its subtree matters here; the nested bind casts it
      // to LinearLayout.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // A failure inside this call propagates as the nested binding's own exception, so the
      // message then names a header child such as btnDay rather than an id of this layout, and
      // listView is never checked.
      TopUserHeaderBinding binding_header = TopUserHeaderBinding.bind(header);

      id = ViewIds.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.lnContent;
      LinearLayout lnContent = rootView.findViewById(id);
      if (lnContent == null) {
        break missingId;
      }

      id = ViewIds.lnHeader;
      LinearLayout lnHeader = rootView.findViewById(id);
      if (lnHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // lookups have passed.
      return new LiveRoomTopUserDialogBinding((LinearLayout) rootView, binding_header, listView,
          lnContent, lnHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

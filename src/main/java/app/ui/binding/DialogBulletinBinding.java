/*
 * Wraps the bulletin dialog layout so its four child views are looked up once by id and then
 * reached through final fields. The inflate methods produce the root view and pass it to bind.
 * bind checks every id in a fixed order and throws as soon as one is absent, so an instance exists
 * only when all four views were found. The root must be a RelativeLayout because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogBulletinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnNotiRoom;

  @NonNull
  public final RelativeLayout rlNotiRoom;

  @NonNull
  public final TextView tvNotiRoom;

  @NonNull
  public final TextView tvNotiRoom1;

  private DialogBulletinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnNotiRoom, @NonNull RelativeLayout rlNotiRoom,
      @NonNull TextView tvNotiRoom, @NonNull TextView tvNotiRoom1) {
    this.rootView = rootView;
    this.lnNotiRoom = lnNotiRoom;
    this.rlNotiRoom = rlNotiRoom;
    this.tvNotiRoom = tvNotiRoom;
    this.tvNotiRoom1 = tvNotiRoom1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use it for the root's layout params without
    // attaching; attaching is done separately below, so root is always the inflated view and never
    // the parent.
    View root = inflater.inflate(LayoutIds.dialog_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBulletinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id naming the first view that was not found.
    missingId: {
      id = ViewIds.lnNotiRoom;
      LinearLayout lnNotiRoom = rootView.findViewById(id);
      if (lnNotiRoom == null) {
        break missingId;
      }

      id = ViewIds.rlNotiRoom;
      RelativeLayout rlNotiRoom = rootView.findViewById(id);
      if (rlNotiRoom == null) {
        break missingId;
      }

      id = ViewIds.tvNotiRoom;
      TextView tvNotiRoom = rootView.findViewById(id);
      if (tvNotiRoom == null) {
        break missingId;
      }

      id = ViewIds.tvNotiRoom1;
      TextView tvNotiRoom1 = rootView.findViewById(id);
      if (tvNotiRoom1 == null) {
        break missingId;
      }

      return new DialogBulletinBinding((RelativeLayout) rootView, lnNotiRoom, rlNotiRoom,
          tvNotiRoom, tvNotiRoom1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

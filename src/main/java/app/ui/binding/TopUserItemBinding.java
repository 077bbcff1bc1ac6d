/*
 * Binds the views of the LayoutIds.item_top_user_in_room layout. inflate builds the tree and
 * passes its root to bind, which finds eleven child views by id. bind hands them, with the root,
 * to the private constructor, which stores them as public final fields. The root serves twice: as
 * rootView behind getRoot and as rlTopUser, which is not looked up by id. A missing child stops
 * binding with a NullPointerException that names its id.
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

public final class TopUserItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView avatar;

  public final ImageView icVip;

  public final LinearLayout lnLevelUser;

  public final LinearLayout lnLevelUser1;

  public final LinearLayout lnNumber;

  public final TextView message;

  public final TextView number;

  public final TextView rank;

  public final RelativeLayout rlAvatar;

  /**
   * Always the same object that getRoot returns. Changing its visibility, background or layout
   * changes the whole item, not a child inside it.
   */
  public final RelativeLayout rlTopUser;

  public final TextView tvLevelUser;

  public final TextView tvLevelUser1;

  /**
   * Stores the arguments unchecked. bind, its only caller, passes only non-null views, and it
   * passes the root twice.
   */
  private TopUserItemBinding(RelativeLayout rootView, ImageView avatar, ImageView icVip,
      LinearLayout lnLevelUser, LinearLayout lnLevelUser1, LinearLayout lnNumber, TextView message,
      TextView number, TextView rank, RelativeLayout rlAvatar, RelativeLayout rlTopUser,
      TextView tvLevelUser, TextView tvLevelUser1) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icVip = icVip;
    this.lnLevelUser = lnLevelUser;
    this.lnLevelUser1 = lnLevelUser1;
    this.lnNumber = lnNumber;
    this.message = message;
    this.number = number;
    this.rank = rank;
    this.rlAvatar = rlAvatar;
    this.rlTopUser = rlTopUser;
    this.tvLevelUser = tvLevelUser;
    this.tvLevelUser1 = tvLevelUser1;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers reach the root without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TopUserItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TopUserItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the call returns the inflated root rather than the parent.
    // Attaching is done below, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_top_user_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TopUserItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.icVip;
      ImageView icVip = rootView.findViewById(id);
      if (icVip == null) {
        break missingId;
      }

      id = ViewIds.lnLevelUser;
      LinearLayout lnLevelUser = rootView.findViewById(id);
      if (lnLevelUser == null) {
        break missingId;
      }

      // lnLevelUser and lnLevelUser1 are separate ids checked in order. If only the second is
      // absent, the error names ViewIds.lnLevelUser1.
      id = ViewIds.lnLevelUser1;
      LinearLayout lnLevelUser1 = rootView.findViewById(id);
      if (lnLevelUser1 == null) {
        break missingId;
      }

      id = ViewIds.lnNumber;
      LinearLayout lnNumber = rootView.findViewById(id);
      if (lnNumber == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = ViewIds.rank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = ViewIds.rlAvatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      // Taken from rootView itself instead of by id, so it needs no null check. If the root is not
      // a RelativeLayout, the cast throws ClassCastException here, before tvLevelUser and
      // tvLevelUser1 are checked.
      RelativeLayout rlTopUser = (RelativeLayout) rootView;

      id = ViewIds.tvLevelUser;
      TextView tvLevelUser = rootView.findViewById(id);
      if (tvLevelUser == null) {
        break missingId;
      }

      id = ViewIds.tvLevelUser1;
      TextView tvLevelUser1 = rootView.findViewById(id);
      if (tvLevelUser1 == null) {
        break missingId;
      }

      // rootView and rlTopUser are the same object, passed once as the private root and once as
      // the public field.
      return new TopUserItemBinding((RelativeLayout) rootView, avatar, icVip, lnLevelUser,
          lnLevelUser1, lnNumber, message, number, rank, rlAvatar, rlTopUser, tvLevelUser,
          tvLevelUser1);
    }
    // id holds only the first lookup that failed. The message therefore names one resource even
    // when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the online-user dialog item layout, whose root is a
 * RelativeLayout. The views are an avatar image, a VIP image, the level, type and minutes-online
 * rows, and their text views. inflate creates the tree and passes it to bind, which finds each
 * child by id in a fixed order and throws on the first one missing. rlUserOnline is not found by
 * id; bind sets it to the root itself, so it always equals getRoot().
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

public final class UserOnlineDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rlUserOnline.
   */
  private final RelativeLayout rootView;

  public final ImageView avatar;

  public final ImageView icVip;

  public final LinearLayout lnLevelUser;

  /**
   * lnLevelUser1 and tvLevelUser1 are separate views from lnLevelUser and tvLevelUser, each with
   * its own id and its own lookup in bind.
   */
  public final LinearLayout lnLevelUser1;

  public final LinearLayout lnTypeUser;

  public final TextView name;

  public final RelativeLayout rlAvatar;

  /**
   * Declared as LinearLayout, and bind looks it up with that type, so the layout must use a
   * LinearLayout for this id.
   */
  public final LinearLayout rlMinutesOnline;

  public final RelativeLayout rlUserOnline;

  public final TextView tvLevelUser;

  public final TextView tvLevelUser1;

  public final TextView tvMinutesOnline;

  public final TextView typeUser;

  /**
   * Private; only bind constructs it, after every view argument has been found.
   */
  private UserOnlineDialogBinding(RelativeLayout rootView, ImageView avatar,
      ImageView icVip, LinearLayout lnLevelUser,
      LinearLayout lnLevelUser1, LinearLayout lnTypeUser,
      TextView name, RelativeLayout rlAvatar,
      LinearLayout rlMinutesOnline, RelativeLayout rlUserOnline,
      TextView tvLevelUser, TextView tvLevelUser1,
      TextView tvMinutesOnline, TextView typeUser) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icVip = icVip;
    this.lnLevelUser = lnLevelUser;
    this.lnLevelUser1 = lnLevelUser1;
    this.lnTypeUser = lnTypeUser;
    this.name = name;
    this.rlAvatar = rlAvatar;
    this.rlMinutesOnline = rlMinutesOnline;
    this.rlUserOnline = rlUserOnline;
    this.tvLevelUser = tvLevelUser;
    this.tvLevelUser1 = tvLevelUser1;
    this.tvMinutesOnline = tvMinutesOnline;
    this.typeUser = typeUser;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static UserOnlineDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserOnlineDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the result is the inflated root, which bind needs; attaching happens
    // below when requested.
    View root = inflater.inflate(LayoutIds.item_user_online_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserOnlineDialogBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        // On any break, the id set just before the failed lookup is what the error message
        // reports, and later views are not searched.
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

      id = ViewIds.lnLevelUser1;
      LinearLayout lnLevelUser1 = rootView.findViewById(id);
      if (lnLevelUser1 == null) {
        break missingId;
      }

      id = ViewIds.lnTypeUser;
      LinearLayout lnTypeUser = rootView.findViewById(id);
      if (lnTypeUser == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.rlAvatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = ViewIds.rlMinutesOnline;
      LinearLayout rlMinutesOnline = rootView.findViewById(id);
      if (rlMinutesOnline == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so this step cannot reach the
      // error path. It fails only with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlUserOnline = (RelativeLayout) rootView;

      // Lookups resume after the root step, and id is reassigned before each search so the message
      // stays accurate.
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

      id = ViewIds.tvMinutesOnline;
      TextView tvMinutesOnline = rootView.findViewById(id);
      if (tvMinutesOnline == null) {
        break missingId;
      }

      id = ViewIds.typeUser;
      TextView typeUser = rootView.findViewById(id);
      if (typeUser == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside rlUserOnline, so both constructor arguments
      // refer to the same object.
      return new UserOnlineDialogBinding((RelativeLayout) rootView, avatar, icVip, lnLevelUser,
          lnLevelUser1, lnTypeUser, name, rlAvatar, rlMinutesOnline, rlUserOnline, tvLevelUser,
          tvLevelUser1, tvMinutesOnline, typeUser);
    }
    // Example: if avatar and icVip are found but lnLevelUser is not, id is ViewIds.lnLevelUser,
    // and getResourceName turns it into the resource name shown in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

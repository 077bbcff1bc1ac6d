/*
 * Gives typed, final references to the views of the dialog_user_online layout. inflate builds the
 * view tree and passes its root to bind, which looks up four required children by id, throws if
 * any is absent, and otherwise wraps them with the root in a new instance. bind can also be called
 * on a tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogUserOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnHeader;

  @NonNull
  public final RecyclerView lvUserOnline;

  @NonNull
  public final TextView tvNumberUser;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DialogUserOnlineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnContent,
      @NonNull LinearLayout lnHeader, @NonNull RecyclerView lvUserOnline,
      @NonNull TextView tvNumberUser) {
    this.rootView = rootView;
    this.lnContent = lnContent;
    this.lnHeader = lnHeader;
    this.lvUserOnline = lvUserOnline;
    this.tvNumberUser = tvNumberUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root gets no container layout parameters and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout parameters. Attaching
    // is done separately, so bind always receives the inflated root. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(LayoutIds.dialog_user_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserOnlineBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view in this
    // order that is absent.
    missingId:
    {
      id = ViewIds.lnContent;
      @Nullable LinearLayout lnContent = rootView.findViewById(id);
      if (lnContent == null) {
        break missingId;
      }

      id = ViewIds.lnHeader;
      @Nullable LinearLayout lnHeader = rootView.findViewById(id);
      if (lnHeader == null) {
        break missingId;
      }

      id = ViewIds.lvUserOnline;
      @Nullable RecyclerView lvUserOnline = rootView.findViewById(id);
      if (lvUserOnline == null) {
        break missingId;
      }

      id = ViewIds.tvNumberUser;
      @Nullable TextView tvNumberUser = rootView.findViewById(id);
      if (tvNumberUser == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogUserOnlineBinding((LinearLayout) rootView, lnContent, lnHeader, lvUserOnline,
          tvNumberUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

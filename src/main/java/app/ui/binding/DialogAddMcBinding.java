/*
 * Binds the dialog_addmc layout: six child views and the RelativeLayout root are fetched once and
 * kept as final fields, so callers skip repeated findViewById calls. The no-parent inflate
 * delegates to the parent-aware one, which inflates and passes the tree to bind. bind either
 * returns a complete binding or throws, so a returned instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogAddMcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentMC;

  @NonNull
  public final TextView headerMC;

  /**
   * Both the root and this child are RelativeLayouts; only the root is private and reached through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout imageHeader;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView yesButton;

  private DialogAddMcBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentMC,
      @NonNull TextView headerMC, @NonNull RelativeLayout imageHeader,
      @NonNull ImageView imageView1, @NonNull TextView noButton, @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.contentMC = contentMC;
    this.headerMC = headerMC;
    this.imageHeader = imageHeader;
    this.imageView1 = imageView1;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so the root can be added
    // to parent explicitly and still be the view bind receives; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_addmc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMcBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view
    int id;
    // Lookups run in field order and stop at the first null, so if both headerMC and yesButton are
    // absent, the exception names only headerMC.
    missingId: {
      id = ViewIds.contentMC;
      TextView contentMC = rootView.findViewById(id);
      if (contentMC == null) {
        break missingId;
      }

      id = ViewIds.headerMC;
      TextView headerMC = rootView.findViewById(id);
      if (headerMC == null) {
        break missingId;
      }

      id = ViewIds.imageHeader;
      RelativeLayout imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = ViewIds.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.noButton;
      TextView noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = ViewIds.yesButton;
      TextView yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups pass, so a tree with another
      // root type fails here with ClassCastException.
      return new DialogAddMcBinding((RelativeLayout) rootView, contentMC, headerMC, imageHeader,
          imageView1, noButton, yesButton);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_warning layout to typed fields. These are the root, a content container, an
 * image, a button row, yes and no text views and two more text views. inflate creates the tree and
 * always routes it through bind. bind requires all seven children to be present before it
 * constructs an instance. It may also be used directly on an already inflated tree whose root is a
 * LinearLayout.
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

public final class DialogWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final LinearLayout lnButton;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView yesButton;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private DialogWarningBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout content,
      @NonNull ImageView imageContent, @NonNull LinearLayout lnButton, @NonNull TextView noButton,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.content = content;
    this.imageContent = imageContent;
    this.lnButton = lnButton;
    this.noButton = noButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and carries no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The explicit addView below does
    // the attaching, so root is always the layout's own top view rather than the parent. Calling
    // with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Because id is reassigned before each
    // lookup, the value left in id when the block is exited names that view.
    missingId:
    {
      id = ViewIds.content;
      @Nullable RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.imageContent;
      @Nullable ImageView imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      id = ViewIds.lnButton;
      @Nullable LinearLayout lnButton = rootView.findViewById(id);
      if (lnButton == null) {
        break missingId;
      }

      id = ViewIds.noButton;
      @Nullable TextView noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = ViewIds.textView1;
      @Nullable TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      @Nullable TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.yesButton;
      @Nullable TextView yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new DialogWarningBinding((LinearLayout) rootView, content, imageContent, lnButton,
          noButton, textView1, textView2, yesButton);
    }
    // Only reached by a break out of the labeled block. The message carries the resolved resource
    // name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_pass_word layout, whose root is a RelativeLayout, to typed fields in the same
 * way as the other bindings: inflate ends in bind, bind looks up each id and throws on the first
 * missing one, and the private constructor receives only non-null views. Unlike the other fields,
 * contentView is not searched for by id; it is the root itself, cast once more.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;
import com.mukesh.OtpView;

public final class FragmentPassWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * Holds the same object as rootView, so getRoot and contentView return one view; it can never be
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout contentView;

  /**
   * OtpView comes from the com.mukesh library rather than the platform; bind requires it like
   * every other child.
   */
  @NonNull
  public final OtpView pinView;

  @NonNull
  public final RelativeLayout rlClosePassword;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlPinView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvClosePassword;

  @NonNull
  public final TextView tvPinViewHeader;

  @NonNull
  public final TextView tvWrongPass;

  private FragmentPassWordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull RelativeLayout contentView, @NonNull OtpView pinView,
      @NonNull RelativeLayout rlClosePassword, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlPinView, @NonNull ScrollView scrollView,
      @NonNull TextView tvClosePassword, @NonNull TextView tvPinViewHeader,
      @NonNull TextView tvWrongPass) {
    this.rootView = rootView;
    this.background = background;
    this.contentView = contentView;
    this.pinView = pinView;
    this.rlClosePassword = rlClosePassword;
    this.rlContent = rlContent;
    this.rlPinView = rlPinView;
    this.scrollView = scrollView;
    this.tvClosePassword = tvClosePassword;
    this.tvPinViewHeader = tvPinViewHeader;
    this.tvWrongPass = tvWrongPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it; the inflater
   * itself never attaches, so the returned binding always wraps this layout's root.
   */
  @NonNull
  public static FragmentPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_pass_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassWordBinding bind(@NonNull View rootView) {
    // Every view is required; the id of the first one not found is reported.
    int id;
    // On a failed lookup id still holds the id just tried, which the code after the block turns
    // into a name for the exception.
    missingId: {
      id = ViewIds.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // RelativeLayout fails here with ClassCastException before pinView and later ids are
      // checked, even though background was found.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = ViewIds.pinView;
      OtpView pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = ViewIds.rlClosePassword;
      RelativeLayout rlClosePassword = rootView.findViewById(id);
      if (rlClosePassword == null) {
        break missingId;
      }

      id = ViewIds.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = ViewIds.rlPinView;
      RelativeLayout rlPinView = rootView.findViewById(id);
      if (rlPinView == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tvClosePassword;
      TextView tvClosePassword = rootView.findViewById(id);
      if (tvClosePassword == null) {
        break missingId;
      }

      id = ViewIds.tvPinViewHeader;
      TextView tvPinViewHeader = rootView.findViewById(id);
      if (tvPinViewHeader == null) {
        break missingId;
      }

      id = ViewIds.tvWrongPass;
      TextView tvWrongPass = rootView.findViewById(id);
      if (tvWrongPass == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same object that
      // contentView holds.
      return new FragmentPassWordBinding((RelativeLayout) rootView, background, contentView,
          pinView, rlClosePassword, rlContent, rlPinView, scrollView, tvClosePassword,
          tvPinViewHeader, tvWrongPass);
    }
    // getResourceName gives the package-qualified name of the missing id, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

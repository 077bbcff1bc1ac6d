/*
 * Defines typed handles for the account form's views and a slot for its ChangePasswordViewModel,
 * and inflates that layout. A subclass receives views that have already been located through the
 * constructor and passes the component, root and observed-field count up to ViewDataBinding. It
 * also implements setViewModel. The inflate methods build the layout through
 * ViewDataBinding.inflateInternal and return the binding it creates, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.LayoutIds;
import app.account.password.ChangePasswordViewModel;

public abstract class AccountFormBinding extends ViewDataBinding {
  public final Button submitButton;

  public final AppCompatTextView titleText;

  public final CheckBox rememberCheckBox;

  public final ConstraintLayout rootLayout;

  public final TextInputEditText emailInput;

  public final TextInputEditText passwordInput;

  public final TextInputLayout emailLayout;

  public final TextInputLayout passwordLayout;

  public final LinearLayout formContainer;

  public final LinearLayout buttonRow;

  public final TextView errorText;

  public final TextView helperText;

  /**
   * Current view model. A subclass assigns it in setViewModel, and getViewModel returns it as is,
   * so it is null until a model is set.
   */
  public ChangePasswordViewModel viewModel;

  public AccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, AppCompatTextView titleText, CheckBox rememberCheckBox,
      ConstraintLayout rootLayout, TextInputEditText emailInput, TextInputEditText passwordInput,
      TextInputLayout emailLayout, TextInputLayout passwordLayout, LinearLayout formContainer,
      AppCompatTextView subtitleText, LinearLayout buttonRow, LinearLayout headerContainer,
      ConstraintLayout headerRow, AppCompatTextView captionText, AppCompatTextView labelText,
      TextView errorText, TextView helperText) {
    // _localFieldCount is the number of observable slots ViewDataBinding reserves for the
    // subclass; slot ids the subclass registers must stay below it.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.rememberCheckBox = rememberCheckBox;
    this.rootLayout = rootLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.formContainer = formContainer;
    this.buttonRow = buttonRow;
    this.errorText = errorText;
    this.helperText = helperText;
  }

  public abstract void setViewModel(ChangePasswordViewModel viewModel);

  public ChangePasswordViewModel getViewModel() {
    return viewModel;
  }

  public static AccountFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the binding that inflateInternal produces for LayoutIds.accountForm
    // is an AccountFormBinding. When attachToRoot is false, root only supplies layout parameters.
    return (AccountFormBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.accountForm, root, attachToRoot, component);
  }
}

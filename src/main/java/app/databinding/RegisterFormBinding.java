package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sdk.core.LayoutIds;
import app.register.ui.RegisterViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Exposes the register form views. viewModel is written by the subclass's setViewModel and
 * returned as is by getViewModel, which gives null until it is set.
 */
public abstract class RegisterFormBinding extends ViewDataBinding {

  public final Button submitButton;
  public final AppCompatTextView titleText;
  public final CheckBox termsCheckBox;
  public final TextInputEditText usernameInput;
  public final TextInputEditText passwordInput;
  public final TextInputEditText confirmInput;
  public final TextInputEditText emailInput;
  public final TextInputLayout usernameLayout;
  public final TextInputLayout passwordLayout;
  public final TextInputLayout confirmLayout;
  public final TextInputLayout emailLayout;
  public final LinearLayout buttonRow;
  public final LinearLayout checkRow;
  public final ScrollView scrollContainer;
  public final TextView usernameLayoutLint;
  public final TextView usernameLayoutError;
  public final TextView usernameLayoutLineLayout;
  public final TextView usernameText;
  // Bound data
  public RegisterViewModel viewModel;

  /**
   * Parameters are positional and many share a type: four TextInputEditText, four TextInputLayout
   * and four TextView. The subclass must pass them in exactly this order, since a swap compiles
   * but wires the wrong view.
   */
  public RegisterFormBinding(Object dParent, View root, int localFieldCount
    , Button submitButton
    , AppCompatTextView titleText
    , CheckBox termsCheckBox
    , TextInputEditText usernameInput
    , TextInputEditText passwordInput
    , TextInputEditText confirmInput
    , TextInputEditText emailInput
    , TextInputLayout usernameLayout
    , TextInputLayout passwordLayout
    , TextInputLayout confirmLayout
    , TextInputLayout emailLayout
    , LinearLayout buttonRow
    , AppCompatTextView bottomLayout
    , LinearLayout checkRow
    , LinearLayout buttonsLayout
    , ConstraintLayout linkLayout
    , ScrollView scrollContainer
    , AppCompatTextView bottomLayoutLp
    , AppCompatTextView bottomMarginLayout
    , TextView usernameLayoutLint
    , TextView usernameLayoutError
    , TextView usernameLayoutLineLayout
    , TextView usernameText
  ) {
    // bottomLayout, buttonsLayout, linkLayout, bottomLayoutLp and bottomMarginLayout are accepted
    // but not stored.
    super(dParent, root, localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.termsCheckBox = termsCheckBox;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.emailInput = emailInput;
    this.usernameLayout = usernameLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.emailLayout = emailLayout;
    this.buttonRow = buttonRow;
    this.checkRow = checkRow;
    this.scrollContainer = scrollContainer;
    this.usernameLayoutLint = usernameLayoutLint;
    this.usernameLayoutError = usernameLayoutError;
    this.usernameLayoutLineLayout = usernameLayoutLineLayout;
    this.usernameText = usernameText;
  }

  public abstract void setViewModel(RegisterViewModel viewModel);
  public RegisterViewModel getViewModel() {
    return viewModel;
  }

  public static RegisterFormBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot) {
    // Passes on whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static RegisterFormBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot, Object component) {
    // The cast holds only while LayoutIds.registerForm inflates to this binding type. Otherwise it
    // throws ClassCastException.
    return (RegisterFormBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.registerForm, root, attachToRoot, component);
  }
}

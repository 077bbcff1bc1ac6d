/*
 * Abstract base for a sign-up form binding: it receives the form's views from a subclass and keeps
 * eighteen of them as public final fields, among them the name, phone, password and confirm inputs
 * with their layouts and error texts, the sign-up and terms controls, a save-password checkbox, a
 * back row and a scroll view. It also holds the RegisterViewModel. The static inflate methods
 * inflate the registerForm layout and return the binding created for it, which callers then give a
 * model through setViewModel.
 */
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

public abstract class RegisterFormBinding extends ViewDataBinding {

  public final Button btnSignUp;
  public final AppCompatTextView btnTermPolicy;
  public final CheckBox cbSavePassword;
  public final TextInputEditText edtConfirmPassword;
  public final TextInputEditText edtName;
  public final TextInputEditText edtPassword;
  public final TextInputEditText edtPhoneNumber;
  public final TextInputLayout layouUsertName;
  public final TextInputLayout layoutConfirmPassword;
  public final TextInputLayout layoutPassword;
  public final TextInputLayout layoutPhoneNumber;
  public final LinearLayout layoutView;
  public final LinearLayout lnBack;
  public final ScrollView scrollView;
  public final TextView txtConfirmPasswordError;
  public final TextView txtNameError;
  public final TextView txtPasswordError;
  public final TextView txtPhoneNumberError;
  // Bound data
  public RegisterViewModel viewModel;

  /**
   * Views arrive by position, so the subclass must pass them in exactly this order;
   * localFieldCount goes to the base class unchanged.
   */
  public RegisterFormBinding(Object dParent, View root, int localFieldCount
    , Button btnSignUp
    , AppCompatTextView btnTermPolicy
    , CheckBox cbSavePassword
    , TextInputEditText edtConfirmPassword
    , TextInputEditText edtName
    , TextInputEditText edtPassword
    , TextInputEditText edtPhoneNumber
    , TextInputLayout layouUsertName
    , TextInputLayout layoutConfirmPassword
    , TextInputLayout layoutPassword
    , TextInputLayout layoutPhoneNumber
    , LinearLayout layoutView
    , AppCompatTextView bottomLayout
    , LinearLayout lnBack
    , LinearLayout buttonsLayout
    , ConstraintLayout linkLayout
    , ScrollView scrollView
    , AppCompatTextView bottomLayoutLp
    , AppCompatTextView bottomMarginLayout
    , TextView txtConfirmPasswordError
    , TextView txtNameError
    , TextView txtPasswordError
    , TextView txtPhoneNumberError
  ) {
    super(dParent, root, localFieldCount);
    this.btnSignUp = btnSignUp;
    this.btnTermPolicy = btnTermPolicy;
    this.cbSavePassword = cbSavePassword;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtPhoneNumber = edtPhoneNumber;
    this.layouUsertName = layouUsertName;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutPassword = layoutPassword;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.layoutView = layoutView;
    this.lnBack = lnBack;
    this.scrollView = scrollView;
    this.txtConfirmPasswordError = txtConfirmPasswordError;
    this.txtNameError = txtNameError;
    this.txtPasswordError = txtPasswordError;
    this.txtPhoneNumberError = txtPhoneNumberError;
  }

  /**
   * Declared here so callers holding only this base type can attach a model; the concrete subclass
   * decides how the views react.
   */
  public abstract void setViewModel(RegisterViewModel viewModel);
  /**
   * Returns whatever viewModel currently holds, which is null until something assigns it.
   */
  public RegisterViewModel getViewModel() {
    return viewModel;
  }

  public static RegisterFormBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static RegisterFormBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns its binding; the cast assumes that layout is bound to a RegisterFormBinding
    // subclass.
    return (RegisterFormBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.registerForm, root, attachToRoot, component);
  }
}

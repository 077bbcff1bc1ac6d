/*
 * Declares the abstract binding for the OTP entry layout, which holds the views that a concrete
 * subclass passes up, the OtpVerifyViewModel that subclass reads during bindings, and static
 * inflate helpers. Inflation goes through ViewDataBinding.inflateInternal with the layout id,
 * which creates the concrete binding. Callers then call setViewModel, which subclasses must
 * implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.sdk.core.LayoutIds;
import app.phone.verify.OtpVerifyViewModel;

public abstract class OtpInputBinding extends ViewDataBinding {

  public OtpInputBinding(Object bindingComponent, View root, int localFieldCount
      , AppCompatTextView btnTermPolicy
      , ConstraintLayout constraint
      , TextInputEditText edtConfirmCode
      , ImageView imvClearOtp
      , TextInputLayout layoutOTP
      , LinearLayout layoutView
      , AppCompatTextView timerText
      , LinearLayout lnBack
      , ConstraintLayout resendRow
      , AppCompatTextView tvDescription
      , TextView tvResendOTP
      , TextView tvResendTime
      , AppCompatTextView txtOtpError
      ) {
    // localFieldCount sizes the base class's table of observed fields, and OtpInputBindingImpl
    // passes 2.
    super(bindingComponent, root, localFieldCount);
    this.btnTermPolicy = btnTermPolicy;
    this.constraint = constraint;
    this.edtConfirmCode = edtConfirmCode;
    this.imvClearOtp = imvClearOtp;
    this.layoutOTP = layoutOTP;
    this.layoutView = layoutView;
    this.lnBack = lnBack;
    this.tvDescription = tvDescription;
    this.tvResendOTP = tvResendOTP;
    this.tvResendTime = tvResendTime;
    this.txtOtpError = txtOtpError;
  }

  /**
   * Inflates the layout with the default binding component. */
  public static OtpInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
      attachToRoot) {
    // Uses the application-wide default binding component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpInputBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast holds only if the layout id inflates to a subclass of this type, and attachToRoot
    // decides whether the new view is added to root.
    return (OtpInputBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.otpInput, root, attachToRoot, bindingComponent);
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(OtpVerifyViewModel ViewModel);
  /**
   * Get viewModel
   *
   * @return the value of [viewModel] */
  public OtpVerifyViewModel getViewModel(){
    return this.viewModel;
  }

  /**
   * Read by the concrete binding and its inverse listener, and while it is null, typed text is not
   * pushed anywhere.
   */
  public OtpVerifyViewModel viewModel;

  public final AppCompatTextView btnTermPolicy;

  public final ConstraintLayout constraint;

  public final TextInputEditText edtConfirmCode;

  public final ImageView imvClearOtp;

  public final TextInputLayout layoutOTP;

  public final LinearLayout layoutView;

  public final LinearLayout lnBack;

  public final AppCompatTextView tvDescription;

  public final TextView tvResendOTP;

  public final TextView tvResendTime;

  public final AppCompatTextView txtOtpError;

}

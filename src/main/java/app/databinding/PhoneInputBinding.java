/*
 * Declares the abstract binding for the phone entry layout, which holds view references a subclass
 * constructor supplies, a HintViewModel field, and static inflate helpers. The helpers go through
 * ViewDataBinding.inflateInternal with the layout id. The concrete class created by inflation must
 * implement setViewModel, and callers set the model after inflating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.sdk.core.LayoutIds;
import app.accuracy.HintViewModel;

public abstract class PhoneInputBinding extends ViewDataBinding {

  public PhoneInputBinding(Object bindingComponent, View root, int localFieldCount
      , AppCompatTextView btnTermPolicy
      , ConstraintLayout constraintEnterOtp
      , TextInputEditText edtConfirmCode
      , ImageView imvBack
      , ImageView imvClearOtp
      , ImageView countryIcon
      , TextInputLayout layoutOTP
      , LinearLayout layoutView
      , AppCompatTextView countryLabel
      , View line
      , LinearLayout lnBack
      , LinearLayout lnInput
      , ConstraintLayout topRow
      , RelativeLayout containerLayout
      , ScrollView scrollContainer
      , AppCompatTextView tvDescription
      , TextView tvResendOTP
      , TextView tvResendTime
      , AppCompatTextView txtOtpError
      , ConstraintLayout bottomRow
      ) {
    // localFieldCount tells the base class how many observed fields the subclass tracks.
    super(bindingComponent, root, localFieldCount);
    this.btnTermPolicy = btnTermPolicy;
    this.constraintEnterOtp = constraintEnterOtp;
    this.edtConfirmCode = edtConfirmCode;
    this.imvBack = imvBack;
    this.imvClearOtp = imvClearOtp;
    this.layoutOTP = layoutOTP;
    this.layoutView = layoutView;
    this.line = line;
    this.lnBack = lnBack;
    this.lnInput = lnInput;
    this.containerLayout = containerLayout;
    this.tvDescription = tvDescription;
    this.tvResendOTP = tvResendOTP;
    this.tvResendTime = tvResendTime;
    this.txtOtpError = txtOtpError;
  }

  /**
   * Inflates the layout with the default binding component. */
  public static PhoneInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
      attachToRoot) {
    // Delegates to the other helper with the default binding component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneInputBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast relies on the layout id producing a PhoneInputBinding subclass.
    return (PhoneInputBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.phoneInput, root, attachToRoot, bindingComponent);
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(HintViewModel ViewModel);
  /**
   * Get viewModel
   *
   * @return the value of [viewModel] */
  public HintViewModel getViewModel(){
    return this.viewModel;
  }

  /**
   * Stays null until setViewModel runs.
   */
  public HintViewModel viewModel;

  public final AppCompatTextView btnTermPolicy;

  public final ConstraintLayout constraintEnterOtp;

  public final TextInputEditText edtConfirmCode;

  public final ImageView imvBack;

  public final ImageView imvClearOtp;

  public final TextInputLayout layoutOTP;

  public final LinearLayout layoutView;

  public final View line;

  public final LinearLayout lnBack;

  public final LinearLayout lnInput;

  public final RelativeLayout containerLayout;

  public final AppCompatTextView tvDescription;

  public final TextView tvResendOTP;

  public final TextView tvResendTime;

  public final AppCompatTextView txtOtpError;

}

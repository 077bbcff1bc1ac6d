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

/**
 * Base binding for the OTP entry layout. It holds the view references; the subclass decides when
 * and how the values are pushed.
 */
public abstract class OtpInputBinding extends ViewDataBinding {

  public OtpInputBinding(Object bindingComponent, View root, int localFieldCount
      , AppCompatTextView titleText
      , ConstraintLayout rootLayout
      , TextInputEditText otpInput
      , ImageView otpIcon
      , TextInputLayout otpInputLayout
      , LinearLayout actionRow
      , AppCompatTextView timerText
      , LinearLayout buttonRow
      , ConstraintLayout resendRow
      , AppCompatTextView hintText
      , TextView errorText
      , TextView counterText
      , AppCompatTextView resendText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.otpInput = otpInput;
    this.otpIcon = otpIcon;
    this.otpInputLayout = otpInputLayout;
    this.actionRow = actionRow;
    this.buttonRow = buttonRow;
    this.hintText = hintText;
    this.errorText = errorText;
    this.counterText = counterText;
    this.resendText = resendText;
  }

  /**
   * Inflates the layout with the default binding component. */
  public static OtpInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
      attachToRoot) {
    // Uses the process-wide default binding component, which may be null if none was set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpInputBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast assumes that LayoutIds.otpInput inflates to a binding of this type.
    return (OtpInputBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.otpInput, root, attachToRoot, bindingComponent);
  }

  /**
   * Implementations must store the model and schedule a rebind.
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
   * Assigning this field directly skips setViewModel, so the change only appears at the next
   * rebind that something else triggers.
   */
  public OtpVerifyViewModel viewModel;

  public final AppCompatTextView titleText;

  public final ConstraintLayout rootLayout;

  public final TextInputEditText otpInput;

  public final ImageView otpIcon;

  public final TextInputLayout otpInputLayout;

  public final LinearLayout actionRow;

  public final LinearLayout buttonRow;

  public final AppCompatTextView hintText;

  public final TextView errorText;

  public final TextView counterText;

  public final AppCompatTextView resendText;

}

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

/**
 * Base binding for the phone-number entry layout, driven by a HintViewModel. It holds view
 * references only; binding logic is left to a subclass.
 */
public abstract class PhoneInputBinding extends ViewDataBinding {

  public PhoneInputBinding(Object bindingComponent, View root, int localFieldCount
      , AppCompatTextView titleText
      , ConstraintLayout rootLayout
      , TextInputEditText phoneInput
      , ImageView flagIcon
      , ImageView clearIcon
      , ImageView countryIcon
      , TextInputLayout phoneInputLayout
      , LinearLayout countryRow
      , AppCompatTextView countryLabel
      , View divider
      , LinearLayout extraRow
      , LinearLayout actionRow
      , ConstraintLayout topRow
      , RelativeLayout containerLayout
      , ScrollView scrollContainer
      , AppCompatTextView sendButton
      , TextView hintText
      , TextView errorText
      , AppCompatTextView resendText
      , ConstraintLayout bottomRow
      ) {
    // localFieldCount sets how many LiveData or observable slots the subclass may register.
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.phoneInput = phoneInput;
    this.flagIcon = flagIcon;
    this.clearIcon = clearIcon;
    this.phoneInputLayout = phoneInputLayout;
    this.countryRow = countryRow;
    this.divider = divider;
    this.extraRow = extraRow;
    this.actionRow = actionRow;
    this.containerLayout = containerLayout;
    this.sendButton = sendButton;
    this.hintText = hintText;
    this.errorText = errorText;
    this.resendText = resendText;
  }

  /**
   * Inflates the layout with the default binding component. */
  public static PhoneInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
      attachToRoot) {
    // Uses the process-wide default binding component, which may be null if none was set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneInputBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast assumes that LayoutIds.phoneInput inflates to a binding of this type.
    return (PhoneInputBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.phoneInput, root, attachToRoot, bindingComponent);
  }

  /**
   * Implementations must store the model and schedule a rebind for the change to show.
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
   * Writing this field directly does not trigger a rebind. Use setViewModel instead.
   */
  public HintViewModel viewModel;

  public final AppCompatTextView titleText;

  public final ConstraintLayout rootLayout;

  public final TextInputEditText phoneInput;

  public final ImageView flagIcon;

  public final ImageView clearIcon;

  public final TextInputLayout phoneInputLayout;

  public final LinearLayout countryRow;

  public final View divider;

  public final LinearLayout extraRow;

  public final LinearLayout actionRow;

  public final RelativeLayout containerLayout;

  public final AppCompatTextView sendButton;

  public final TextView hintText;

  public final TextView errorText;

  public final AppCompatTextView resendText;

}

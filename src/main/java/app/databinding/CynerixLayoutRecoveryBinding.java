/*
 * Binds the recovery layout (LayoutIds.radioChoice) to a RecoveryViewModel. The fields hold the
 * screen's views, including the email and phone radio buttons in optionGroup and the next button.
 * The static inflate methods build the binding through ViewDataBinding.inflateInternal.
 * setViewModel is abstract, and getViewModel only reads the viewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import cynerix.ui.recovery.RecoveryViewModel;

public abstract class CynerixLayoutRecoveryBinding extends ViewDataBinding {
  public final Button btnNext;

  public final AppCompatTextView btnTermPolicy;

  public final LinearLayout linearLayout2;

  public final LinearLayout lnBack;

  public final RadioButton radioGetVerifiEmail;

  public final RadioButton radioGetVerifiPhone;

  public final RadioGroup optionGroup;

  public final AppCompatTextView tv2ndTitle;

  /**
   * Stays null until assigned; getViewModel returns it as it is.
   */
  public RecoveryViewModel viewModel;

  /**
   * The subtitle, header and root layouts are passed in but not kept as fields.
   */
  public CynerixLayoutRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, AppCompatTextView btnTermPolicy, AppCompatTextView subtitleText,
      LinearLayout linearLayout2, LinearLayout headerLayout, LinearLayout lnBack,
      ConstraintLayout rootLayout, RadioButton radioGetVerifiEmail, RadioButton radioGetVerifiPhone,
      RadioGroup optionGroup, AppCompatTextView tv2ndTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnTermPolicy = btnTermPolicy;
    this.linearLayout2 = linearLayout2;
    this.lnBack = lnBack;
    this.radioGetVerifiEmail = radioGetVerifiEmail;
    this.radioGetVerifiPhone = radioGetVerifiPhone;
    this.optionGroup = optionGroup;
    this.tv2ndTitle = tv2ndTitle;
  }

  public abstract void setViewModel(RecoveryViewModel viewModel);

  public RecoveryViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Passes DataBindingUtil's default component, so callers need not supply one.
   */
  public static CynerixLayoutRecoveryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CynerixLayoutRecoveryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the radioChoice layout inflates to a CynerixLayoutRecoveryBinding;
    // otherwise it throws ClassCastException.
    return (CynerixLayoutRecoveryBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.radioChoice, root, attachToRoot, component);
  }
}

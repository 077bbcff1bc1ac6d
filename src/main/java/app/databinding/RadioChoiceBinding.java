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
import app.ui.account.recovery.RecoveryViewModel;

/**
 * Base for the recovery choice layout. It holds the option views and the RecoveryViewModel that
 * subclasses bind to them.
 */
public abstract class RadioChoiceBinding extends ViewDataBinding {
  public final Button submitButton;

  public final AppCompatTextView titleText;

  public final LinearLayout mainLayout;

  public final LinearLayout footerLayout;

  public final RadioButton optionOne;

  public final RadioButton optionTwo;

  public final RadioGroup optionGroup;

  public final AppCompatTextView captionText;

  public RecoveryViewModel viewModel;

  /**
   * Only eight of the view arguments are stored. subtitleText, headerLayout and rootLayout are
   * accepted here but not kept by this class.
   */
  public RadioChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, AppCompatTextView titleText, AppCompatTextView subtitleText,
      LinearLayout mainLayout, LinearLayout headerLayout, LinearLayout footerLayout,
      ConstraintLayout rootLayout, RadioButton optionOne, RadioButton optionTwo,
      RadioGroup optionGroup, AppCompatTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.mainLayout = mainLayout;
    this.footerLayout = footerLayout;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionGroup = optionGroup;
    this.captionText = captionText;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(RecoveryViewModel viewModel);

  /**
   * Returns the last model set, or null if none was set.
   */
  public RecoveryViewModel getViewModel() {
    return viewModel;
  }

  public static RadioChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only while LayoutIds.radioChoice names a layout whose binding is this class.
   */
  @Deprecated
  public static RadioChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (RadioChoiceBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.radioChoice, root, attachToRoot, component);
  }
}

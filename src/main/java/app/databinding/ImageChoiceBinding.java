package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds four views of the image choice layout. It declares no model variable and no inflate
 * helper.
 */
public abstract class ImageChoiceBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RadioGroup choiceGroup;

  public final Button confirmButton;

  public final AppCompatTextView titleText;

  /**
   * The four option buttons are accepted but not kept as fields.
   */
  public ImageChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree,
      RadioButton optionFour, RadioGroup choiceGroup, Button confirmButton,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.choiceGroup = choiceGroup;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }
}

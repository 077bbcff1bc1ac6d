/*
 * Holds the views of the change-language dialog's layout: an icon, the language radio group, one
 * action button and the title. The class is abstract, so a subclass's constructor supplies these
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CynerixDialogChangeLanguageBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RadioGroup rgLanguage;

  public final Button tvAction1;

  public final AppCompatTextView tvTitle;

  /**
   * Takes the root view and every view of the layout in order, but keeps only the icon, group,
   * action button and title as fields.
   */
  public CynerixDialogChangeLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree,
      RadioButton optionFour, RadioGroup rgLanguage, Button tvAction1,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rgLanguage = rgLanguage;
    this.tvAction1 = tvAction1;
    this.tvTitle = tvTitle;
  }
}

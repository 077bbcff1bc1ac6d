/*
 * Base binding for a single-input form: it receives the layout's views from a subclass, keeps the
 * text field and its container as public fields, and holds the MessageViewModel that the subclass
 * reads when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.message.MessageViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PhoneEmailFormBinding extends ViewDataBinding {

  public final TextInputEditText inputField;
  public final LinearLayout containerLayout;
  // Bound data
  public MessageViewModel viewModel;

  /**
   * localFieldCount is forwarded unchanged and sets how many observable fields the subclass may
   * register.
   */
  public PhoneEmailFormBinding(Object dParent, View root, int localFieldCount
    , Button clearAction
    , TextInputEditText inputField
    , TextInputLayout inputLayout
    , LinearLayout containerLayout
    , AppCompatTextView errorText
    , AppCompatTextView signupLink
    , AppCompatTextView messageText
  ) {
    super(dParent, root, localFieldCount);
    this.inputField = inputField;
    this.containerLayout = containerLayout;
  }
}

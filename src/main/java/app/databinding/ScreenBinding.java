/*
 * Base binding for a screen layout. A subclass locates the views and passes them to the
 * constructor along with the component, root and observed-field count. The constructor forwards
 * those first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model3.CyneRixViewModel;

/**
 * Keeps three views of the screen layout plus viewModel. No setter or getter for viewModel is
 * declared here.
 */
public abstract class ScreenBinding extends ViewDataBinding {
  public final TextView messageText;

  public final TextInputEditText inputText;

  public final LinearLayout contentContainer;

  /**
   * Public and non-final, so a subclass or caller assigns it directly; it stays null until then.
   */
  public CyneRixViewModel viewModel;

  public ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, Button neutralButton, TextView messageText,
      TextInputEditText inputText, ImageView closeIcon, ImageView backIcon, ImageView helpIcon,
      ImageView menuIcon, TextInputLayout inputLayout, AppCompatTextView captionText,
      LinearLayout headerLayout, LinearLayout footerLayout, LinearLayout listContainer,
      LinearLayout dynamicHistoryContainer, LinearLayout dynamicContentContainer,
      LinearLayout dynamicButtonsContainer, LinearLayout dynamicCheckboxContainer, ListView listView,
      RelativeLayout linearLayoutContainer, RelativeLayout relativeLayoutContainer,
      ScrollView contentScroll, TextView screenTitle, AppCompatTextView screenCaption,
      TextView screenHint, LinearLayout contentContainer) {
    // _localFieldCount sets how many observable slots ViewDataBinding reserves for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.inputText = inputText;
    this.contentContainer = contentContainer;
  }
}

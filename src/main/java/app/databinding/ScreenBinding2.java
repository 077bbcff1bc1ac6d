/*
 * Declares the abstract data-binding base for the sign-in layout. It keeps typed references to
 * fifteen of the views that the concrete subclass passes to its constructor, and holds the
 * LoginViewModel that getViewModel returns. It inflates cynerix_layout_login through
 * ViewDataBinding.inflateInternal. Callers inflate first and then call the subclass's
 * setViewModel, which is the only abstract member.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.login.ui.LoginViewModel;

/**
 * Base of the sign-in layout of LoginFragment (implemented by DetailBindingImpl): the account
 * field (two-way bound to LoginViewModel.userName), the language row and the terms link; the
 * progress panel follows the view model's loading.
 */
public abstract class ScreenBinding2 extends ViewDataBinding {
  public final Button btnConfirm;
  public final TextView txtAccountError;
  public final ConstraintLayout cbLanguage;
  public final ConstraintLayout container;
  public final ImageView imvBack;
  public final ImageView logoImage;
  public final AppCompatTextView btnTermPolicy;
  public final ConstraintLayout lnPoweredByUniid;
  public final ConstraintLayout bottomLayout;
  public final RelativeLayout panelLayout;
  public final NestedScrollView scrollView;
  public final TextView tvLanguage;
  public final EditText txtAccount;
  public final TextView btnCreateAcc;
  public final TextView txtAccountErrorText;

  /**
   * Public and not final. getViewModel returns whatever was last assigned here, so it is null
   * until a model is set.
   */
  public LoginViewModel viewModel;

  /**
   * Views arrive by position, so the subclass must pass them in exactly this order. Seven of them
   * are accepted but not stored: linearContent, footerNote, headerEndIcon, rowEndIcon,
   * headerDivider, headerLayout and headerTitle.
   */
  public ScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, TextView txtAccountError, LinearLayout linearContent, AppCompatTextView footerNote,
      ConstraintLayout cbLanguage, ConstraintLayout container, ImageView imvBack, ImageView headerEndIcon,
      ImageView rowEndIcon, ImageView logoImage, AppCompatTextView btnTermPolicy, View headerDivider,
      ConstraintLayout headerLayout, ConstraintLayout lnPoweredByUniid, ConstraintLayout bottomLayout,
      RelativeLayout panelLayout, NestedScrollView scrollView, TextView tvLanguage, TextView headerTitle,
      EditText txtAccount, TextView btnCreateAcc, TextView txtAccountErrorText) {
    // The ViewDataBinding part must be built before any view field is assigned; _localFieldCount
    // is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.txtAccountError = txtAccountError;
    this.cbLanguage = cbLanguage;
    this.container = container;
    this.imvBack = imvBack;
    this.logoImage = logoImage;
    this.btnTermPolicy = btnTermPolicy;
    this.lnPoweredByUniid = lnPoweredByUniid;
    this.bottomLayout = bottomLayout;
    this.panelLayout = panelLayout;
    this.scrollView = scrollView;
    this.tvLanguage = tvLanguage;
    this.txtAccount = txtAccount;
    this.btnCreateAcc = btnCreateAcc;
    this.txtAccountErrorText = txtAccountErrorText;
  }

  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Unlike the two bindings above, this one has no overload that takes a component, so the default
   * DataBindingComponent is always used. The cast succeeds only while cynerix_layout_login is
   * bound by a subclass of this class.
   */
  public static ScreenBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ScreenBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.cynerix_layout_login, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Abstract binding base. The subclass passes views to the constructor, which keeps fourteen of
 * them in final fields, and the subclass fills viewModel through setViewModel. The static inflate
 * methods hand the work to ViewDataBinding.inflateInternal and cast the result; the three-argument
 * form only supplies the default component to the deprecated four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sdk.core.LayoutIds;
import app.ui.confirm.AddressSubmitViewModel;

/**
 * Holds the item list views. viewModel is stored by the subclass's setViewModel and returned by
 * getViewModel, which gives null until it is set.
 */
public abstract class CynerixLayoutConfirmUniidBinding extends ViewDataBinding {

  /**
   * Each view field is final and set once in the constructor, so it refers to the same view for
   * the binding's whole life.
   */
  public final AppCompatTextView signInWithAnotherMobile;
  public final Button btnConfirm;
  public final CheckBox cbRememberNextLogin;
  public final ImageView imvBack;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final LinearLayout lnChooseLenguage;
  public final AppCompatTextView tvAgreeWith;
  public final AppCompatTextView autoLoginConfirm;
  public final ImageView arrowView;
  public final AppCompatTextView tvLanguage;
  public final AppCompatTextView tvPhone;
  public final AppCompatTextView tvPolicy;
  public final AppCompatTextView tvRememberNextLogin;
  public final TextView tvSignWithUniid;
  // Bound data
  public AddressSubmitViewModel viewModel;

  /**
   * cancelButton is stored as btnConfirm. badgeView, buttonRow, loadingLayout, priceLayout and
   * idCard are accepted but not kept.
   */
  public CynerixLayoutConfirmUniidBinding(Object dParent, View root, int localFieldCount
    , AppCompatTextView autoLoginConfirm
    , Button cancelButton
    , LinearLayout buttonRow
    , CheckBox cbRememberNextLogin
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    , ImageView badgeView
    , ImageView imvBack
    , ImageView arrowView
    , LinearLayout lnChooseLenguage
    , LinearLayout loadingLayout
    , androidx.constraintlayout.widget.ConstraintLayout priceLayout
    , androidx.constraintlayout.widget.ConstraintLayout idCard
    , AppCompatTextView signInWithAnotherMobile
    , AppCompatTextView tvAgreeWith
    , AppCompatTextView tvLanguage
    , AppCompatTextView tvPhone
    , AppCompatTextView tvPolicy
    , AppCompatTextView tvRememberNextLogin
    , TextView tvSignWithUniid
  ) {
    // Runs before the fields are assigned, as Java requires; the base sets up the root view and
    // the observer slots sized by localFieldCount.
    super(dParent, root, localFieldCount);
    this.signInWithAnotherMobile = signInWithAnotherMobile;
    this.btnConfirm = cancelButton;
    this.cbRememberNextLogin = cbRememberNextLogin;
    this.rootLayout = rootLayout;
    this.imvBack = imvBack;
    this.tvAgreeWith = tvAgreeWith;
    this.autoLoginConfirm = autoLoginConfirm;
    this.arrowView = arrowView;
    this.lnChooseLenguage = lnChooseLenguage;
    this.tvLanguage = tvLanguage;
    this.tvPhone = tvPhone;
    this.tvPolicy = tvPolicy;
    this.tvRememberNextLogin = tvRememberNextLogin;
    this.tvSignWithUniid = tvSignWithUniid;
  }

  /**
   * This base only declares the setter; what storing a model triggers is up to the subclass.
   */
  public abstract void setViewModel(AddressSubmitViewModel viewModel);
  public AddressSubmitViewModel getViewModel() {
    return viewModel;
  }

  public static CynerixLayoutConfirmUniidBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot) {
    // Passes on whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Serves callers that pass their own component; the three-argument form above reaches it with
   * the default one.
   */
  @Deprecated
  public static CynerixLayoutConfirmUniidBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot, Object component) {
    // The cast holds only while LayoutIds.itemList inflates to this binding type. Otherwise it
    // throws ClassCastException.
    return (CynerixLayoutConfirmUniidBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemList, root, attachToRoot, component);
  }
}

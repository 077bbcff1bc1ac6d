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
public abstract class ItemListBinding extends ViewDataBinding {

  public final AppCompatTextView titleText;
  public final Button actionButton;
  public final CheckBox agreeCheckBox;
  public final ImageView iconView;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final LinearLayout headerLayout;
  public final AppCompatTextView statusText;
  public final AppCompatTextView agreeText;
  public final ImageView arrowView;
  public final AppCompatTextView descriptionText;
  public final AppCompatTextView detailText;
  public final AppCompatTextView footerText;
  public final AppCompatTextView linkText;
  public final TextView spacerText;
  // Bound data
  public AddressSubmitViewModel viewModel;

  /**
   * cancelButton is stored as actionButton. badgeView, buttonRow, loadingLayout, priceLayout and
   * idCard are accepted but not kept.
   */
  public ItemListBinding(Object dParent, View root, int localFieldCount
    , AppCompatTextView agreeText
    , Button cancelButton
    , LinearLayout buttonRow
    , CheckBox agreeCheckBox
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    , ImageView badgeView
    , ImageView iconView
    , ImageView arrowView
    , LinearLayout headerLayout
    , LinearLayout loadingLayout
    , androidx.constraintlayout.widget.ConstraintLayout priceLayout
    , androidx.constraintlayout.widget.ConstraintLayout idCard
    , AppCompatTextView titleText
    , AppCompatTextView statusText
    , AppCompatTextView descriptionText
    , AppCompatTextView detailText
    , AppCompatTextView footerText
    , AppCompatTextView linkText
    , TextView spacerText
  ) {
    super(dParent, root, localFieldCount);
    this.titleText = titleText;
    this.actionButton = cancelButton;
    this.agreeCheckBox = agreeCheckBox;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.statusText = statusText;
    this.agreeText = agreeText;
    this.arrowView = arrowView;
    this.headerLayout = headerLayout;
    this.descriptionText = descriptionText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.linkText = linkText;
    this.spacerText = spacerText;
  }

  public abstract void setViewModel(AddressSubmitViewModel viewModel);
  public AddressSubmitViewModel getViewModel() {
    return viewModel;
  }

  public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot) {
    // Passes on whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot, Object component) {
    // The cast holds only while LayoutIds.itemList inflates to this binding type. Otherwise it
    // throws ClassCastException.
    return (ItemListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemList, root, attachToRoot, component);
  }
}

package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import accuracy.social.PhoneViewModel;

/**
 * Holds the views of the phone-number layout. PhoneNumberBindingImpl does the binding.
 */
public abstract class PhoneNumberBinding extends ViewDataBinding {

    /** The phone view model. */
    public PhoneViewModel Model;
    public final android.widget.Button bPhoneInput;
    public final androidx.appcompat.widget.AppCompatTextView bPhoneTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.textfield.TextInputEditText etPhoneInput;
    public final android.widget.ImageView ibPhoneNumberClear;
    public final android.widget.ImageView tvCountryChoice;
    public final android.widget.LinearLayout countryLayout;
    public final com.google.android.material.textfield.TextInputLayout tilPhoneNumberTitle;
    public final androidx.core.widget.NestedScrollView scrollview;
    public final android.widget.TextView tvCountryTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout phoneNumberLayout;

    /**
     * Subclasses pass views in exactly this parameter order; only some of them are kept as fields.
     */
    public PhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button bPhoneInput, androidx.appcompat.widget.AppCompatTextView bPhoneTitle, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.google.android.material.textfield.TextInputEditText etPhoneInput, android.widget.ImageView ibPhoneNumberClear, android.widget.ImageView tvCountryChoice, android.widget.LinearLayout countryChoiceLayout, androidx.appcompat.widget.AppCompatTextView bOk, View arrowView, android.widget.LinearLayout countryLayout, androidx.constraintlayout.widget.ConstraintLayout bottomLayout, com.google.android.material.textfield.TextInputLayout tilPhoneNumberTitle, androidx.core.widget.NestedScrollView scrollview, android.widget.TextView dividerView, android.widget.TextView tvCountryTitle, androidx.constraintlayout.widget.ConstraintLayout phoneNumberTextInputLayout, androidx.constraintlayout.widget.ConstraintLayout phoneNumberLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.bPhoneInput = bPhoneInput;
        this.bPhoneTitle = bPhoneTitle;
        this.rootLayout = rootLayout;
        this.etPhoneInput = etPhoneInput;
        this.ibPhoneNumberClear = ibPhoneNumberClear;
        this.tvCountryChoice = tvCountryChoice;
        this.countryLayout = countryLayout;
        this.tilPhoneNumberTitle = tilPhoneNumberTitle;
        this.scrollview = scrollview;
        this.tvCountryTitle = tvCountryTitle;
        this.phoneNumberLayout = phoneNumberLayout;
    }

    /**
     * Gets the phone view model.
     *
     * @return the phone view model
     */
    public PhoneViewModel getModel() {
        return Model;
    }

    /**
     * Sets the phone view model.
     *
     * @param Model the new phone view model
     */
    public abstract void setModel(PhoneViewModel Model);

    /**
     * Uses the default DataBindingComponent set on DataBindingUtil.
     */
    public static PhoneNumberBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneNumberBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The phone_number layout must produce a PhoneNumberBinding, or this cast throws
        // ClassCastException.
        return ((PhoneNumberBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.phone_number, root, attachToRoot, component));
    }
}

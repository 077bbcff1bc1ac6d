/*
 * Binds the phone-verification layout (LayoutIds.phone_number) to a PhoneViewModel held in the
 * Model field. The fields keep the views the screen works with: the phone input and its
 * TextInputLayout, the error text, the next and back controls, the clear icon and the scroll view.
 * Inflation goes through the static inflate pair, where the three-argument form hands on
 * DataBindingUtil's default component. setModel is abstract, and getModel only reads Model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import accuracy.social.PhoneViewModel;

public abstract class CynerixVerifyPhoneLayoutBinding extends ViewDataBinding {

    /** The phone view model. */
    public PhoneViewModel Model;
    public final android.widget.Button btnNext;
    public final androidx.appcompat.widget.AppCompatTextView btnTermPolicy;
    public final androidx.constraintlayout.widget.ConstraintLayout constraint;
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    public final android.widget.ImageView imvBack;
    public final android.widget.ImageView imvClearOtp;
    public final android.widget.LinearLayout lnBack;
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView txtPhoneNumberError;
    public final androidx.constraintlayout.widget.ConstraintLayout viewLayout;

    /**
     * Of the seventeen views passed after the field count, eleven become fields.
     * countryChoiceLayout, bOk, arrowView, bottomLayout, dividerView and
     * phoneNumberTextInputLayout are not kept.
     */
    public CynerixVerifyPhoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnNext, androidx.appcompat.widget.AppCompatTextView btnTermPolicy, androidx.constraintlayout.widget.ConstraintLayout constraint, com.google.android.material.textfield.TextInputEditText phoneInput, android.widget.ImageView imvBack, android.widget.ImageView imvClearOtp, android.widget.LinearLayout countryChoiceLayout, androidx.appcompat.widget.AppCompatTextView bOk, View arrowView, android.widget.LinearLayout lnBack, androidx.constraintlayout.widget.ConstraintLayout bottomLayout, com.google.android.material.textfield.TextInputLayout phoneLayout, androidx.core.widget.NestedScrollView scrollView, android.widget.TextView dividerView, android.widget.TextView txtPhoneNumberError, androidx.constraintlayout.widget.ConstraintLayout phoneNumberTextInputLayout, androidx.constraintlayout.widget.ConstraintLayout viewLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnNext = btnNext;
        this.btnTermPolicy = btnTermPolicy;
        this.constraint = constraint;
        this.phoneInput = phoneInput;
        this.imvBack = imvBack;
        this.imvClearOtp = imvClearOtp;
        this.lnBack = lnBack;
        this.phoneLayout = phoneLayout;
        this.scrollView = scrollView;
        this.txtPhoneNumberError = txtPhoneNumberError;
        this.viewLayout = viewLayout;
    }

    /**
     * Gets the phone view model.
     *
     * @return the phone view model
     */
    public PhoneViewModel getModel() {
        // Null until Model is assigned.
        return Model;
    }

    /**
     * Sets the phone view model.
     *
     * @param Model the new phone view model
     */
    public abstract void setModel(PhoneViewModel Model);

    /**
     * Same as calling the four-argument overload with DataBindingUtil's default component.
     */
    public static CynerixVerifyPhoneLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of the three-argument form; it remains for callers that pass their own
     * component.
     */
    @Deprecated
    public static CynerixVerifyPhoneLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The phone_number layout must produce a CynerixVerifyPhoneLayoutBinding, or this cast throws
        // ClassCastException.
        return ((CynerixVerifyPhoneLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.phone_number, root, attachToRoot, component));
    }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.client.core.LayoutIds;
import app.privacy.PrivacyViewModel;

/**
 * Base for bindings of the baseItem layout. Subclasses build the view array and pass each view in
 * through the constructor.
 */
public abstract class CynerixLayoutPrivacyAndTermsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnAgree;
    @NonNull
    public final android.widget.Button btnNavigateLogin;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constrainLayoutPolicy;
    @NonNull
    public final android.widget.ImageView imvGlabToHave;
    @NonNull
    public final android.widget.LinearLayout lnBack;
    @NonNull
    public final android.widget.TextView tvByRegister;
    @NonNull
    public final android.widget.TextView tvGlabToHave;
    @NonNull
    public final android.widget.TextView tvLetYour;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrivacy;
    @NonNull
    public final android.widget.TextView tvPrivacyPolicy;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass registers. The
     * views arrive already cast from the mapped bindings array.
     */
    public CynerixLayoutPrivacyAndTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.Button btnAgree
    , android.widget.Button btnNavigateLogin
    , androidx.constraintlayout.widget.ConstraintLayout constrainLayoutPolicy
    , android.widget.ImageView imvGlabToHave
    , android.widget.LinearLayout lnBack
    , androidx.appcompat.widget.AppCompatTextView skipTextView
    , android.widget.TextView tvByRegister
    , android.widget.TextView tvGlabToHave
    , android.widget.TextView tvLetYour
    , androidx.appcompat.widget.AppCompatTextView tvPrivacy
    , android.widget.TextView tvPrivacyPolicy
    ) {
        // Must run first, because it sets up the root and the listener slots before the fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.btnNavigateLogin = btnNavigateLogin;
        this.constrainLayoutPolicy = constrainLayoutPolicy;
        this.imvGlabToHave = imvGlabToHave;
        this.lnBack = lnBack;
        this.tvByRegister = tvByRegister;
        this.tvGlabToHave = tvGlabToHave;
        this.tvLetYour = tvLetYour;
        this.tvPrivacy = tvPrivacy;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    @Nullable
    public PrivacyViewModel itemModel;

    /**
     * Sets the item model.
     *
     * @param itemModel the item model
     */
    public abstract void setItemModel(@Nullable PrivacyViewModel itemModel);

    @NonNull
    public static CynerixLayoutPrivacyAndTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component set through DataBindingUtil.setDefaultComponent,
        // which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new instance of this binding.
     *
     * @param inflater     the inflater
     * @param root         the root the views will be attached to
     * @param attachToRoot whether to attach to the root
     * @param _bindingComponent the binding component, or null when not using a custom
     *                          implementation
     * @return The binding class
     * @deprecated use {@code inflate(inflater, root, attachToRoot)} instead,
     * along with {@link DataBindingUtil#setDefaultComponent}
     */
    @NonNull
    @Deprecated
    public static CynerixLayoutPrivacyAndTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast relies on LayoutIds.baseItem producing a subclass of CynerixLayoutPrivacyAndTermsBinding. With
        // attachToRoot false, root only supplies layout params.
        return (CynerixLayoutPrivacyAndTermsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.baseItem, root, attachToRoot, _bindingComponent);
    }
}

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
public abstract class BaseItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final android.widget.TextView statusText;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass registers. The
     * views arrive already cast from the mapped bindings array.
     */
    public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.Button primaryButton
    , android.widget.Button secondaryButton
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    , android.widget.ImageView iconView
    , android.widget.LinearLayout contentLayout
    , androidx.appcompat.widget.AppCompatTextView skipTextView
    , android.widget.TextView titleText
    , android.widget.TextView subtitleText
    , android.widget.TextView descriptionText
    , androidx.appcompat.widget.AppCompatTextView actionText
    , android.widget.TextView statusText
    ) {
        // Must run first, because it sets up the root and the listener slots before the fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.statusText = statusText;
    }

    /**
     * Sets the item model.
     *
     * @param itemModel the item model
     */
    public abstract void setItemModel(@Nullable PrivacyViewModel itemModel);

    @NonNull
    public static BaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static BaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast relies on LayoutIds.baseItem producing a subclass of BaseItemBinding. With
        // attachToRoot false, root only supplies layout params.
        return (BaseItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.baseItem, root, attachToRoot, _bindingComponent);
    }
}

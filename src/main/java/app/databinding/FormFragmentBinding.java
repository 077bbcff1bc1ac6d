package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.sdk.core.LayoutIds;
import app.sdk.core.ui.screen.login.LoginViewModel;
import f.n.e_2;

/**
 * Base binding for the login_form layout. It holds the views that callers reach by name and the
 * LoginViewModel, and subclasses handle rebinding through setViewModel.
 */
public abstract class FormFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final Button sideButton;
    @NonNull
    public final Button rowButton;
    @NonNull
    public final Button mainButton;
    @NonNull
    public final AppCompatTextView bottomLabel;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final TextInputEditText accountInput;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ImageView inputIcon;
    @NonNull
    public final TextInputLayout bottomInputLayout;
    @NonNull
    public final TextInputLayout topInputLayout;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final LinearLayout headerRow;
    @NonNull
    public final LinearLayout bottomInputRow;
    @NonNull
    public final LinearLayout topInputRow;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout messageLayout;
    @NonNull
    public final TextView formSubtitle;
    @NonNull
    public final TextView formTitle;
    @NonNull
    public final TextView footerFirstText;
    @NonNull
    public final TextView footerSecondText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView topInputHint;

    /**
     * Written by the subclass's setViewModel. Listeners and bindings read it at the moment they
     * run, and it may be null.
     */
    public LoginViewModel viewModel;

    /**
     * Parameters are positional: a subclass that swaps two views of the same type still compiles
     * but binds the wrong view. localFieldCount is the number of LiveData slots the subclass
     * observes.
     */
    public FormFragmentBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout bottomLayout, final TextView actionText, final Button sideButton, final Button rowButton, final Button mainButton, final AppCompatTextView bottomLabel, final ConstraintLayout actionLayout, final ConstraintLayout formLayout, final TextInputEditText accountInput, final TextInputEditText passwordInput, final ImageView headerImage, final ImageView inputIcon, final TextInputLayout bottomInputLayout, final TextInputLayout topInputLayout, final AppCompatTextView footerLabel, final LinearLayout buttonRow, final View headerDivider, final LinearLayout headerRow, final LinearLayout bottomInputRow, final LinearLayout topInputRow, final ConstraintLayout footerLayout, final ConstraintLayout rootLayout, final RelativeLayout messageLayout, final NestedScrollView nestedScrollView, final TextView formSubtitle, final TextView formTitle, final TextView footerFirstText, final TextView footerSecondText, final TextView infoText, final TextView topInputHint, final ConstraintLayout headerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.sideButton = sideButton;
        this.rowButton = rowButton;
        this.mainButton = mainButton;
        this.bottomLabel = bottomLabel;
        this.actionLayout = actionLayout;
        this.formLayout = formLayout;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.headerImage = headerImage;
        this.inputIcon = inputIcon;
        this.bottomInputLayout = bottomInputLayout;
        this.topInputLayout = topInputLayout;
        this.buttonRow = buttonRow;
        this.headerRow = headerRow;
        this.bottomInputRow = bottomInputRow;
        this.topInputRow = topInputRow;
        this.rootLayout = rootLayout;
        this.messageLayout = messageLayout;
        this.formSubtitle = formSubtitle;
        this.formTitle = formTitle;
        this.footerFirstText = footerFirstText;
        this.footerSecondText = footerSecondText;
        this.infoText = infoText;
        this.topInputHint = topInputHint;
    }

    @NonNull
    public static FormFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return FormFragmentBinding.inflateWithComponent(layoutInflater, viewGroup, attachToParent, e_2.d());
    }

    @NonNull
    @Deprecated
    public static FormFragmentBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @NonNull final Object bindingComponent) {
        // The cast throws ClassCastException if login_form does not inflate to a
        // FormFragmentBinding.
        return (FormFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.login_form, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public LoginViewModel getViewModel() {
        // Returns null until a view model has been set.
        return this.viewModel;
    }

    /**
     * In LoginFormBinding this stores the view model and flags a rebind; the views change on the
     * next executeBindings, not during this call.
     */
    public abstract void setViewModel(@Nullable final LoginViewModel viewModel);
}

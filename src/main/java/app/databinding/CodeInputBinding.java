/*
 * Abstract data-binding base for the code-input screen. The constructor keeps typed references to
 * the layout's views, and inflate and inflateWithComponent build an instance from
 * LayoutIds.code_input through the data binding library. A subclass's setViewModel carries a
 * CodeInputViewModel into those views, and getViewModel reads back the stored field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.sdk.core.LayoutIds;
import app.sdk.core.ui.screen.code.CodeInputViewModel;
import f.n.e_2;

/**
 * Each view field is final and assigned once in the constructor, so the set of reachable views is
 * fixed for the life of the binding.
 */
public abstract class CodeInputBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView contentLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView actionText;

    /**
     * The field is public and not final, so any code can replace it. getViewModel returns whatever
     * was last stored here, and it stays null until something assigns it.
     */
    public CodeInputViewModel viewModel;

    /**
     * The first three arguments go to ViewDataBinding, where localFieldCount is the number of
     * observable slots the subclass will register. Views are matched by position, so a subclass
     * must pass them in exactly this order, or a view lands in the wrong field.
     */
    public CodeInputBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button confirmButton, final TextView titleText, final LinearLayout linearLayout, final AppCompatTextView contentLayout, final ConstraintLayout headerLayout, final ConstraintLayout footerLayout, final ImageView imageView, final ImageView closeImage, final ImageView iconImage, final ImageView logoImage, final AppCompatTextView appCompatTextView, final View dividerView, final ConstraintLayout topLayout, final ConstraintLayout middleLayout, final ConstraintLayout bottomLayout, final RelativeLayout panelLayout, final NestedScrollView scrollView, final TextView messageText, final TextView textView, final EditText codeInput, final TextView hintText, final TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.closeImage = closeImage;
        this.logoImage = logoImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.panelLayout = panelLayout;
        this.scrollView = scrollView;
        this.messageText = messageText;
        this.codeInput = codeInput;
        this.hintText = hintText;
        this.actionText = actionText;
    }

    @NonNull
    public static CodeInputBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Supplies the component returned by e_2.d(), so callers need not pass one; otherwise it
        // is the same as inflateWithComponent.
        return CodeInputBinding.inflateWithComponent(layoutInflater, viewGroup, attachToParent, e_2.d());
    }

    @NonNull
    @Deprecated
    public static CodeInputBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @NonNull final Object bindingComponent) {
        // inflateInternal inflates the layout and attaches it to viewGroup only when
        // attachToParent is true. It returns the binding the library creates for that layout, and
        // the cast expects that binding to be a CodeInputBinding subclass.
        return (CodeInputBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.code_input, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public CodeInputViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Implementations decide how the view model reaches the views; nothing in this class writes
     * the viewModel field.
     */
    public abstract void setViewModel(@Nullable final CodeInputViewModel viewModel);
}

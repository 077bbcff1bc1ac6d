/*
 * Abstract base of a login binding. The subclass inflates the layout and passes its views into the
 * constructor, which keeps twenty-five of them in final fields; formLayout, headerDivider,
 * headerRow, footerLayout, nestedScrollView and headerLayout are accepted but not kept. viewModel
 * is a public field that the subclass's setViewModel fills and getViewModel reads. inflate has
 * only the three-argument form, and it always uses the default component.
 */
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.R;
import app.auth.login.LoginViewModel;

/**
 * Base of the second sign-in step's layout (LoginAccountFragment; implemented by LoginFormBinding):
 * the password and OTP fields, two-way bound to LoginViewModel's password and otp.
 */
public abstract class CynerixLayoutLoginAccountBinding extends ViewDataBinding {
    /**
     * Fields are final and set only by the constructor. The constructor's argument order differs
     * from the field order, so a subclass must follow the parameter list, not the fields.
     */
    public final ConstraintLayout constraintResend;
    public final TextView tvResendTime;
    public final Button btnLoginByOtp;
    public final Button btnLoginWith;
    public final Button btnNextLogin;
    public final AppCompatTextView btnTermPolicy;
    public final ConstraintLayout container;
    public final TextInputEditText edtOtp;
    public final TextInputEditText passwordInput;
    public final ImageView imvBack;
    public final ImageView imvClearOtp;
    public final TextInputLayout layoutOtp;
    public final TextInputLayout layoutPassword;
    public final AppCompatTextView txtOtpError;
    public final LinearLayout lnBack;
    public final LinearLayout lnLayoutOtp;
    public final LinearLayout lnLayoutPassword;
    public final ConstraintLayout loginAccountContainer;
    public final RelativeLayout messageLayout;
    public final TextView tvLoginAcc;
    public final TextView tvLoginTip;
    public final TextView tvResendOTP;
    public final TextView btnForgotPassword;
    public final TextView txtPasswordError;
    public final TextView lblOr;

    /**
     * Null until setViewModel or a direct write stores a model; being public, it can be replaced
     * at any time.
     */
    public LoginViewModel viewModel;

    public CynerixLayoutLoginAccountBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout constraintResend, final TextView tvResendTime, final Button btnLoginByOtp, final Button btnLoginWith, final Button btnNextLogin, final AppCompatTextView btnTermPolicy, final ConstraintLayout container, final ConstraintLayout formLayout, final TextInputEditText edtOtp, final TextInputEditText passwordInput, final ImageView imvBack, final ImageView imvClearOtp, final TextInputLayout layoutOtp, final TextInputLayout layoutPassword, final AppCompatTextView txtOtpError, final LinearLayout lnBack, final View headerDivider, final LinearLayout headerRow, final LinearLayout lnLayoutOtp, final LinearLayout lnLayoutPassword, final ConstraintLayout footerLayout, final ConstraintLayout loginAccountContainer, final RelativeLayout messageLayout, final NestedScrollView nestedScrollView, final TextView tvLoginAcc, final TextView tvLoginTip, final TextView tvResendOTP, final TextView btnForgotPassword, final TextView txtPasswordError, final TextView lblOr, final ConstraintLayout headerLayout) {
        // Must run before the assignments, as Java requires; the base prepares the root view and
        // the observer slots counted by localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.constraintResend = constraintResend;
        this.tvResendTime = tvResendTime;
        this.btnLoginByOtp = btnLoginByOtp;
        this.btnLoginWith = btnLoginWith;
        this.btnNextLogin = btnNextLogin;
        this.btnTermPolicy = btnTermPolicy;
        this.container = container;
        this.edtOtp = edtOtp;
        this.passwordInput = passwordInput;
        this.imvBack = imvBack;
        this.imvClearOtp = imvClearOtp;
        this.layoutOtp = layoutOtp;
        this.layoutPassword = layoutPassword;
        this.txtOtpError = txtOtpError;
        this.lnBack = lnBack;
        this.lnLayoutOtp = lnLayoutOtp;
        this.lnLayoutPassword = lnLayoutPassword;
        this.loginAccountContainer = loginAccountContainer;
        this.messageLayout = messageLayout;
        this.tvLoginAcc = tvLoginAcc;
        this.tvLoginTip = tvLoginTip;
        this.tvResendOTP = tvResendOTP;
        this.btnForgotPassword = btnForgotPassword;
        this.txtPasswordError = txtPasswordError;
        this.lblOr = lblOr;
    }

    @NonNull
    public static CynerixLayoutLoginAccountBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The cast holds only if R.layout.cynerix_layout_login_account inflates to a subclass of
        // this type; otherwise it throws ClassCastException. With attachToParent false, viewGroup
        // only supplies layout params, and the default component may be null.
        return (CynerixLayoutLoginAccountBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cynerix_layout_login_account, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LoginViewModel getViewModel() {
        // Gives null until a model is stored, so callers must check it before use, as the
        // annotation marks.
        return this.viewModel;
    }

    /**
     * A subclass decides what happens when the model changes; this base does not store it itself.
     */
    public abstract void setViewModel(@Nullable final LoginViewModel viewModel);
}

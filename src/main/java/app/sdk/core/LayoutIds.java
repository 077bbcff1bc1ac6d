package app.sdk.core;

import app.R;

/** The layouts of the sign-in SDK's binding classes, by the names they use (aliases of R.layout). */
public final class LayoutIds {
    public static final int itemList = R.layout.cynerix_layout_confirm_uniid;
    public static final int phoneInput = R.layout.cynerix_layout_enter_otp;
    public static final int otpInput = R.layout.cynerix_layout_otp_input;
    public static final int registerForm = R.layout.cynerix_layout_register;

    private LayoutIds() {
    }
}

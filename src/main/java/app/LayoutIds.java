package app;

/** The layouts of the sign-in SDK, by the names its code uses (aliases of R.layout). */
public final class LayoutIds {
    public static final int monthCustom = R.layout.item_month_custom;
    public static final int dropdownCustom = R.layout.item_dropdown_custom;
    public static final int radioChoice = R.layout.cynerix_layout_recovery;
    public static final int phone_number = R.layout.cynerix_verify_phone_layout;
    public static final int successfulDialog = R.layout.cynerix_dialog_successful;
    public static final int accountForm = R.layout.cynerix_layout_change_password;

    private LayoutIds() {
    }
}

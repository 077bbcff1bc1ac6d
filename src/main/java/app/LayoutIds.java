package app;

/** The layouts of the sign-in SDK, by the names its code uses (aliases of R.layout). */
public final class LayoutIds {
    public static final int monthCustom = R.layout.item_month_custom;
    public static final int dropdownCustom = R.layout.item_dropdown_custom;

    private LayoutIds() {
    }
}

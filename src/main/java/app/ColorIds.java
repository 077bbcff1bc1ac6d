package app;

/** The colours of the sign-in SDK's pickers, by the names its code uses (aliases of R.color). */
public final class ColorIds {
    public static final int selected = R.color.picker_selected;
    public static final int normal = R.color.picker_normal;
    public static final int customTabColor = R.color.custom_tab_color;
    public static final int messageColor = R.color.color_message;

    private ColorIds() {
    }
}

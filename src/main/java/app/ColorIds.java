package app;

/** The colours of the sign-in SDK's pickers, by the names its code uses (aliases of R.color). */
public final class ColorIds {
    public static final int selected = R.color.picker_selected;
    public static final int normal = R.color.picker_normal;

    private ColorIds() {
    }
}

package app;

/** The drawables of the sign-in SDK, by the names its code uses (aliases of R.drawable). */
public final class DrawableRes {
    public static final int flag_english = R.drawable.flag_english;
    public static final int flag_chinese = R.drawable.flag_chinese;
    public static final int flag_vietnamese = R.drawable.flag_vietnamese;
    public static final int flag_lao = R.drawable.flag_lao;

    private DrawableRes() {
    }
}

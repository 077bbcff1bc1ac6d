package app;

/** The view ids of the sign-in SDK, by the names its code uses (aliases of R.id). */
public final class ViewIds {
    public static final int tvGender = R.id.tvGender;

    private ViewIds() {
    }
}

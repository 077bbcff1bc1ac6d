package app;

/** Other resources of the sign-in SDK, by the names its code uses. */
public final class AppResources {
    public static final int dialogAnimation = R.style.DialogAnimation;

    private AppResources() {
    }
}

package app;

/**
 * The fonts of the sign-in SDK, by the names its code uses (aliases of R.font). The fonts are
 * copies of DejaVu Sans (regular and bold); semibold takes the bold one, and the Lao family takes
 * the same two files.
 */
public final class SuffixViewIds {
    public static final int regular = R.font.sdk_regular;
    public static final int semiBold = R.font.sdk_bold;
    public static final int bold = R.font.sdk_bold;
    public static final int laoRegular = R.font.sdk_regular;
    public static final int laoSemiBold = R.font.sdk_bold;
    public static final int laoBold = R.font.sdk_bold;

    private SuffixViewIds() {
    }
}

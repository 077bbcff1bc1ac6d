package app.client.core;

import app.R;

/** The sign-in SDK's screen transitions (aliases of R.anim): a new screen slides in from the right. */
public final class AnimIds {
    public static final int enterAnim = R.anim.slide_in_right;
    public static final int exitAnim = R.anim.slide_out_left;
    public static final int popEnterAnim = R.anim.slide_in_left;
    public static final int popExitAnim = R.anim.slide_out_right;

    private AnimIds() {
    }
}

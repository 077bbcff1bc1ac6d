package app.res;

import app.karaoke.sdk.R;

/**
 * Style ids of the karaoke SDK, read through its R class.
 */
public final class StyleRes {
	private StyleRes() {}

	public static final int BottomSheetDialog = R.style.BottomSheetDialog;
}

package app.res;

import app.karaoke.sdk.R;

/**
 * Dimension resource ids of the karaoke SDK, read through its R class.
 */
public final class AppDimens {
	private AppDimens() {}

	public static final int dp_120 = R.dimen.dp_120;
	public static final int dp_20 = R.dimen.dp_20;
	public static final int dp_25 = R.dimen.dp_25;
	public static final int dp_30 = R.dimen.dp_30;
	public static final int dp_40 = R.dimen.dp_40;
	public static final int dp_50 = R.dimen.dp_50;
	public static final int dp_70 = R.dimen.dp_70;
}

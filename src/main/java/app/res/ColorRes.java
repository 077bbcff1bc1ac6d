/*
 * Maps colour names to R.color ids so callers reach the SDK's colours without importing its R;
 * each field holds an id to resolve through Resources or ContextCompat.getColor, not an ARGB
 * value.
 */
package app.res;

import app.karaoke.sdk.R;

/**
 * Colour resource ids of the karaoke SDK, read through its R class.
 */
public final class ColorRes {
	/**
	 * The private constructor keeps the class a holder of constants only.
	 */
	private ColorRes() {}

	public static final int bg1 = R.color.bg1;
	public static final int bgTextTabAutotune = R.color.bgTextTabAutotune;
	public static final int black = R.color.black;
	public static final int effect_original = R.color.effect_original;
	public static final int entermess = R.color.entermess;
	public static final int name_gift = R.color.name_gift;
	public static final int real_volume_green = R.color.real_volume_green;
	public static final int real_volume_red = R.color.real_volume_red;
	public static final int real_volume_yellow = R.color.real_volume_yellow;
	public static final int transparent = R.color.transparent;
	public static final int tv_comment_kara = R.color.tv_comment_kara;
	public static final int white = R.color.white;
}

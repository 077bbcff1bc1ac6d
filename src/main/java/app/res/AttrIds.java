/*
 * Int id constants under the name AttrIds, kept in a class that cannot be instantiated. Each value
 * is a fixed literal that must equal the id the build assigns. As compile-time constants they are
 * inlined into callers. The run skips several numbers, for example 2130903043 through 2130903046.
 */
package app.res;

public final class AttrIds {
	private AttrIds() {}

	public static final int audioCodecs = 2130903040;
	public static final int black_2_black = 2130903041;
	public static final int cameraFps = 2130903042;
	public static final int exo_playback_speeds = 2130903047;
	public static final int exo_speed_multiplied_by_100 = 2130903048;
	public static final int name_comment = 2130903049;
	public static final int red_2_yellow = 2130903051;
	public static final int roomListContextMenu = 2130903052;
	public static final int speakerphone = 2130903054;
	public static final int speakerphoneValues = 2130903055;
	public static final int startBitrate = 2130903056;
	public static final int ticks_tone = 2130903057;
	public static final int videoCodecs = 2130903060;
	public static final int videoResolutions = 2130903061;
	public static final int videoResolutionsValues = 2130903062;
	public static final int white_2_white = 2130903063;
}

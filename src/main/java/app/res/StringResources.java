/*
 * A second holder of string ids, copied from R.string under the same names; common_ok,
 * main_user_gift_give and msg_info_edit_recording repeat fields of StringRes and hold the same
 * ids, since both read the same R fields.
 */
package app.res;

import app.karaoke.sdk.R;

/**
 * More string resource ids of the karaoke SDK (room actions), read through its R class.
 */
public final class StringResources {
	private StringResources() {}

	public static final int are_you_sure_to_let_user_down = R.string.are_you_sure_to_let_user_down;
	public static final int audio_before_video_info = R.string.audio_before_video_info;
	public static final int block_user_in_room = R.string.block_user_in_room;
	public static final int cancel_as_manager = R.string.cancel_as_manager;
	public static final int cancel_as_room_family = R.string.cancel_as_room_family;
	public static final int cancel_as_room_user = R.string.cancel_as_room_user;
	public static final int cancel_as_vip = R.string.cancel_as_vip;
	/**
	 * Equal to StringRes.common_ok; a change to one field leaves the other untouched, so both must
	 * be edited if the source resource changes.
	 */
	public static final int common_ok = R.string.common_ok;
	public static final int invited_to_manager = R.string.invited_to_manager;
	public static final int invited_to_room_family = R.string.invited_to_room_family;
	public static final int invited_to_room_user = R.string.invited_to_room_user;
	public static final int invited_to_vip = R.string.invited_to_vip;
	public static final int main_user_gift_give = R.string.main_user_gift_give;
	public static final int msg_info_edit_recording = R.string.msg_info_edit_recording;
	public static final int noti_block_user = R.string.noti_block_user;
}

/*
 * Gives the SDK's string ids under local names, each copied from the R.string field of the same
 * name, for use with getString, Toast or setText. A field holds an id, not text, so concatenating
 * it prints a number; the text is looked up for the current locale only when resolved. Three ids,
 * common_ok, main_user_gift_give and msg_info_edit_recording, are also declared in StringResources
 * from the same R fields. The simple name matches the androidx.annotation.StringRes annotation, so
 * a file using both must qualify one.
 */
package app.res;

import app.karaoke.sdk.R;

/**
 * String resource ids of the karaoke SDK, read through its R class.
 */
public final class StringRes {
	/**
	 * Private constructor: the class is a namespace of constants and has no instances.
	 */
	private StringRes() {}

	/**
	 * Each right side must match a field in R.string exactly, spelling included, so renaming a
	 * string resource means editing the reference here.
	 */
	public static final int chat_room_online = R.string.chat_room_online;
	public static final int common_cancel = R.string.common_cancel;
	public static final int common_id = R.string.common_id;
	public static final int common_notice = R.string.common_notice;
	public static final int common_ok = R.string.common_ok;
	public static final int down_chair = R.string.down_chair;
	/**
	 * The edit_effect_ ids here and the text_icon_edit_ ids further down are separate resources;
	 * nothing in this class links one to another, so callers pair them themselves.
	 */
	public static final int edit_effect_autotune_tab_auto = R.string.edit_effect_autotune_tab_auto;
	public static final int edit_effect_denoise_tab = R.string.edit_effect_denoise_tab;
	public static final int edit_effect_normal_tab = R.string.edit_effect_normal_tab;
	public static final int edit_effect_voicechange = R.string.edit_effect_voicechange;
	public static final int edit_volume = R.string.edit_volume;
	public static final int gift_animated = R.string.gift_animated;
	public static final int give_lucky_gift = R.string.give_lucky_gift;
	public static final int main_user_gift_give = R.string.main_user_gift_give;
	public static final int main_user_gift_noitem = R.string.main_user_gift_noitem;
	public static final int msg_empty_no_gift = R.string.msg_empty_no_gift;
	/**
	 * Passed to Toast.makeText or TextView.setText, an id picks the overload that takes a resource
	 * id and shows the text; converted to a String first, it would show only the number.
	 */
	public static final int msg_error_beat_in_record_is_not_existed = R.string.msg_error_beat_in_record_is_not_existed;
	public static final int msg_error_beat_is_not_existed = R.string.msg_error_beat_is_not_existed;
	public static final int msg_error_beat_is_not_existed_yokara = R.string.msg_error_beat_is_not_existed_yokara;
	public static final int msg_error_buy_gift_not_enough_icoin = R.string.msg_error_buy_gift_not_enough_icoin;
	public static final int msg_error_convert_format = R.string.msg_error_convert_format;
	public static final int msg_error_creat_stream = R.string.msg_error_creat_stream;
	public static final int msg_error_headset_plug = R.string.msg_error_headset_plug;
	public static final int msg_error_headset_unplug = R.string.msg_error_headset_unplug;
	public static final int msg_error_phone_incomming = R.string.msg_error_phone_incomming;
	public static final int msg_error_record_camera = R.string.msg_error_record_camera;
	public static final int msg_error_renew_liveroom_not_enough_icoin = R.string.msg_error_renew_liveroom_not_enough_icoin;
	public static final int msg_error_socket_eror = R.string.msg_error_socket_eror;
	public static final int msg_error_upload_recording = R.string.msg_error_upload_recording;
	public static final int msg_error_vocal_is_not_existed = R.string.msg_error_vocal_is_not_existed;
	public static final int msg_info_edit_recording = R.string.msg_info_edit_recording;
	public static final int msg_info_mixfile_audio = R.string.msg_info_mixfile_audio;
	public static final int msg_info_mixfile_effect = R.string.msg_info_mixfile_effect;
	public static final int msg_info_mixfile_video = R.string.msg_info_mixfile_video;
	public static final int msg_info_out_recording = R.string.msg_info_out_recording;
	public static final int msg_info_prepare_room = R.string.msg_info_prepare_room;
	public static final int msg_info_prepare_talk = R.string.msg_info_prepare_talk;
	public static final int msg_info_re_record = R.string.msg_info_re_record;
	public static final int msg_info_save_recording = R.string.msg_info_save_recording;
	/**
	 * msg_info_save_recording and msg_info_save_recording_less_60s are distinct ids; which one is
	 * shown is decided by the caller, not here.
	 */
	public static final int msg_info_save_recording_less_60s = R.string.msg_info_save_recording_less_60s;
	public static final int msg_info_sending_recording = R.string.msg_info_sending_recording;
	public static final int msg_info_tip_record = R.string.msg_info_tip_record;
	/**
	 * The numbered msg_info_tip_record_1 to _4 ids are not guaranteed consecutive, so cycling
	 * through them needs an explicit array of these fields rather than adding an offset to the
	 * first.
	 */
	public static final int msg_info_tip_record_1 = R.string.msg_info_tip_record_1;
	public static final int msg_info_tip_record_2 = R.string.msg_info_tip_record_2;
	public static final int msg_info_tip_record_3 = R.string.msg_info_tip_record_3;
	public static final int msg_info_tip_record_4 = R.string.msg_info_tip_record_4;
	public static final int msg_info_upgrade_to_vip = R.string.msg_info_upgrade_to_vip;
	public static final int msg_info_uploading = R.string.msg_info_uploading;
	public static final int msg_info_wait_minute_for_process_recording = R.string.msg_info_wait_minute_for_process_recording;
	public static final int no_gift_lucky_gift = R.string.no_gift_lucky_gift;
	/**
	 * Any placeholders inside a string are filled by getString(id, args) at the caller; this class
	 * only fixes which resource is used.
	 */
	public static final int number_chair = R.string.number_chair;
	public static final int number_comment_not_visible = R.string.number_comment_not_visible;
	public static final int player_comment_reply = R.string.player_comment_reply;
	public static final int player_gift_combo = R.string.player_gift_combo;
	public static final int prepare_recommnended_headphone = R.string.prepare_recommnended_headphone;
	public static final int prepare_sing_duet = R.string.prepare_sing_duet;
	public static final int prepare_sing_solo = R.string.prepare_sing_solo;
	/**
	 * The room_ ids sit together only because the whole list keeps alphabetical order; they are
	 * unrelated resources with no shared behaviour.
	 */
	public static final int room_bulletin_default = R.string.room_bulletin_default;
	public static final int room_contestant = R.string.room_contestant;
	public static final int room_family_manager = R.string.room_family_manager;
	public static final int room_family_master = R.string.room_family_master;
	public static final int room_family_vip = R.string.room_family_vip;
	public static final int room_hint_start_converstion = R.string.room_hint_start_converstion;
	public static final int room_manager = R.string.room_manager;
	public static final int room_master = R.string.room_master;
	public static final int room_no_one = R.string.room_no_one;
	public static final int room_vip = R.string.room_vip;
	/**
	 * The setting_permission_ ids are four separate strings; no code here ties them to a
	 * particular Android permission.
	 */
	public static final int setting_permission = R.string.setting_permission;
	public static final int setting_permission_audio = R.string.setting_permission_audio;
	public static final int setting_permission_description = R.string.setting_permission_description;
	public static final int setting_permission_storage = R.string.setting_permission_storage;
	public static final int setting_title = R.string.setting_title;
	public static final int sorry_gift_end = R.string.sorry_gift_end;
	public static final int sum_icoin_package_lucky_gift = R.string.sum_icoin_package_lucky_gift;
	public static final int text_icon_edit_effect = R.string.text_icon_edit_effect;
	public static final int text_icon_edit_effect_autotune = R.string.text_icon_edit_effect_autotune;
	public static final int text_icon_edit_effect_denoise = R.string.text_icon_edit_effect_denoise;
	public static final int text_icon_edit_effect_voicechange = R.string.text_icon_edit_effect_voicechange;
	public static final int text_icon_edit_volume = R.string.text_icon_edit_volume;
	public static final int up_chair = R.string.up_chair;
	public static final int user_following = R.string.user_following;
	public static final int user_give_lucky_gift = R.string.user_give_lucky_gift;
	public static final int user_give_lucky_gift_end = R.string.user_give_lucky_gift_end;
	/**
	 * The list ends at wallet_pay_icoin; a new string goes in its alphabetical place, with a
	 * matching entry in R.string, or compilation fails.
	 */
	public static final int wallet_pay_icoin = R.string.wallet_pay_icoin;
}

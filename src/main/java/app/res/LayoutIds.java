/*
 * Gives the SDK's layout ids under local names, each copied from an R.layout field, so screens,
 * dialogs and list rows can be inflated without importing the SDK's R. The values are layout ids
 * for LayoutInflater.inflate or setContentView, not view ids for findViewById. A class with the
 * same simple name in app.sdk.core points at other layouts, so an import must pick the right
 * package.
 */
package app.res;

import app.karaoke.sdk.R;

/**
 * Layout ids of the karaoke SDK, read through its R class.
 */
public final class LayoutIds {
	/**
	 * Private so the class is never instantiated; it only carries constants.
	 */
	private LayoutIds() {}

	/**
	 * Fields are kept in alphabetical order of name; each right side must name a field that exists
	 * in R.layout, so renaming or deleting a layout file breaks compilation here first.
	 */
	public static final int activity_chat_room = R.layout.activity_chat_room;
	public static final int activity_edit = R.layout.activity_edit;
	public static final int activity_record = R.layout.activity_record;
	public static final int custom_tab_edit_recording = R.layout.custom_tab_edit_recording;
	/**
	 * Being plain ints, none of these ids is checked against its use: passing a dialog layout
	 * where a row layout is expected compiles and only shows up at run time.
	 */
	public static final int dialog_addmc = R.layout.dialog_addmc;
	public static final int dialog_block_user_boom = R.layout.dialog_block_user_boom;
	public static final int dialog_bulletin = R.layout.dialog_bulletin;
	public static final int dialog_confirm_save_recording = R.layout.dialog_confirm_save_recording;
	public static final int dialog_cover = R.layout.dialog_cover;
	public static final int dialog_down_chair = R.layout.dialog_down_chair;
	public static final int dialog_effect_camera = R.layout.dialog_effect_camera;
	public static final int dialog_effect_record = R.layout.dialog_effect_record;
	public static final int dialog_effect_room = R.layout.dialog_effect_room;
	public static final int dialog_exit = R.layout.dialog_exit;
	public static final int dialog_gift_room = R.layout.dialog_gift_room;
	public static final int dialog_lucky_boomb = R.layout.dialog_lucky_boomb;
	public static final int dialog_lucky_gift = R.layout.dialog_lucky_gift;
	public static final int dialog_more_action = R.layout.dialog_more_action;
	public static final int dialog_remove_user_chair = R.layout.dialog_remove_user_chair;
	public static final int dialog_showtime = R.layout.dialog_showtime;
	public static final int dialog_top_user_in_liveroom = R.layout.dialog_top_user_in_liveroom;
	public static final int dialog_user_give_lucky_gift = R.layout.dialog_user_give_lucky_gift;
	public static final int dialog_user_info = R.layout.dialog_user_info;
	public static final int dialog_user_online = R.layout.dialog_user_online;
	public static final int dialog_warning = R.layout.dialog_warning;
	/**
	 * Each value is fixed once the class is initialized, since the fields are static final copies
	 * of R.layout, so code cannot swap a layout by reassigning a field.
	 */
	public static final int fragment_chat_room = R.layout.fragment_chat_room;
	public static final int fragment_edit = R.layout.fragment_edit;
	public static final int fragment_edit_delay = R.layout.fragment_edit_delay;
	public static final int fragment_effect_autotune = R.layout.fragment_effect_autotune;
	public static final int fragment_effect_bolero = R.layout.fragment_effect_bolero;
	public static final int fragment_effect_karaoke = R.layout.fragment_effect_karaoke;
	public static final int fragment_effect_live = R.layout.fragment_effect_live;
	public static final int fragment_effect_remix = R.layout.fragment_effect_remix;
	public static final int fragment_effect_studio = R.layout.fragment_effect_studio;
	public static final int fragment_effect_super_bass = R.layout.fragment_effect_super_bass;
	public static final int fragment_giftitem = R.layout.fragment_giftitem;
	public static final int fragment_pass_word = R.layout.fragment_pass_word;
	public static final int fragment_record_brarelio = R.layout.fragment_record_brarelio;
	public static final int fragment_record_gpuv = R.layout.fragment_record_gpuv;
	public static final int fragment_record_lyric = R.layout.fragment_record_lyric;
	public static final int fragment_talk_room_new = R.layout.fragment_talk_room_new;
	public static final int header_item_top_user_in_liveroom = R.layout.header_item_top_user_in_liveroom;
	public static final int header_top_user_in_liveroom = R.layout.header_top_user_in_liveroom;
	/**
	 * Nothing makes these item_ ids consecutive or ordered, so code must name each one rather than
	 * step from one id to the next by arithmetic.
	 */
	public static final int item_chatchair = R.layout.item_chatchair;
	public static final int item_comment = R.layout.item_comment;
	public static final int item_comment_gift = R.layout.item_comment_gift;
	public static final int item_comment_lucky = R.layout.item_comment_lucky;
	public static final int item_comment_noti = R.layout.item_comment_noti;
	public static final int item_filter = R.layout.item_filter;
	public static final int item_gift = R.layout.item_gift;
	public static final int item_gift_of_lucky_gift = R.layout.item_gift_of_lucky_gift;
	public static final int item_lucky_gift = R.layout.item_lucky_gift;
	public static final int item_performance_type = R.layout.item_performance_type;
	public static final int item_tip = R.layout.item_tip;
	public static final int item_top_user_gift_live = R.layout.item_top_user_gift_live;
	public static final int item_top_user_in_room = R.layout.item_top_user_in_room;
	public static final int item_user_online = R.layout.item_user_online;
	public static final int item_user_online_dialog = R.layout.item_user_online_dialog;
	public static final int item_user_receive_lucky_gift = R.layout.item_user_receive_lucky_gift;
	public static final int item_user_tag = R.layout.item_user_tag;
	public static final int karaoke_line = R.layout.karaoke_line;
	/**
	 * The one field whose name differs from its source: loadmore_row reads
	 * R.layout.sdk_loadmore_row, so searching R or the layout folder for loadmore_row alone will
	 * not find the file.
	 */
	public static final int loadmore_row = R.layout.sdk_loadmore_row;
	public static final int tab_effect_item = R.layout.tab_effect_item;
	public static final int view_heart_talk_room = R.layout.view_heart_talk_room;
	public static final int view_lucky_gift = R.layout.view_lucky_gift;
	public static final int view_record_button = R.layout.view_record_button;
	public static final int view_record_camera = R.layout.view_record_camera;
	public static final int view_record_header = R.layout.view_record_header;
	public static final int view_record_lyric = R.layout.view_record_lyric;
	public static final int view_record_mp4 = R.layout.view_record_mp4;
	public static final int view_record_tip = R.layout.view_record_tip;
	public static final int view_record_type = R.layout.view_record_type;
	/**
	 * The list ends with the view_room_ group; a new layout goes in its alphabetical place and
	 * needs a matching field in R.layout, or this class stops compiling.
	 */
	public static final int view_room_button = R.layout.view_room_button;
	public static final int view_room_comment = R.layout.view_room_comment;
	public static final int view_room_comment_box = R.layout.view_room_comment_box;
	public static final int view_room_footer = R.layout.view_room_footer;
	public static final int view_room_gift_full_screen = R.layout.view_room_gift_full_screen;
	public static final int view_room_header = R.layout.view_room_header;
	public static final int view_room_list_chair = R.layout.view_room_list_chair;
	public static final int view_room_main_user_live = R.layout.view_room_main_user_live;
	/**
	 * Each field reads a different R.layout field, and distinct resources get distinct ids, so no
	 * two names here share a value.
	 */
	public static final int view_room_other_user_live = R.layout.view_room_other_user_live;
}

/*
 * Holds a fixed table of named int values and no behavior: nothing here reads, compares or
 * computes with them. Most fields get their value inline at the declaration. A set of them are
 * declared blank and get their value once, in the single static initializer near the end, so those
 * values exist only after the class is initialized. The two kinds behave differently for readers
 * in other classes, as the note at the first blank field explains. Within named groups the values
 * do not always step in the order the names suggest, so reach each entry by its field name, not by
 * an offset from a neighbor.
 */
package app.res;

/**
 * Final, with a private constructor, so the class serves only as a namespace for its static ints:
 * no instance and no outside subclass can exist. Every field is public static final, so any code
 * can read it, but none can reassign it once class initialization is done.
 */
public final class DrawableIds {
    /**
     * An int literal on a static final field makes this a constant variable. javac copies
     * 2131231000 into each class that reads it, so changing the literal reaches compiled readers
     * only when they are recompiled too. Every value in the class lies between 2131231000 and
     * 2131231821, far below Integer.MAX_VALUE (2147483647), so none can overflow an int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231000;

    public static final int abc_action_bar_item_background_material = 2131231001;

    public static final int abc_btn_borderless_material = 2131231002;

    public static final int abc_btn_check_material = 2131231003;

    public static final int abc_btn_check_material_anim = 2131231004;

    /**
     * Name suffixes do not act as offsets. The _000 and _015 fields differ by 15 in their names
     * but only by 1 in value (2131231005 and 2131231006). The same holds for the scrubber _000 and
     * _005 pair further down, at 2131231054 and 2131231055.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231005;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131231006;

    public static final int abc_btn_colored_material = 2131231007;

    public static final int abc_btn_default_mtrl_shape = 2131231008;

    public static final int abc_btn_radio_material = 2131231009;

    public static final int abc_btn_radio_material_anim = 2131231010;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231011;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231012;

    /**
     * The switch frames _00001 and _00012 are also consecutive values, 2131231013 and 2131231014.
     * The eleven-step gap in their names has no counterpart in the numbers.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231013;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231014;

    public static final int abc_cab_background_internal_bg = 2131231015;

    public static final int abc_cab_background_top_material = 2131231016;

    public static final int abc_cab_background_top_mtrl_alpha = 2131231017;

    public static final int abc_control_background_material = 2131231018;

    public static final int abc_dialog_material_background = 2131231019;

    public static final int abc_edit_text_material = 2131231020;

    public static final int abc_ic_ab_back_material = 2131231021;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231022;

    public static final int abc_ic_clear_material = 2131231023;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231024;

    public static final int abc_ic_go_search_api_material = 2131231025;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231026;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231027;

    public static final int abc_ic_menu_overflow_material = 2131231028;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231029;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231030;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131231031;

    public static final int abc_ic_search_api_material = 2131231032;

    public static final int abc_ic_voice_search_api_material = 2131231033;

    public static final int abc_item_background_holo_dark = 2131231034;

    public static final int abc_item_background_holo_light = 2131231035;

    public static final int abc_list_divider_material = 2131231036;

    public static final int abc_list_divider_mtrl_alpha = 2131231037;

    public static final int abc_list_focused_holo = 2131231038;

    public static final int abc_list_longpressed_holo = 2131231039;

    public static final int abc_list_pressed_holo_dark = 2131231040;

    public static final int abc_list_pressed_holo_light = 2131231041;

    public static final int abc_list_selector_background_transition_holo_dark = 2131231042;

    public static final int abc_list_selector_background_transition_holo_light = 2131231043;

    public static final int abc_list_selector_disabled_holo_dark = 2131231044;

    public static final int abc_list_selector_disabled_holo_light = 2131231045;

    public static final int abc_list_selector_holo_dark = 2131231046;

    public static final int abc_list_selector_holo_light = 2131231047;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231048;

    public static final int abc_popup_background_mtrl_mult = 2131231049;

    public static final int abc_ratingbar_indicator_material = 2131231050;

    public static final int abc_ratingbar_material = 2131231051;

    public static final int abc_ratingbar_small_material = 2131231052;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231053;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231054;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231055;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131231056;

    public static final int abc_scrubber_track_mtrl_alpha = 2131231057;

    public static final int abc_seekbar_thumb_material = 2131231058;

    public static final int abc_seekbar_tick_mark_material = 2131231059;

    public static final int abc_seekbar_track_material = 2131231060;

    public static final int abc_spinner_mtrl_am_alpha = 2131231061;

    public static final int abc_spinner_textfield_background_material = 2131231062;

    public static final int abc_star_black_48dp = 2131231063;

    public static final int abc_star_half_black_48dp = 2131231064;

    public static final int abc_switch_thumb_material = 2131231065;

    public static final int abc_switch_track_mtrl_alpha = 2131231066;

    public static final int abc_tab_indicator_material = 2131231067;

    public static final int abc_tab_indicator_mtrl_alpha = 2131231068;

    public static final int abc_text_cursor_material = 2131231069;

    public static final int abc_text_select_handle_left_mtrl = 2131231070;

    public static final int abc_text_select_handle_middle_mtrl = 2131231071;

    public static final int abc_text_select_handle_right_mtrl = 2131231072;

    public static final int abc_textfield_activated_mtrl_alpha = 2131231073;

    public static final int abc_textfield_default_mtrl_alpha = 2131231074;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231075;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131231076;

    public static final int abc_textfield_search_material = 2131231077;

    /**
     * A test-named field carries a value in the same sequence as the rest, 2131231078. Nothing in
     * this class treats it differently from the fields around it.
     */
    public static final int abc_vector_test = 2131231078;

    public static final int actionbar_background = 2131231079;

    public static final int animation_soundbar_grey = 2131231080;

    /**
     * Values skip numbers. No field holds anything from 2131231081 through 2131231091. Counting up
     * from animation_soundbar_grey (2131231080) by one gives 2131231081, an int that names nothing
     * in this class, not this field.
     */
    public static final int avd_hide_password = 2131231092;

    public static final int avd_show_password = 2131231093;

    public static final int background_effect_live = 2131231094;

    public static final int background_effect_live_header = 2131231095;

    public static final int background_effect_more_header = 2131231096;

    /**
     * bg_avatar_boomb (2131231098) sits two above background_effect_more_header (2131231096).
     * There is a further gap of nine before bg_btn_dialog_info (2131231109), so neighbors by name
     * are not neighbors by value.
     */
    public static final int bg_avatar_boomb = 2131231098;

    public static final int bg_boomb_user = 2131231099;

    public static final int bg_btn_dialog_info = 2131231109;

    /**
     * A blank final: declared without a value and assigned once in the static initializer at the
     * end. Unlike the inline fields, it is not a constant variable. It cannot be a switch case
     * label or an annotation element value. Other classes load it at run time, and that first
     * access runs this class's initializer. Its value, 2131231110, still falls in the same
     * numbering, just above bg_btn_dialog_info (2131231109).
     */
    public static final int bg_btn_footer_active;

    public static final int bg_chat_box;

    public static final int bg_chatroom_footer_button_background;

    /**
     * Equal to 2131231114. No field holds 2131231113, which sits between
     * bg_chatroom_footer_button_background (2131231112) and this one.
     */
    public static final int bg_dialog_down_chair = 2131231114;

    public static final int bg_effect_more_room = 2131231115;

    /**
     * Blank and inline fields share one numbering: bg_effect_more_room is 2131231115, this field
     * 2131231116, bg_effect_record_video 2131231117 and bg_effect_room 2131231118. Whether a field
     * is blank says nothing about where its value falls.
     */
    public static final int bg_effect_record_audio;

    public static final int bg_effect_record_video;

    public static final int bg_effect_room = 2131231118;

    public static final int bg_follow_red = 2131231119;

    public static final int bg_follow_white = 2131231120;

    public static final int bg_gift_notification = 2131231121;

    /**
     * bg_host_normal gets 2131231122 in the static initializer, between the inline
     * bg_gift_notification (2131231121) and bg_info_user (2131231123). A switch can list those two
     * neighbors as cases, but not this field.
     */
    public static final int bg_host_normal;

    public static final int bg_info_user = 2131231123;

    public static final int bg_input_chat_room;

    public static final int bg_input_talk_room;

    /**
     * The bg_level fields are declared here in level order, but their values rise in the character
     * order of the names. bg_level_0_to_9 is 2131231126, bg_level_100_to_109 is 2131231127 and
     * bg_level_10_to_19 is 2131231128. So a bucket cannot be found by adding an index to
     * bg_level_0_to_9. For level 15 the index is 1, which gives 2131231127, the 100_to_109 value.
     */
    public static final int bg_level_0_to_9;

    public static final int bg_level_10_to_19;

    public static final int bg_level_20_to_29;

    public static final int bg_level_30_to_39;

    public static final int bg_level_40_to_49;

    public static final int bg_level_50_to_59;

    public static final int bg_level_60_to_69;

    public static final int bg_level_70_to_79;

    public static final int bg_level_80_to_89;

    public static final int bg_level_90_to_99;

    public static final int bg_level_100_to_109;

    public static final int bg_level_110_to_119;

    public static final int bg_level_120_to_129;

    public static final int bg_level_130_to_139;

    public static final int bg_level_140_to_149;

    public static final int bg_level_150_to_159;

    public static final int bg_level_160_to_169;

    public static final int bg_level_170_to_179;

    public static final int bg_level_180_to_189;

    /**
     * The last bucket by level but not by value. It holds 2131231137, while the group's largest
     * value, 2131231145, belongs to bg_level_90_to_99. Clamping to the top of the group's numeric
     * range would therefore pick the 90-99 entry, not this one.
     */
    public static final int bg_level_190_to_max;

    public static final int bg_list_of_songs = 2131231146;

    /**
     * Blank, assigned 2131231148. It lies between the inline bg_list_of_songs (2131231146) and
     * bg_noti_lucky_boomb (2131231149), and no field holds 2131231147.
     */
    public static final int bg_main;

    public static final int bg_noti_lucky_boomb = 2131231149;

    public static final int bg_notification = 2131231150;

    public static final int bg_num_of_songs = 2131231151;

    public static final int bg_prepare_choose_type = 2131231152;

    /**
     * The selected variant directly follows its base here: bg_prepare_choose_type is 2131231152
     * and this is 2131231153. Only the base is a constant variable usable in a switch.
     */
    public static final int bg_prepare_choose_type_select;

    public static final int bg_rectangle_7824 = 2131231155;

    public static final int bg_ripple_oval = 2131231156;

    public static final int bg_room = 2131231157;

    public static final int bg_room_kara = 2131231158;

    public static final int bg_round_1_avatar_prepare = 2131231159;

    public static final int bg_round_2_avatar_prepare = 2131231160;

    public static final int bg_round_avatar_give_lucky_gift = 2131231161;

    public static final int bg_seat_normal = 2131231162;

    public static final int bg_singer = 2131231164;

    public static final int bg_singer_kara = 2131231165;

    public static final int bg_stage_live_room = 2131231167;

    public static final int bg_talkroom = 2131231168;

    public static final int bg_talkroom_footer_button_background;

    public static final int bg_text_full_screen = 2131231172;

    /**
     * The three ranks are consecutive, 2131231173 to 2131231175. For rank r from 1 to 3 the value
     * equals bg_top_user_1 + r - 1, so rank 3 gives 2131231175. Outside that range the sum quietly
     * lands on bg_text_full_screen (2131231172) or bg_top_user_gift (2131231176) instead of
     * failing.
     */
    public static final int bg_top_user_1 = 2131231173;

    public static final int bg_top_user_2 = 2131231174;

    public static final int bg_top_user_3 = 2131231175;

    public static final int bg_top_user_gift = 2131231176;

    public static final int bg_transparent_info_room = 2131231177;

    public static final int bg_transparent_info_talk_room = 2131231178;

    public static final int bg_transparent_room = 2131231179;

    /**
     * The four user-type backgrounds are blank, with consecutive values 2131231180 to 2131231183,
     * in name order: admin, contestant, owner, vip. The inline round_button_user fields further
     * down use the same name order, at 2131231713 to 2131231716.
     */
    public static final int bg_type_user_admin;

    public static final int bg_type_user_contestant;

    public static final int bg_type_user_owner;

    public static final int bg_type_user_vip;

    public static final int bg_user_boomb = 2131231184;

    public static final int bg_user_give_lucky_gift = 2131231185;

    public static final int bg_user_give_lucky_gift_detail = 2131231186;

    public static final int btn_checkbox_checked_mtrl = 2131231189;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231190;

    public static final int btn_checkbox_unchecked_mtrl = 2131231191;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231192;

    public static final int btn_choice_song = 2131231193;

    public static final int btn_list_of_songs = 2131231194;

    public static final int btn_radio_off_mtrl = 2131231195;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231196;

    public static final int btn_radio_on_mtrl = 2131231197;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231198;

    public static final int btn_send_lucky_gift = 2131231199;

    public static final int chatprivate_more = 2131231207;

    public static final int circle_record = 2131231209;

    public static final int circle_shape = 2131231210;

    public static final int circle_shape_combo_gift = 2131231211;

    public static final int circle_shape_record = 2131231212;

    public static final int circular_progress_bar = 2131231213;

    /**
     * Blank (2131231214), while its neighbors circular_progress_bar (2131231213) and
     * circular_progress_record_zalrirex (2131231215) are inline constants. Of these three, only
     * this one is read at run time and cannot serve as a case label.
     */
    public static final int circular_progress_record;

    public static final int circular_progress_record_zalrirex = 2131231215;

    public static final int clock_kroom = 2131231216;

    public static final int combo_diselect = 2131231236;

    public static final int common_back = 2131231237;

    public static final int common_full_open_on_phone = 2131231238;

    public static final int common_google_signin_btn_icon_dark = 2131231239;

    public static final int common_google_signin_btn_icon_dark_focused = 2131231240;

    public static final int common_google_signin_btn_icon_dark_normal = 2131231241;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231242;

    public static final int common_google_signin_btn_icon_disabled = 2131231243;

    public static final int common_google_signin_btn_icon_light = 2131231244;

    public static final int common_google_signin_btn_icon_light_focused = 2131231245;

    public static final int common_google_signin_btn_icon_light_normal = 2131231246;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131231247;

    public static final int common_google_signin_btn_text_dark = 2131231248;

    public static final int common_google_signin_btn_text_dark_focused = 2131231249;

    public static final int common_google_signin_btn_text_dark_normal = 2131231250;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131231251;

    public static final int common_google_signin_btn_text_disabled = 2131231252;

    public static final int common_google_signin_btn_text_light = 2131231253;

    public static final int common_google_signin_btn_text_light_focused = 2131231254;

    public static final int common_google_signin_btn_text_light_normal = 2131231255;

    public static final int common_google_signin_btn_text_light_normal_background = 2131231256;

    /**
     * The three crown ranks are consecutive, 2131231258 to 2131231260. crown_top_1 + 2 is
     * crown_top_3. One step past that gives default_dot (2131231261).
     */
    public static final int crown_top_1 = 2131231258;

    public static final int crown_top_2 = 2131231259;

    public static final int crown_top_3 = 2131231260;

    public static final int default_dot = 2131231261;

    public static final int design_bottom_navigation_item_background = 2131231262;

    public static final int design_fab_background = 2131231263;

    public static final int design_ic_visibility = 2131231264;

    public static final int design_ic_visibility_off = 2131231265;

    public static final int design_password_eye = 2131231266;

    public static final int design_snackbar_background = 2131231267;

    public static final int dialog_chat_block = 2131231268;

    public static final int dialog_recording_option_close = 2131231269;

    public static final int disconnect = 2131231270;

    /**
     * The edit_ fields mix blank and inline declarations but share one name-ordered run. Blank
     * bolero, karaoke and live are 2131231274 to 2131231276. Inline minus, none and plus are
     * 2131231277 to 2131231279. Blank remix, studio and superbass are 2131231280 to 2131231282.
     */
    public static final int edit_autotune_tabs;

    public static final int edit_bg = 2131231272;

    public static final int edit_denoise_tabs;

    public static final int edit_effect_bolero;

    public static final int edit_effect_karaoke;

    public static final int edit_effect_live;

    public static final int edit_effect_minus = 2131231277;

    public static final int edit_effect_none = 2131231278;

    public static final int edit_effect_plus = 2131231279;

    public static final int edit_effect_remix;

    public static final int edit_effect_studio;

    public static final int edit_effect_superbass;

    public static final int edit_effect_tabs;

    public static final int edit_voicechange_tabs;

    public static final int edit_volume_tabs;

    public static final int effect_camera_dot = 2131231286;

    /**
     * The face-effect pairs are blank and ordered by full name, so a _select variant is not always
     * its base + 1. chin_select (2131231288) is chin (2131231287) + 1. eye_select (2131231292) is
     * eye (2131231289) + 3, because eye_brow and eye_brow_select sort between them.
     */
    public static final int effect_camera_face_chin;

    public static final int effect_camera_face_chin_select;

    public static final int effect_camera_face_eye;

    public static final int effect_camera_face_eye_brow;

    public static final int effect_camera_face_eye_brow_select;

    public static final int effect_camera_face_eye_select;

    public static final int effect_camera_face_eyelash;

    public static final int effect_camera_face_eyelash_select;

    public static final int effect_camera_face_jaw_line;

    public static final int effect_camera_face_jaw_line_select;

    public static final int effect_camera_face_lip;

    /**
     * lip_horizontal and its _select variant (2131231298, 2131231299) sit between lip (2131231297)
     * and lip_select (2131231300). The base and select values for lip are therefore three apart.
     */
    public static final int effect_camera_face_lip_horizontal;

    public static final int effect_camera_face_lip_horizontal_select;

    public static final int effect_camera_face_lip_select;

    public static final int effect_camera_face_lip_vertical;

    public static final int effect_camera_face_lip_vertical_select;

    public static final int effect_camera_face_lipstick;

    public static final int effect_camera_face_lipstick_select;

    public static final int effect_camera_face_nose;

    public static final int effect_camera_face_nose_select;

    public static final int effect_camera_face_smoothing;

    public static final int effect_camera_face_smoothing_select;

    public static final int effect_camera_face_thin;

    public static final int effect_camera_face_thin_select;

    public static final int effect_canedit = 2131231311;

    public static final int effect_cannotedit2 = 2131231312;

    public static final int effect_little = 2131231313;

    public static final int effect_medium = 2131231314;

    public static final int effect_much = 2131231315;

    /**
     * The intensity fields run little 2131231313, medium 2131231314, much 2131231315, none
     * 2131231316, and only later verymuch 2131231319, after the two studio entries. Value order is
     * not intensity order, and none is not the lowest.
     */
    public static final int effect_none = 2131231316;

    public static final int effect_studio_man = 2131231317;

    public static final int effect_studio_woman = 2131231318;

    public static final int effect_verymuch = 2131231319;

    /**
     * The four voice-change entries are consecutive, 2131231320 to 2131231323, in name order:
     * baby, female2male, male2female, oldman.
     */
    public static final int effect_voicechange_baby = 2131231320;

    public static final int effect_voicechange_female2male = 2131231321;

    public static final int effect_voicechange_male2female = 2131231322;

    public static final int effect_voicechange_oldman = 2131231323;

    public static final int empty_failed = 2131231324;

    public static final int exo_controls_fastforward = 2131231325;

    public static final int exo_controls_fullscreen_enter = 2131231326;

    public static final int exo_controls_fullscreen_exit = 2131231327;

    public static final int exo_controls_next = 2131231328;

    public static final int exo_controls_pause = 2131231329;

    public static final int exo_controls_play = 2131231330;

    public static final int exo_controls_previous = 2131231331;

    public static final int exo_controls_repeat_all = 2131231332;

    public static final int exo_controls_repeat_off = 2131231333;

    public static final int exo_controls_repeat_one = 2131231334;

    public static final int exo_controls_rewind = 2131231335;

    public static final int exo_controls_shuffle_off = 2131231336;

    public static final int exo_controls_shuffle_on = 2131231337;

    public static final int exo_controls_vr = 2131231338;

    public static final int exo_edit_mode_logo = 2131231339;

    public static final int exo_ic_audiotrack = 2131231340;

    public static final int exo_ic_check = 2131231341;

    public static final int exo_ic_chevron_left = 2131231342;

    public static final int exo_ic_chevron_right = 2131231343;

    public static final int exo_ic_default_album_image = 2131231344;

    public static final int exo_ic_forward = 2131231345;

    public static final int exo_ic_fullscreen_enter = 2131231346;

    public static final int exo_ic_fullscreen_exit = 2131231347;

    public static final int exo_ic_pause_circle_filled = 2131231348;

    public static final int exo_ic_play_circle_filled = 2131231349;

    public static final int exo_ic_rewind = 2131231350;

    public static final int exo_ic_settings = 2131231351;

    public static final int exo_ic_skip_next = 2131231352;

    public static final int exo_ic_skip_previous = 2131231353;

    public static final int exo_ic_speed = 2131231354;

    public static final int exo_ic_subtitle_off = 2131231355;

    public static final int exo_ic_subtitle_on = 2131231356;

    public static final int exo_icon_circular_play = 2131231357;

    public static final int exo_icon_fastforward = 2131231358;

    public static final int exo_icon_fullscreen_enter = 2131231359;

    public static final int exo_icon_fullscreen_exit = 2131231360;

    public static final int exo_icon_next = 2131231361;

    public static final int exo_icon_pause = 2131231362;

    public static final int exo_icon_play = 2131231363;

    public static final int exo_icon_previous = 2131231364;

    public static final int exo_icon_repeat_all = 2131231365;

    public static final int exo_icon_repeat_off = 2131231366;

    public static final int exo_icon_repeat_one = 2131231367;

    public static final int exo_icon_rewind = 2131231368;

    public static final int exo_icon_shuffle_off = 2131231369;

    public static final int exo_icon_shuffle_on = 2131231370;

    public static final int exo_icon_stop = 2131231371;

    public static final int exo_icon_vr = 2131231372;

    public static final int exo_notification_fastforward = 2131231373;

    public static final int exo_notification_next = 2131231374;

    public static final int exo_notification_pause = 2131231375;

    public static final int exo_notification_play = 2131231376;

    public static final int exo_notification_previous = 2131231377;

    public static final int exo_notification_rewind = 2131231378;

    public static final int exo_notification_small_icon = 2131231379;

    public static final int exo_notification_stop = 2131231380;

    public static final int exo_rounded_rectangle = 2131231381;

    public static final int exo_styled_controls_audiotrack = 2131231382;

    public static final int exo_styled_controls_check = 2131231383;

    public static final int exo_styled_controls_fastforward = 2131231384;

    public static final int exo_styled_controls_fullscreen_enter = 2131231385;

    public static final int exo_styled_controls_fullscreen_exit = 2131231386;

    public static final int exo_styled_controls_next = 2131231387;

    public static final int exo_styled_controls_overflow_hide = 2131231388;

    public static final int exo_styled_controls_overflow_show = 2131231389;

    public static final int exo_styled_controls_pause = 2131231390;

    public static final int exo_styled_controls_play = 2131231391;

    public static final int exo_styled_controls_previous = 2131231392;

    public static final int exo_styled_controls_repeat_all = 2131231393;

    public static final int exo_styled_controls_repeat_off = 2131231394;

    public static final int exo_styled_controls_repeat_one = 2131231395;

    public static final int exo_styled_controls_rewind = 2131231396;

    public static final int exo_styled_controls_settings = 2131231397;

    public static final int exo_styled_controls_shuffle_off = 2131231398;

    public static final int exo_styled_controls_shuffle_on = 2131231399;

    public static final int exo_styled_controls_speed = 2131231400;

    public static final int exo_styled_controls_subtitle_off = 2131231401;

    public static final int exo_styled_controls_subtitle_on = 2131231402;

    public static final int exo_styled_controls_vr = 2131231403;

    public static final int facebook_user = 2131231404;

    /**
     * All eleven filter fields are blank, with values 2131231406 to 2131231416 in name order.
     * filter_original is 2131231415, not the first. No field holds 2131231405, between
     * facebook_user (2131231404) and filter_aurora.
     */
    public static final int filter_aurora;

    public static final int filter_blossom1;

    public static final int filter_bright;

    public static final int filter_bw_mono;

    public static final int filter_choose;

    public static final int filter_cristal;

    public static final int filter_green_film;

    public static final int filter_lake;

    public static final int filter_mono;

    public static final int filter_original;

    public static final int filter_vintage;

    public static final int first_medal = 2131231417;

    /**
     * The three gender fields are consecutive inline constants, 2131231418 to 2131231420, so all
     * three can be switch case labels together.
     */
    public static final int gender_female = 2131231418;

    public static final int gender_male = 2131231419;

    public static final int gender_other = 2131231420;

    public static final int gift_event = 2131231421;

    public static final int gift_icoin_arrow = 2131231422;

    /**
     * Blank (2131231423) between two inline constants, gift_icoin_arrow (2131231422) and gift_new
     * (2131231424). A switch over these three can list only the outer two.
     */
    public static final int gift_icoin_disable;

    public static final int gift_new = 2131231424;

    public static final int gift_white_in_lucky = 2131231425;

    public static final int googleg_disabled_color_18 = 2131231426;

    public static final int googleg_standard_color_18 = 2131231427;

    /**
     * The two gradients differ in kind. bottom_to_top is blank (2131231428), while top_to_bottom
     * is an inline constant (2131231429). So only one of them can be a case label or an annotation
     * value.
     */
    public static final int gradient_bottom_to_top;

    public static final int gradient_top_to_bottom = 2131231429;

    public static final int heart_follow_icon = 2131231430;

    public static final int hide = 2131231431;

    public static final int host_normal = 2131231432;

    /**
     * host_normal_1 and host_normal_2 are blank (2131231433, 2131231434), while host_normal
     * (2131231432) and host_pressed (2131231435) around them are inline. Adding 1 or 2 to
     * host_normal reaches them, but only at run time.
     */
    public static final int host_normal_1;

    public static final int host_normal_2;

    public static final int host_pressed = 2131231435;

    public static final int host_seat = 2131231436;

    /**
     * Blank (2131231437), one above the inline host_seat (2131231436). The same split applies here
     * as for the host_normal variants.
     */
    public static final int host_seat_2;

    public static final int hozi_progress_record = 2131231438;

    public static final int ic_action_full_screen = 2131231448;

    public static final int ic_action_return_from_full_screen = 2131231449;

    public static final int ic_admin = 2131231450;

    public static final int ic_admin_room = 2131231451;

    public static final int ic_btn_kroom_sofa;

    public static final int ic_chair_chat;

    public static final int ic_chat_block = 2131231462;

    public static final int ic_close_effect = 2131231469;

    public static final int ic_close_lucky_gift = 2131231470;

    public static final int ic_close_room = 2131231471;

    public static final int ic_close_room_effect = 2131231472;

    public static final int ic_dot_dot_dot = 2131231474;

    public static final int ic_duet = 2131231477;

    /**
     * The five edit-icon pairs put _select before _unselect: autotune 2131231478/2131231479,
     * denoise 2131231480/2131231481, effect 2131231482/2131231483, voice_change
     * 2131231484/2131231485, volume 2131231486/2131231487. In each pair the unselected value is
     * the selected value + 1.
     */
    public static final int ic_edit_autotune_select = 2131231478;

    public static final int ic_edit_autotune_unselect = 2131231479;

    public static final int ic_edit_denoise_select = 2131231480;

    public static final int ic_edit_denoise_unselect = 2131231481;

    public static final int ic_edit_effect_select = 2131231482;

    public static final int ic_edit_effect_unselect = 2131231483;

    public static final int ic_edit_voice_change_select = 2131231484;

    public static final int ic_edit_voice_change_unselect = 2131231485;

    public static final int ic_edit_volume_select = 2131231486;

    public static final int ic_edit_volume_unselect = 2131231487;

    public static final int ic_fire = 2131231491;

    public static final int ic_fire_pink = 2131231492;

    public static final int ic_follow_in_receive_lucky_gift = 2131231493;

    public static final int ic_full_screen = 2131231494;

    public static final int ic_gia_toc = 2131231495;

    public static final int ic_go_to_info = 2131231497;

    public static final int ic_group_6919 = 2131231499;

    public static final int ic_heart;

    public static final int ic_id = 2131231501;

    public static final int ic_info_room = 2131231502;

    public static final int ic_launcher = 2131231505;

    public static final int ic_launcher_background = 2131231506;

    public static final int ic_launcher_foreground = 2131231507;

    public static final int ic_lipstick_none = 2131231509;

    public static final int ic_lipstick_none_select = 2131231510;

    public static final int ic_location = 2131231513;

    public static final int ic_logo_kara;

    public static final int ic_logo_talk;

    public static final int ic_loopback_call = 2131231517;

    public static final int ic_lucky_boomb = 2131231518;

    public static final int ic_lucky_gift;

    public static final int ic_mtrl_checked_circle = 2131231520;

    public static final int ic_mtrl_chip_checked_black = 2131231521;

    public static final int ic_mtrl_chip_checked_circle = 2131231522;

    public static final int ic_mtrl_chip_close_circle = 2131231523;

    public static final int ic_network_error = 2131231524;

    public static final int ic_next = 2131231525;

    public static final int ic_next_arrow = 2131231526;

    public static final int ic_no_singer;

    public static final int ic_page = 2131231529;

    /**
     * The prepare icons come in adjacent blank pairs, but the second member's suffix varies.
     * askduet (2131231537) is followed by askduet_disselect (2131231538), while audio (2131231539)
     * is followed by audio_select (2131231540). So base + 1 is not the same state in every pair.
     */
    public static final int ic_prepare_askduet;

    public static final int ic_prepare_askduet_disselect;

    public static final int ic_prepare_audio;

    public static final int ic_prepare_audio_select;

    public static final int ic_prepare_camera;

    public static final int ic_prepare_camera_select;

    public static final int ic_prepare_solo;

    public static final int ic_prepare_solo_disselect;

    public static final int ic_privacy = 2131231545;

    public static final int ic_record_bg = 2131231548;

    public static final int ic_record_camera_effect = 2131231549;

    public static final int ic_record_camera_filter = 2131231550;

    public static final int ic_record_camera_rotate = 2131231551;

    public static final int ic_record_echo = 2131231552;

    /**
     * ic_record_pause and ic_record_play are blank (2131231553, 2131231554), between the inline
     * ic_record_echo (2131231552) and ic_record_playthough (2131231555).
     */
    public static final int ic_record_pause;

    public static final int ic_record_play;

    public static final int ic_record_playthough = 2131231555;

    public static final int ic_record_restart = 2131231556;

    public static final int ic_record_save = 2131231557;

    public static final int ic_reply = 2131231558;

    public static final int ic_search = 2131231560;

    public static final int ic_share_black = 2131231561;

    public static final int ic_slot_top_gift;

    public static final int ic_song_phai = 2131231565;

    public static final int ic_song_trai = 2131231566;

    public static final int ic_speaker = 2131231567;

    public static final int ic_switch = 2131231569;

    public static final int ic_talkroom_chair = 2131231570;

    public static final int ic_talkroom_gift = 2131231571;

    public static final int ic_talkroom_mic = 2131231572;

    public static final int ic_talkroom_music = 2131231573;

    public static final int ic_tip_record = 2131231575;

    public static final int ic_user_boomb = 2131231582;

    /**
     * ic_vip_0 is inline (2131231584) and ic_vip_1 through ic_vip_8 are blank (2131231585 to
     * 2131231592), making nine consecutive values. ic_vip_0 + n equals ic_vip_n for n from 0 to 8.
     * n = 9 gives ic_vip_room (2131231593). Only ic_vip_0 is a compile-time constant.
     */
    public static final int ic_vip_0 = 2131231584;

    public static final int ic_vip_1;

    public static final int ic_vip_2;

    public static final int ic_vip_3;

    public static final int ic_vip_4;

    public static final int ic_vip_5;

    public static final int ic_vip_6;

    public static final int ic_vip_7;

    public static final int ic_vip_8;

    public static final int ic_vip_room = 2131231593;

    public static final int ic_zoom_out = 2131231596;

    public static final int icn_admin_room = 2131231597;

    public static final int icn_camera_rotate_white = 2131231598;

    public static final int icn_change_effect = 2131231599;

    public static final int icn_score = 2131231600;

    public static final int icn_toexit = 2131231601;

    public static final int icn_tosmall = 2131231602;

    public static final int icn_vip = 2131231603;

    public static final int icn_vip_room = 2131231604;

    /**
     * Blank, assigned 2131231610. No field holds 2131231605 through 2131231609, after icn_vip_room
     * (2131231604), or 2131231611 and 2131231612 before the next field.
     */
    public static final int icoin;

    /**
     * Its name does not sort between icoin and information, yet its value, 2131231613, does. Name
     * order and value order part ways here.
     */
    public static final int zalrirex_icon = 2131231613;

    public static final int information = 2131231614;

    public static final int kprogresshud_spinner = 2131231615;

    public static final int kroom_effect_reset = 2131231616;

    public static final int kroom_more_info = 2131231617;

    public static final int layout_cover = 2131231619;

    /**
     * The lipstick shades follow the letter order of their spelled-out numbers, not numeric order:
     * eight 2131231620, five 2131231621 and so on, up to two 2131231629. lipstick_none
     * (2131231624) falls in the middle. lipstick_one + 1 is lipstick_seven, not lipstick_two.
     */
    public static final int lipstick_eight = 2131231620;

    public static final int lipstick_five = 2131231621;

    public static final int lipstick_four = 2131231622;

    public static final int lipstick_nine = 2131231623;

    public static final int lipstick_none = 2131231624;

    public static final int lipstick_one = 2131231625;

    public static final int lipstick_seven = 2131231626;

    public static final int lipstick_six = 2131231627;

    public static final int lipstick_three = 2131231628;

    public static final int lipstick_two = 2131231629;

    /**
     * localplayer_pause, localplayer_play and logo are blank, with consecutive values 2131231630
     * to 2131231632, right before the inline main_getvip (2131231633).
     */
    public static final int localplayer_pause;

    public static final int localplayer_play;

    public static final int logo;

    public static final int main_getvip = 2131231633;

    public static final int menu_song = 2131231649;

    public static final int microphone_t = 2131231650;

    public static final int microphone_tram = 2131231651;

    public static final int microphone_tt = 2131231652;

    public static final int more_playlist = 2131231653;

    public static final int mtrl_dialog_background = 2131231654;

    public static final int mtrl_dropdown_arrow = 2131231655;

    public static final int mtrl_ic_arrow_drop_down = 2131231656;

    public static final int mtrl_ic_arrow_drop_up = 2131231657;

    public static final int mtrl_ic_cancel = 2131231658;

    public static final int mtrl_ic_error = 2131231659;

    public static final int mtrl_popupmenu_background = 2131231660;

    public static final int mtrl_popupmenu_background_dark = 2131231661;

    public static final int mtrl_tabs_default_indicator = 2131231662;

    public static final int music_major = 2131231663;

    public static final int navigation_empty_icon = 2131231664;

    public static final int new_notice = 2131231665;

    public static final int notification_action_background = 2131231668;

    public static final int notification_bg = 2131231669;

    public static final int notification_bg_low = 2131231670;

    public static final int notification_bg_low_normal = 2131231671;

    public static final int notification_bg_low_pressed = 2131231672;

    public static final int notification_bg_normal = 2131231673;

    public static final int notification_bg_normal_pressed = 2131231674;

    public static final int notification_icon_background = 2131231675;

    public static final int notification_template_icon_bg = 2131231676;

    public static final int notification_template_icon_low_bg = 2131231677;

    public static final int notification_tile_bg = 2131231678;

    public static final int notify_panel_notification_icon_bg = 2131231679;

    /**
     * The three rank numbers are consecutive inline constants, 2131231680 to 2131231682. num_top_1
     * + 3 reaches orange_arrow_lower (2131231683), not a fourth rank.
     */
    public static final int num_top_1 = 2131231680;

    public static final int num_top_2 = 2131231681;

    public static final int num_top_3 = 2131231682;

    public static final int orange_arrow_lower = 2131231683;

    /**
     * phonghat_bg_3 and phonghat_bg_6 are adjacent values (2131231685, 2131231686) despite the 3
     * and the 6 in their names. The blank run continues through phonghat_bg_zalrirex and
     * placeholder_circle, up to 2131231688.
     */
    public static final int phonghat_bg_3;

    public static final int phonghat_bg_6;

    public static final int phonghat_bg_zalrirex;

    public static final int placeholder_circle;

    public static final int placeholder_rectangular = 2131231689;

    public static final int prepare_choose_camera = 2131231690;

    public static final int prepare_choose_nocamera = 2131231691;

    public static final int progress_combo_gift = 2131231692;

    public static final int record_close = 2131231697;

    public static final int record_echo = 2131231698;

    public static final int reset_effect = 2131231699;

    public static final int room_send_gift = 2131231700;

    public static final int room_send_gift_1 = 2131231701;

    public static final int room_share = 2131231702;

    public static final int round_audio_mic = 2131231703;

    public static final int round_button_blue_sky = 2131231704;

    public static final int round_button_change_filter = 2131231705;

    public static final int round_button_effect_sound = 2131231706;

    public static final int round_button_info = 2131231707;

    public static final int round_button_orange = 2131231708;

    public static final int round_button_search = 2131231709;

    public static final int round_button_showtime_dialog = 2131231710;

    public static final int round_button_standard_no = 2131231711;

    public static final int round_button_standard_yes = 2131231712;

    public static final int round_button_user_admin = 2131231713;

    public static final int round_button_user_contestant = 2131231714;

    public static final int round_button_user_owner = 2131231715;

    public static final int round_button_user_vip = 2131231716;

    public static final int round_button_vip_sky = 2131231717;

    public static final int round_confirm_save_recording = 2131231718;

    public static final int round_corner_bg = 2131231719;

    public static final int round_edit_effect_unselect = 2131231720;

    public static final int round_editext = 2131231721;

    public static final int round_editext_white = 2131231722;

    /**
     * The three round_gift fields are blank (2131231723 to 2131231725) and sit between the inline
     * round_editext_white (2131231722) and round_header_lucky_gift (2131231726).
     */
    public static final int round_gift;

    public static final int round_gift_type_animated;

    public static final int round_gift_type_combo;

    public static final int round_header_lucky_gift = 2131231726;

    public static final int round_header_topuser_liveroom = 2131231727;

    public static final int round_item_lucky_gift = 2131231728;

    public static final int round_level_header_gift = 2131231729;

    public static final int round_mylevel_gift = 2131231730;

    public static final int round_room_gift = 2131231731;

    public static final int round_room_noti = 2131231732;

    public static final int round_send_gift;

    public static final int round_spiner_autotune = 2131231734;

    public static final int round_spiner_gift = 2131231735;

    public static final int round_tab_edit_effect_left_selector = 2131231736;

    public static final int round_tab_edit_effect_mid_left_selector = 2131231737;

    public static final int round_tab_edit_effect_mid_mid_selector = 2131231738;

    public static final int round_tab_edit_effect_mid_right_selector = 2131231739;

    public static final int round_tab_edit_effect_mid_selector = 2131231740;

    public static final int round_tab_edit_effect_right_selector = 2131231741;

    public static final int round_tab_effect_camera = 2131231742;

    /**
     * round_top_1 to round_top_3 (2131231744 to 2131231746) run straight into round_top_gift_1 to
     * round_top_gift_4 (2131231747 to 2131231750). round_top_1 + 3 is round_top_gift_1, so an
     * offset past 2 silently lands in the other group.
     */
    public static final int round_top_1 = 2131231744;

    public static final int round_top_2 = 2131231745;

    public static final int round_top_3 = 2131231746;

    public static final int round_top_gift_1;

    public static final int round_top_gift_2;

    public static final int round_top_gift_3;

    public static final int round_top_gift_4;

    public static final int round_top_gift_item_selector = 2131231751;

    public static final int round_top_user_bg = 2131231752;

    public static final int round_top_user_item = 2131231753;

    public static final int round_top_user_item_disselect = 2131231754;

    public static final int rsb_default_thumb = 2131231756;

    /**
     * The three medals are not a run. first_medal is 2131231417, second_medal 2131231757 and
     * third_medal 2131231783, so one cannot be derived from another by a fixed step.
     */
    public static final int second_medal = 2131231757;

    public static final int seekbar_progress_gift = 2131231758;

    public static final int selected_dot = 2131231760;

    /**
     * send_mess_off and send_mess_on are blank (2131231763, 2131231764). No field holds 2131231761
     * or 2131231762, after selected_dot (2131231760).
     */
    public static final int send_mess_off;

    public static final int send_mess_on;

    /**
     * The four sing frames are consecutive, 2131231766 to 2131231769. sing_1grey + k gives frame k
     * + 1 for k from 0 to 3.
     */
    public static final int sing_1grey = 2131231766;

    public static final int sing_2grey = 2131231767;

    public static final int sing_3grey = 2131231768;

    public static final int sing_4grey = 2131231769;

    /**
     * The five speak levels are consecutive, 2131231771 to 2131231775, so speak_0 + n is speak_n
     * for n from 0 to 4. n = 5 gives 2131231776, switch_custome_off, not a sixth level.
     */
    public static final int speak_0 = 2131231771;

    public static final int speak_1 = 2131231772;

    public static final int speak_2 = 2131231773;

    public static final int speak_3 = 2131231774;

    public static final int speak_4 = 2131231775;

    /**
     * switch_custome_off and switch_custome_on are blank (2131231776, 2131231777). Only the off/on
     * suffix tells them apart.
     */
    public static final int switch_custome_off;

    public static final int switch_custome_on;

    public static final int tab_selector = 2131231779;

    public static final int test_custom_background = 2131231780;

    public static final int test_level_drawable = 2131231781;

    public static final int text_selector_edit_recording = 2131231782;

    public static final int third_medal = 2131231783;

    public static final int tone_minus = 2131231786;

    public static final int tone_plus = 2131231787;

    public static final int tooltip_frame_dark = 2131231792;

    public static final int tooltip_frame_light = 2131231793;

    /**
     * The three top_gift fields are blank (2131231796 to 2131231798). No field holds anything
     * between tooltip_frame_light (2131231793) and top_gift_1.
     */
    public static final int top_gift_1;

    public static final int top_gift_2;

    public static final int top_gift_3;

    /**
     * uid (2131231819) and user_edit_profile (2131231821) are the two largest values in the class.
     * No field holds 2131231820.
     */
    public static final int uid = 2131231819;

    public static final int user_edit_profile = 2131231821;

    static {
        // Runs once, when the class is initialized. Before that, every blank field above reads as
        // 0. Each blank final must be assigned exactly once here, so dropping a line, or adding a
        // blank field above without a line here, fails compilation. The assignments are listed in
        // rising value order, not in declaration order.
        bg_btn_footer_active = 2131231110;
        bg_chat_box = 2131231111;
        bg_chatroom_footer_button_background = 2131231112;
        bg_effect_record_audio = 2131231116;
        bg_effect_record_video = 2131231117;
        bg_host_normal = 2131231122;
        bg_input_chat_room = 2131231124;
        bg_input_talk_room = 2131231125;
        bg_level_0_to_9 = 2131231126;
        bg_level_100_to_109 = 2131231127;
        bg_level_10_to_19 = 2131231128;
        bg_level_110_to_119 = 2131231129;
        bg_level_120_to_129 = 2131231130;
        bg_level_130_to_139 = 2131231131;
        bg_level_140_to_149 = 2131231132;
        bg_level_150_to_159 = 2131231133;
        bg_level_160_to_169 = 2131231134;
        bg_level_170_to_179 = 2131231135;
        bg_level_180_to_189 = 2131231136;
        // Assigned 2131231137, just after bg_level_180_to_189. The next line gives
        // bg_level_20_to_29 2131231138, which shows again that character order, not level order,
        // sets these values.
        bg_level_190_to_max = 2131231137;
        bg_level_20_to_29 = 2131231138;
        bg_level_30_to_39 = 2131231139;
        bg_level_40_to_49 = 2131231140;
        bg_level_50_to_59 = 2131231141;
        bg_level_60_to_69 = 2131231142;
        bg_level_70_to_79 = 2131231143;
        bg_level_80_to_89 = 2131231144;
        bg_level_90_to_99 = 2131231145;
        bg_main = 2131231148;
        bg_prepare_choose_type_select = 2131231153;
        bg_talkroom_footer_button_background = 2131231169;
        bg_type_user_admin = 2131231180;
        bg_type_user_contestant = 2131231181;
        bg_type_user_owner = 2131231182;
        bg_type_user_vip = 2131231183;
        circular_progress_record = 2131231214;
        edit_autotune_tabs = 2131231271;
        edit_denoise_tabs = 2131231273;
        edit_effect_bolero = 2131231274;
        edit_effect_karaoke = 2131231275;
        edit_effect_live = 2131231276;
        edit_effect_remix = 2131231280;
        edit_effect_studio = 2131231281;
        edit_effect_superbass = 2131231282;
        edit_effect_tabs = 2131231283;
        edit_voicechange_tabs = 2131231284;
        edit_volume_tabs = 2131231285;
        effect_camera_face_chin = 2131231287;
        effect_camera_face_chin_select = 2131231288;
        effect_camera_face_eye = 2131231289;
        effect_camera_face_eye_brow = 2131231290;
        effect_camera_face_eye_brow_select = 2131231291;
        effect_camera_face_eye_select = 2131231292;
        effect_camera_face_eyelash = 2131231293;
        effect_camera_face_eyelash_select = 2131231294;
        effect_camera_face_jaw_line = 2131231295;
        effect_camera_face_jaw_line_select = 2131231296;
        effect_camera_face_lip = 2131231297;
        effect_camera_face_lip_horizontal = 2131231298;
        effect_camera_face_lip_horizontal_select = 2131231299;
        effect_camera_face_lip_select = 2131231300;
        effect_camera_face_lip_vertical = 2131231301;
        effect_camera_face_lip_vertical_select = 2131231302;
        effect_camera_face_lipstick = 2131231303;
        effect_camera_face_lipstick_select = 2131231304;
        effect_camera_face_nose = 2131231305;
        effect_camera_face_nose_select = 2131231306;
        effect_camera_face_smoothing = 2131231307;
        effect_camera_face_smoothing_select = 2131231308;
        effect_camera_face_thin = 2131231309;
        effect_camera_face_thin_select = 2131231310;
        // The filter assignments end at 2131231416 with filter_vintage. The next blank value,
        // 2131231423 for gift_icoin_disable, skips past the inline first_medal and gender fields.
        filter_aurora = 2131231406;
        filter_blossom1 = 2131231407;
        filter_bright = 2131231408;
        filter_bw_mono = 2131231409;
        filter_choose = 2131231410;
        filter_cristal = 2131231411;
        filter_green_film = 2131231412;
        filter_lake = 2131231413;
        filter_mono = 2131231414;
        filter_original = 2131231415;
        filter_vintage = 2131231416;
        gift_icoin_disable = 2131231423;
        gradient_bottom_to_top = 2131231428;
        host_normal_1 = 2131231433;
        host_normal_2 = 2131231434;
        host_seat_2 = 2131231437;
        ic_btn_kroom_sofa = 2131231456;
        ic_chair_chat = 2131231459;
        ic_heart = 2131231500;
        ic_logo_kara = 2131231515;
        ic_logo_talk = 2131231516;
        ic_lucky_gift = 2131231519;
        ic_no_singer = 2131231527;
        ic_prepare_askduet = 2131231537;
        ic_prepare_askduet_disselect = 2131231538;
        ic_prepare_audio = 2131231539;
        ic_prepare_audio_select = 2131231540;
        ic_prepare_camera = 2131231541;
        ic_prepare_camera_select = 2131231542;
        ic_prepare_solo = 2131231543;
        ic_prepare_solo_disselect = 2131231544;
        ic_record_pause = 2131231553;
        ic_record_play = 2131231554;
        ic_slot_top_gift = 2131231564;
        // ic_vip_1 to ic_vip_8 are assigned consecutively here, 2131231585 to 2131231592. They
        // continue the run that the inline ic_vip_0 starts at 2131231584.
        ic_vip_1 = 2131231585;
        ic_vip_2 = 2131231586;
        ic_vip_3 = 2131231587;
        ic_vip_4 = 2131231588;
        ic_vip_5 = 2131231589;
        ic_vip_6 = 2131231590;
        ic_vip_7 = 2131231591;
        ic_vip_8 = 2131231592;
        icoin = 2131231610;
        localplayer_pause = 2131231630;
        localplayer_play = 2131231631;
        logo = 2131231632;
        phonghat_bg_3 = 2131231685;
        phonghat_bg_6 = 2131231686;
        phonghat_bg_zalrirex = 2131231687;
        placeholder_circle = 2131231688;
        round_gift = 2131231723;
        round_gift_type_animated = 2131231724;
        round_gift_type_combo = 2131231725;
        round_send_gift = 2131231733;
        round_top_gift_1 = 2131231747;
        round_top_gift_2 = 2131231748;
        round_top_gift_3 = 2131231749;
        round_top_gift_4 = 2131231750;
        send_mess_off = 2131231763;
        send_mess_on = 2131231764;
        switch_custome_off = 2131231776;
        switch_custome_on = 2131231777;
        top_gift_1 = 2131231796;
        top_gift_2 = 2131231797;
        // Last assignment and highest blank value, 2131231798. Only the inline uid and
        // user_edit_profile lie above it.
        top_gift_3 = 2131231798;
    }

    /**
     * Private and never called inside the class, so no DrawableIds object is ever created.
     * Declaring it suppresses the default public constructor the compiler would otherwise add.
     */
    private DrawableIds() {}
}

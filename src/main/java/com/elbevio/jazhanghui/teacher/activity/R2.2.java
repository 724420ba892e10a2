package com.elbevio.jazhanghui.teacher.activity;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds view ids and drawable ids as static final ints, so they are compile-time constants. That
 * lets them appear in switch case labels and annotation values. Callers inline each value when
 * they are compiled, so changing a value here has no effect on a caller until that caller is
 * recompiled.
 */
public final class R2 {
	/**
	 * View ids. Every value has the form 0x7f0eNNNN: the top byte 0x7f is the app's own resource
	 * package, the next byte 0x0e is the id type, and the low 16 bits are the entry index. Each
	 * value must equal the id the built resource table gives that name, or a lookup will find the
	 * wrong view or none.
	 */
	public static final class id {
		
		@IdRes
		public static final int up=0x7f0e000d;
		
		/**
		 * The fields are not in alphabetical or numeric order. Lookups go by field name, so the
		 * order of declarations has no effect.
		 */
		@IdRes
		public static final int useLogo=0x7f0e0018;
		
		@IdRes
		public static final int vLine=0x7f0e0067;
		@IdRes
		public static final int vScrollView=0x7f0e008c;
		
		@IdRes
		public static final int valueTv=0x7f0e01ab;
		@IdRes
		public static final int verifyCodeBtn=0x7f0e007e;
		@IdRes
		public static final int verifyCodeEdt=0x7f0e007d;
		@IdRes
		public static final int viewCityLine=0x7f0e0160;
		@IdRes
		public static final int viewPager=0x7f0e02ab;
		@IdRes
		public static final int viewPagerImage=0x7f0e02be;
		@IdRes
		public static final int voice_play_message=0x7f0e019b;
		@IdRes
		public static final int vp_question=0x7f0e00fc;
		@IdRes
		public static final int vp_student=0x7f0e00a2;
		@IdRes
		public static final int vscll=0x7f0e0130;
		@IdRes
		public static final int wagesContent=0x7f0e02a1;
		@IdRes
		public static final int wagesDateTv=0x7f0e039d;
		@IdRes
		public static final int wagesEmptyRl=0x7f0e0399;
		@IdRes
		public static final int wagesLv=0x7f0e0398;
		/**
		 * webView and webview differ only in letter case. Java keeps them apart, and they hold
		 * different ids (0x7f0e00bb and 0x7f0e000e), so picking the wrong spelling finds a
		 * different view.
		 */
		@IdRes
		public static final int webView=0x7f0e00bb;
		/**
		 * Its entry index is 0x000e, which sits next to up at 0x000d.
		 */
		@IdRes
		public static final int webview=0x7f0e000e;
		@IdRes
		public static final int withText=0x7f0e0026;
		@IdRes
		public static final int wrap_content=0x7f0e0019;
		@IdRes
		public static final int wv_browser_content=0x7f0e0083;
		@IdRes
		public static final int wv_homework_msg_h5=0x7f0e0117;
		
		@IdRes
		public static final int xuBaoLineV=0x7f0e0097;

	
		@IdRes
		public static final int yearLv=0x7f0e01c4;
		@IdRes
		public static final int yearRl=0x7f0e0064;
		@IdRes
		public static final int yearTv=0x7f0e0066;
		
		/**
		 * The tv_ entries come after the y entries. This block follows no single sort order.
		 */
		@IdRes
		public static final int tv_update_message=0x7f0e01bf;

		@IdRes
		public static final int tv_update_right=0x7f0e01c3;

		@IdRes
		public static final int tv_video=0x7f0e0303;
		@IdRes
		public static final int tv_video_other_correct=0x7f0e0172;
		@IdRes
		public static final int tv_wrong=0x7f0e02ff;
		@IdRes
		public static final int tv_wrong_content=0x7f0e0300;
		
		@IdRes
		public static final int twoLeftTv=0x7f0e0351;
		@IdRes
		public static final int twoRightTv=0x7f0e0352;
		@IdRes
		public static final int twoTv=0x7f0e0348;

		@IdRes
		public static final int twoGridHitTv=0x7f0e01f1;
		@IdRes
		public static final int twoGv=0x7f0e01f2;
		@IdRes
		public static final int unCorrectedTv=0x7f0e038d;
		@IdRes
		public static final int unReadTv=0x7f0e0306;
		@IdRes
		public static final int unSubmitTv=0x7f0e038e;
		@IdRes
		public static final int underline=0x7f0e0032;
		
		@IdRes
		public static final int unreadCountTv=0x7f0e0310;
		
		@IdRes
		public static final int unread_address_number=0x7f0e010d;
		/**
		 * Like every other id here, this one must stay unique within the class. Two names with one
		 * value would make both lookups return the same view.
		 */
		@IdRes
		public static final int v=0x7f0e014f;
		@IdRes
		public static final int vOne=0x7f0e0331;

		@IdRes
		public static final int vThree=0x7f0e033d;
		@IdRes
		public static final int vTwo=0x7f0e033b;	
		
		@IdRes
		public static final int xuBaoRateSelectorHitTv=0x7f0e01ec;
		@IdRes
		public static final int xuBaoRateSelectorRlyt=0x7f0e01eb;
		@IdRes
		public static final int xuBaoRateSelectorTv=0x7f0e01ed;
	
		@IdRes
		public static final int xuBaoRlyt=0x7f0e0095;
		@IdRes
		public static final int xuBaoTv=0x7f0e0096;
		
		/**
		 * vpTabPage and vp_tab_page are separate constants with different values (0x01e5 and
		 * 0x024e), so neither name stands in for the other.
		 */
		@IdRes
		public static final int vpTabPage=0x7f0e01e5;
		@IdRes
		public static final int vp_tab_page=0x7f0e024e;
		@IdRes
		public static final int vp_video_player=0x7f0e0202;
		
		@IdRes
		public static final int userHeadIV=0x7f0e022d;
	}

	/**
	 * Drawable ids. Every value has the form 0x7f02NNNN, with type byte 0x02, which keeps them
	 * apart from the 0x0e view ids above. The entries run without gaps from index 0x0000 upward.
	 * For example, abc_ab_share_pack_mtrl_alpha is index 0 and img_homework_correcting is index
	 * 0xe5, which is 229.
	 */
	public static final class drawable {
		
		@DrawableRes
		public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
		@DrawableRes
		public static final int abc_action_bar_item_background_material = 0x7f020001;
		@DrawableRes
		public static final int abc_btn_borderless_material = 0x7f020002;
		@DrawableRes
		public static final int abc_btn_check_material = 0x7f020003;
		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020004;
		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020005;
		@DrawableRes
		public static final int abc_btn_colored_material = 0x7f020006;
		@DrawableRes
		public static final int abc_btn_default_mtrl_shape = 0x7f020007;
		@DrawableRes
		public static final int abc_btn_radio_material = 0x7f020008;
		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020009;
		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000a;
		@DrawableRes
		public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f02000b;
		@DrawableRes
		public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000c;
		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000d;
		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000e;
		@DrawableRes
		public static final int abc_cab_background_internal_bg = 0x7f02000f;
		@DrawableRes
		public static final int abc_cab_background_top_material = 0x7f020010;
		@DrawableRes
		public static final int abc_cab_background_top_mtrl_alpha = 0x7f020011;
		@DrawableRes
		public static final int abc_control_background_material = 0x7f020012;
		@DrawableRes
		public static final int abc_dialog_material_background_dark = 0x7f020013;
		@DrawableRes
		public static final int abc_dialog_material_background_light = 0x7f020014;
		@DrawableRes
		public static final int abc_edit_text_material = 0x7f020015;
		@DrawableRes
		public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020016;
		@DrawableRes
		public static final int abc_ic_clear_mtrl_alpha = 0x7f020017;
		@DrawableRes
		public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020018;
		@DrawableRes
		public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020019;
		@DrawableRes
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001a;
		@DrawableRes
		public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001b;
		@DrawableRes
		public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f02001c;
		@DrawableRes
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001d;
		@DrawableRes
		public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001e;
		@DrawableRes
		public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001f;
		@DrawableRes
		public static final int abc_ic_search_api_mtrl_alpha = 0x7f020020;
		@DrawableRes
		public static final int abc_ic_star_black_16dp = 0x7f020021;
		@DrawableRes
		public static final int abc_ic_star_black_36dp = 0x7f020022;
		@DrawableRes
		public static final int abc_ic_star_half_black_16dp = 0x7f020023;
		@DrawableRes
		public static final int abc_ic_star_half_black_36dp = 0x7f020024;
		@DrawableRes
		public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f020025;
		@DrawableRes
		public static final int abc_item_background_holo_dark = 0x7f020026;
		@DrawableRes
		public static final int abc_item_background_holo_light = 0x7f020027;
		@DrawableRes
		public static final int abc_list_divider_mtrl_alpha = 0x7f020028;
		@DrawableRes
		public static final int abc_list_focused_holo = 0x7f020029;
		@DrawableRes
		public static final int abc_list_longpressed_holo = 0x7f02002a;
		@DrawableRes
		public static final int abc_list_pressed_holo_dark = 0x7f02002b;
		@DrawableRes
		public static final int abc_list_pressed_holo_light = 0x7f02002c;
		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002d;
		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_light = 0x7f02002e;
		@DrawableRes
		public static final int abc_list_selector_disabled_holo_dark = 0x7f02002f;
		@DrawableRes
		public static final int abc_list_selector_disabled_holo_light = 0x7f020030;
		@DrawableRes
		public static final int abc_list_selector_holo_dark = 0x7f020031;
		@DrawableRes
		public static final int abc_list_selector_holo_light = 0x7f020032;
		@DrawableRes
		public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020033;
		@DrawableRes
		public static final int abc_popup_background_mtrl_mult = 0x7f020034;
		@DrawableRes
		public static final int abc_ratingbar_full_material = 0x7f020035;
		@DrawableRes
		public static final int abc_ratingbar_indicator_material = 0x7f020036;
		@DrawableRes
		public static final int abc_ratingbar_small_material = 0x7f020037;
		@DrawableRes
		public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f020038;
		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f020039;
		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003a;
		@DrawableRes
		public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003b;
		@DrawableRes
		public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003c;
		@DrawableRes
		public static final int abc_seekbar_thumb_material = 0x7f02003d;
		@DrawableRes
		public static final int abc_seekbar_track_material = 0x7f02003e;
		@DrawableRes
		public static final int abc_spinner_mtrl_am_alpha = 0x7f02003f;
		@DrawableRes
		public static final int abc_spinner_textfield_background_material = 0x7f020040;
		@DrawableRes
		public static final int abc_switch_thumb_material = 0x7f020041;
		@DrawableRes
		public static final int abc_switch_track_mtrl_alpha = 0x7f020042;
		@DrawableRes
		public static final int abc_tab_indicator_material = 0x7f020043;
		@DrawableRes
		public static final int abc_tab_indicator_mtrl_alpha = 0x7f020044;
		@DrawableRes
		public static final int abc_text_cursor_material = 0x7f020045;
		@DrawableRes
		public static final int abc_textfield_activated_mtrl_alpha = 0x7f020046;
		@DrawableRes
		public static final int abc_textfield_default_mtrl_alpha = 0x7f020047;
		@DrawableRes
		public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020048;
		@DrawableRes
		public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020049;
		@DrawableRes
		public static final int abc_textfield_search_material = 0x7f02004a;
		/**
		 * The abc_ entries end at index 0x004a (74). Indexes continue from 0x004b here in the same
		 * run, so each name keeps its place in order.
		 */
		@DrawableRes
		public static final int anim1 = 0x7f02004b;
		@DrawableRes
		public static final int anim2 = 0x7f02004c;
		@DrawableRes
		public static final int anim3 = 0x7f02004d;
		@DrawableRes
		public static final int anim_in_operation = 0x7f02004e;
		@DrawableRes
		public static final int anim_record = 0x7f02004f;
		@DrawableRes
		public static final int animate_common_loading = 0x7f020050;
		@DrawableRes
		public static final int animation_home_loading = 0x7f020051;
		@DrawableRes
		public static final int appeal_icon_identification = 0x7f020052;
		@DrawableRes
		public static final int arrow_down_course = 0x7f020053;
		@DrawableRes
		public static final int arrow_right_course = 0x7f020054;
		@DrawableRes
		public static final int audio_pause = 0x7f020055;
		@DrawableRes
		public static final int audio_play = 0x7f020056;
		@DrawableRes
		public static final int avatar_def = 0x7f020057;
		@DrawableRes
		public static final int avatar_student = 0x7f020058;
		@DrawableRes
		public static final int avatar_teacher = 0x7f020059;
		@DrawableRes
		public static final int bg_analysis_video = 0x7f02005a;
		@DrawableRes
		public static final int bg_btn_verifycode = 0x7f02005b;
		@DrawableRes
		public static final int bg_confirm_msg = 0x7f02005c;
		@DrawableRes
		public static final int bg_dialog_general = 0x7f02005d;
		@DrawableRes
		public static final int bg_shape_avatar = 0x7f02005e;
		@DrawableRes
		public static final int bg_shape_avatar_white = 0x7f02005f;
		@DrawableRes
		public static final int bg_shape_blue_corner = 0x7f020060;
		@DrawableRes
		public static final int bg_shape_circle_corner_white = 0x7f020061;
		@DrawableRes
		public static final int bg_shape_class_statistics_rate_corner = 0x7f020062;
		@DrawableRes
		public static final int bg_shape_course_adjust = 0x7f020063;
		@DrawableRes
		public static final int bg_shape_course_detail_adjust = 0x7f020064;
		@DrawableRes
		public static final int bg_shape_course_detail_register = 0x7f020065;
		@DrawableRes
		public static final int bg_shape_course_detail_transfer = 0x7f020066;
		@DrawableRes
		public static final int bg_shape_course_register = 0x7f020067;
		@DrawableRes
		public static final int bg_shape_course_transfer = 0x7f020068;
		@DrawableRes
		public static final int bg_shape_disable_conner = 0x7f020069;
		@DrawableRes
		public static final int bg_shape_me_avator_border = 0x7f02006a;
		@DrawableRes
		public static final int bg_shape_me_teachertype = 0x7f02006b;
		@DrawableRes
		public static final int bg_shape_round_gray_light = 0x7f02006c;
		@DrawableRes
		public static final int bg_shape_sport_answer_corrected = 0x7f02006d;
		@DrawableRes
		public static final int bg_shape_sport_answer_none = 0x7f02006e;
		@DrawableRes
		public static final int bg_shape_sport_answer_right = 0x7f02006f;
		@DrawableRes
		public static final int bg_shape_sport_answer_uncorrect = 0x7f020070;
		@DrawableRes
		public static final int bg_shape_sport_course_cur_date = 0x7f020071;
		@DrawableRes
		public static final int bg_shape_sport_course_date = 0x7f020072;
		@DrawableRes
		public static final int bg_shape_sport_ips_homework_corrected = 0x7f020073;
		@DrawableRes
		public static final int bg_shape_sport_ips_homework_uncorrect = 0x7f020074;
		@DrawableRes
		public static final int bg_shape_sport_ips_homework_unsubmit = 0x7f020075;
		@DrawableRes
		public static final int bg_shape_sport_uncorrect_count = 0x7f020076;
		@DrawableRes
		public static final int bg_shape_three_rate_term_pop_view = 0x7f020077;
		@DrawableRes
		public static final int bg_shape_white_gray_border_corner = 0x7f020078;
		@DrawableRes
		public static final int bg_shape_white_transparent = 0x7f020079;
		@DrawableRes
		public static final int bg_shape_yellow = 0x7f02007a;
		@DrawableRes
		public static final int bg_shape_yellow_f = 0x7f02007b;
		@DrawableRes
		public static final int bg_shape_yellow_top_corner = 0x7f02007c;
		@DrawableRes
		public static final int bg_sport_ff5b4c = 0x7f02007d;
		@DrawableRes
		public static final int bg_student = 0x7f02007e;
		@DrawableRes
		public static final int bg_update_msg = 0x7f02007f;
		@DrawableRes
		public static final int book = 0x7f020080;
		@DrawableRes
		public static final int box_check_default = 0x7f020081;
		@DrawableRes
		public static final int box_check_selected = 0x7f020082;
		@DrawableRes
		public static final int btn_phone_select = 0x7f020083;
		@DrawableRes
		public static final int btn_phone_select_new = 0x7f020084;
		@DrawableRes
		public static final int btn_teaching_bg = 0x7f020085;
		@DrawableRes
		public static final int chat_icon_add = 0x7f020086;
		@DrawableRes
		public static final int chat_icon_add_active = 0x7f020087;
		@DrawableRes
		public static final int chat_icon_confirm_default = 0x7f020088;
		@DrawableRes
		public static final int chat_icon_expression = 0x7f020089;
		@DrawableRes
		public static final int chat_icon_expression_pre = 0x7f02008a;
		@DrawableRes
		public static final int chat_icon_personal_data = 0x7f02008b;
		@DrawableRes
		public static final int chat_icon_photograph_default = 0x7f02008c;
		@DrawableRes
		public static final int chat_icon_picture_default = 0x7f02008d;
		@DrawableRes
		public static final int chat_icon_send = 0x7f02008e;
		@DrawableRes
		public static final int chat_icon_send_dis = 0x7f02008f;
		@DrawableRes
		public static final int chat_icon_send_pre = 0x7f020090;
		@DrawableRes
		public static final int chat_icon_share_document = 0x7f020091;
		@DrawableRes
		public static final int chat_icon_voice_default = 0x7f020092;
		@DrawableRes
		public static final int chat_icon_voice_pre = 0x7f020093;
		@DrawableRes
		public static final int chat_send_btn = 0x7f020094;
		@DrawableRes
		public static final int circle = 0x7f020095;
		@DrawableRes
		public static final int class_bg_img = 0x7f020096;
		@DrawableRes
		public static final int class_corner_direct_seeding = 0x7f020097;
		@DrawableRes
		public static final int class_corner_double = 0x7f020098;
		@DrawableRes
		public static final int class_group_icon_selected = 0x7f020099;
		@DrawableRes
		public static final int class_group_icon_unselected = 0x7f02009a;
		@DrawableRes
		public static final int class_icon_answer = 0x7f02009b;
		@DrawableRes
		public static final int class_icon_arrival_notice = 0x7f02009c;
		@DrawableRes
		public static final int class_icon_courseware = 0x7f02009d;
		@DrawableRes
		public static final int class_icon_enroll = 0x7f02009e;
		@DrawableRes
		public static final int class_icon_group_message_assistant = 0x7f02009f;
		@DrawableRes
		public static final int class_icon_homework_correction = 0x7f0200a0;
		@DrawableRes
		public static final int class_icon_lecture_notes = 0x7f0200a1;
		@DrawableRes
		public static final int class_icon_location = 0x7f0200a2;
		@DrawableRes
		public static final int class_icon_student = 0x7f0200a3;
		@DrawableRes
		public static final int class_icon_time = 0x7f0200a4;
		@DrawableRes
		public static final int class_statistics_header = 0x7f0200a5;
		@DrawableRes
		public static final int closed = 0x7f0200a6;
		/**
		 * The hex digits in this name are part of the name. They do not change the id, which is
		 * still index 0x00a7 like any other entry.
		 */
		@DrawableRes
		public static final int color_selector_1cc420_b2b2b2 = 0x7f0200a7;
		@DrawableRes
		public static final int confirm_icon = 0x7f0200a8;
		@DrawableRes
		public static final int corner_bg = 0x7f0200a9;
		@DrawableRes
		public static final int correct_bottom_voice = 0x7f0200aa;
		@DrawableRes
		public static final int correct_video_palyer_black_bg = 0x7f0200ab;
		@DrawableRes
		public static final int correct_video_palyer_black_circle = 0x7f0200ac;
		@DrawableRes
		public static final int correct_video_player_progress = 0x7f0200ad;
		@DrawableRes
		public static final int correct_video_player_thumb = 0x7f0200ae;
		@DrawableRes
		public static final int correct_voice_dialog_bg = 0x7f0200af;
		@DrawableRes
		public static final int custom_check = 0x7f0200b0;
		@DrawableRes
		public static final int custom_tab_indicator_divider = 0x7f0200b1;
		@DrawableRes
		public static final int data_bg_pic = 0x7f0200b2;
		@DrawableRes
		public static final int data_icon_arrow_right = 0x7f0200b3;
		@DrawableRes
		public static final int def_head_avatar = 0x7f0200b4;
		@DrawableRes
		public static final int default_image = 0x7f0200b5;
		@DrawableRes
		public static final int default_ptr_flip = 0x7f0200b6;
		@DrawableRes
		public static final int default_ptr_rotate = 0x7f0200b7;
		@DrawableRes
		public static final int delete_file_select = 0x7f0200b8;
		@DrawableRes
		public static final int dot_focused = 0x7f0200b9;
		@DrawableRes
		public static final int dot_normal = 0x7f0200ba;
		@DrawableRes
		public static final int dotted_line = 0x7f0200bb;
		@DrawableRes
		public static final int down_bg = 0x7f0200bc;
		@DrawableRes
		public static final int down_left = 0x7f0200bd;
		@DrawableRes
		public static final int down_right = 0x7f0200be;
		@DrawableRes
		public static final int empty_connection_server_failed = 0x7f0200bf;
		@DrawableRes
		public static final int empty_pic_curriculum = 0x7f0200c0;
		@DrawableRes
		public static final int empty_pic_data = 0x7f0200c1;
		@DrawableRes
		public static final int empty_pic_dynamic = 0x7f0200c2;
		@DrawableRes
		public static final int empty_pic_new = 0x7f0200c3;
		@DrawableRes
		public static final int empty_pic_public = 0x7f0200c4;
		@DrawableRes
		public static final int empty_pic_upload_file = 0x7f0200c5;
		@DrawableRes
		public static final int file_msg_item_right_bg = 0x7f0200c6;
		@DrawableRes
		public static final int group_data_default_avatar = 0x7f0200c7;
		@DrawableRes
		public static final int handout_icon = 0x7f0200c8;
		@DrawableRes
		public static final int head_portrait_class_group_default = 0x7f0200c9;
		@DrawableRes
		public static final int head_portrait_everybody = 0x7f0200ca;
		@DrawableRes
		public static final int hint_video = 0x7f0200cb;
		@DrawableRes
		public static final int home_bg_img = 0x7f0200cc;
		@DrawableRes
		public static final int home_icon_assistant = 0x7f0200cd;
		@DrawableRes
		public static final int home_icon_headlines = 0x7f0200ce;
		@DrawableRes
		public static final int home_icon_inform = 0x7f0200cf;
		@DrawableRes
		public static final int home_icon_presentation = 0x7f0200d0;
		@DrawableRes
		public static final int home_icon_refresh = 0x7f0200d1;
		@DrawableRes
		public static final int home_icon_refund = 0x7f0200d2;
		@DrawableRes
		public static final int home_icon_remind = 0x7f0200d3;
		@DrawableRes
		public static final int home_icon_remind_1 = 0x7f0200d4;
		@DrawableRes
		public static final int home_icon_student = 0x7f0200d5;
		/**
		 * home_loading1 to home_loading5 take consecutive indexes 0x00d6 to 0x00da. Code should
		 * still refer to each frame by name rather than add an offset to the first one, because
		 * the shown code gives no promise that the indexes stay consecutive.
		 */
		@DrawableRes
		public static final int home_loading1 = 0x7f0200d6;
		@DrawableRes
		public static final int home_loading2 = 0x7f0200d7;
		@DrawableRes
		public static final int home_loading3 = 0x7f0200d8;
		@DrawableRes
		public static final int home_loading4 = 0x7f0200d9;
		@DrawableRes
		public static final int home_loading5 = 0x7f0200da;
		@DrawableRes
		public static final int homework_icon = 0x7f0200db;
		@DrawableRes
		public static final int ic_excel = 0x7f0200dc;
		@DrawableRes
		public static final int ic_home_back = 0x7f0200dd;
		@DrawableRes
		public static final int ic_launcher = 0x7f0200de;
		@DrawableRes
		public static final int ic_pdf = 0x7f0200df;
		@DrawableRes
		public static final int ic_update = 0x7f0200e0;
		@DrawableRes
		public static final int ic_word = 0x7f0200e1;
		@DrawableRes
		public static final int icon_chat_keyboard_defaul = 0x7f0200e2;
		@DrawableRes
		public static final int icon_chat_keyboard_pre = 0x7f0200e3;
		@DrawableRes
		public static final int icon_menu = 0x7f0200e4;
		/**
		 * This is the last drawable shown, at index 0x00e5. A new entry would need the next id the
		 * resource table assigns, not a value picked by hand.
		 */
		@DrawableRes
		public static final int img_homework_correcting = 0x7f0200e5;
	}
}

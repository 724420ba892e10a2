package com.elbevio.jazhanghui.teacher.activity;

import android.support.annotation.IdRes;

/**
 * Holds view ids as compile-time constants, so they can be used where Java demands a constant
 * expression, such as annotation attributes and switch case labels. Each value has to equal the id
 * that the Android resource build assigns to the same name. If the layouts change and these
 * numbers are not updated with them, lookups return the wrong view or null without any compile
 * error.
 */
public final class R2 {

	/**
	 * Only view ids appear here. The field names must match the android:id names in the layout XML
	 * exactly, including spellings like "orignal", "studeng" and "clound". Correcting a spelling
	 * here without changing the layouts breaks the link between name and value.
	 */
	public static final class id {

		@IdRes
		public static final int picker_image_folder_loading_tips = 0x7f0e02b2;
		@IdRes
		public static final int picker_image_preview_operator_bar = 0x7f0e02bf;
		@IdRes
		public static final int picker_image_preview_orignal_image = 0x7f0e02c0;
		@IdRes
		public static final int picker_image_preview_orignal_image_tip = 0x7f0e02c1;
		@IdRes
		public static final int picker_image_preview_photos_select  = 0x7f0e0074;
		@IdRes
		public static final int picker_image_preview_send = 0x7f0e02e7;
		@IdRes
		public static final int picker_image_preview_viewpager = 0x7f0e02e6;
		@IdRes
		public static final int picker_images_gridview = 0x7f0e02b5;
		@IdRes
		public static final int picker_photo_grid_item_img = 0x7f0e02b6;
		@IdRes
		public static final int picker_photo_grid_item_select = 0x7f0e02b8;
		@IdRes
		public static final int picker_photo_grid_item_select_hotpot = 0x7f0e02b7;
		@IdRes
		public static final int picker_photofolder_cover = 0x7f0e02b9;
		@IdRes
		public static final int picker_photofolder_info = 0x7f0e02ba;
		@IdRes
		public static final int picker_photofolder_num = 0x7f0e02bb;
		@IdRes
		public static final int picker_photos_fragment = 0x7f0e02e3;
		@IdRes
		public static final int play_voice_anim = 0x7f0e019c;
		@IdRes
		public static final int popuRl = 0x7f0e03a0;
		@IdRes
		public static final int preMonthTV = 0x7f0e0126;
		@IdRes
		public static final int previewTv = 0x7f0e0224;
		@IdRes
		public static final int progressBar = 0x7f0e0269;
		@IdRes
		public static final int progressCircleLeft = 0x7f0e0243;
		@IdRes
		public static final int progressCircleRight = 0x7f0e0246;
		@IdRes
		public static final int progress_circular = 0x7f0e0009;
		@IdRes
		public static final int progress_horizontal = 0x7f0e000a;
		@IdRes
		public static final int progressbarOne = 0x7f0e0350;
		@IdRes
		public static final int progressbarTwo = 0x7f0e0353;
		@IdRes
		public static final int ptr_classic_header_rotate_view = 0x7f0e01a9;
		@IdRes
		public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0e01a8;
		@IdRes
		public static final int ptr_classic_header_rotate_view_header_text = 0x7f0e01a6;
		@IdRes
		public static final int ptr_classic_header_rotate_view_header_title = 0x7f0e01a7;
		@IdRes
		public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0e01aa;
		@IdRes
		public static final int pullDownFromTop = 0x7f0e002a;
		@IdRes
		public static final int pullFromEnd = 0x7f0e002b;
		@IdRes
		public static final int pullFromStart = 0x7f0e002c;
		@IdRes
		public static final int pullUpFromBottom = 0x7f0e002d;
		@IdRes
		public static final int pull_to_refresh_image = 0x7f0e02eb;
		@IdRes
		public static final int pull_to_refresh_progress = 0x7f0e02ec;
		@IdRes
		public static final int pull_to_refresh_sub_text = 0x7f0e02ee;
		@IdRes
		public static final int pull_to_refresh_text = 0x7f0e02ed;
		@IdRes
		public static final int pwdEdt = 0x7f0e0080;
		@IdRes
		public static final int questionNumTv = 0x7f0e015c;
		@IdRes
		public static final int radio = 0x7f0e004f;
		@IdRes
		public static final int rateInfoLayout = 0x7f0e015b;
		@IdRes
		public static final int rateProBar = 0x7f0e02a0;
		@IdRes
		public static final int rateProCircle = 0x7f0e01e7;
		@IdRes
		public static final int rateRlytt = 0x7f0e01e8;
		@IdRes
		public static final int rateTitleTv = 0x7f0e01ea;
		@IdRes
		public static final int rateTv = 0x7f0e01e9;
		@IdRes
		public static final int rateUpdatHitTv = 0x7f0e01ee;
		@IdRes
		public static final int rb_bottom_love = 0x7f0e0171;
		@IdRes
		public static final int reNewPwdEdt = 0x7f0e011f;
		@IdRes
		public static final int rePwdEdt = 0x7f0e00d9;
		@IdRes
		public static final int readContent = 0x7f0e0307;
		@IdRes
		public static final int readList = 0x7f0e0308;
		@IdRes
		public static final int readTv = 0x7f0e0305;
		@IdRes
		public static final int readedTv = 0x7f0e030d;
		@IdRes
		public static final int reasonLv = 0x7f0e030c;
		@IdRes
		public static final int reasonTv = 0x7f0e0148;
		@IdRes
		public static final int recentContactLv = 0x7f0e0316;
		@IdRes
		public static final int refreshIv = 0x7f0e01d5;
		@IdRes
		public static final int refundDetailLv = 0x7f0e031d;
		@IdRes
		public static final int refundIncludedTv = 0x7f0e031b;
		@IdRes
		public static final int refundLineV = 0x7f0e0094;
		@IdRes
		public static final int refundListVg = 0x7f0e0349;
		@IdRes
		public static final int refundReasonTv = 0x7f0e0151;
		@IdRes
		public static final int refundRlyt = 0x7f0e0092;
		@IdRes
		public static final int refundTimeTv = 0x7f0e031a;
		@IdRes
		public static final int refundTv = 0x7f0e0093;
		@IdRes
		public static final int registerClassTv = 0x7f0e029e;
		@IdRes
		public static final int reload_layout = 0x7f0e0118;
		@IdRes
		public static final int remindTv = 0x7f0e01d7;
		@IdRes
		public static final int resubmitGv = 0x7f0e035f;
		@IdRes
		public static final int resubmitLv = 0x7f0e034d;
		@IdRes
		public static final int revokeMsgTv = 0x7f0e0279;
		@IdRes
		public static final int rightRateLayout = 0x7f0e0252;
		@IdRes
		public static final int rightRateProCircle = 0x7f0e015a;
		@IdRes
		public static final int rightRateTv = 0x7f0e0159;
		@IdRes
		public static final int right_action_container = 0x7f0e0071;
		@IdRes
		public static final int rlBottom = 0x7f0e02dc;
		@IdRes
		public static final int rlICS = 0x7f0e01ce;
		@IdRes
		public static final int rlLoginCity = 0x7f0e0106;
		@IdRes
		public static final int rlLoginTeacherType = 0x7f0e0104;
		@IdRes
		public static final int rl_empty = 0x7f0e009d;
		@IdRes
		public static final int rl_error_page = 0x7f0e00fd;
		@IdRes
		public static final int rl_group_back = 0x7f0e00da;
		@IdRes
		public static final int rl_group_file = 0x7f0e00e3;
		@IdRes
		public static final int rl_group_name = 0x7f0e00e7;
		@IdRes
		public static final int rl_select_group = 0x7f0e00a5;
		@IdRes
		public static final int rl_student_info_title = 0x7f0e013b;
		@IdRes
		public static final int rl_title = 0x7f0e0131;
		@IdRes
		public static final int rl_voice_bg = 0x7f0e019a;
		@IdRes
		public static final int rootLayout = 0x7f0e012b;
		@IdRes
		public static final int rootLyt = 0x7f0e01a2;
		@IdRes
		public static final int rotate = 0x7f0e0030;
		@IdRes
		public static final int rv_course_detail = 0x7f0e00ba;
		@IdRes
		public static final int rv_course_list_status = 0x7f0e00f9;
		@IdRes
		public static final int scrPlugin = 0x7f0e02a6;
		@IdRes
		public static final int screen = 0x7f0e001b;
		@IdRes
		public static final int scrollIndicatorDown = 0x7f0e0049;
		@IdRes
		public static final int scrollIndicatorUp = 0x7f0e0046;
		/**
		 * scrollView and scrollview differ only in letter case and hold different ids, 0x7f0e0047
		 * and 0x7f0e000b. Java treats them as two separate fields, and each layout names exactly
		 * one of them. Do not merge them or replace one with the other.
		 */
		@IdRes
		public static final int scrollView = 0x7f0e0047;
		@IdRes
		public static final int scrollview = 0x7f0e000b;
		@IdRes
		public static final int search_badge = 0x7f0e0059;
		@IdRes
		public static final int search_bar = 0x7f0e0058;
		@IdRes
		public static final int search_button = 0x7f0e005a;
		@IdRes
		public static final int search_close_btn = 0x7f0e005f;
		@IdRes
		public static final int search_edit_frame = 0x7f0e005b;
		@IdRes
		public static final int search_go_btn = 0x7f0e0061;
		@IdRes
		public static final int search_mag_icon = 0x7f0e005c;
		@IdRes
		public static final int search_plate = 0x7f0e005d;
		@IdRes
		public static final int search_src_text = 0x7f0e005e;
		@IdRes
		public static final int search_voice_btn = 0x7f0e0062;
		@IdRes
		public static final int seasonTv = 0x7f0e006b;
		@IdRes
		public static final int secondIv = 0x7f0e01d9;
		@IdRes
		public static final int selectGroupRlyt = 0x7f0e0221;
		@IdRes
		public static final int select_dialog_listview = 0x7f0e0063;
		@IdRes
		public static final int sendConfirmMsgIv = 0x7f0e02e9;
		@IdRes
		public static final int sendGroupMsgIv = 0x7f0e02e8;
		@IdRes
		public static final int sendLayout = 0x7f0e0275;
		@IdRes
		public static final int sendTv = 0x7f0e0222;
		@IdRes
		public static final int settingTv = 0x7f0e020e;
		@IdRes
		public static final int shortcut = 0x7f0e004e;
		@IdRes
		public static final int showCustom = 0x7f0e0015;
		@IdRes
		public static final int showHome = 0x7f0e0016;
		@IdRes
		public static final int showRyt = 0x7f0e013e;
		@IdRes
		public static final int showTitle = 0x7f0e0017;
		@IdRes
		public static final int spacer = 0x7f0e0040;
		@IdRes
		public static final int splashIV = 0x7f0e036d;
		@IdRes
		public static final int split_action_bar = 0x7f0e000c;
		@IdRes
		public static final int src_atop = 0x7f0e001c;
		@IdRes
		public static final int src_in = 0x7f0e001d;
		@IdRes
		public static final int src_over = 0x7f0e001e;

		@IdRes
		public static final int startRlyt = 0x7f0e026a;
		@IdRes
		public static final int startTv = 0x7f0e026c;
		@IdRes
		public static final int status_bar_latest_event_content = 0x7f0e02c8;
		@IdRes
		public static final int status_loading_message = 0x7f0e036e;
		@IdRes
		public static final int status_view = 0x7f0e00b0;
		@IdRes
		public static final int sticker_desc_label = 0x7f0e02c2;
		@IdRes
		public static final int sticker_thumb_image = 0x7f0e02c3;


		@IdRes
		public static final int stopTv = 0x7f0e021d;
		@IdRes
		public static final int studengNameTv = 0x7f0e0157;
		@IdRes
		public static final int studentAvrIv = 0x7f0e019f;
		@IdRes
		public static final int studentGv = 0x7f0e00b7;
		@IdRes
		public static final int studentGvHitTv = 0x7f0e00b6;
		@IdRes
		public static final int studentItemLineV = 0x7f0e0165;
		@IdRes
		public static final int studentItemRlyt = 0x7f0e0164;
		@IdRes
		public static final int studentItemTopTv = 0x7f0e0163;
		@IdRes
		public static final int studentIv = 0x7f0e0166;
		@IdRes
		public static final int studentNameIv = 0x7f0e01a1;
		@IdRes
		public static final int studentNameTv = 0x7f0e0150;
		@IdRes
		public static final int studentStateTv = 0x7f0e01a0;
		@IdRes
		public static final int subjectNumTv = 0x7f0e0370;
		@IdRes
		public static final int subjectTv = 0x7f0e006d;
		@IdRes
		public static final int submit_area = 0x7f0e0060;
		@IdRes
		public static final int sureTv = 0x7f0e0122;
		@IdRes
		public static final int sv_class_container = 0x7f0e0234;
		@IdRes
		public static final int switchLayout = 0x7f0e026e;
		@IdRes
		public static final int tabMode = 0x7f0e0011;
		@IdRes
		public static final int tabll = 0x7f0e0346;
		@IdRes
		public static final int teacherItemLineV = 0x7f0e0168;
		@IdRes
		public static final int teacherItemRlyt = 0x7f0e0167;
		@IdRes
		public static final int teacherIv = 0x7f0e0169;
		@IdRes
		public static final int teacherNameTv = 0x7f0e016a;
		@IdRes
		public static final int teacherTypeRlyt = 0x7f0e00d3;
		@IdRes
		public static final int teacherTypeTv = 0x7f0e00d4;
		@IdRes
		public static final int teamMemberLv = 0x7f0e0379;
		@IdRes
		public static final int teamMsgContent = 0x7f0e022e;
		@IdRes
		public static final int telEdt = 0x7f0e007c;
		@IdRes
		public static final int telHitTv = 0x7f0e011b;
		@IdRes
		public static final int telTv = 0x7f0e0079;
		@IdRes
		public static final int termIv = 0x7f0e0129;
		@IdRes
		public static final int termLv = 0x7f0e01c5;
		@IdRes
		public static final int text = 0x7f0e02d0;
		@IdRes
		public static final int text2 = 0x7f0e02ce;
		@IdRes
		public static final int textLeft = 0x7f0e0290;
		@IdRes
		public static final int textMessageLayout = 0x7f0e026d;
		@IdRes
		public static final int textRight = 0x7f0e0291;
		@IdRes
		public static final int textSpacerNoButtons = 0x7f0e0048;
		@IdRes
		public static final int textView = 0x7f0e0257;
		@IdRes
		public static final int threeRateLv = 0x7f0e0225;
		@IdRes
		public static final int thumbIm = 0x7f0e036a;
		@IdRes
		public static final int time = 0x7f0e02cc;
		@IdRes
		public static final int timeRl = 0x7f0e027e;
		@IdRes
		public static final int timeRlLeft = 0x7f0e027a;
		@IdRes
		public static final int timeTv = 0x7f0e0312;
		@IdRes
		public static final int timer = 0x7f0e00f3;
		/**
		 * title, titleTv, title_text, title_bar_title and titleNameTv are five distinct ids. A
		 * lookup with the wrong one of them still compiles, returns null from findViewById, or
		 * binds a different view.
		 */
		@IdRes
		public static final int title = 0x7f0e003e;

		@IdRes
		public static final int titleBarNameTv = 0x7f0e0330;
		@IdRes
		public static final int titleBarNameTwoTv = 0x7f0e033c;
		@IdRes
		public static final int titleNameTv = 0x7f0e01cb;
		@IdRes
		public static final int titleRlyt = 0x7f0e0125;
		@IdRes
		public static final int titleTv = 0x7f0e0120;
		@IdRes
		public static final int title_bar = 0x7f0e0082;
		@IdRes
		public static final int title_bar_back = 0x7f0e0383;
		@IdRes
		public static final int title_bar_back_icon = 0x7f0e0385;
		@IdRes
		public static final int title_bar_close = 0x7f0e037d;
		@IdRes
		public static final int title_bar_close_icon = 0x7f0e0384;
		@IdRes
		public static final int title_bar_function_container = 0x7f0e037e;
		@IdRes
		public static final int title_bar_function_img = 0x7f0e0380;
		@IdRes
		public static final int title_bar_function_second_img = 0x7f0e037f;
		@IdRes
		public static final int title_bar_function_text = 0x7f0e0381;
		@IdRes
		public static final int title_bar_title = 0x7f0e037c;
		@IdRes
		public static final int title_template = 0x7f0e0043;
		@IdRes
		public static final int title_text = 0x7f0e008b;
		@IdRes
		public static final int titlebar_image_left_layout = 0x7f0e0386;
		@IdRes
		public static final int titlebar_image_right_layout = 0x7f0e0387;
		@IdRes
		public static final int titlebar_sep = 0x7f0e0382;
		@IdRes
		public static final int toBindingTelLyt = 0x7f0e0076;
		@IdRes
		public static final int toBtnLyt = 0x7f0e0390;
		@IdRes
		public static final int toClassStatisticsTv = 0x7f0e0394;
		@IdRes
		public static final int toConfirmMsgTv = 0x7f0e038a;
		@IdRes
		public static final int toCorrectRlyt = 0x7f0e0395;
		@IdRes
		public static final int toCorrectTv = 0x7f0e0396;
		@IdRes
		public static final int toFindPwdTv = 0x7f0e0109;
		@IdRes
		public static final int toGroupMsgTv = 0x7f0e0389;
		@IdRes
		public static final int toHomeWorkTv = 0x7f0e0392;
		@IdRes
		public static final int toModifyPwdTv = 0x7f0e0075;
		@IdRes
		public static final int toQuestionTv = 0x7f0e0393;
		@IdRes
		public static final int toStudentTv = 0x7f0e0391;
		@IdRes
		public static final int todayCountTv = 0x7f0e0220;
		@IdRes
		public static final int top = 0x7f0e0034;
		@IdRes
		public static final int topPanel = 0x7f0e0042;
		@IdRes
		public static final int topRateLyt = 0x7f0e01e6;
		@IdRes
		public static final int topTV = 0x7f0e035b;
		@IdRes
		public static final int top_divider_line = 0x7f0e02a5;
		@IdRes
		public static final int totalCountTv = 0x7f0e021f;
		@IdRes
		public static final int tpIndicator = 0x7f0e01e4;
		@IdRes
		public static final int tpi_indicator = 0x7f0e024d;
		@IdRes
		public static final int tpi_title = 0x7f0e00a1;
		@IdRes
		public static final int transferClassTv = 0x7f0e029d;
		@IdRes
		public static final int transitFlagTv = 0x7f0e0158;
		@IdRes
		public static final int transitRateTv = 0x7f0e0253;
		@IdRes
		public static final int triangle = 0x7f0e0031;
		@IdRes
		public static final int tv1 = 0x7f0e02d5;
		@IdRes
		public static final int tv2 = 0x7f0e02d6;
		@IdRes
		public static final int tv3 = 0x7f0e02d7;
		@IdRes
		public static final int tv4 = 0x7f0e02d8;
		@IdRes
		public static final int tv5 = 0x7f0e02d9;
		@IdRes
		public static final int tv6 = 0x7f0e02da;
		@IdRes
		public static final int tvAudioTime = 0x7f0e027f;
		@IdRes
		public static final int tvAudioTimeLeft = 0x7f0e027b;
		@IdRes
		public static final int tvCiccle = 0x7f0e039e;

		@IdRes
		public static final int tvCity = 0x7f0e0107;
		@IdRes
		public static final int tvCityName = 0x7f0e015f;
		@IdRes
		public static final int tvDel = 0x7f0e02de;
		@IdRes
		public static final int tvHint = 0x7f0e00f2;
		@IdRes
		public static final int tvIsRead = 0x7f0e0296;
		@IdRes
		public static final int tvLabel = 0x7f0e0292;
		@IdRes
		public static final int tvNum = 0x7f0e02e0;
		@IdRes
		public static final int tvPassWord = 0x7f0e02d3;
		@IdRes
		public static final int tvTeacherType = 0x7f0e0105;
		@IdRes
		public static final int tv_a_code = 0x7f0e02f1;
		@IdRes
		public static final int tv_a_content = 0x7f0e02f2;
		@IdRes
		public static final int tv_app_click_install = 0x7f0e01ca;
		@IdRes
		public static final int tv_appname = 0x7f0e01c8;
		@IdRes
		public static final int tv_b_code = 0x7f0e02f4;
		@IdRes
		public static final int tv_b_content = 0x7f0e02f5;
		@IdRes
		public static final int tv_back = 0x7f0e013d;
		@IdRes
		public static final int tv_c_code = 0x7f0e02f7;
		@IdRes
		public static final int tv_c_content = 0x7f0e02f8;
		@IdRes
		public static final int tv_class = 0x7f0e0137;
		@IdRes
		public static final int tv_class_name = 0x7f0e00a9;
		@IdRes
		public static final int tv_class_title = 0x7f0e0136;
		@IdRes
		public static final int tv_clound_delect = 0x7f0e009b;
		@IdRes
		public static final int tv_clound_disk_item_filename = 0x7f0e01df;
		@IdRes
		public static final int tv_clound_disk_item_filesizetime = 0x7f0e01e0;
		@IdRes
		public static final int tv_clound_disk_item_foldername = 0x7f0e01e3;
		@IdRes
		public static final int tv_clound_forward = 0x7f0e009a;
		@IdRes
		public static final int tv_confirm_msg_class_num = 0x7f0e00ad;
		@IdRes
		public static final int tv_confirm_msg_content = 0x7f0e00ac;
		@IdRes
		public static final int tv_confirm_msg_detail_content = 0x7f0e00a0;
		@IdRes
		public static final int tv_confirm_msg_detail_time = 0x7f0e009f;
		@IdRes
		public static final int tv_confirm_msg_no_num = 0x7f0e00ae;
		@IdRes
		public static final int tv_confirm_msg_time = 0x7f0e00ab;
		@IdRes
		public static final int tv_correct_title = 0x7f0e01f5;
		@IdRes
		public static final int tv_course_list_item_status = 0x7f0e0174;
		@IdRes
		public static final int tv_course_list_item_text = 0x7f0e0175;
		@IdRes
		public static final int tv_d_code = 0x7f0e02fa;
		@IdRes
		public static final int tv_d_content = 0x7f0e02fb;
		@IdRes
		public static final int tv_date = 0x7f0e023d;
		@IdRes
		public static final int tv_dialog_no = 0x7f0e01b5;
		@IdRes
		public static final int tv_dialog_share_file = 0x7f0e01bc;
		@IdRes
		public static final int tv_dialog_tip_content = 0x7f0e01ad;
		@IdRes
		public static final int tv_dialog_tip_left = 0x7f0e01ae;
		@IdRes
		public static final int tv_dialog_tip_right = 0x7f0e01af;
		@IdRes
		public static final int tv_dialog_yes = 0x7f0e01b6;
		@IdRes
		public static final int tv_edit_num = 0x7f0e00a3;
		@IdRes
		public static final int tv_empty = 0x7f0e009e;
		@IdRes
		public static final int tv_file_cancel = 0x7f0e00c1;
		@IdRes
		public static final int tv_file_delect = 0x7f0e00c3;
		@IdRes
		public static final int tv_file_download = 0x7f0e00bf;
		@IdRes
		public static final int tv_file_forward = 0x7f0e00c2;
		@IdRes
		public static final int tv_file_name = 0x7f0e00c6;
		@IdRes
		public static final int tv_file_open = 0x7f0e00c0;
		@IdRes
		public static final int tv_file_teacher_name = 0x7f0e00c7;
		@IdRes
		public static final int tv_file_time_size = 0x7f0e00c8;
		@IdRes
		public static final int tv_forward = 0x7f0e00cb;
		@IdRes
		public static final int tv_group_file = 0x7f0e00e4;
		@IdRes
		public static final int tv_group_file_name = 0x7f0e00e6;
		@IdRes
		public static final int tv_group_name = 0x7f0e00de;
		@IdRes
		public static final int tv_group_name_class = 0x7f0e00e8;
		@IdRes
		public static final int tv_group_name_class_value = 0x7f0e00ea;
		@IdRes
		public static final int tv_group_name_num = 0x7f0e00f6;
		@IdRes
		public static final int tv_group_num = 0x7f0e00a8;
		@IdRes
		public static final int tv_group_time = 0x7f0e00df;
		@IdRes
		public static final int tv_group_title = 0x7f0e00dc;
		@IdRes
		public static final int tv_homework_msg_title = 0x7f0e0114;
		@IdRes
		public static final int tv_index = 0x7f0e00fb;
		@IdRes
		public static final int tv_input_mail_sure = 0x7f0e0238;
		@IdRes
		public static final int tv_last_question = 0x7f0e01fe;
		@IdRes
		public static final int tv_loading_txt = 0x7f0e025b;
		@IdRes
		public static final int tv_module_title = 0x7f0e01ff;
		@IdRes
		public static final int tv_name = 0x7f0e0240;
		@IdRes
		public static final int tv_next_question = 0x7f0e0200;
		@IdRes
		public static final int tv_next_task = 0x7f0e01f6;
		@IdRes
		public static final int tv_other_correct = 0x7f0e01fc;
		@IdRes
		public static final int tv_phone_cancel = 0x7f0e01ba;
		@IdRes
		public static final int tv_phone_one = 0x7f0e01b8;
		@IdRes
		public static final int tv_phone_two = 0x7f0e01b9;
		@IdRes
		public static final int tv_previous_task = 0x7f0e01f4;
		@IdRes
		public static final int tv_public_time = 0x7f0e0241;
		@IdRes
		public static final int tv_reload = 0x7f0e034c;
		@IdRes
		public static final int tv_remind = 0x7f0e0156;
		@IdRes
		public static final int tv_right = 0x7f0e02fd;
		@IdRes
		public static final int tv_right_content = 0x7f0e02fe;
		@IdRes
		public static final int tv_school = 0x7f0e0135;
		@IdRes
		public static final int tv_send = 0x7f0e00a6;
		@IdRes
		public static final int tv_sms = 0x7f0e023b;
		@IdRes
		public static final int tv_status = 0x7f0e0242;
		@IdRes
		public static final int tv_student_name = 0x7f0e0134;
		@IdRes
		public static final int tv_student_name_confirm = 0x7f0e023a;
		@IdRes
		public static final int tv_student_score = 0x7f0e0374;
		@IdRes
		public static final int tv_student_tip = 0x7f0e0375;
		@IdRes
		public static final int tv_target_school = 0x7f0e013a;
		@IdRes
		public static final int tv_target_school_title = 0x7f0e0139;
		@IdRes
		public static final int tv_tigan = 0x7f0e02ef;
		@IdRes
		public static final int tv_timu_analysis = 0x7f0e0302;
		@IdRes
		public static final int tv_timu_statistics = 0x7f0e0301;
		@IdRes
		public static final int tv_title = 0x7f0e00fa;
		@IdRes
		public static final int tv_title_name = 0x7f0e013c;
		@IdRes
		public static final int tv_update_left = 0x7f0e01c2;
	}
}

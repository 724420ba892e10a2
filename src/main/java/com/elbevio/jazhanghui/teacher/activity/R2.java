/*
 * Holds integer constants that name Android resources, grouped into static nested classes by kind:
 * view IDs, drawables, dimensions, colors, booleans, theme attributes and one array. Each value
 * packs a package byte, a type byte and an entry number in the well-known 0xPPTTEEEE layout, and
 * every constant shown here carries 0x7f in its top byte. Within one nested class the type byte
 * stays the same, so the class a constant lives in and its second byte always agree. The support
 * annotations on each field let lint check that an int passed to an API is the right kind of
 * resource. Nothing here reads the values; callers look them up through the platform's resource
 * APIs.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.support.annotation.IdRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.ArrayRes;


/**
 * Serves only as a namespace, since every member is a static nested class of constants and no code
 * needs an instance. Each field is a static final int set to a literal, which Java treats as a
 * constant expression, so a class that reads one gets the number copied into its own bytecode.
 * Editing a value here therefore reaches a caller only after that caller is compiled again. Being
 * constants, the fields can also appear in annotation arguments and switch case labels.
 */
public final class R2 {
	/**
	 * View ID constants, all with type byte 0x0e: for example 0x7f0e02b2 splits into package 0x7f,
	 * type 0x0e and entry 0x2b2. The fields are declared mostly in case-sensitive name order, but
	 * their numbers do not follow that order, so no code should find one ID from another by adding
	 * or subtracting. The lowest entry shown is 0x009 (progress_circular) and the highest is 0x3a0
	 * (popuRl).
	 */
	public static final class id {

		/**
		 * Entry 0x2b2 is 690 in decimal. The very same entry number appears in dimen for px_720,
		 * but there the type byte is 0x07, giving 0x7f0702b2 rather than 0x7f0e02b2, so the two
		 * ints never collide. Only the full value identifies a resource; the low half alone does
		 * not.
		 */
		@IdRes
		public static final int picker_image_folder_loading_tips = 0x7f0e02b2;
		/**
		 * Declared right after the loading tips field yet holding 0x2bf, thirteen entries higher;
		 * picker_images_gridview further down has 0x2b5, which falls between them. Declaration
		 * order in this list follows names, not numbers, so reading the list top to bottom does
		 * not walk the IDs in ascending order.
		 */
		@IdRes
		public static final int picker_image_preview_operator_bar = 0x7f0e02bf;
		@IdRes
		public static final int picker_image_preview_orignal_image = 0x7f0e02c0;
		@IdRes
		public static final int picker_image_preview_orignal_image_tip = 0x7f0e02c1;
		/**
		 * Entry 0x074 lies far from the other picker IDs, which fall between 0x2b2 and 0x2e7. Its
		 * number sits instead beside toModifyPwdTv at 0x075 and toBindingTelLyt at 0x076. A shared
		 * name prefix therefore says nothing about where a number falls. The field is written with
		 * two spaces before the equals sign, which Java reads the same as one.
		 */
		@IdRes
		public static final int picker_image_preview_photos_select  = 0x7f0e0074;
		/**
		 * The send button at 0x2e7 and the viewpager at 0x2e6 sit directly below sendGroupMsgIv at
		 * 0x2e8 and sendConfirmMsgIv at 0x2e9. That makes four consecutive entries declared in two
		 * separate places in this list, because the names sort far apart while the numbers stay
		 * adjacent.
		 */
		@IdRes
		public static final int picker_image_preview_send = 0x7f0e02e7;
		@IdRes
		public static final int picker_image_preview_viewpager = 0x7f0e02e6;
		/**
		 * Entry 0x2b5 opens a consecutive run with picker_photo_grid_item_img at 0x2b6, the
		 * select_hotpot field at 0x2b7, the select field at 0x2b8, and the three photofolder
		 * fields at 0x2b9, 0x2ba and 0x2bb. Within this run the numbers climb in a different order
		 * from the names.
		 */
		@IdRes
		public static final int picker_images_gridview = 0x7f0e02b5;
		@IdRes
		public static final int picker_photo_grid_item_img = 0x7f0e02b6;
		@IdRes
		public static final int picker_photo_grid_item_select = 0x7f0e02b8;
		/**
		 * Holds 0x2b7, one below picker_photo_grid_item_select at 0x2b8 even though it is declared
		 * after it. The two differ only in their last entry digit, so swapping them in a lookup
		 * would still compile and would return the neighbouring view instead of failing.
		 */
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
		/**
		 * Entry 0x19c follows voice_play_message at 0x19b and rl_voice_bg at 0x19a, three
		 * consecutive numbers whose names sort far apart. Next come studentAvrIv 0x19f,
		 * studentStateTv 0x1a0, studentNameIv 0x1a1 and rootLyt 0x1a2, which are again consecutive
		 * but declared in scattered places.
		 */
		@IdRes
		public static final int play_voice_anim = 0x7f0e019c;
		/**
		 * Entry 0x3a0 is the highest id value in this class, two above tvCiccle at 0x39e. Since
		 * the top byte is 0x7f and the sign bit of a Java int stays clear, this value and every
		 * other here is positive, 2131624864 in decimal.
		 */
		@IdRes
		public static final int popuRl = 0x7f0e03a0;
		/**
		 * Sorts before previewTv because the character M (0x4d) is below v (0x76) in character
		 * codes; this stretch of declarations follows that case-sensitive order. The values run
		 * the opposite way, 0x126 for preMonthTV and 0x224 for previewTv, again showing that name
		 * order and number order are independent.
		 */
		@IdRes
		public static final int preMonthTV = 0x7f0e0126;
		@IdRes
		public static final int previewTv = 0x7f0e0224;
		/**
		 * progressBar at 0x269 and progressbarOne at 0x350 differ mainly in the case of one
		 * letter. Java identifiers are case-sensitive, so both names coexist, and picking the
		 * wrong one compiles cleanly while pointing at an unrelated view.
		 */
		@IdRes
		public static final int progressBar = 0x7f0e0269;
		/**
		 * The left and right circle IDs are 0x243 and 0x246, three entries apart, with tv_status
		 * at 0x242 just below them. Code that pairs left and right views must name each field
		 * separately rather than derive one from the other.
		 */
		@IdRes
		public static final int progressCircleLeft = 0x7f0e0243;
		@IdRes
		public static final int progressCircleRight = 0x7f0e0246;
		/**
		 * Entry 0x009 is the lowest id here. It starts a consecutive run with progress_horizontal
		 * 0x00a, scrollview 0x00b, split_action_bar 0x00c, up 0x00d and webview 0x00e, six fields
		 * declared in six different places in this list.
		 */
		@IdRes
		public static final int progress_circular = 0x7f0e0009;
		@IdRes
		public static final int progress_horizontal = 0x7f0e000a;
		/**
		 * progressbarOne at 0x350 and progressbarTwo at 0x353 bracket twoLeftTv at 0x351 and
		 * twoRightTv at 0x352. The four form one consecutive block whose order by number is One,
		 * Left, Right, Two, unlike the order in which they are declared.
		 */
		@IdRes
		public static final int progressbarOne = 0x7f0e0350;
		@IdRes
		public static final int progressbarTwo = 0x7f0e0353;
		/**
		 * The five ptr_classic_header_rotate_view IDs take entries 0x1a6 to 0x1aa, but not in name
		 * order: the _header_text field is 0x1a6, _header_title 0x1a7, _header_last_update 0x1a8,
		 * the bare name 0x1a9 and _progressbar 0x1aa. valueTv continues the run at 0x1ab.
		 */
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
		/**
		 * pullDownFromTop, pullFromEnd, pullFromStart and pullUpFromBottom hold 0x02a to 0x02d,
		 * consecutive and in the same order as their names. withText at 0x026 sits just below this
		 * block, and rotate 0x030, triangle 0x031 and underline 0x032 sit just above it.
		 */
		@IdRes
		public static final int pullDownFromTop = 0x7f0e002a;
		@IdRes
		public static final int pullFromEnd = 0x7f0e002b;
		@IdRes
		public static final int pullFromStart = 0x7f0e002c;
		@IdRes
		public static final int pullUpFromBottom = 0x7f0e002d;
		/**
		 * pull_to_refresh_image 0x2eb, _progress 0x2ec, _text 0x2ed and _sub_text 0x2ee are
		 * consecutive; _sub_text is declared first of the text pair yet holds the larger number.
		 * tv_tigan continues the run at 0x2ef.
		 */
		@IdRes
		public static final int pull_to_refresh_image = 0x7f0e02eb;
		@IdRes
		public static final int pull_to_refresh_progress = 0x7f0e02ec;
		@IdRes
		public static final int pull_to_refresh_sub_text = 0x7f0e02ee;
		@IdRes
		public static final int pull_to_refresh_text = 0x7f0e02ed;
		/**
		 * pwdEdt takes 0x080, two entries after verifyCodeBtn at 0x07e. telEdt 0x07c and
		 * verifyCodeEdt 0x07d come just before that, and title_bar at 0x082 and wv_browser_content
		 * at 0x083 just after, so these fields share one short band of numbers.
		 */
		@IdRes
		public static final int pwdEdt = 0x7f0e0080;
		@IdRes
		public static final int questionNumTv = 0x7f0e015c;
		/**
		 * radio at 0x04f follows shortcut at 0x04e directly. Both lie in the low band below 0x070
		 * that also holds showCustom, src_atop and similar names, a band whose numbers are
		 * interleaved with fields declared anywhere in the list.
		 */
		@IdRes
		public static final int radio = 0x7f0e004f;
		@IdRes
		public static final int rateInfoLayout = 0x7f0e015b;
		@IdRes
		public static final int rateProBar = 0x7f0e02a0;
		/**
		 * rateProCircle 0x1e7, rateRlytt 0x1e8, rateTv 0x1e9 and rateTitleTv 0x1ea are
		 * consecutive, and the three xuBaoRateSelector IDs and rateUpdatHitTv carry the run on to
		 * 0x1ee. With topRateLyt at 0x1e6 and vpTabPage at 0x1e5 the block spans 0x1e5 to 0x1ee.
		 */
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
		/**
		 * Entry 0x171 lies directly below tv_video_other_correct at 0x172, which is declared near
		 * the end of the class. Two numbers this close can belong to fields that are hundreds of
		 * lines apart in the source.
		 */
		@IdRes
		public static final int rb_bottom_love = 0x7f0e0171;
		/**
		 * reNewPwdEdt sorts before rePwdEdt because N is below P in character codes, yet their
		 * numbers run the other way: 0x11f here against 0x0d9 for rePwdEdt. Sorting the fields by
		 * name never reorders the values.
		 */
		@IdRes
		public static final int reNewPwdEdt = 0x7f0e011f;
		@IdRes
		public static final int rePwdEdt = 0x7f0e00d9;
		/**
		 * readTv 0x305, unReadTv 0x306, readContent 0x307 and readList 0x308 are consecutive.
		 * reasonLv 0x30c, readedTv 0x30d, unreadCountTv 0x310 and timeTv 0x312 come next, not
		 * adjacent to one another, so only the first four could be treated as a contiguous range.
		 */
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
		/**
		 * Holds 0x31d, above refundTimeTv at 0x31a and refundIncludedTv at 0x31b, while
		 * refundListVg sits much higher at 0x349 and refundTv much lower at 0x093. Fields sharing
		 * the refund prefix span almost the whole numeric range of this class.
		 */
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
		/**
		 * refundRlyt 0x092, refundTv 0x093 and refundLineV 0x094 run straight into xuBaoRlyt
		 * 0x095, xuBaoTv 0x096 and xuBaoLineV 0x097. The xuBao fields are declared near the end of
		 * id, far from this line, though their numbers continue this run.
		 */
		@IdRes
		public static final int refundRlyt = 0x7f0e0092;
		@IdRes
		public static final int refundTimeTv = 0x7f0e031a;
		@IdRes
		public static final int refundTv = 0x7f0e0093;
		@IdRes
		public static final int registerClassTv = 0x7f0e029e;
		/**
		 * Entry 0x118 sits one above wv_homework_msg_h5 at 0x117, and tv_homework_msg_title is at
		 * 0x114. A field declared under r and one under w are thus neighbours in number.
		 */
		@IdRes
		public static final int reload_layout = 0x7f0e0118;
		@IdRes
		public static final int remindTv = 0x7f0e01d7;
		/**
		 * resubmitGv holds 0x35f while resubmitLv holds 0x34d, eighteen entries lower. Despite the
		 * shared prefix, the two are not adjacent and cannot be reached from one another by any
		 * fixed offset.
		 */
		@IdRes
		public static final int resubmitGv = 0x7f0e035f;
		@IdRes
		public static final int resubmitLv = 0x7f0e034d;
		/**
		 * Entry 0x279 is followed by timeRlLeft 0x27a and tvAudioTimeLeft 0x27b, then timeRl 0x27e
		 * and tvAudioTime 0x27f. The left and right variants are four entries apart in each pair,
		 * 0x27a to 0x27e and 0x27b to 0x27f.
		 */
		@IdRes
		public static final int revokeMsgTv = 0x7f0e0279;
		@IdRes
		public static final int rightRateLayout = 0x7f0e0252;
		@IdRes
		public static final int rightRateProCircle = 0x7f0e015a;
		@IdRes
		public static final int rightRateTv = 0x7f0e0159;
		/**
		 * Entry 0x071 is among the few id values between 0x070 and 0x07f, alongside
		 * picker_image_preview_photos_select 0x074, toModifyPwdTv 0x075, toBindingTelLyt 0x076,
		 * telTv 0x079 and telEdt 0x07c, all declared in different spots.
		 */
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
		/**
		 * rl_empty 0x09d and tv_empty 0x09e are adjacent, and tv_confirm_msg_detail_time 0x09f and
		 * tv_confirm_msg_detail_content 0x0a0 follow at once. tpi_title 0x0a1 and vp_student 0x0a2
		 * then continue the consecutive run.
		 */
		@IdRes
		public static final int rl_empty = 0x7f0e009d;
		@IdRes
		public static final int rl_error_page = 0x7f0e00fd;
		/**
		 * rl_group_back 0x0da, tv_group_title 0x0dc, tv_group_name 0x0de and tv_group_time 0x0df
		 * open a band that rl_group_file 0x0e3, tv_group_file 0x0e4, tv_group_file_name 0x0e6,
		 * rl_group_name 0x0e7, tv_group_name_class 0x0e8 and its _value field 0x0ea continue.
		 */
		@IdRes
		public static final int rl_group_back = 0x7f0e00da;
		@IdRes
		public static final int rl_group_file = 0x7f0e00e3;
		@IdRes
		public static final int rl_group_name = 0x7f0e00e7;
		@IdRes
		public static final int rl_select_group = 0x7f0e00a5;
		/**
		 * Entry 0x13b lies in a block with tv_school 0x135, tv_class_title 0x136, tv_class 0x137,
		 * the two target school fields at 0x139 and 0x13a, tv_title_name 0x13c, tv_back 0x13d and
		 * showRyt 0x13e.
		 */
		@IdRes
		public static final int rl_student_info_title = 0x7f0e013b;
		@IdRes
		public static final int rl_title = 0x7f0e0131;
		@IdRes
		public static final int rl_voice_bg = 0x7f0e019a;
		@IdRes
		public static final int rootLayout = 0x7f0e012b;
		/**
		 * rootLyt at 0x1a2 and rootLayout at 0x12b are separate fields with different numbers.
		 * Code has to pick the one that matches the view it means; the compiler accepts either.
		 */
		@IdRes
		public static final int rootLyt = 0x7f0e01a2;
		@IdRes
		public static final int rotate = 0x7f0e0030;
		/**
		 * Entry 0x0ba is one below webView at 0x0bb, and studentGv 0x0b7 and studentGvHitTv 0x0b6
		 * sit just beneath. Declared under r and w, these two fields are still numeric neighbours.
		 */
		@IdRes
		public static final int rv_course_detail = 0x7f0e00ba;
		@IdRes
		public static final int rv_course_list_status = 0x7f0e00f9;
		@IdRes
		public static final int scrPlugin = 0x7f0e02a6;
		@IdRes
		public static final int screen = 0x7f0e001b;
		/**
		 * scrollIndicatorUp 0x046, scrollView 0x047, textSpacerNoButtons 0x048 and
		 * scrollIndicatorDown 0x049 are consecutive. Up has the lower number even though Down is
		 * declared first.
		 */
		@IdRes
		public static final int scrollIndicatorDown = 0x7f0e0049;
		@IdRes
		public static final int scrollIndicatorUp = 0x7f0e0046;
		/**
		 * scrollView (0x047) and scrollview on the next field (0x00b) differ only in the case of
		 * one letter. Java keeps them distinct because identifiers are case-sensitive, so choosing
		 * the wrong spelling compiles without complaint and refers to another view.
		 */
		@IdRes
		public static final int scrollView = 0x7f0e0047;
		@IdRes
		public static final int scrollview = 0x7f0e000b;
		/**
		 * The search fields fill 0x058 to 0x062 in this order by number: bar, badge, button,
		 * edit_frame, mag_icon, plate, src_text, close_btn, then submit_area at 0x060, then go_btn
		 * and voice_btn. submit_area is declared under s much later but sits inside this run.
		 */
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
		/**
		 * Entry 0x063 follows search_voice_btn at 0x062 directly, and yearRl continues the run at
		 * 0x064, yearTv at 0x066 and vLine at 0x067.
		 */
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
		/**
		 * showCustom 0x015, showHome 0x016 and showTitle 0x017 are consecutive, and useLogo 0x018
		 * and wrap_content 0x019 carry on the run. These five values are close to the bottom of
		 * the id range.
		 */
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
		/**
		 * src_atop 0x01c, src_in 0x01d and src_over 0x01e are consecutive, with screen at 0x01b
		 * just below. Together they form a four-entry block in the low band.
		 */
		@IdRes
		public static final int src_atop = 0x7f0e001c;
		@IdRes
		public static final int src_in = 0x7f0e001d;
		@IdRes
		public static final int src_over = 0x7f0e001e;

		/**
		 * progressBar at 0x269 sits just below this field's 0x26a. startTv follows at 0x26c,
		 * textMessageLayout at 0x26d and switchLayout at 0x26e, so the block from 0x269 to 0x26e
		 * is almost contiguous.
		 */
		@IdRes
		public static final int startRlyt = 0x7f0e026a;
		@IdRes
		public static final int startTv = 0x7f0e026c;
		/**
		 * Entry 0x2c8 falls among values in the 0x2c0 to 0x2d0 band, near time 0x2cc, text2 0x2ce
		 * and text 0x2d0. Their closeness in number has no link to their order in the source.
		 */
		@IdRes
		public static final int status_bar_latest_event_content = 0x7f0e02c8;
		/**
		 * Entry 0x36e is one above splashIV at 0x36d. thumbIm at 0x36a and subjectNumTv at 0x370
		 * sit on either side.
		 */
		@IdRes
		public static final int status_loading_message = 0x7f0e036e;
		@IdRes
		public static final int status_view = 0x7f0e00b0;
		/**
		 * sticker_desc_label 0x2c2 and sticker_thumb_image 0x2c3 follow
		 * picker_image_preview_orignal_image_tip at 0x2c1 directly, extending the picker run by
		 * two.
		 */
		@IdRes
		public static final int sticker_desc_label = 0x7f0e02c2;
		@IdRes
		public static final int sticker_thumb_image = 0x7f0e02c3;


		/**
		 * Entry 0x21d sits just below totalCountTv at 0x21f and todayCountTv at 0x220, where total
		 * has the lower number though today is declared first.
		 */
		@IdRes
		public static final int stopTv = 0x7f0e021d;
		/**
		 * Entry 0x157 starts a consecutive run: transitFlagTv 0x158, rightRateTv 0x159,
		 * rightRateProCircle 0x15a, rateInfoLayout 0x15b and questionNumTv 0x15c. tv_remind at
		 * 0x156 sits just below.
		 */
		@IdRes
		public static final int studengNameTv = 0x7f0e0157;
		@IdRes
		public static final int studentAvrIv = 0x7f0e019f;
		@IdRes
		public static final int studentGv = 0x7f0e00b7;
		/**
		 * studentGvHitTv at 0x0b6 is one below studentGv at 0x0b7, matching their declaration
		 * order here. Most other adjacent pairs in this class do not keep such a match.
		 */
		@IdRes
		public static final int studentGvHitTv = 0x7f0e00b6;
		@IdRes
		public static final int studentItemLineV = 0x7f0e0165;
		/**
		 * studentItemTopTv 0x163, studentItemRlyt 0x164, studentItemLineV 0x165 and studentIv
		 * 0x166 run straight into teacherItemRlyt 0x167, teacherItemLineV 0x168, teacherIv 0x169
		 * and teacherNameTv 0x16a, eight consecutive entries.
		 */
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
		/**
		 * Entry 0x370 is two above status_loading_message at 0x36e. Fields such as
		 * tv_student_score 0x374, tv_student_tip 0x375 and teamMemberLv 0x379 come shortly after.
		 */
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
		/**
		 * Entry 0x011 lies in the low band with showCustom at 0x015. Small entry numbers stay
		 * small in the whole value because the type byte sits above them: 0x7f0e0011 is 2131624003
		 * in decimal.
		 */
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
		/**
		 * teacherTypeRlyt 0x0d3 and teacherTypeTv 0x0d4 are adjacent. rePwdEdt at 0x0d9 and
		 * rl_group_back at 0x0da follow a few entries higher.
		 */
		@IdRes
		public static final int teacherTypeRlyt = 0x7f0e00d3;
		@IdRes
		public static final int teacherTypeTv = 0x7f0e00d4;
		/**
		 * Entry 0x379 is the highest of the team, to and tv_student values near it, lying below
		 * the title bar block that starts at 0x37c.
		 */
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
		/**
		 * id.text (0x7f0e02d0) and attr.text (0x7f0100a7) share a simple name but live in
		 * different nested classes, so Java resolves R2.id.text and R2.attr.text to separate
		 * fields. The type bytes 0x0e and 0x01 keep the two values apart as well.
		 */
		@IdRes
		public static final int text = 0x7f0e02d0;
		/**
		 * Entry 0x2ce sits two above time at 0x2cc and two below text at 0x2d0. Declared in the
		 * order text, text2, time, they hold descending values in steps of two.
		 */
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
		/**
		 * Entry 0x257 is close to tv_loading_txt at 0x25b and transitRateTv at 0x253, fields
		 * declared far from here under other letters.
		 */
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
		 * id.title (0x7f0e003e) and attr.title (0x7f010006) share a simple name; each is reached
		 * through its own nested class. The low band near here also holds spacer 0x040, topPanel
		 * 0x042 and title_template 0x043.
		 */
		@IdRes
		public static final int title = 0x7f0e003e;

		/**
		 * titleBarNameTv 0x330 is one below vOne 0x331, while titleBarNameTwoTv 0x33c falls
		 * between vTwo 0x33b and vThree 0x33d. The v fields are declared far down the list, among
		 * other v names.
		 */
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
		/**
		 * Entry 0x082 is separate from the title_bar_ family, which occupies 0x37c to 0x385.
		 * Despite the shared start of the name, these numbers are not near one another.
		 */
		@IdRes
		public static final int title_bar = 0x7f0e0082;
		/**
		 * The title bar fields take 0x37c to 0x387 without a gap: title 0x37c, close 0x37d,
		 * function_container 0x37e, function_second_img 0x37f, function_img 0x380, function_text
		 * 0x381, titlebar_sep 0x382, back 0x383, close_icon 0x384, back_icon 0x385, then the two
		 * titlebar_image layouts at 0x386 and 0x387.
		 */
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
		/**
		 * toGroupMsgTv 0x389 and toConfirmMsgTv 0x38a are adjacent; unCorrectedTv 0x38d and
		 * unSubmitTv 0x38e follow; then toBtnLyt 0x390, toStudentTv 0x391, toHomeWorkTv 0x392,
		 * toQuestionTv 0x393, toClassStatisticsTv 0x394, toCorrectRlyt 0x395 and toCorrectTv 0x396
		 * run without a gap.
		 */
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
		/**
		 * tpIndicator at 0x1e4 is one below vpTabPage at 0x1e5. The similarly named tpi_indicator
		 * 0x24d and vp_tab_page 0x24e form a separate adjacent pair, so each spelling leads to a
		 * different view ID.
		 */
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
		/**
		 * tv1 to tv6 hold 0x2d5 to 0x2da, consecutive and in name order, so here tv1 plus five
		 * equals tv6. Nothing in this file keeps that true, so code that loops by adding to tv1
		 * depends on these six literals staying contiguous.
		 */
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
		/**
		 * Entry 0x39e sits just above wagesDateTv at 0x39d and two below popuRl at 0x3a0, near the
		 * very top of this class's range.
		 */
		@IdRes
		public static final int tvCiccle = 0x7f0e039e;

		/**
		 * rlLoginTeacherType 0x104, tvTeacherType 0x105, rlLoginCity 0x106 and tvCity 0x107 are
		 * consecutive, and toFindPwdTv follows at 0x109. The pairs alternate between layout and
		 * text fields in number order.
		 */
		@IdRes
		public static final int tvCity = 0x7f0e0107;
		@IdRes
		public static final int tvCityName = 0x7f0e015f;
		/**
		 * Entry 0x2de is between rlBottom at 0x2dc and tvNum at 0x2e0. picker_photos_fragment at
		 * 0x2e3 sits a little higher.
		 */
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
		/**
		 * The option code and content pairs step by three: tv_a_code 0x2f1 and tv_a_content 0x2f2,
		 * then b at 0x2f4 and 0x2f5, c at 0x2f7 and 0x2f8, d at 0x2fa and 0x2fb, tv_right at 0x2fd
		 * and 0x2fe, and tv_wrong at 0x2ff and 0x300. Within each pair the content field is one
		 * above the code field.
		 */
		@IdRes
		public static final int tv_a_code = 0x7f0e02f1;
		@IdRes
		public static final int tv_a_content = 0x7f0e02f2;
		/**
		 * Entry 0x1ca is two above tv_appname at 0x1c8, though install is declared first. The
		 * update dialog fields tv_update_message 0x1bf, tv_update_left 0x1c2 and tv_update_right
		 * 0x1c3 lie just below.
		 */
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
		/**
		 * Entry 0x09b is one above tv_clound_forward at 0x09a, reversing their declaration order.
		 * rl_empty at 0x09d comes next.
		 */
		@IdRes
		public static final int tv_clound_delect = 0x7f0e009b;
		/**
		 * tv_clound_disk_item_filename 0x1df and _filesizetime 0x1e0 are adjacent, and _foldername
		 * sits at 0x1e3. tpIndicator at 0x1e4 follows the folder name directly.
		 */
		@IdRes
		public static final int tv_clound_disk_item_filename = 0x7f0e01df;
		@IdRes
		public static final int tv_clound_disk_item_filesizetime = 0x7f0e01e0;
		@IdRes
		public static final int tv_clound_disk_item_foldername = 0x7f0e01e3;
		@IdRes
		public static final int tv_clound_forward = 0x7f0e009a;
		/**
		 * The list-row confirm fields run tv_confirm_msg_time 0x0ab, _content 0x0ac, _class_num
		 * 0x0ad and _no_num 0x0ae, consecutive but in an order unlike that of their names.
		 * status_view at 0x0b0 is just above.
		 */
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
		/**
		 * tv_dialog_tip_content 0x1ad, _left 0x1ae and _right 0x1af are consecutive. tv_dialog_no
		 * 0x1b5 and tv_dialog_yes 0x1b6 form a separate adjacent pair a little higher, then the
		 * phone fields at 0x1b8 to 0x1ba and tv_dialog_share_file at 0x1bc.
		 */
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
		/**
		 * The file action fields fall into two consecutive blocks: download 0x0bf, open 0x0c0,
		 * cancel 0x0c1, forward 0x0c2 and delect 0x0c3, then name 0x0c6, teacher_name 0x0c7 and
		 * time_size 0x0c8. tv_forward follows at 0x0cb.
		 */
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
		/**
		 * tv_last_question 0x1fe and tv_module_title 0x1ff lead into tv_next_question 0x200, and
		 * vp_video_player continues at 0x202. tv_other_correct is at 0x1fc, tv_next_task at 0x1f6,
		 * tv_correct_title at 0x1f5 and tv_previous_task at 0x1f4.
		 */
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
		/**
		 * tv_phone_one 0x1b8, tv_phone_two 0x1b9 and tv_phone_cancel 0x1ba are consecutive in that
		 * order, even though cancel is declared first.
		 */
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
		/**
		 * Entry 0x2ef follows pull_to_refresh_sub_text at 0x2ee directly and precedes tv_a_code at
		 * 0x2f1.
		 */
		@IdRes
		public static final int tv_tigan = 0x7f0e02ef;
		/**
		 * tv_timu_statistics 0x301 is below tv_timu_analysis 0x302 though declared after it, and
		 * tv_video continues at 0x303 with readTv at 0x305.
		 */
		@IdRes
		public static final int tv_timu_analysis = 0x7f0e0302;
		@IdRes
		public static final int tv_timu_statistics = 0x7f0e0301;
		@IdRes
		public static final int tv_title = 0x7f0e00fa;
		@IdRes
		public static final int tv_title_name = 0x7f0e013c;
		/**
		 * Entry 0x1c2 lies between tv_update_message at 0x1bf and tv_update_right at 0x1c3. yearLv
		 * 0x1c4 and termLv 0x1c5 carry on right after.
		 */
		@IdRes
		public static final int tv_update_left = 0x7f0e01c2;
		
		/**
		 * Written with no spaces around the equals sign, as are the following fields; Java reads
		 * either form the same. Entry 0x00d lies in the lowest run with progress_circular 0x009
		 * and webview 0x00e.
		 */
		@IdRes
		public static final int up=0x7f0e000d;
		
		/**
		 * Entry 0x018 continues the show run after showTitle at 0x017, and wrap_content at 0x019
		 * follows.
		 */
		@IdRes
		public static final int useLogo=0x7f0e0018;
		
		/**
		 * Entry 0x067 is one above yearTv at 0x066; yearRl sits at 0x064 and
		 * select_dialog_listview at 0x063.
		 */
		@IdRes
		public static final int vLine=0x7f0e0067;
		/**
		 * Entry 0x08c is one above title_text at 0x08b. vScrollView, with a capital S, is separate
		 * from scrollView and scrollview; the three names lead to three different numbers.
		 */
		@IdRes
		public static final int vScrollView=0x7f0e008c;
		
		/**
		 * Entry 0x1ab follows ptr_classic_header_rotate_view_progressbar at 0x1aa and sits just
		 * before the dialog tip fields at 0x1ad.
		 */
		@IdRes
		public static final int valueTv=0x7f0e01ab;
		@IdRes
		public static final int verifyCodeBtn=0x7f0e007e;
		@IdRes
		public static final int verifyCodeEdt=0x7f0e007d;
		@IdRes
		public static final int viewCityLine=0x7f0e0160;
		/**
		 * viewPager holds 0x2ab and viewPagerImage 0x2be. The shared stem does not make them
		 * adjacent; scrPlugin 0x2a6 and top_divider_line 0x2a5 are closer to this one.
		 */
		@IdRes
		public static final int viewPager=0x7f0e02ab;
		@IdRes
		public static final int viewPagerImage=0x7f0e02be;
		@IdRes
		public static final int voice_play_message=0x7f0e019b;
		/**
		 * rv_course_list_status 0x0f9, tv_title 0x0fa, tv_index 0x0fb, vp_question 0x0fc and
		 * rl_error_page 0x0fd form a consecutive block whose number order differs from the order
		 * of their names.
		 */
		@IdRes
		public static final int vp_question=0x7f0e00fc;
		/**
		 * Entry 0x0a2 is between tpi_title 0x0a1 and tv_edit_num 0x0a3. The fields declared
		 * earlier under r, such as rl_select_group 0x0a5, sit nearby in number.
		 */
		@IdRes
		public static final int vp_student=0x7f0e00a2;
		@IdRes
		public static final int vscll=0x7f0e0130;
		/**
		 * wagesContent at 0x2a1 is far below wagesLv 0x398, wagesEmptyRl 0x399 and wagesDateTv
		 * 0x39d. It sits instead beside rateProBar at 0x2a0.
		 */
		@IdRes
		public static final int wagesContent=0x7f0e02a1;
		@IdRes
		public static final int wagesDateTv=0x7f0e039d;
		@IdRes
		public static final int wagesEmptyRl=0x7f0e0399;
		@IdRes
		public static final int wagesLv=0x7f0e0398;
		/**
		 * webView (0x0bb) and webview (0x00e) differ only by the case of one letter. Both are
		 * valid Java fields, and passing the wrong one compiles but selects a different view.
		 */
		@IdRes
		public static final int webView=0x7f0e00bb;
		@IdRes
		public static final int webview=0x7f0e000e;
		@IdRes
		public static final int withText=0x7f0e0026;
		/**
		 * Entry 0x019 closes the show run that begins with showCustom at 0x015.
		 */
		@IdRes
		public static final int wrap_content=0x7f0e0019;
		/**
		 * Entry 0x083 follows title_bar at 0x082 and sits four below title_text at 0x08b.
		 */
		@IdRes
		public static final int wv_browser_content=0x7f0e0083;
		/**
		 * Entry 0x117 is three above tv_homework_msg_title at 0x114 and directly below
		 * reload_layout at 0x118.
		 */
		@IdRes
		public static final int wv_homework_msg_h5=0x7f0e0117;
		
		@IdRes
		public static final int xuBaoLineV=0x7f0e0097;

	
		/**
		 * yearLv 0x1c4 and termLv 0x1c5 are adjacent; tv_update_right at 0x1c3 is one below.
		 */
		@IdRes
		public static final int yearLv=0x7f0e01c4;
		/**
		 * yearRl 0x064 and yearTv 0x066 are two apart, with vLine at 0x067 and
		 * select_dialog_listview at 0x063 next to them.
		 */
		@IdRes
		public static final int yearRl=0x7f0e0064;
		@IdRes
		public static final int yearTv=0x7f0e0066;
		
		/**
		 * Declared after the y fields, out of name order, yet Java places no meaning on field
		 * order. Its value 0x1bf sits three below tv_update_left at 0x1c2.
		 */
		@IdRes
		public static final int tv_update_message=0x7f0e01bf;

		@IdRes
		public static final int tv_update_right=0x7f0e01c3;

		/**
		 * Entry 0x303 follows tv_timu_analysis at 0x302. tv_video_other_correct, declared next,
		 * lives far lower at 0x172.
		 */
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
		/**
		 * Entry 0x348 lies between tabll 0x346 and refundListVg 0x349. twoLeftTv and twoRightTv at
		 * 0x351 and 0x352 are a separate block higher up.
		 */
		@IdRes
		public static final int twoTv=0x7f0e0348;

		/**
		 * twoGridHitTv 0x1f1 and twoGv 0x1f2 are adjacent, just below tv_previous_task 0x1f4.
		 */
		@IdRes
		public static final int twoGridHitTv=0x7f0e01f1;
		@IdRes
		public static final int twoGv=0x7f0e01f2;
		/**
		 * unCorrectedTv 0x38d and unSubmitTv 0x38e are adjacent and sit inside the to block that
		 * spans 0x389 to 0x396.
		 */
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
		
		/**
		 * Entry 0x10d is separate from unReadTv 0x306 and unreadCountTv 0x310; the three similarly
		 * named fields are widely spread.
		 */
		@IdRes
		public static final int unread_address_number=0x7f0e010d;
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
		 * vpTabPage (0x1e5) and vp_tab_page (0x24e) are separate fields with values 105 entries
		 * apart. The underscore changes which field, and so which view, a reference selects.
		 */
		@IdRes
		public static final int vpTabPage=0x7f0e01e5;
		@IdRes
		public static final int vp_tab_page=0x7f0e024e;
		/**
		 * Entry 0x202 is two above tv_next_question at 0x200.
		 */
		@IdRes
		public static final int vp_video_player=0x7f0e0202;
		
		/**
		 * Entry 0x22d is one below teamMsgContent at 0x22e.
		 */
		@IdRes
		public static final int userHeadIV=0x7f0e022d;
	}

	/**
	 * Drawable constants, all with type byte 0x02. The first part is written in hex and the rest,
	 * from img_micro_report on, in decimal; both forms give the same kind of int, so 2130837734
	 * equals 0x7f0200e6. In the stretches traced below, each value is one above the field declared
	 * before it.
	 */
	public static final class drawable {
		
		/**
		 * 0x7f020000 is entry zero of the drawable type. A zero entry is still a real resource
		 * because the whole int is not zero; none of the values in R2 is zero, the number Android
		 * uses to mean no resource.
		 */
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
		/**
		 * Entry 0x04a is the last of the abc_ drawables, which run from 0x000 here without a
		 * break. anim1 continues at 0x04b.
		 */
		@DrawableRes
		public static final int abc_textfield_search_material = 0x7f02004a;
		/**
		 * anim1 0x04b, anim2 0x04c and anim3 0x04d are consecutive, followed by anim_in_operation
		 * 0x04e and anim_record 0x04f.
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
		/**
		 * Entry 0x080 comes directly after bg_update_msg at 0x07f, showing the one-step climb
		 * across the b names.
		 */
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
		 * home_loading1 to home_loading5 hold 0x0d6 to 0x0da, consecutive and in name order.
		 * homework_icon follows at 0x0db.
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
		 * Entry 0x0e5 is the last drawable written in hex; the next field switches to decimal
		 * without a break in the numbering.
		 */
		@DrawableRes
		public static final int img_homework_correcting = 0x7f0200e5;
        /**
         * 2130837734 minus the drawable base 2130837504 (0x7f020000) gives 230, which is 0x0e6,
         * exactly one above img_homework_correcting. The decimal notation does not change what the
         * value means.
         */
        @DrawableRes
        public static final int img_micro_report = 2130837734;
        /**
         * in_operation is 2130837735 (entry 0x0e7), and in_operation_01 to _05 follow with entries
         * 0x0e8 to 0x0ec, each one above the last.
         */
        @DrawableRes
        public static final int in_operation = 2130837735;
        @DrawableRes
        public static final int in_operation_01 = 2130837736;
        @DrawableRes
        public static final int in_operation_02 = 2130837737;
        @DrawableRes
        public static final int in_operation_03 = 2130837738;
        @DrawableRes
        public static final int in_operation_04 = 2130837739;
        @DrawableRes
        public static final int in_operation_05 = 2130837740;
        @DrawableRes
        public static final int indicator_arrow = 2130837741;
        @DrawableRes
        public static final int indicator_bg_bottom = 2130837742;
        @DrawableRes
        public static final int indicator_bg_top = 2130837743;
        @DrawableRes
        public static final int item_background_holo_light = 2130837744;
        @DrawableRes
        public static final int layer_progressbar_color = 2130837745;
        @DrawableRes
        public static final int layer_tabs_indicator_noselected = 2130837746;
        @DrawableRes
        public static final int layer_tabs_indicator_selected = 2130837747;
        @DrawableRes
        public static final int layerlist_tab_indicator_sel = 2130837748;
        @DrawableRes
        public static final int line_divider_all = 2130837749;
        @DrawableRes
        public static final int list_correct_voice_animation = 2130837750;
        @DrawableRes
        public static final int list_focused_holo = 2130837751;
        @DrawableRes
        public static final int list_longpressed_holo_light = 2130837752;
        @DrawableRes
        public static final int list_pressed_holo_light = 2130837753;
        @DrawableRes
        public static final int list_selector_background_transition_holo_light = 2130837754;
        @DrawableRes
        public static final int list_selector_disabled_holo_light = 2130837755;
        @DrawableRes
        public static final int loading_arrow_down = 2130837756;
        @DrawableRes
        public static final int loading_common = 2130837757;
        @DrawableRes
        public static final int login_btn_selector = 2130837758;
        @DrawableRes
        public static final int login_btn_selector_new = 2130837759;
        @DrawableRes
        public static final int login_icon_arrow_down = 2130837760;
        @DrawableRes
        public static final int login_icon_close = 2130837761;
        @DrawableRes
        public static final int mass_message = 2130837762;
        @DrawableRes
        public static final int me_top_bg = 2130837763;
        @DrawableRes
        public static final int message_button_bottom_add_selector = 2130837764;
        @DrawableRes
        public static final int message_button_bottom_audio_selector = 2130837765;
        @DrawableRes
        public static final int message_button_bottom_emoji_selector = 2130837766;
        @DrawableRes
        public static final int message_button_bottom_send_selector = 2130837767;
        @DrawableRes
        public static final int message_button_bottom_text_selector = 2130837768;
        @DrawableRes
        public static final int message_view_bottom = 2130837769;
        @DrawableRes
        public static final int msg_ed_bg = 2130837770;
        @DrawableRes
        public static final int msg_item_left_bg = 2130837771;
        @DrawableRes
        public static final int msg_item_right_bg = 2130837772;
        /**
         * 2130837773 less 2130837504 is 269, entry 0x10d. nav_icon_back follows at 0x10e.
         */
        @DrawableRes
        public static final int nav_back = 2130837773;
        @DrawableRes
        public static final int nav_icon_back = 2130837774;
        @DrawableRes
        public static final int nav_icon_contacts = 2130837775;
        @DrawableRes
        public static final int nav_icon_date = 2130837776;
        @DrawableRes
        public static final int nav_icon_historical_pay = 2130837777;
        @DrawableRes
        public static final int nav_icon_more = 2130837778;
        @DrawableRes
        public static final int nav_sreash = 2130837779;
        @DrawableRes
        public static final int news_icon_cohort_data = 2130837780;
        /**
         * 2130837781 gives entry 277, 0x115. The nim fields that follow climb one at a time to
         * nim_view_pager_indicator_selector at 2130837805, entry 0x12d.
         */
        @DrawableRes
        public static final int nim_avatar_default = 2130837781;
        @DrawableRes
        public static final int nim_bg_message_tip = 2130837782;
        @DrawableRes
        public static final int nim_default_img_failed = 2130837783;
        @DrawableRes
        public static final int nim_emoji_ck_bg = 2130837784;
        @DrawableRes
        public static final int nim_emoji_del = 2130837785;
        @DrawableRes
        public static final int nim_emoji_icon = 2130837786;
        @DrawableRes
        public static final int nim_emoji_icon_inactive = 2130837787;
        @DrawableRes
        public static final int nim_emoji_item_selector = 2130837788;
        @DrawableRes
        public static final int nim_image_default = 2130837789;
        @DrawableRes
        public static final int nim_image_download_failed = 2130837790;
        @DrawableRes
        public static final int nim_message_input_send_normal = 2130837791;
        @DrawableRes
        public static final int nim_message_input_send_pressed = 2130837792;
        @DrawableRes
        public static final int nim_moon_page_selected = 2130837793;
        @DrawableRes
        public static final int nim_moon_page_unselected = 2130837794;
        @DrawableRes
        public static final int nim_picker_image_normal = 2130837795;
        @DrawableRes
        public static final int nim_picker_image_selected = 2130837796;
        @DrawableRes
        public static final int nim_picker_orignal_checked = 2130837797;
        @DrawableRes
        public static final int nim_picker_orignal_normal = 2130837798;
        @DrawableRes
        public static final int nim_picker_preview_disable = 2130837799;
        @DrawableRes
        public static final int nim_picker_preview_normal = 2130837800;
        @DrawableRes
        public static final int nim_picker_preview_pressed = 2130837801;
        @DrawableRes
        public static final int nim_picker_preview_unselected = 2130837802;
        @DrawableRes
        public static final int nim_sticker_button_background_normal_layer_list = 2130837803;
        @DrawableRes
        public static final int nim_sticker_button_background_pressed_layer_list = 2130837804;
        @DrawableRes
        public static final int nim_view_pager_indicator_selector = 2130837805;
        /**
         * 2130837806 is entry 0x12e and notice_of_necessity 2130837807 is 0x12f. The field
         * declared after them does not carry on this count.
         */
        @DrawableRes
        public static final int notice_icon_newly_build = 2130837806;
        @DrawableRes
        public static final int notice_of_necessity = 2130837807;
        /**
         * 2130837953 is entry 449, 0x1c1: one above wrong, the last field in this class, rather
         * than one above notice_of_necessity. option_a on the next field takes up the count again
         * at 2130837808.
         */
        @DrawableRes
        public static final int notification_template_icon_bg = 2130837953;
        /**
         * 2130837808 is entry 0x130, directly after notice_of_necessity's 0x12f. The option fields
         * follow in steps of one up to option_d_down at 2130837815, entry 0x137.
         */
        @DrawableRes
        public static final int option_a = 2130837808;
        @DrawableRes
        public static final int option_a_down = 2130837809;
        @DrawableRes
        public static final int option_b = 2130837810;
        @DrawableRes
        public static final int option_b_down = 2130837811;
        @DrawableRes
        public static final int option_c = 2130837812;
        @DrawableRes
        public static final int option_c_down = 2130837813;
        @DrawableRes
        public static final int option_d = 2130837814;
        @DrawableRes
        public static final int option_d_down = 2130837815;
        @DrawableRes
        public static final int other = 2130837816;
        @DrawableRes
        public static final int pb_bg = 2130837817;
        @DrawableRes
        public static final int personal_control_close = 2130837818;
        @DrawableRes
        public static final int personal_control_open = 2130837819;
        @DrawableRes
        public static final int personal_data_picture = 2130837820;
        @DrawableRes
        public static final int personal_icon_account_security = 2130837821;
        @DrawableRes
        public static final int personal_icon_achievements = 2130837822;
        @DrawableRes
        public static final int personal_icon_cloud_disk = 2130837823;
        @DrawableRes
        public static final int personal_icon_refund_management = 2130837824;
        @DrawableRes
        public static final int personal_icon_schedule = 2130837825;
        @DrawableRes
        public static final int personal_icon_setting = 2130837826;
        @DrawableRes
        public static final int personal_icon_teacher = 2130837827;
        @DrawableRes
        public static final int personal_icon_the_rate_of_three = 2130837828;
        @DrawableRes
        public static final int personal_icon_user_feedback = 2130837829;
        @DrawableRes
        public static final int personal_icon_version_upgrade = 2130837830;
        @DrawableRes
        public static final int personal_icon_wage_inquiry = 2130837831;
        @DrawableRes
        public static final int picker_orignal_normal = 2130837832;
        @DrawableRes
        public static final int picker_preview_btn_selector = 2130837833;
        @DrawableRes
        public static final int pictrue_icon_download = 2130837834;
        @DrawableRes
        public static final int preemptive_experience = 2130837835;
        @DrawableRes
        public static final int ptr_rotate_arrow = 2130837836;
        @DrawableRes
        public static final int question_img_default = 2130837837;
        /**
         * receiver_animation_01 is 2130837838, entry 0x14e, and _06 is 2130837843, entry 0x153:
         * six consecutive values in name order.
         */
        @DrawableRes
        public static final int receiver_animation_01 = 2130837838;
        @DrawableRes
        public static final int receiver_animation_02 = 2130837839;
        @DrawableRes
        public static final int receiver_animation_03 = 2130837840;
        @DrawableRes
        public static final int receiver_animation_04 = 2130837841;
        @DrawableRes
        public static final int receiver_animation_05 = 2130837842;
        @DrawableRes
        public static final int receiver_animation_06 = 2130837843;
        @DrawableRes
        public static final int recent_contact_select_bg = 2130837844;
        @DrawableRes
        public static final int recent_contact_sending = 2130837845;
        @DrawableRes
        public static final int reload = 2130837846;
        @DrawableRes
        public static final int remind_selector_56d359_bfbfbf = 2130837847;
        @DrawableRes
        public static final int remind_selector_56d359_bfbfbf_6 = 2130837848;
        @DrawableRes
        public static final int remind_selector_ff7467_bfbfbf = 2130837849;
        @DrawableRes
        public static final int remind_selector_ff7467_bfbfbf_6 = 2130837850;
        @DrawableRes
        public static final int remind_selector_ffa640_bfbfbf = 2130837851;
        @DrawableRes
        public static final int remind_selector_ffa640_bfbfbf_6 = 2130837852;
        @DrawableRes
        public static final int renewal_rate_semester_switch = 2130837853;
        @DrawableRes
        public static final int sel_btn_yellow = 2130837854;
        @DrawableRes
        public static final int sel_dialog_button_bottom = 2130837855;
        @DrawableRes
        public static final int sel_expandable_arrow = 2130837856;
        @DrawableRes
        public static final int selector_56d359_bfbfbf = 2130837857;
        @DrawableRes
        public static final int selector_ff7467_bfbfbf = 2130837858;
        @DrawableRes
        public static final int selector_ffa640_bfbfbf = 2130837859;
        @DrawableRes
        public static final int selector_group_icon = 2130837860;
        /**
         * 2130837861 is entry 0x165; self1 to self3 follow at 0x166 to 0x168.
         */
        @DrawableRes
        public static final int self = 2130837861;
        @DrawableRes
        public static final int self1 = 2130837862;
        @DrawableRes
        public static final int self2 = 2130837863;
        @DrawableRes
        public static final int self3 = 2130837864;
        @DrawableRes
        public static final int send_fail_alert_icon = 2130837865;
        @DrawableRes
        public static final int send_icon_selected = 2130837866;
        @DrawableRes
        public static final int send_icon_unselected = 2130837867;
        /**
         * 2130837868 is entry 0x16c, opening the shape run. These names hold hex-like fragments,
         * but the values here are plain entry numbers that say nothing about the drawing's
         * content.
         */
        @DrawableRes
        public static final int shape_1cc421_4 = 2130837868;
        @DrawableRes
        public static final int shape_26bce7 = 2130837869;
        @DrawableRes
        public static final int shape_55d358 = 2130837870;
        @DrawableRes
        public static final int shape_55d358_4 = 2130837871;
        @DrawableRes
        public static final int shape_56d359_12 = 2130837872;
        @DrawableRes
        public static final int shape_56d359_4 = 2130837873;
        @DrawableRes
        public static final int shape_56d359_6 = 2130837874;
        @DrawableRes
        public static final int shape_83000000_8 = 2130837875;
        @DrawableRes
        public static final int shape_bfbfbf_12 = 2130837876;
        @DrawableRes
        public static final int shape_bfbfbf_4 = 2130837877;
        @DrawableRes
        public static final int shape_bfbfbf_6 = 2130837878;
        @DrawableRes
        public static final int shape_bottom_corner = 2130837879;
        @DrawableRes
        public static final int shape_c7c7cc = 2130837880;
        @DrawableRes
        public static final int shape_cicle = 2130837881;
        @DrawableRes
        public static final int shape_ddd = 2130837882;
        @DrawableRes
        public static final int shape_dialog_bg = 2130837883;
        @DrawableRes
        public static final int shape_ededed = 2130837884;
        @DrawableRes
        public static final int shape_f0f0f0_4 = 2130837885;
        @DrawableRes
        public static final int shape_ff5c4d = 2130837886;
        @DrawableRes
        public static final int shape_ff7467_12 = 2130837887;
        @DrawableRes
        public static final int shape_ff7467_4 = 2130837888;
        @DrawableRes
        public static final int shape_ff7467_6 = 2130837889;
        @DrawableRes
        public static final int shape_ff8901_4 = 2130837890;
        @DrawableRes
        public static final int shape_ffa640_12 = 2130837891;
        @DrawableRes
        public static final int shape_ffa640_4 = 2130837892;
        @DrawableRes
        public static final int shape_ffa640_6 = 2130837893;
        @DrawableRes
        public static final int shape_ffffff_1 = 2130837894;
        @DrawableRes
        public static final int shape_ffffff_4 = 2130837895;
        @DrawableRes
        public static final int shape_ffffff_r6_e6 = 2130837896;
        @DrawableRes
        public static final int shape_list_divider_nopadding = 2130837897;
        @DrawableRes
        public static final int shape_listen_voice_bg = 2130837898;
        /**
         * 2130837899 is entry 0x18b. The skydrive fields continue one at a time to skydrive_word
         * at 2130837920, entry 0x1a0.
         */
        @DrawableRes
        public static final int skydrive_collection = 2130837899;
        @DrawableRes
        public static final int skydrive_delete = 2130837900;
        @DrawableRes
        public static final int skydrive_delete_dis = 2130837901;
        @DrawableRes
        public static final int skydrive_delete_select = 2130837902;
        @DrawableRes
        public static final int skydrive_download_select = 2130837903;
        @DrawableRes
        public static final int skydrive_excel = 2130837904;
        @DrawableRes
        public static final int skydrive_file_download = 2130837905;
        @DrawableRes
        public static final int skydrive_file_downloading = 2130837906;
        @DrawableRes
        public static final int skydrive_file_open = 2130837907;
        @DrawableRes
        public static final int skydrive_file_undownload = 2130837908;
        @DrawableRes
        public static final int skydrive_forward = 2130837909;
        @DrawableRes
        public static final int skydrive_forward_dis = 2130837910;
        @DrawableRes
        public static final int skydrive_forward_select = 2130837911;
        @DrawableRes
        public static final int skydrive_ggb = 2130837912;
        @DrawableRes
        public static final int skydrive_mp3 = 2130837913;
        @DrawableRes
        public static final int skydrive_mp4 = 2130837914;
        @DrawableRes
        public static final int skydrive_pdf = 2130837915;
        @DrawableRes
        public static final int skydrive_picture_jpg = 2130837916;
        @DrawableRes
        public static final int skydrive_ppt = 2130837917;
        @DrawableRes
        public static final int skydrive_review_collection = 2130837918;
        @DrawableRes
        public static final int skydrive_unknown_file = 2130837919;
        @DrawableRes
        public static final int skydrive_word = 2130837920;
        @DrawableRes
        public static final int start_new = 2130837921;
        @DrawableRes
        public static final int student_information_icon_call = 2130837922;
        @DrawableRes
        public static final int student_information_icon_news = 2130837923;
        /**
         * 2130837924 is entry 0x1a4. The tab fields continue to tab_me_btn at 2130837935, entry
         * 0x1af.
         */
        @DrawableRes
        public static final int tab_chat_btn = 2130837924;
        @DrawableRes
        public static final int tab_class_btn = 2130837925;
        @DrawableRes
        public static final int tab_contact_btn = 2130837926;
        @DrawableRes
        public static final int tab_icon_class = 2130837927;
        @DrawableRes
        public static final int tab_icon_class_pre = 2130837928;
        @DrawableRes
        public static final int tab_icon_home = 2130837929;
        @DrawableRes
        public static final int tab_icon_home_pre = 2130837930;
        @DrawableRes
        public static final int tab_icon_new = 2130837931;
        @DrawableRes
        public static final int tab_icon_new_pre = 2130837932;
        @DrawableRes
        public static final int tab_icon_personal = 2130837933;
        @DrawableRes
        public static final int tab_icon_personal_pre = 2130837934;
        @DrawableRes
        public static final int tab_me_btn = 2130837935;
        @DrawableRes
        public static final int teachin_materials = 2130837936;
        @DrawableRes
        public static final int teaching_department = 2130837937;
        @DrawableRes
        public static final int time_icon = 2130837938;
        @DrawableRes
        public static final int toast_top = 2130837939;
        @DrawableRes
        public static final int tvbg = 2130837940;
        @DrawableRes
        public static final int tvnumbg = 2130837941;
        @DrawableRes
        public static final int uncorrect_icon = 2130837942;
        @DrawableRes
        public static final int up_left = 2130837943;
        @DrawableRes
        public static final int up_right = 2130837944;
        @DrawableRes
        public static final int update_only = 2130837945;
        @DrawableRes
        public static final int update_two_left = 2130837946;
        @DrawableRes
        public static final int update_two_right = 2130837947;
        @DrawableRes
        public static final int user_installed_avatar = 2130837948;
        @DrawableRes
        public static final int voice_icon_back = 2130837949;
        @DrawableRes
        public static final int voice_red_dot = 2130837950;
        /**
         * 2130837951 is entry 0x1bf, two below notification_template_icon_bg at 0x1c1.
         */
        @DrawableRes
        public static final int vpi__tab_indicator = 2130837951;
        /**
         * 2130837952 is entry 0x1c0, the highest written in source order here. drawable.wrong is a
         * separate field from id.tv_wrong and from any other wrong-like name.
         */
        @DrawableRes
        public static final int wrong = 2130837952;
	}

	/**
	 * Dimension constants, all with type byte 0x07 (base 2131165184, which is 0x7f070000). The
	 * fields mix hex and decimal and several notations, but each resolves to 0x7f07 followed by an
	 * entry number. The names say nothing checked about the size each one holds.
	 */
	public static final class dimen {
        /**
         * 2131165925 less the base 2131165184 is 741, entry 0x2e5. LargerTextSize follows at
         * 0x2e6, SmallTextSize 0x2e7, SmallerTextSize 0x2e8, TitleTextSize 0x2e9 and
         * XLargeTextSize 0x2ea.
         */
        @DimenRes
        public static final int BasicTextSize = 2131165925;
        /**
         * 2131165950 is entry 766, 0x2fe, well away from BasicTextSize's 0x2e5. It falls between
         * abc_switch_padding at 0x2fd and abc_action_bar_icon_vertical_padding_material at 0x2ff.
         */
        @DimenRes
        public static final int LargeTextSize = 2131165950;
        @DimenRes
        public static final int LargerTextSize = 2131165926;
        @DimenRes
        public static final int SmallTextSize = 2131165927;
        @DimenRes
        public static final int SmallerTextSize = 2131165928;
        @DimenRes
        public static final int TitleTextSize = 2131165929;
        @DimenRes
        public static final int XLargeTextSize = 2131165930;
        /**
         * 2131165946 is entry 0x2fa. The two padding fields of the action bar default follow at
         * 0x2fb and 0x2fc, then abc_switch_padding at 0x2fd.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131165946;
        /**
         * 2131165934 is entry 0x2ee, with abc_action_bar_progress_bar_size at 0x2ef and the
         * hex-written subtitle toolbar size at 0x7f0702f0 following on.
         */
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131165934;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131165947;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131165948;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131165951;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131165952;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131165953;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131165935;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131165954;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131165955;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165956;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131165957;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131165958;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131165959;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131165960;
        /**
         * 2131165924 is entry 0x2e4, one below BasicTextSize. It is the first non-px field by
         * number, after text_size_86_px at 0x2e3.
         */
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131165924;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131165961;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131165962;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131165963;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131165964;
        /**
         * 2131165938 is entry 0x2f2. The dialog fixed and min width fields follow up to
         * abc_search_view_text_min_width at 2131165945, entry 0x2f9.
         */
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131165938;
        @DimenRes
        public static final int abc_control_corner_material = 2131165965;
        @DimenRes
        public static final int abc_control_inset_material = 2131165966;
        @DimenRes
        public static final int abc_control_padding_material = 2131165967;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131165939;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131165940;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131165941;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131165942;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131165968;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131165943;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131165944;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131165969;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131165970;
        /**
         * 2131165971 is entry 0x313, a different field from disabled_alpha_material_dark at
         * 0x7f070349; only the abc_ prefix separates them in source.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131165971;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131165972;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131165973;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131165974;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131165975;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131165976;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131165977;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131165978;
        @DimenRes
        public static final int abc_floating_window_z = 2131165979;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131165980;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131165981;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131165982;
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131165945;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131165983;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131165984;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131165985;
        /**
         * 2131165949 is entry 0x2fd, between the action bar padding fields and LargeTextSize.
         */
        @DimenRes
        public static final int abc_switch_padding = 2131165949;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131165986;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131165987;
        @DimenRes
        public static final int abc_text_size_button_material = 2131165988;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131165989;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131165990;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131165991;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131165992;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131165993;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131165994;
        @DimenRes
        public static final int abc_text_size_large_material = 2131165995;
        /**
         * 2131165996 is entry 0x32c. The next field switches to hex and continues with 0x32d, so
         * the notation change does not break the count.
         */
        @DimenRes
        public static final int abc_text_size_medium_material = 2131165996;

    /**
     * The indentation changes here, but these fields are still inside the dimen class because no
     * closing brace appears until after textsize05. 0x7f07032d is one above
     * abc_text_size_medium_material.
     */
    @DimenRes
    public static final int abc_text_size_menu_material=0x7f07032d;

    @DimenRes
    public static final int abc_text_size_small_material=0x7f07032e;

    @DimenRes
    public static final int abc_text_size_subhead_material=0x7f07032f;

    /**
     * 0x7f0702f0 sits between abc_action_bar_progress_bar_size (0x2ef) and the title toolbar size
     * at 0x2f1, well below the other hex fields in this stretch.
     */
    @DimenRes
    public static final int abc_text_size_subtitle_material_toolbar=0x7f0702f0;

    @DimenRes
    public static final int abc_text_size_title_material=0x7f070330;

    @DimenRes
    public static final int abc_text_size_title_material_toolbar=0x7f0702f1;

    /**
     * 0x331 follows abc_text_size_title_material at 0x330. The non-abc fields then climb one at a
     * time to notification_subtext_size at 0x369.
     */
    @DimenRes
    public static final int action_bar_height=0x7f070331;

    @DimenRes
    public static final int avatar_with_bolder_bg_radius=0x7f070332;

    @DimenRes
    public static final int btn_height=0x7f070333;

    @DimenRes
    public static final int chat_avatar_width=0x7f070334;

    @DimenRes
    public static final int chat_voice_max_width=0x7f070335;

    @DimenRes
    public static final int chat_voice_min_width=0x7f070336;

    @DimenRes
    public static final int check_box_width=0x7f070337;

    @DimenRes
    public static final int custom_dialog_btn_height=0x7f070338;

    @DimenRes
    public static final int default_circle_indicator_radius=0x7f070339;

    @DimenRes
    public static final int default_circle_indicator_stroke_width=0x7f07033a;

    @DimenRes
    public static final int default_line_indicator_gap_width=0x7f07033b;

    @DimenRes
    public static final int default_line_indicator_line_width=0x7f07033c;

    @DimenRes
    public static final int default_line_indicator_stroke_width=0x7f07033d;

    @DimenRes
    public static final int default_list_item_height=0x7f07033e;

    @DimenRes
    public static final int default_title_indicator_clip_padding=0x7f07033f;

    @DimenRes
    public static final int default_title_indicator_footer_indicator_height=0x7f070340;

    @DimenRes
    public static final int default_title_indicator_footer_indicator_underline_padding=0x7f070341;

    @DimenRes
    public static final int default_title_indicator_footer_line_height=0x7f070342;

    @DimenRes
    public static final int default_title_indicator_footer_padding=0x7f070343;

    @DimenRes
    public static final int default_title_indicator_text_size=0x7f070344;

    @DimenRes
    public static final int default_title_indicator_title_padding=0x7f070345;

    @DimenRes
    public static final int default_title_indicator_top_padding=0x7f070346;

    @DimenRes
    public static final int dialog_remaind_height=0x7f070347;

    @DimenRes
    public static final int dialog_remaind_with=0x7f070348;

    /**
     * 0x7f070349 is a different field from abc_disabled_alpha_material_dark (0x313), even though
     * the names differ only by prefix.
     */
    @DimenRes
    public static final int disabled_alpha_material_dark=0x7f070349;

    @DimenRes
    public static final int disabled_alpha_material_light=0x7f07034a;

    @DimenRes
    public static final int et_height=0x7f07034b;

    @DimenRes
    public static final int group_message_list_item_image_height=0x7f07034c;

    @DimenRes
    public static final int group_message_list_item_image_width=0x7f07034d;

    @DimenRes
    public static final int group_message_read_list_item_height=0x7f07034e;

    @DimenRes
    public static final int header_footer_left_right_padding=0x7f07034f;

    @DimenRes
    public static final int header_footer_top_bottom_padding=0x7f070350;

    @DimenRes
    public static final int highlight_alpha_material_colored=0x7f070351;

    @DimenRes
    public static final int highlight_alpha_material_dark=0x7f070352;

    @DimenRes
    public static final int highlight_alpha_material_light=0x7f070353;

    @DimenRes
    public static final int homework_content_size=0x7f070354;

    @DimenRes
    public static final int homework_content_size_12=0x7f070355;

    @DimenRes
    public static final int homework_height=0x7f070356;

    @DimenRes
    public static final int homework_maginTop=0x7f070357;

    @DimenRes
    public static final int homework_title_size=0x7f070358;

    @DimenRes
    public static final int homework_width=0x7f070359;

    @DimenRes
    public static final int indicator_corner_radius=0x7f07035a;

    @DimenRes
    public static final int indicator_internal_padding=0x7f07035b;

    @DimenRes
    public static final int indicator_right_padding=0x7f07035c;

    @DimenRes
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f07035d;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_max_velocity=0x7f07035e;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_velocity=0x7f07035f;

    @DimenRes
    public static final int line_1_dp=0x7f070360;

    /**
     * dimen.list_divider (0x7f070361) and color.list_divider (0x7f0d0077) share a simple name in
     * different nested classes; each reference must choose its class.
     */
    @DimenRes
    public static final int list_divider=0x7f070361;

    @DimenRes
    public static final int margin_chat_activity=0x7f070362;

    @DimenRes
    public static final int msg_image_height=0x7f070363;

    @DimenRes
    public static final int msg_image_pading_left=0x7f070364;

    @DimenRes
    public static final int msg_image_pading_top=0x7f070365;

    @DimenRes
    public static final int msg_image_width=0x7f070366;

    @DimenRes
    public static final int notification_large_icon_height=0x7f070367;

    @DimenRes
    public static final int notification_large_icon_width=0x7f070368;

    /**
     * 0x369 is the highest entry in the hex-written stretch. size_avatar_with_bolder takes the
     * next number, 0x36a.
     */
    @DimenRes
    public static final int notification_subtext_size=0x7f070369;

    /**
     * Entry 0x000 starts the px run, which fills 0x000 to 0x2cf, 720 consecutive numbers for px_1
     * to px_720. The numbers follow string order of the names, not numeric order.
     */
    @DimenRes
    public static final int px_1=0x7f070000;

    /**
     * px_10 takes entry 0x001, right after px_1, because the string px_10 sorts before px_100 and
     * before px_2. Reading the suffix as a number does not predict the entry.
     */
    @DimenRes
    public static final int px_10=0x7f070001;

    /**
     * px_100 is entry 0x002. In string order px_1, px_10, px_100, px_101 and so on come before
     * px_11.
     */
    @DimenRes
    public static final int px_100=0x7f070002;

    @DimenRes
    public static final int px_101=0x7f070003;

    @DimenRes
    public static final int px_102=0x7f070004;

    @DimenRes
    public static final int px_103=0x7f070005;

    @DimenRes
    public static final int px_104=0x7f070006;

    @DimenRes
    public static final int px_105=0x7f070007;

    @DimenRes
    public static final int px_106=0x7f070008;

    @DimenRes
    public static final int px_107=0x7f070009;

    @DimenRes
    public static final int px_108=0x7f07000a;

    @DimenRes
    public static final int px_109=0x7f07000b;

    /**
     * px_11 is 0x00c, following px_109 at 0x00b: after px_10 and its ten three-digit successors
     * px_100 to px_109, string order moves on to px_11.
     */
    @DimenRes
    public static final int px_11=0x7f07000c;

    @DimenRes
    public static final int px_110=0x7f07000d;

    @DimenRes
    public static final int px_111=0x7f07000e;

    @DimenRes
    public static final int px_112=0x7f07000f;

    @DimenRes
    public static final int px_113=0x7f070010;

    @DimenRes
    public static final int px_114=0x7f070011;

    @DimenRes
    public static final int px_115=0x7f070012;

    @DimenRes
    public static final int px_116=0x7f070013;

    @DimenRes
    public static final int px_117=0x7f070014;

    @DimenRes
    public static final int px_118=0x7f070015;

    @DimenRes
    public static final int px_119=0x7f070016;

    @DimenRes
    public static final int px_12=0x7f070017;

    @DimenRes
    public static final int px_120=0x7f070018;

    @DimenRes
    public static final int px_121=0x7f070019;

    @DimenRes
    public static final int px_122=0x7f07001a;

    @DimenRes
    public static final int px_123=0x7f07001b;

    @DimenRes
    public static final int px_124=0x7f07001c;

    @DimenRes
    public static final int px_125=0x7f07001d;

    @DimenRes
    public static final int px_126=0x7f07001e;

    @DimenRes
    public static final int px_127=0x7f07001f;

    @DimenRes
    public static final int px_128=0x7f070020;

    @DimenRes
    public static final int px_129=0x7f070021;

    @DimenRes
    public static final int px_13=0x7f070022;

    @DimenRes
    public static final int px_130=0x7f070023;

    @DimenRes
    public static final int px_131=0x7f070024;

    @DimenRes
    public static final int px_132=0x7f070025;

    @DimenRes
    public static final int px_133=0x7f070026;

    @DimenRes
    public static final int px_134=0x7f070027;

    @DimenRes
    public static final int px_135=0x7f070028;

    @DimenRes
    public static final int px_136=0x7f070029;

    @DimenRes
    public static final int px_137=0x7f07002a;

    @DimenRes
    public static final int px_138=0x7f07002b;

    @DimenRes
    public static final int px_139=0x7f07002c;

    @DimenRes
    public static final int px_14=0x7f07002d;

    @DimenRes
    public static final int px_140=0x7f07002e;

    @DimenRes
    public static final int px_141=0x7f07002f;

    @DimenRes
    public static final int px_142=0x7f070030;

    @DimenRes
    public static final int px_143=0x7f070031;

    @DimenRes
    public static final int px_144=0x7f070032;

    @DimenRes
    public static final int px_145=0x7f070033;

    @DimenRes
    public static final int px_146=0x7f070034;

    @DimenRes
    public static final int px_147=0x7f070035;

    @DimenRes
    public static final int px_148=0x7f070036;

    @DimenRes
    public static final int px_149=0x7f070037;

    @DimenRes
    public static final int px_15=0x7f070038;

    @DimenRes
    public static final int px_150=0x7f070039;

    @DimenRes
    public static final int px_151=0x7f07003a;

    @DimenRes
    public static final int px_152=0x7f07003b;

    @DimenRes
    public static final int px_153=0x7f07003c;

    @DimenRes
    public static final int px_154=0x7f07003d;

    @DimenRes
    public static final int px_155=0x7f07003e;

    @DimenRes
    public static final int px_156=0x7f07003f;

    @DimenRes
    public static final int px_157=0x7f070040;

    @DimenRes
    public static final int px_158=0x7f070041;

    @DimenRes
    public static final int px_159=0x7f070042;

    @DimenRes
    public static final int px_16=0x7f070043;

    @DimenRes
    public static final int px_160=0x7f070044;

    @DimenRes
    public static final int px_161=0x7f070045;

    @DimenRes
    public static final int px_162=0x7f070046;

    @DimenRes
    public static final int px_163=0x7f070047;

    @DimenRes
    public static final int px_164=0x7f070048;

    @DimenRes
    public static final int px_165=0x7f070049;

    @DimenRes
    public static final int px_166=0x7f07004a;

    @DimenRes
    public static final int px_167=0x7f07004b;

    @DimenRes
    public static final int px_168=0x7f07004c;

    @DimenRes
    public static final int px_169=0x7f07004d;

    @DimenRes
    public static final int px_17=0x7f07004e;

    @DimenRes
    public static final int px_170=0x7f07004f;

    @DimenRes
    public static final int px_171=0x7f070050;

    @DimenRes
    public static final int px_172=0x7f070051;

    @DimenRes
    public static final int px_173=0x7f070052;

    @DimenRes
    public static final int px_174=0x7f070053;

    @DimenRes
    public static final int px_175=0x7f070054;

    @DimenRes
    public static final int px_176=0x7f070055;

    @DimenRes
    public static final int px_177=0x7f070056;

    @DimenRes
    public static final int px_178=0x7f070057;

    @DimenRes
    public static final int px_179=0x7f070058;

    @DimenRes
    public static final int px_18=0x7f070059;

    @DimenRes
    public static final int px_180=0x7f07005a;

    @DimenRes
    public static final int px_181=0x7f07005b;

    @DimenRes
    public static final int px_182=0x7f07005c;

    @DimenRes
    public static final int px_183=0x7f07005d;

    @DimenRes
    public static final int px_184=0x7f07005e;

    @DimenRes
    public static final int px_185=0x7f07005f;

    @DimenRes
    public static final int px_186=0x7f070060;

    @DimenRes
    public static final int px_187=0x7f070061;

    @DimenRes
    public static final int px_188=0x7f070062;

    @DimenRes
    public static final int px_189=0x7f070063;

    @DimenRes
    public static final int px_19=0x7f070064;

    @DimenRes
    public static final int px_190=0x7f070065;

    @DimenRes
    public static final int px_191=0x7f070066;

    @DimenRes
    public static final int px_192=0x7f070067;

    @DimenRes
    public static final int px_193=0x7f070068;

    @DimenRes
    public static final int px_194=0x7f070069;

    @DimenRes
    public static final int px_195=0x7f07006a;

    @DimenRes
    public static final int px_196=0x7f07006b;

    @DimenRes
    public static final int px_197=0x7f07006c;

    @DimenRes
    public static final int px_198=0x7f07006d;

    @DimenRes
    public static final int px_199=0x7f07006e;

    /**
     * px_2 is 0x06f, directly after px_199 at 0x06e, since the character 2 sorts after every name
     * beginning with 1.
     */
    @DimenRes
    public static final int px_2=0x7f07006f;

    @DimenRes
    public static final int px_20=0x7f070070;

    @DimenRes
    public static final int px_200=0x7f070071;

    @DimenRes
    public static final int px_201=0x7f070072;

    @DimenRes
    public static final int px_202=0x7f070073;

    @DimenRes
    public static final int px_203=0x7f070074;

    @DimenRes
    public static final int px_204=0x7f070075;

    @DimenRes
    public static final int px_205=0x7f070076;

    @DimenRes
    public static final int px_206=0x7f070077;

    @DimenRes
    public static final int px_207=0x7f070078;

    @DimenRes
    public static final int px_208=0x7f070079;

    @DimenRes
    public static final int px_209=0x7f07007a;

    @DimenRes
    public static final int px_21=0x7f07007b;

    @DimenRes
    public static final int px_210=0x7f07007c;

    @DimenRes
    public static final int px_211=0x7f07007d;

    @DimenRes
    public static final int px_212=0x7f07007e;

    @DimenRes
    public static final int px_213=0x7f07007f;

    @DimenRes
    public static final int px_214=0x7f070080;

    @DimenRes
    public static final int px_215=0x7f070081;

    @DimenRes
    public static final int px_216=0x7f070082;

    @DimenRes
    public static final int px_217=0x7f070083;

    @DimenRes
    public static final int px_218=0x7f070084;

    @DimenRes
    public static final int px_219=0x7f070085;

    @DimenRes
    public static final int px_22=0x7f070086;

    @DimenRes
    public static final int px_220=0x7f070087;

    @DimenRes
    public static final int px_221=0x7f070088;

    @DimenRes
    public static final int px_222=0x7f070089;

    @DimenRes
    public static final int px_223=0x7f07008a;

    @DimenRes
    public static final int px_224=0x7f07008b;

    @DimenRes
    public static final int px_225=0x7f07008c;

    @DimenRes
    public static final int px_226=0x7f07008d;

    @DimenRes
    public static final int px_227=0x7f07008e;

    @DimenRes
    public static final int px_228=0x7f07008f;

    @DimenRes
    public static final int px_229=0x7f070090;

    @DimenRes
    public static final int px_23=0x7f070091;

    @DimenRes
    public static final int px_230=0x7f070092;

    @DimenRes
    public static final int px_231=0x7f070093;

    @DimenRes
    public static final int px_232=0x7f070094;

    @DimenRes
    public static final int px_233=0x7f070095;

    @DimenRes
    public static final int px_234=0x7f070096;

    @DimenRes
    public static final int px_235=0x7f070097;

    @DimenRes
    public static final int px_236=0x7f070098;

    @DimenRes
    public static final int px_237=0x7f070099;

    @DimenRes
    public static final int px_238=0x7f07009a;

    @DimenRes
    public static final int px_239=0x7f07009b;

    @DimenRes
    public static final int px_24=0x7f07009c;

    @DimenRes
    public static final int px_240=0x7f07009d;

    @DimenRes
    public static final int px_241=0x7f07009e;

    @DimenRes
    public static final int px_242=0x7f07009f;

    @DimenRes
    public static final int px_243=0x7f0700a0;

    @DimenRes
    public static final int px_244=0x7f0700a1;

    @DimenRes
    public static final int px_245=0x7f0700a2;

    @DimenRes
    public static final int px_246=0x7f0700a3;

    @DimenRes
    public static final int px_247=0x7f0700a4;

    @DimenRes
    public static final int px_248=0x7f0700a5;

    @DimenRes
    public static final int px_249=0x7f0700a6;

    @DimenRes
    public static final int px_25=0x7f0700a7;

    @DimenRes
    public static final int px_250=0x7f0700a8;

    @DimenRes
    public static final int px_251=0x7f0700a9;

    @DimenRes
    public static final int px_252=0x7f0700aa;

    @DimenRes
    public static final int px_253=0x7f0700ab;

    @DimenRes
    public static final int px_254=0x7f0700ac;

    @DimenRes
    public static final int px_255=0x7f0700ad;

    @DimenRes
    public static final int px_256=0x7f0700ae;

    @DimenRes
    public static final int px_257=0x7f0700af;

    @DimenRes
    public static final int px_258=0x7f0700b0;

    @DimenRes
    public static final int px_259=0x7f0700b1;

    @DimenRes
    public static final int px_26=0x7f0700b2;

    @DimenRes
    public static final int px_260=0x7f0700b3;

    @DimenRes
    public static final int px_261=0x7f0700b4;

    @DimenRes
    public static final int px_262=0x7f0700b5;

    @DimenRes
    public static final int px_263=0x7f0700b6;

    @DimenRes
    public static final int px_264=0x7f0700b7;

    @DimenRes
    public static final int px_265=0x7f0700b8;

    @DimenRes
    public static final int px_266=0x7f0700b9;

    @DimenRes
    public static final int px_267=0x7f0700ba;

    @DimenRes
    public static final int px_268=0x7f0700bb;

    @DimenRes
    public static final int px_269=0x7f0700bc;

    @DimenRes
    public static final int px_27=0x7f0700bd;

    @DimenRes
    public static final int px_270=0x7f0700be;

    @DimenRes
    public static final int px_271=0x7f0700bf;

    @DimenRes
    public static final int px_272=0x7f0700c0;

    @DimenRes
    public static final int px_273=0x7f0700c1;

    @DimenRes
    public static final int px_274=0x7f0700c2;

    @DimenRes
    public static final int px_275=0x7f0700c3;

    @DimenRes
    public static final int px_276=0x7f0700c4;

    @DimenRes
    public static final int px_277=0x7f0700c5;

    @DimenRes
    public static final int px_278=0x7f0700c6;

    @DimenRes
    public static final int px_279=0x7f0700c7;

    @DimenRes
    public static final int px_28=0x7f0700c8;

    @DimenRes
    public static final int px_280=0x7f0700c9;

    @DimenRes
    public static final int px_281=0x7f0700ca;

    @DimenRes
    public static final int px_282=0x7f0700cb;

    @DimenRes
    public static final int px_283=0x7f0700cc;

    @DimenRes
    public static final int px_284=0x7f0700cd;

    @DimenRes
    public static final int px_285=0x7f0700ce;

    @DimenRes
    public static final int px_286=0x7f0700cf;

    @DimenRes
    public static final int px_287=0x7f0700d0;

    @DimenRes
    public static final int px_288=0x7f0700d1;

    @DimenRes
    public static final int px_289=0x7f0700d2;

    @DimenRes
    public static final int px_29=0x7f0700d3;

    @DimenRes
    public static final int px_290=0x7f0700d4;

    @DimenRes
    public static final int px_291=0x7f0700d5;

    @DimenRes
    public static final int px_292=0x7f0700d6;

    @DimenRes
    public static final int px_293=0x7f0700d7;

    @DimenRes
    public static final int px_294=0x7f0700d8;

    @DimenRes
    public static final int px_295=0x7f0700d9;

    @DimenRes
    public static final int px_296=0x7f0700da;

    @DimenRes
    public static final int px_297=0x7f0700db;

    @DimenRes
    public static final int px_298=0x7f0700dc;

    @DimenRes
    public static final int px_299=0x7f0700dd;

    /**
     * px_3 is 0x0de, following px_299 at 0x0dd.
     */
    @DimenRes
    public static final int px_3=0x7f0700de;

    @DimenRes
    public static final int px_30=0x7f0700df;

    @DimenRes
    public static final int px_300=0x7f0700e0;

    @DimenRes
    public static final int px_301=0x7f0700e1;

    @DimenRes
    public static final int px_302=0x7f0700e2;

    @DimenRes
    public static final int px_303=0x7f0700e3;

    @DimenRes
    public static final int px_304=0x7f0700e4;

    @DimenRes
    public static final int px_305=0x7f0700e5;

    @DimenRes
    public static final int px_306=0x7f0700e6;

    @DimenRes
    public static final int px_307=0x7f0700e7;

    @DimenRes
    public static final int px_308=0x7f0700e8;

    @DimenRes
    public static final int px_309=0x7f0700e9;

    @DimenRes
    public static final int px_31=0x7f0700ea;

    @DimenRes
    public static final int px_310=0x7f0700eb;

    @DimenRes
    public static final int px_311=0x7f0700ec;

    @DimenRes
    public static final int px_312=0x7f0700ed;

    @DimenRes
    public static final int px_313=0x7f0700ee;

    @DimenRes
    public static final int px_314=0x7f0700ef;

    @DimenRes
    public static final int px_315=0x7f0700f0;

    @DimenRes
    public static final int px_316=0x7f0700f1;

    @DimenRes
    public static final int px_317=0x7f0700f2;

    @DimenRes
    public static final int px_318=0x7f0700f3;

    @DimenRes
    public static final int px_319=0x7f0700f4;

    @DimenRes
    public static final int px_32=0x7f0700f5;

    @DimenRes
    public static final int px_320=0x7f0700f6;

    @DimenRes
    public static final int px_321=0x7f0700f7;

    @DimenRes
    public static final int px_322=0x7f0700f8;

    @DimenRes
    public static final int px_323=0x7f0700f9;

    @DimenRes
    public static final int px_324=0x7f0700fa;

    @DimenRes
    public static final int px_325=0x7f0700fb;

    @DimenRes
    public static final int px_326=0x7f0700fc;

    @DimenRes
    public static final int px_327=0x7f0700fd;

    @DimenRes
    public static final int px_328=0x7f0700fe;

    @DimenRes
    public static final int px_329=0x7f0700ff;

    @DimenRes
    public static final int px_33=0x7f070100;

    @DimenRes
    public static final int px_330=0x7f070101;

    @DimenRes
    public static final int px_331=0x7f070102;

    @DimenRes
    public static final int px_332=0x7f070103;

    @DimenRes
    public static final int px_333=0x7f070104;

    @DimenRes
    public static final int px_334=0x7f070105;

    @DimenRes
    public static final int px_335=0x7f070106;

    @DimenRes
    public static final int px_336=0x7f070107;

    @DimenRes
    public static final int px_337=0x7f070108;

    @DimenRes
    public static final int px_338=0x7f070109;

    @DimenRes
    public static final int px_339=0x7f07010a;

    @DimenRes
    public static final int px_34=0x7f07010b;

    @DimenRes
    public static final int px_340=0x7f07010c;

    @DimenRes
    public static final int px_341=0x7f07010d;

    @DimenRes
    public static final int px_342=0x7f07010e;

    @DimenRes
    public static final int px_343=0x7f07010f;

    @DimenRes
    public static final int px_344=0x7f070110;

    @DimenRes
    public static final int px_345=0x7f070111;

    @DimenRes
    public static final int px_346=0x7f070112;

    @DimenRes
    public static final int px_347=0x7f070113;

    @DimenRes
    public static final int px_348=0x7f070114;

    @DimenRes
    public static final int px_349=0x7f070115;

    @DimenRes
    public static final int px_35=0x7f070116;

    @DimenRes
    public static final int px_350=0x7f070117;

    @DimenRes
    public static final int px_351=0x7f070118;

    @DimenRes
    public static final int px_352=0x7f070119;

    @DimenRes
    public static final int px_353=0x7f07011a;

    @DimenRes
    public static final int px_354=0x7f07011b;

    @DimenRes
    public static final int px_355=0x7f07011c;

    /**
     * The last multi-line declaration in this run; from the next field each annotation and field
     * share one line, which Java reads the same way.
     */
    @DimenRes
    public static final int px_356=0x7f07011d;
        /**
         * Each annotation and declaration here sits on one line. px_357 is 0x11e, one above
         * px_356.
         */
        @DimenRes public static final int px_357=0x7f07011e;
        @DimenRes public static final int px_358=0x7f07011f;
        @DimenRes public static final int px_359=0x7f070120;
        @DimenRes public static final int px_36=0x7f070121;
        @DimenRes public static final int px_360=0x7f070122;
        @DimenRes public static final int px_361=0x7f070123;
        @DimenRes public static final int px_362=0x7f070124;
        @DimenRes public static final int px_363=0x7f070125;
        @DimenRes public static final int px_364=0x7f070126;
        @DimenRes public static final int px_365=0x7f070127;
        @DimenRes public static final int px_366=0x7f070128;
        @DimenRes public static final int px_367=0x7f070129;
        @DimenRes public static final int px_368=0x7f07012a;
        @DimenRes public static final int px_369=0x7f07012b;
        @DimenRes public static final int px_37=0x7f07012c;
        @DimenRes public static final int px_370=0x7f07012d;
        @DimenRes public static final int px_371=0x7f07012e;
        @DimenRes public static final int px_372=0x7f07012f;
        @DimenRes public static final int px_373=0x7f070130;
        @DimenRes public static final int px_374=0x7f070131;
        @DimenRes public static final int px_375=0x7f070132;
        @DimenRes public static final int px_376=0x7f070133;
        @DimenRes public static final int px_377=0x7f070134;
        @DimenRes public static final int px_378=0x7f070135;
        @DimenRes public static final int px_379=0x7f070136;
        @DimenRes public static final int px_38=0x7f070137;
        @DimenRes public static final int px_380=0x7f070138;
        @DimenRes public static final int px_381=0x7f070139;
        @DimenRes public static final int px_382=0x7f07013a;
        @DimenRes public static final int px_383=0x7f07013b;
        @DimenRes public static final int px_384=0x7f07013c;
        @DimenRes public static final int px_385=0x7f07013d;
        @DimenRes public static final int px_386=0x7f07013e;
        @DimenRes public static final int px_387=0x7f07013f;
        @DimenRes public static final int px_388=0x7f070140;
        @DimenRes public static final int px_389=0x7f070141;
        @DimenRes public static final int px_39=0x7f070142;
        @DimenRes public static final int px_390=0x7f070143;
        @DimenRes public static final int px_391=0x7f070144;
        @DimenRes public static final int px_392=0x7f070145;
        @DimenRes public static final int px_393=0x7f070146;
        @DimenRes public static final int px_394=0x7f070147;
        @DimenRes public static final int px_395=0x7f070148;
        @DimenRes public static final int px_396=0x7f070149;
        @DimenRes public static final int px_397=0x7f07014a;
        @DimenRes public static final int px_398=0x7f07014b;
        @DimenRes public static final int px_399=0x7f07014c;
        /**
         * px_4 is 0x14d, directly after px_399 at 0x14c.
         */
        @DimenRes public static final int px_4=0x7f07014d;
        @DimenRes public static final int px_40=0x7f07014e;
        @DimenRes public static final int px_400=0x7f07014f;
        @DimenRes public static final int px_401=0x7f070150;
        @DimenRes public static final int px_402=0x7f070151;
        @DimenRes public static final int px_403=0x7f070152;
        @DimenRes public static final int px_404=0x7f070153;
        @DimenRes public static final int px_405=0x7f070154;
        @DimenRes public static final int px_406=0x7f070155;
        @DimenRes public static final int px_407=0x7f070156;
        @DimenRes public static final int px_408=0x7f070157;
        @DimenRes public static final int px_409=0x7f070158;
        @DimenRes public static final int px_41=0x7f070159;
        @DimenRes public static final int px_410=0x7f07015a;
        @DimenRes public static final int px_411=0x7f07015b;
        @DimenRes public static final int px_412=0x7f07015c;
        @DimenRes public static final int px_413=0x7f07015d;
        @DimenRes public static final int px_414=0x7f07015e;
        @DimenRes public static final int px_415=0x7f07015f;
        @DimenRes public static final int px_416=0x7f070160;
        @DimenRes public static final int px_417=0x7f070161;
        @DimenRes public static final int px_418=0x7f070162;
        @DimenRes public static final int px_419=0x7f070163;
        @DimenRes public static final int px_42=0x7f070164;
        @DimenRes public static final int px_420=0x7f070165;
        @DimenRes public static final int px_421=0x7f070166;
        @DimenRes public static final int px_422=0x7f070167;
        @DimenRes public static final int px_423=0x7f070168;
        @DimenRes public static final int px_424=0x7f070169;
        @DimenRes public static final int px_425=0x7f07016a;
        @DimenRes public static final int px_426=0x7f07016b;
        @DimenRes public static final int px_427=0x7f07016c;
        @DimenRes public static final int px_428=0x7f07016d;
        @DimenRes public static final int px_429=0x7f07016e;
        @DimenRes public static final int px_43=0x7f07016f;
        @DimenRes public static final int px_430=0x7f070170;
        @DimenRes public static final int px_431=0x7f070171;
        @DimenRes public static final int px_432=0x7f070172;
        @DimenRes public static final int px_433=0x7f070173;
        @DimenRes public static final int px_434=0x7f070174;
        @DimenRes public static final int px_435=0x7f070175;
        @DimenRes public static final int px_436=0x7f070176;
        @DimenRes public static final int px_437=0x7f070177;
        @DimenRes public static final int px_438=0x7f070178;
        @DimenRes public static final int px_439=0x7f070179;
        @DimenRes public static final int px_44=0x7f07017a;
        @DimenRes public static final int px_440=0x7f07017b;
        @DimenRes public static final int px_441=0x7f07017c;
        @DimenRes public static final int px_442=0x7f07017d;
        @DimenRes public static final int px_443=0x7f07017e;
        @DimenRes public static final int px_444=0x7f07017f;
        @DimenRes public static final int px_445=0x7f070180;
        @DimenRes public static final int px_446=0x7f070181;
        @DimenRes public static final int px_447=0x7f070182;
        @DimenRes public static final int px_448=0x7f070183;
        @DimenRes public static final int px_449=0x7f070184;
        @DimenRes public static final int px_45=0x7f070185;
        @DimenRes public static final int px_450=0x7f070186;
        @DimenRes public static final int px_451=0x7f070187;
        @DimenRes public static final int px_452=0x7f070188;
        @DimenRes public static final int px_453=0x7f070189;
        @DimenRes public static final int px_454=0x7f07018a;
        @DimenRes public static final int px_455=0x7f07018b;
        @DimenRes public static final int px_456=0x7f07018c;
        @DimenRes public static final int px_457=0x7f07018d;
        @DimenRes public static final int px_458=0x7f07018e;
        @DimenRes public static final int px_459=0x7f07018f;
        @DimenRes public static final int px_46=0x7f070190;
        @DimenRes public static final int px_460=0x7f070191;
        @DimenRes public static final int px_461=0x7f070192;
        @DimenRes public static final int px_462=0x7f070193;
        @DimenRes public static final int px_463=0x7f070194;
        @DimenRes public static final int px_464=0x7f070195;
        @DimenRes public static final int px_465=0x7f070196;
        @DimenRes public static final int px_466=0x7f070197;
        @DimenRes public static final int px_467=0x7f070198;
        @DimenRes public static final int px_468=0x7f070199;
        @DimenRes public static final int px_469=0x7f07019a;
        @DimenRes public static final int px_47=0x7f07019b;
        @DimenRes public static final int px_470=0x7f07019c;
        @DimenRes public static final int px_471=0x7f07019d;
        @DimenRes public static final int px_472=0x7f07019e;
        @DimenRes public static final int px_473=0x7f07019f;
        @DimenRes public static final int px_474=0x7f0701a0;
        @DimenRes public static final int px_475=0x7f0701a1;
        @DimenRes public static final int px_476=0x7f0701a2;
        @DimenRes public static final int px_477=0x7f0701a3;
        @DimenRes public static final int px_478=0x7f0701a4;
        @DimenRes public static final int px_479=0x7f0701a5;
        @DimenRes public static final int px_48=0x7f0701a6;
        @DimenRes public static final int px_480=0x7f0701a7;
        @DimenRes public static final int px_481=0x7f0701a8;
        @DimenRes public static final int px_482=0x7f0701a9;
        @DimenRes public static final int px_483=0x7f0701aa;
        @DimenRes public static final int px_484=0x7f0701ab;
        @DimenRes public static final int px_485=0x7f0701ac;
        @DimenRes public static final int px_486=0x7f0701ad;
        @DimenRes public static final int px_487=0x7f0701ae;
        @DimenRes public static final int px_488=0x7f0701af;
        @DimenRes public static final int px_489=0x7f0701b0;
        @DimenRes public static final int px_49=0x7f0701b1;
        @DimenRes public static final int px_490=0x7f0701b2;
        @DimenRes public static final int px_491=0x7f0701b3;
        @DimenRes public static final int px_492=0x7f0701b4;
        @DimenRes public static final int px_493=0x7f0701b5;
        @DimenRes public static final int px_494=0x7f0701b6;
        @DimenRes public static final int px_495=0x7f0701b7;
        @DimenRes public static final int px_496=0x7f0701b8;
        @DimenRes public static final int px_497=0x7f0701b9;
        @DimenRes public static final int px_498=0x7f0701ba;
        @DimenRes public static final int px_499=0x7f0701bb;
        /**
         * px_5 is 0x1bc, directly after px_499 at 0x1bb.
         */
        @DimenRes public static final int px_5=0x7f0701bc;
        @DimenRes public static final int px_50=0x7f0701bd;
        @DimenRes public static final int px_500=0x7f0701be;
        @DimenRes public static final int px_501=0x7f0701bf;
        @DimenRes public static final int px_502=0x7f0701c0;
        @DimenRes public static final int px_503=0x7f0701c1;
        @DimenRes public static final int px_504=0x7f0701c2;
        @DimenRes public static final int px_505=0x7f0701c3;
        @DimenRes public static final int px_506=0x7f0701c4;
        @DimenRes public static final int px_507=0x7f0701c5;
        @DimenRes public static final int px_508=0x7f0701c6;
        @DimenRes public static final int px_509=0x7f0701c7;
        @DimenRes public static final int px_51=0x7f0701c8;
        @DimenRes public static final int px_510=0x7f0701c9;
        @DimenRes public static final int px_511=0x7f0701ca;
        @DimenRes public static final int px_512=0x7f0701cb;
        @DimenRes public static final int px_513=0x7f0701cc;
        @DimenRes public static final int px_514=0x7f0701cd;
        @DimenRes public static final int px_515=0x7f0701ce;
        @DimenRes public static final int px_516=0x7f0701cf;
        @DimenRes public static final int px_517=0x7f0701d0;
        @DimenRes public static final int px_518=0x7f0701d1;
        @DimenRes public static final int px_519=0x7f0701d2;
        @DimenRes public static final int px_52=0x7f0701d3;
        @DimenRes public static final int px_520=0x7f0701d4;
        @DimenRes public static final int px_521=0x7f0701d5;
        @DimenRes public static final int px_522=0x7f0701d6;
        @DimenRes public static final int px_523=0x7f0701d7;
        @DimenRes public static final int px_524=0x7f0701d8;
        @DimenRes public static final int px_525=0x7f0701d9;
        @DimenRes public static final int px_526=0x7f0701da;
        @DimenRes public static final int px_527=0x7f0701db;
        @DimenRes public static final int px_528=0x7f0701dc;
        @DimenRes public static final int px_529=0x7f0701dd;
        @DimenRes public static final int px_53=0x7f0701de;
        @DimenRes public static final int px_530=0x7f0701df;
        @DimenRes public static final int px_531=0x7f0701e0;
        @DimenRes public static final int px_532=0x7f0701e1;
        @DimenRes public static final int px_533=0x7f0701e2;
        @DimenRes public static final int px_534=0x7f0701e3;
        @DimenRes public static final int px_535=0x7f0701e4;
        @DimenRes public static final int px_536=0x7f0701e5;
        @DimenRes public static final int px_537=0x7f0701e6;
        @DimenRes public static final int px_538=0x7f0701e7;
        @DimenRes public static final int px_539=0x7f0701e8;
        @DimenRes public static final int px_54=0x7f0701e9;
        @DimenRes public static final int px_540=0x7f0701ea;
        @DimenRes public static final int px_541=0x7f0701eb;
        @DimenRes public static final int px_542=0x7f0701ec;
        @DimenRes public static final int px_543=0x7f0701ed;
        @DimenRes public static final int px_544=0x7f0701ee;
        @DimenRes public static final int px_545=0x7f0701ef;
        @DimenRes public static final int px_546=0x7f0701f0;
        @DimenRes public static final int px_547=0x7f0701f1;
        @DimenRes public static final int px_548=0x7f0701f2;
        @DimenRes public static final int px_549=0x7f0701f3;
        @DimenRes public static final int px_55=0x7f0701f4;
        @DimenRes public static final int px_550=0x7f0701f5;
        @DimenRes public static final int px_551=0x7f0701f6;
        @DimenRes public static final int px_552=0x7f0701f7;
        @DimenRes public static final int px_553=0x7f0701f8;
        @DimenRes public static final int px_554=0x7f0701f9;
        @DimenRes public static final int px_555=0x7f0701fa;
        @DimenRes public static final int px_556=0x7f0701fb;
        @DimenRes public static final int px_557=0x7f0701fc;
        @DimenRes public static final int px_558=0x7f0701fd;
        @DimenRes public static final int px_559=0x7f0701fe;
        @DimenRes public static final int px_56=0x7f0701ff;
        @DimenRes public static final int px_560=0x7f070200;
        @DimenRes public static final int px_561=0x7f070201;
        @DimenRes public static final int px_562=0x7f070202;
        @DimenRes public static final int px_563=0x7f070203;
        @DimenRes public static final int px_564=0x7f070204;
        @DimenRes public static final int px_565=0x7f070205;
        @DimenRes public static final int px_566=0x7f070206;
        @DimenRes public static final int px_567=0x7f070207;
        @DimenRes public static final int px_568=0x7f070208;
        @DimenRes public static final int px_569=0x7f070209;
        @DimenRes public static final int px_57=0x7f07020a;
        @DimenRes public static final int px_570=0x7f07020b;
        @DimenRes public static final int px_571=0x7f07020c;
        @DimenRes public static final int px_572=0x7f07020d;
        @DimenRes public static final int px_573=0x7f07020e;
        @DimenRes public static final int px_574=0x7f07020f;
        @DimenRes public static final int px_575=0x7f070210;
        @DimenRes public static final int px_576=0x7f070211;
        @DimenRes public static final int px_577=0x7f070212;
        @DimenRes public static final int px_578=0x7f070213;
        @DimenRes public static final int px_579=0x7f070214;
        @DimenRes public static final int px_58=0x7f070215;
        @DimenRes public static final int px_580=0x7f070216;
        @DimenRes public static final int px_581=0x7f070217;
        @DimenRes public static final int px_582=0x7f070218;
        @DimenRes public static final int px_583=0x7f070219;
        @DimenRes public static final int px_584=0x7f07021a;
        @DimenRes public static final int px_585=0x7f07021b;
        @DimenRes public static final int px_586=0x7f07021c;
        @DimenRes public static final int px_587=0x7f07021d;
        @DimenRes public static final int px_588=0x7f07021e;
        @DimenRes public static final int px_589=0x7f07021f;
        @DimenRes public static final int px_59=0x7f070220;
        @DimenRes public static final int px_590=0x7f070221;
        @DimenRes public static final int px_591=0x7f070222;
        @DimenRes public static final int px_592=0x7f070223;
        @DimenRes public static final int px_593=0x7f070224;
        @DimenRes public static final int px_594=0x7f070225;
        @DimenRes public static final int px_595=0x7f070226;
        @DimenRes public static final int px_596=0x7f070227;
        @DimenRes public static final int px_597=0x7f070228;
        @DimenRes public static final int px_598=0x7f070229;
        @DimenRes public static final int px_599=0x7f07022a;
        /**
         * px_6 is 0x22b, directly after px_599 at 0x22a.
         */
        @DimenRes public static final int px_6=0x7f07022b;
        @DimenRes public static final int px_60=0x7f07022c;
        @DimenRes public static final int px_600=0x7f07022d;
        @DimenRes public static final int px_601=0x7f07022e;
        @DimenRes public static final int px_602=0x7f07022f;
        @DimenRes public static final int px_603=0x7f070230;
        @DimenRes public static final int px_604=0x7f070231;
        @DimenRes public static final int px_605=0x7f070232;
        @DimenRes public static final int px_606=0x7f070233;
        @DimenRes public static final int px_607=0x7f070234;
        @DimenRes public static final int px_608=0x7f070235;
        @DimenRes public static final int px_609=0x7f070236;
        @DimenRes public static final int px_61=0x7f070237;
        @DimenRes public static final int px_610=0x7f070238;
        @DimenRes public static final int px_611=0x7f070239;
        @DimenRes public static final int px_612=0x7f07023a;
        @DimenRes public static final int px_613=0x7f07023b;
        @DimenRes public static final int px_614=0x7f07023c;
        @DimenRes public static final int px_615=0x7f07023d;
        @DimenRes public static final int px_616=0x7f07023e;
        @DimenRes public static final int px_617=0x7f07023f;
        @DimenRes public static final int px_618=0x7f070240;
        @DimenRes public static final int px_619=0x7f070241;
        @DimenRes public static final int px_62=0x7f070242;
        @DimenRes public static final int px_620=0x7f070243;
        @DimenRes public static final int px_621=0x7f070244;
        @DimenRes public static final int px_622=0x7f070245;
        @DimenRes public static final int px_623=0x7f070246;
        @DimenRes public static final int px_624=0x7f070247;
        @DimenRes public static final int px_625=0x7f070248;
        @DimenRes public static final int px_626=0x7f070249;
        @DimenRes public static final int px_627=0x7f07024a;
        @DimenRes public static final int px_628=0x7f07024b;
        @DimenRes public static final int px_629=0x7f07024c;
        @DimenRes public static final int px_63=0x7f07024d;
        @DimenRes public static final int px_630=0x7f07024e;
        @DimenRes public static final int px_631=0x7f07024f;
        @DimenRes public static final int px_632=0x7f070250;
        @DimenRes public static final int px_633=0x7f070251;
        @DimenRes public static final int px_634=0x7f070252;
        @DimenRes public static final int px_635=0x7f070253;
        @DimenRes public static final int px_636=0x7f070254;
        @DimenRes public static final int px_637=0x7f070255;
        @DimenRes public static final int px_638=0x7f070256;
        @DimenRes public static final int px_639=0x7f070257;
        @DimenRes public static final int px_64=0x7f070258;
        @DimenRes public static final int px_640=0x7f070259;
        @DimenRes public static final int px_641=0x7f07025a;
        @DimenRes public static final int px_642=0x7f07025b;
        @DimenRes public static final int px_643=0x7f07025c;
        @DimenRes public static final int px_644=0x7f07025d;
        @DimenRes public static final int px_645=0x7f07025e;
        @DimenRes public static final int px_646=0x7f07025f;
        @DimenRes public static final int px_647=0x7f070260;
        @DimenRes public static final int px_648=0x7f070261;
        @DimenRes public static final int px_649=0x7f070262;
        @DimenRes public static final int px_65=0x7f070263;
        @DimenRes public static final int px_650=0x7f070264;
        @DimenRes public static final int px_651=0x7f070265;
        @DimenRes public static final int px_652=0x7f070266;
        @DimenRes public static final int px_653=0x7f070267;
        @DimenRes public static final int px_654=0x7f070268;
        @DimenRes public static final int px_655=0x7f070269;
        @DimenRes public static final int px_656=0x7f07026a;
        @DimenRes public static final int px_657=0x7f07026b;
        @DimenRes public static final int px_658=0x7f07026c;
        @DimenRes public static final int px_659=0x7f07026d;
        @DimenRes public static final int px_66=0x7f07026e;
        @DimenRes public static final int px_660=0x7f07026f;
        @DimenRes public static final int px_661=0x7f070270;
        @DimenRes public static final int px_662=0x7f070271;
        @DimenRes public static final int px_663=0x7f070272;
        @DimenRes public static final int px_664=0x7f070273;
        @DimenRes public static final int px_665=0x7f070274;
        @DimenRes public static final int px_666=0x7f070275;
        @DimenRes public static final int px_667=0x7f070276;
        @DimenRes public static final int px_668=0x7f070277;
        @DimenRes public static final int px_669=0x7f070278;
        @DimenRes public static final int px_67=0x7f070279;
        @DimenRes public static final int px_670=0x7f07027a;
        @DimenRes public static final int px_671=0x7f07027b;
        @DimenRes public static final int px_672=0x7f07027c;
        @DimenRes public static final int px_673=0x7f07027d;
        @DimenRes public static final int px_674=0x7f07027e;
        @DimenRes public static final int px_675=0x7f07027f;
        @DimenRes public static final int px_676=0x7f070280;
        @DimenRes public static final int px_677=0x7f070281;
        @DimenRes public static final int px_678=0x7f070282;
        @DimenRes public static final int px_679=0x7f070283;
        @DimenRes public static final int px_68=0x7f070284;
        @DimenRes public static final int px_680=0x7f070285;
        @DimenRes public static final int px_681=0x7f070286;
        @DimenRes public static final int px_682=0x7f070287;
        @DimenRes public static final int px_683=0x7f070288;
        @DimenRes public static final int px_684=0x7f070289;
        /**
         * 0x28a is the last hex-written px entry. The decimal px_686 later in this class takes
         * 0x28b, so the run continues across the break.
         */
        @DimenRes public static final int px_685=0x7f07028a;

		/**
		 * text_size_01 is 2131166059, entry 0x36b, one above size_avatar_with_bolder. The
		 * text_size fields run to text_size_07 at 2131166065, entry 0x371.
		 */
		@DimenRes
		public static final int text_size_01 = 2131166059;
		@DimenRes
		public static final int text_size_02 = 2131166060;
		@DimenRes
		public static final int text_size_03 = 2131166061;
		@DimenRes
		public static final int text_size_04 = 2131166062;
		@DimenRes
		public static final int text_size_05 = 2131166063;
		@DimenRes
		public static final int text_size_06 = 2131166064;
		@DimenRes
		public static final int text_size_07 = 2131166065;

		/**
		 * 2131165904 is entry 0x2d0, one above px_99 at 0x2cf. The _px fields climb to
		 * text_size_86_px at 0x2e3.
		 */
		@DimenRes
		public static final int text_size_20_px = 2131165904;
		@DimenRes
		public static final int text_size_22_px = 2131165905;
		@DimenRes
		public static final int text_size_24_px = 2131165906;
		@DimenRes
		public static final int text_size_26_px = 2131165907;
		@DimenRes
		public static final int text_size_28_px = 2131165908;
		@DimenRes
		public static final int text_size_30_px = 2131165909;
		@DimenRes
		public static final int text_size_32_px = 2131165910;
		@DimenRes
		public static final int text_size_34_px = 2131165911;
		@DimenRes
		public static final int text_size_36_px = 2131165912;
		@DimenRes
		public static final int text_size_38_px = 2131165913;
		@DimenRes
		public static final int text_size_40_px = 2131165914;
		@DimenRes
		public static final int text_size_42_px = 2131165915;
		@DimenRes
		public static final int text_size_44_px = 2131165916;
		@DimenRes
		public static final int text_size_46_px = 2131165917;
		@DimenRes
		public static final int text_size_48_px = 2131165918;
		@DimenRes
		public static final int text_size_52_px = 2131165919;
		@DimenRes
		public static final int text_size_58_px = 2131165920;
		@DimenRes
		public static final int text_size_76_px = 2131165921;
		@DimenRes
		public static final int text_size_80_px = 2131165922;
		/**
		 * 2131165923 is entry 0x2e3, the last before abc_alert_dialog_button_bar_height at 0x2e4.
		 */
		@DimenRes
		public static final int text_size_86_px = 2131165923;

		/**
		 * title_width is declared before title_height, but its value 2131165933 (entry 0x2ed) is
		 * two above title_height's 2131165931 (entry 0x2eb). title_txt_tab_size at 0x2ec lies
		 * between them.
		 */
		@DimenRes
		public static final int title_width = 2131165933;
		@DimenRes
		public static final int title_height = 2131165931;
		@DimenRes
		public static final int title_txt_tab_size = 2131165932;

		/**
		 * 2131166058 is entry 0x36a, one above notification_subtext_size at 0x369.
		 */
		@DimenRes
		public static final int size_avatar_with_bolder = 2131166058;

		/**
		 * 2131166073 is entry 0x379, the highest dimen entry here, one above textsize09 at 0x378.
		 */
		@DimenRes
		public static final int textsize_msg_count = 2131166073;

		/**
		 * 2131165835 less the base 2131165184 is 651, entry 0x28b, one above px_685 at 0x28a. The
		 * px run therefore goes on unbroken across the change of notation.
		 */
		@DimenRes
		public static final int px_686 = 2131165835;
		@DimenRes
		public static final int px_687 = 2131165836;
		@DimenRes
		public static final int px_688 = 2131165837;
		@DimenRes
		public static final int px_689 = 2131165838;
		/**
		 * px_69 is entry 0x28f, after px_689 at 0x28e and before px_690 at 0x290, the same
		 * string-order placement seen for px_2 and px_3.
		 */
		@DimenRes
		public static final int px_69 = 2131165839;
		@DimenRes
		public static final int px_690 = 2131165840;
		@DimenRes
		public static final int px_691 = 2131165841;
		@DimenRes
		public static final int px_692 = 2131165842;
		@DimenRes
		public static final int px_693 = 2131165843;
		@DimenRes
		public static final int px_694 = 2131165844;
		@DimenRes
		public static final int px_695 = 2131165845;
		@DimenRes
		public static final int px_696 = 2131165846;
		@DimenRes
		public static final int px_697 = 2131165847;
		@DimenRes
		public static final int px_698 = 2131165848;
		@DimenRes
		public static final int px_699 = 2131165849;
		/**
		 * px_7 is 2131165850, entry 0x29a, directly after px_699 at 0x299.
		 */
		@DimenRes
		public static final int px_7 = 2131165850;
		@DimenRes
		public static final int px_70 = 2131165851;
		@DimenRes
		public static final int px_700 = 2131165852;
		@DimenRes
		public static final int px_701 = 2131165853;
		@DimenRes
		public static final int px_702 = 2131165854;
		@DimenRes
		public static final int px_703 = 2131165855;
		@DimenRes
		public static final int px_704 = 2131165856;
		@DimenRes
		public static final int px_705 = 2131165857;
		@DimenRes
		public static final int px_706 = 2131165858;
		@DimenRes
		public static final int px_707 = 2131165859;
		@DimenRes
		public static final int px_708 = 2131165860;
		@DimenRes
		public static final int px_709 = 2131165861;
		@DimenRes
		public static final int px_71 = 2131165862;
		@DimenRes
		public static final int px_710 = 2131165863;
		@DimenRes
		public static final int px_711 = 2131165864;
		@DimenRes
		public static final int px_712 = 2131165865;
		@DimenRes
		public static final int px_713 = 2131165866;
		@DimenRes
		public static final int px_714 = 2131165867;
		@DimenRes
		public static final int px_715 = 2131165868;
		@DimenRes
		public static final int px_716 = 2131165869;
		@DimenRes
		public static final int px_717 = 2131165870;
		@DimenRes
		public static final int px_718 = 2131165871;
		@DimenRes
		public static final int px_719 = 2131165872;
		@DimenRes
		public static final int px_72 = 2131165873;
		/**
		 * px_720 is 2131165874, entry 0x2b2, the last name in the run but not the last number;
		 * px_73 takes 0x2b3 next. 0x7f0702b2 differs from id's 0x7f0e02b2 only in the type byte.
		 */
		@DimenRes
		public static final int px_720 = 2131165874;
		@DimenRes
		public static final int px_73 = 2131165875;
		@DimenRes
		public static final int px_74 = 2131165876;
		@DimenRes
		public static final int px_75 = 2131165877;
		@DimenRes
		public static final int px_76 = 2131165878;
		@DimenRes
		public static final int px_77 = 2131165879;
		@DimenRes
		public static final int px_78 = 2131165880;
		@DimenRes
		public static final int px_79 = 2131165881;
		/**
		 * px_8 is 2131165882, entry 0x2ba, following px_79 at 0x2b9.
		 */
		@DimenRes
		public static final int px_8 = 2131165882;
		@DimenRes
		public static final int px_80 = 2131165883;
		@DimenRes
		public static final int px_81 = 2131165884;
		@DimenRes
		public static final int px_82 = 2131165885;
		@DimenRes
		public static final int px_83 = 2131165886;
		@DimenRes
		public static final int px_84 = 2131165887;
		@DimenRes
		public static final int px_85 = 2131165888;
		@DimenRes
		public static final int px_86 = 2131165889;
		@DimenRes
		public static final int px_87 = 2131165890;
		@DimenRes
		public static final int px_88 = 2131165891;
		@DimenRes
		public static final int px_89 = 2131165892;
		/**
		 * px_9 is 2131165893, entry 0x2c5.
		 */
		@DimenRes
		public static final int px_9 = 2131165893;
		@DimenRes
		public static final int px_90 = 2131165894;
		@DimenRes
		public static final int px_91 = 2131165895;
		@DimenRes
		public static final int px_92 = 2131165896;
		@DimenRes
		public static final int px_93 = 2131165897;
		@DimenRes
		public static final int px_94 = 2131165898;
		@DimenRes
		public static final int px_95 = 2131165899;
		@DimenRes
		public static final int px_96 = 2131165900;
		@DimenRes
		public static final int px_97 = 2131165901;
		@DimenRes
		public static final int px_98 = 2131165902;
		/**
		 * px_99 is 2131165903, entry 0x2cf, the end of the 720-entry px run; text_size_20_px picks
		 * up at 0x2d0.
		 */
		@DimenRes
		public static final int px_99 = 2131165903;

		/**
		 * textsize01 is 2131166066, entry 0x372, right after text_size_07 at 0x371. textsize02 and
		 * textsize03 follow at 0x373 and 0x374.
		 */
		@DimenRes
		public static final int textsize01 = 2131166066;
		@DimenRes
		public static final int textsize02 = 2131166067;
		@DimenRes
		public static final int textsize03 = 2131166068;
		/**
		 * textsize06 (0x377) and textsize09 (0x378) are declared before textsize04 and textsize05,
		 * yet hold higher numbers.
		 */
		@DimenRes
		public static final int textsize06 = 2131166071;
		@DimenRes
		public static final int textsize09 = 2131166072;

		/**
		 * textsize04 is 2131166069, entry 0x375, and textsize05 is 0x376; these two fill the place
		 * between textsize03 and textsize06.
		 */
		@DimenRes
		public static final int textsize04 = 2131166069;
		@DimenRes
		public static final int textsize05 = 2131166070;
	}

	/**
	 * Color constants with type byte 0x0d (base 2131558400, which is 0x7f0d0000). By number they
	 * form two runs each in string order of the names: one from abc_input_method_navigation_guard
	 * at 0x00 to white_transparent at 0xaa, then a second from 0xab to vpi__dark_theme at 0xbd.
	 */
	public static final class color {

		/**
		 * 2131558412 is entry 0x0c, after background_material_light at 0x0b. The bg fields climb
		 * to bg_wrong at 0x18.
		 */
		@ColorRes
		public static final int bg_app = 2131558412;
		@ColorRes
		public static final int bg_app_new = 2131558413;
		@ColorRes
		public static final int bg_btn_yellow_f = 2131558414;
		@ColorRes
		public static final int bg_button_color = 2131558415;

		@ColorRes
		public static final int bg_chat = 2131558416;
		@ColorRes
		public static final int bg_disable = 2131558417;
		@ColorRes
		public static final int bg_gray_light = 2131558418;
		@ColorRes
		public static final int bg_green = 2131558419;
		@ColorRes
		public static final int bg_line_color = 2131558420;
		@ColorRes
		public static final int bg_nofinish = 2131558421;
		@ColorRes
		public static final int bg_title = 2131558422;
		@ColorRes
		public static final int bg_version_update = 2131558423;
		@ColorRes
		public static final int bg_wrong = 2131558424;

		/**
		 * black is 2131558425, entry 0x19, one above bg_wrong, and blue follows at 0x1a.
		 */
		@ColorRes
		public static final int black = 2131558425;
		@ColorRes
		public static final int blue = 2131558426;
		/**
		 * 2131558489 is entry 0x59, one above color_ffaa00 at 0x58.
		 */
		@ColorRes
		public static final int common_botton_bar_blue = 2131558489;
		@ColorRes
		public static final int common_botton_bar_default = 2131558490;

		/**
		 * 2131558506 is entry 0x6a. gray66 is at 0x6d and the other gray fields climb to grayf7 at
		 * 0x72.
		 */
		@ColorRes
		public static final int enable_text = 2131558506;

		@ColorRes
		public static final int gray66 = 2131558509;
		@ColorRes
		public static final int gray6c = 2131558510;
		@ColorRes
		public static final int gray99 = 2131558511;
		@ColorRes
		public static final int graycc = 2131558512;
		@ColorRes
		public static final int graye1 = 2131558513;
		@ColorRes
		public static final int grayf7 = 2131558514;
		/**
		 * 2131558569 is entry 0xa9, and white_transparent is 0xaa, the last of the first run.
		 */
		@ColorRes
		public static final int white = 2131558569;
		@ColorRes
		public static final int white_transparent = 2131558570;

		/**
		 * 2131558452 is entry 0x34. Entry numbers follow character codes: color01 to color20 (0x23
		 * to 0x31) come first, then colorPlayerBlackTrans 0x32, since P (0x50) sorts before
		 * underscore (0x5f).
		 */
		@ColorRes
		public static final int color_1cc420 = 2131558452;

		@ColorRes
		public static final int text_black = 2131558555;
		@ColorRes
		public static final int text_black_gray = 2131558556;
		@ColorRes
		public static final int text_gray = 2131558557;
		@ColorRes
		public static final int text_num = 2131558558;

		@ColorRes
		public static final int txt_nodata_hint = 2131558565;

		/**
		 * 2131558559 is entry 0x9f. transparent is 0xa1 and the txt fields follow from 0xa2 to
		 * 0xa5.
		 */
		@ColorRes
		public static final int theme_color = 2131558559;

		@ColorRes
		public static final int txt_blue = 2131558563;

		@ColorRes
		public static final int color_939599 = 2131558463;
		@ColorRes
		public static final int color_f8f8f8 = 2131558479;
		@ColorRes
		public static final int color_666 = 2131558459;
		@ColorRes
		public static final int color_736b99 = 2131558461;
		@ColorRes
		public static final int title_charts = 2131558560;
		/**
		 * 2131558406 is entry 0x06, with background2 at 0x07, just after the two accent fields.
		 */
		@ColorRes
		public static final int background1 = 2131558406;

		@ColorRes
		public static final int background2 = 2131558407;
		/**
		 * color18 is 2131558448, entry 0x30, and color20 is 0x31; they sort ahead of
		 * colorPlayerBlackTrans.
		 */
		@ColorRes
		public static final int color18 = 2131558448;

		@ColorRes
		public static final int color20 = 2131558449;

		@ColorRes
		public static final int color_999 = 2131558464;

		@ColorRes
		public static final int color_f3f2f8 = 2131558478;
		@ColorRes
		public static final int color_fcfcfc = 2131558480;
		@ColorRes
		public static final int color_f0f0f0 = 2131558477;

		@ColorRes
		public static final int color_ddd = 2131558471;
		@ColorRes
		public static final int color_ccc = 2131558470;
		@ColorRes
		public static final int color_dedede = 2131558472;

		@ColorRes
		public static final int color_e1e1e1 = 2131558473;

		@ColorRes
		public static final int color_e6e6e6 = 2131558474;

		@ColorRes
		public static final int color_a5a5a5 = 2131558466;

		@ColorRes
		public static final int color_ed5127 = 2131558475;

		@ColorRes
		public static final int color_ff5b4c = 2131558481;

		@ColorRes
		public static final int color_ff5c4d = 2131558482;

		@ColorRes
		public static final int color_ff6557 = 2131558483;

		@ColorRes
		public static final int color_ff7467 = 2131558484;

		@ColorRes
		public static final int color_a6a6a6 = 2131558467;
		@ColorRes
		public static final int color_55d358 = 2131558457;

		/**
		 * 2131558581 is entry 0xb5, in the second run rather than with the other color_ fields,
		 * which end at color_ffaa00 (0x58).
		 */
		@ColorRes
		public static final int color_clound_select = 2131558581;

		@ColorRes
		public static final int color_9c3934 = 2131558465;
		@ColorRes
		public static final int color_ffaa00 = 2131558488;
		@ColorRes
		public static final int color_56d359 = 2131558458;
		@ColorRes
		public static final int color_1cc51b = 2131558453;

		/**
		 * 2131558571 is entry 0xab, the first of the second run. Its fields sort among themselves
		 * from abc_background_cache_hint_selector_material_dark to vpi__dark_theme at 0xbd.
		 */
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_dark = 2131558571;
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_light = 2131558572;
		@ColorRes
		public static final int abc_color_highlight_material = 2131558573;
		/**
		 * 2131558400 is entry 0x00, the first of the first run; abc_search_url_text_normal,
		 * _pressed and _selected follow at 0x01 to 0x03.
		 */
		@ColorRes
		public static final int abc_input_method_navigation_guard = 2131558400;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_dark = 2131558574;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_light = 2131558575;
		@ColorRes
		public static final int abc_primary_text_material_dark = 2131558576;
		@ColorRes
		public static final int abc_primary_text_material_light = 2131558577;
		/**
		 * abc_search_url_text without a suffix is 2131558578, entry 0xb2, in the second run, far
		 * from its _normal sibling at 0x01.
		 */
		@ColorRes
		public static final int abc_search_url_text = 2131558578;
		@ColorRes
		public static final int abc_search_url_text_normal = 2131558401;
		@ColorRes
		public static final int abc_search_url_text_pressed = 2131558402;
		@ColorRes
		public static final int abc_search_url_text_selected = 2131558403;
		@ColorRes
		public static final int abc_secondary_text_material_dark = 2131558579;
		@ColorRes
		public static final int abc_secondary_text_material_light = 2131558580;
		@ColorRes
		public static final int accent_material_dark = 2131558404;
		@ColorRes
		public static final int accent_material_light = 2131558405;
		@ColorRes
		public static final int background_floating_material_dark = 2131558408;
		@ColorRes
		public static final int background_floating_material_light = 2131558409;
		@ColorRes
		public static final int background_material_dark = 2131558410;
		@ColorRes
		public static final int background_material_light = 2131558411;
		@ColorRes
		public static final int bright_foreground_disabled_material_dark = 2131558427;
		@ColorRes
		public static final int bright_foreground_disabled_material_light = 2131558428;
		@ColorRes
		public static final int bright_foreground_inverse_material_dark = 2131558429;
		@ColorRes
		public static final int bright_foreground_inverse_material_light = 2131558430;
		@ColorRes
		public static final int bright_foreground_material_dark = 2131558431;
		@ColorRes
		public static final int bright_foreground_material_light = 2131558432;
		@ColorRes
		public static final int button_material_dark = 2131558433;
		@ColorRes
		public static final int button_material_light = 2131558434;
		/**
		 * color01 is 2131558435, entry 0x23. The numbered colors continue one per field to color17
		 * at 0x2f.
		 */
		@ColorRes
		public static final int color01 = 2131558435;
		@ColorRes
		public static final int color02 = 2131558436;
		@ColorRes
		public static final int color05 = 2131558437;
		@ColorRes
		public static final int color07 = 2131558438;
		@ColorRes
		public static final int color08 = 2131558439;
		@ColorRes
		public static final int color10 = 2131558440;
		@ColorRes
		public static final int color11 = 2131558441;
		@ColorRes
		public static final int color12 = 2131558442;
		@ColorRes
		public static final int color13 = 2131558443;
		@ColorRes
		public static final int color14 = 2131558444;
		@ColorRes
		public static final int color15 = 2131558445;
		@ColorRes
		public static final int color16 = 2131558446;
		@ColorRes
		public static final int color17 = 2131558447;

		/**
		 * 2131558584 is entry 0xb8, within the second run after color_picker_preview_selector at
		 * 0xb7.
		 */
		@ColorRes
		public static final int main_botton_text_color = 2131558584;

		@ColorRes
		public static final int pop_city_name = 2131558586;
		@ColorRes
		public static final int highlighted_text_material_dark = 2131558515;
		@ColorRes
		public static final int highlighted_text_material_light = 2131558516;
		@ColorRes
		public static final int hint_foreground_material_dark = 2131558517;
		@ColorRes
		public static final int hint_foreground_material_light = 2131558518;
		@ColorRes
		public static final int material_blue_grey_800 = 2131558520;
		@ColorRes
		public static final int material_blue_grey_900 = 2131558521;
		@ColorRes
		public static final int material_blue_grey_950 = 2131558522;
		@ColorRes
		public static final int material_deep_teal_200 = 2131558523;
		@ColorRes
		public static final int material_deep_teal_500 = 2131558524;
		@ColorRes
		public static final int material_grey_100 = 2131558525;
		@ColorRes
		public static final int material_grey_300 = 2131558526;
		@ColorRes
		public static final int material_grey_50 = 2131558527;
		@ColorRes
		public static final int material_grey_600 = 2131558528;
		@ColorRes
		public static final int material_grey_800 = 2131558529;
		@ColorRes
		public static final int material_grey_850 = 2131558530;
		@ColorRes
		public static final int material_grey_900 = 2131558531;
		@ColorRes
		public static final int primary_dark_material_dark = 2131558535;
		@ColorRes
		public static final int primary_dark_material_light = 2131558536;
		@ColorRes
		public static final int primary_material_dark = 2131558537;
		@ColorRes
		public static final int primary_material_light = 2131558538;
		@ColorRes
		public static final int primary_text_default_material_dark = 2131558539;
		@ColorRes
		public static final int primary_text_default_material_light = 2131558540;
		@ColorRes
		public static final int primary_text_disabled_material_dark = 2131558541;
		@ColorRes
		public static final int primary_text_disabled_material_light = 2131558542;
		@ColorRes
		public static final int public_black = 2131558543;

		@ColorRes
		public static final int qian_progress_color = 2131558544;
		@ColorRes
		public static final int ripple_material_dark = 2131558545;
		@ColorRes
		public static final int ripple_material_light = 2131558546;
		/**
		 * 2131558587 is entry 0xbb in the second run, while switch_thumb_disabled_material_dark
		 * lower down is 2131558551, entry 0x97, in the first run.
		 */
		@ColorRes
		public static final int switch_thumb_material_dark = 2131558587;
		@ColorRes
		public static final int switch_thumb_material_light = 2131558588;
		@ColorRes
		public static final int secondary_text_default_material_dark = 2131558547;
		@ColorRes
		public static final int secondary_text_default_material_light = 2131558548;
		@ColorRes
		public static final int secondary_text_disabled_material_dark = 2131558549;
		@ColorRes
		public static final int secondary_text_disabled_material_light = 2131558550;
		@ColorRes
		public static final int switch_thumb_disabled_material_dark = 2131558551;
		@ColorRes
		public static final int switch_thumb_disabled_material_light = 2131558552;
		@ColorRes
		public static final int switch_thumb_normal_material_dark = 2131558553;
		@ColorRes
		public static final int switch_thumb_normal_material_light = 2131558554;
		@ColorRes
		public static final int color_green_text_view_selector = 2131558582;
		@ColorRes
		public static final int color_picker_preview_selector = 2131558583;
		/**
		 * color.list_divider is 2131558519, entry 0x77, separate from dimen.list_divider.
		 */
		@ColorRes
		public static final int list_divider = 2131558519;

		@ColorRes
		public static final int color_7f000000 = 2131558462;
		@ColorRes
		public static final int color_4c000000 = 2131558456;
		@ColorRes
		public static final int color_b2ffffff = 2131558468;

		@ColorRes
		public static final int password_num_color = 2131558585;

		/**
		 * 2131558450 is entry 0x32 and colorPlayerWhite 0x33. Both sort between color20 and
		 * color_1cc420 by character code.
		 */
		@ColorRes
		public static final int colorPlayerBlackTrans = 2131558450;
		@ColorRes
		public static final int colorPlayerWhite = 2131558451;

		@ColorRes
		public static final int color_333 = 2131558455;
		@ColorRes
		public static final int color_bfbfbf = 2131558469;
		@ColorRes
		public static final int color_ef7634 = 2131558476;
		@ColorRes
		public static final int color_66cf69 = 2131558460;
		@ColorRes
		public static final int color_ff8901 = 2131558485;
		@ColorRes
		public static final int color_ff8a00 = 2131558486;
		@ColorRes
		public static final int color_1f1f1f = 2131558454;
		@ColorRes
		public static final int color_ffa640 = 2131558487;

		@ColorRes
		public static final int default_background = 2131558491;
		@ColorRes
		public static final int default_circle_indicator_fill_color = 2131558492;
		@ColorRes
		public static final int default_circle_indicator_page_color = 2131558493;
		@ColorRes
		public static final int default_circle_indicator_stroke_color = 2131558494;
		@ColorRes
		public static final int default_line_indicator_selected_color = 2131558495;
		@ColorRes
		public static final int default_line_indicator_unselected_color = 2131558496;
		@ColorRes
		public static final int default_title_indicator_footer_color = 2131558497;
		@ColorRes
		public static final int default_title_indicator_selected_color = 2131558498;
		@ColorRes
		public static final int default_title_indicator_text_color = 2131558499;
		@ColorRes
		public static final int default_underline_indicator_selected_color = 2131558500;
		@ColorRes
		public static final int dim_foreground_disabled_material_dark = 2131558501;
		@ColorRes
		public static final int dim_foreground_disabled_material_light = 2131558502;
		@ColorRes
		public static final int dim_foreground_material_dark = 2131558503;
		@ColorRes
		public static final int dim_foreground_material_light = 2131558504;
		@ColorRes
		public static final int divider_line = 2131558505;
		@ColorRes
		public static final int foreground_material_dark = 2131558507;
		@ColorRes
		public static final int foreground_material_light = 2131558508;
		/**
		 * color.mpc_default_color is 2131558532, entry 0x84, and attr.mpc_default_color is
		 * 2130772171, entry 0xcb; the same name in two classes gives two different ints.
		 */
		@ColorRes
		public static final int mpc_default_color = 2131558532;
		@ColorRes
		public static final int mpc_end_color = 2131558533;
		@ColorRes
		public static final int mpc_start_color = 2131558534;
		/**
		 * 2131558561 is entry 0xa1.
		 */
		@ColorRes
		public static final int transparent = 2131558561;
		@ColorRes
		public static final int txt_black_canlendar = 2131558562;
		@ColorRes
		public static final int txt_gray = 2131558564;
		@ColorRes
		public static final int vpi__background_holo_light = 2131558566;
		@ColorRes
		public static final int vpi__bright_foreground_disabled_holo_dark = 2131558567;
		@ColorRes
		public static final int vpi__bright_foreground_holo_dark = 2131558568;
		/**
		 * 2131558589 is entry 0xbd, the highest color entry here.
		 */
		@ColorRes
		public static final int vpi__dark_theme = 2131558589;
	}

	/**
	 * Boolean constants with type byte 0x09 (base 2131296256, which is 0x7f090000). The thirteen
	 * fields cover entries 0x0 to 0xc without a gap.
	 */
	public static final class bool {
		/**
		 * 2131296259 is entry 3. The first three entries (0 to 2) go to
		 * abc_allow_stacked_button_bar, abc_action_bar_embed_tabs_pre_jb and
		 * abc_config_allowActionMenuItemTextWithIcon, out of name order; from entry 3 on the
		 * numbers follow the names.
		 */
		@BoolRes
		public static final int abc_action_bar_embed_tabs = 2131296259;
		/**
		 * 2131296257 is entry 1, so it sits below abc_action_bar_embed_tabs at entry 3 even though
		 * its name sorts after it.
		 */
		@BoolRes
		public static final int abc_action_bar_embed_tabs_pre_jb = 2131296257;
		@BoolRes
		public static final int abc_action_bar_expanded_action_views_exclusive = 2131296260;
		/**
		 * 2131296256 is entry 0, the base itself.
		 */
		@BoolRes
		public static final int abc_allow_stacked_button_bar = 2131296256;
		@BoolRes
		public static final int abc_config_actionMenuItemAllCaps = 2131296261;
		@BoolRes
		public static final int abc_config_allowActionMenuItemTextWithIcon = 2131296258;
		@BoolRes
		public static final int abc_config_closeDialogWhenTouchOutside = 2131296262;
		@BoolRes
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131296263;
		@BoolRes
		public static final int default_circle_indicator_centered = 2131296264;
		@BoolRes
		public static final int default_circle_indicator_snap = 2131296265;
		@BoolRes
		public static final int default_line_indicator_centered = 2131296266;
		@BoolRes
		public static final int default_title_indicator_selected_bold = 2131296267;
		/**
		 * 2131296268 is entry 0xc, the highest here.
		 */
		@BoolRes
		public static final int default_underline_indicator_fades = 2131296268;
	}

	/**
	 * Theme attribute constants with type byte 0x01 (base 2130771968, which is 0x7f010000). The
	 * numbers run from centered at entry 0x000 to vpiUnderlinePageIndicatorStyle at 0x142 and do
	 * not follow the names.
	 */
	public static final class attr {
		/**
		 * 2130772031 is entry 0x3f. actionBarTheme is 0x3c, actionBarWidgetTheme 0x3d,
		 * actionBarSize 0x3e and actionBarItemBackground 0x40.
		 */
		@AttrRes
		public static final int actionBarDivider = 2130772031;
		@AttrRes
		public static final int actionBarItemBackground = 2130772032;
		@AttrRes
		public static final int actionBarPopupTheme = 2130772025;
		@AttrRes
		public static final int actionBarSize = 2130772030;
		@AttrRes
		public static final int actionBarSplitStyle = 2130772027;
		@AttrRes
		public static final int actionBarStyle = 2130772026;
		@AttrRes
		public static final int actionBarTabBarStyle = 2130772021;
		@AttrRes
		public static final int actionBarTabStyle = 2130772020;
		@AttrRes
		public static final int actionBarTabTextStyle = 2130772022;
        /**
         * 2130772028 is entry 0x3c, two below actionBarSize's 0x3e.
         */
        @AttrRes
        public static final int actionBarTheme = 2130772028;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130772029;
        @AttrRes
        public static final int actionButtonStyle = 2130772057;
        @AttrRes
        public static final int actionDropDownStyle = 2130772053;
        /**
         * 2130772174 is entry 0xce, next to showAsAction at 0xcd and actionViewClass at 0xcf.
         */
        @AttrRes
        public static final int actionLayout = 2130772174;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130772033;
        @AttrRes
        public static final int actionMenuTextColor = 2130772034;
        @AttrRes
        public static final int actionModeBackground = 2130772037;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130772036;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130772039;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130772041;
        @AttrRes
        public static final int actionModeCutDrawable = 2130772040;
        @AttrRes
        public static final int actionModeFindDrawable = 2130772045;
        @AttrRes
        public static final int actionModePasteDrawable = 2130772042;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130772047;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130772043;
        @AttrRes
        public static final int actionModeShareDrawable = 2130772044;
        @AttrRes
        public static final int actionModeSplitBackground = 2130772038;
        @AttrRes
        public static final int actionModeStyle = 2130772035;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130772046;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130772023;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130772024;
        @AttrRes
        public static final int actionProviderClass = 2130772176;
        @AttrRes
        public static final int actionViewClass = 2130772175;
        @AttrRes
        public static final int activityChooserViewStyle = 2130772065;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130772100;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130772101;
        @AttrRes
        public static final int alertDialogStyle = 2130772099;
        @AttrRes
        public static final int alertDialogTheme = 2130772102;
        @AttrRes
        public static final int allowStacking = 2130772125;
        @AttrRes
        public static final int arrowHeadLength = 2130772148;
        @AttrRes
        public static final int arrowShaftLength = 2130772149;
        /**
         * atSrc, atText, atTextColor, atTextSize and atImageSize hold 0x98 to 0x9c, and
         * allowStacking continues at 0x9d.
         */
        @AttrRes
        public static final int atImageSize = 2130772124;
        @AttrRes
        public static final int atSrc = 2130772120;
        @AttrRes
        public static final int atText = 2130772121;
        @AttrRes
        public static final int atTextColor = 2130772122;
        @AttrRes
        public static final int atTextSize = 2130772123;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130772107;
        /**
         * 2130771984 is entry 0x10, with backgroundStacked at 0x11 and backgroundSplit at 0x12.
         */
        @AttrRes
        public static final int background = 2130771984;
        @AttrRes
        public static final int backgroundSplit = 2130771986;
        @AttrRes
        public static final int backgroundStacked = 2130771985;
        @AttrRes
        public static final int backgroundTint = 2130772283;
        @AttrRes
        public static final int backgroundTintMode = 2130772284;
        @AttrRes
        public static final int barLength = 2130772150;
        /**
         * border_color is 0x104 while border_color_c is 0x9f; the suffix gives a separate field
         * 101 entries away.
         */
        @AttrRes
        public static final int border_color = 2130772228;
        @AttrRes
        public static final int border_color_c = 2130772127;
        @AttrRes
        public static final int border_width = 2130772227;
        @AttrRes
        public static final int border_width_c = 2130772126;
        @AttrRes
        public static final int borderlessButtonStyle = 2130772062;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130772059;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130772105;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130772106;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130772104;
        @AttrRes
        public static final int buttonBarStyle = 2130772058;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130772003;
        @AttrRes
        public static final int buttonStyle = 2130772108;
        @AttrRes
        public static final int buttonStyleSmall = 2130772109;
        @AttrRes
        public static final int buttonTint = 2130772133;
        @AttrRes
        public static final int buttonTintMode = 2130772134;
        /**
         * 2130771968 is entry 0x000, the attr base itself. drawerArrowStyle is 0x001, height 0x002
         * and isLightTheme 0x003.
         */
        @AttrRes
        public static final int centered = 2130771968;
        @AttrRes
        public static final int checkboxStyle = 2130772110;
        @AttrRes
        public static final int checkedTextViewStyle = 2130772111;
        @AttrRes
        public static final int clipPadding = 2130772251;
        @AttrRes
        public static final int closeIcon = 2130772235;
        @AttrRes
        public static final int closeItemLayout = 2130772000;
        @AttrRes
        public static final int collapseContentDescription = 2130772271;
        @AttrRes
        public static final int collapseIcon = 2130772270;
        /**
         * The field named color (entry 0xb0) shares its simple name with the nested class
         * R2.color; Java keeps field and type names apart, so R2.attr.color refers to this int.
         */
        @AttrRes
        public static final int color = 2130772144;
        @AttrRes
        public static final int colorAccent = 2130772092;
        @AttrRes
        public static final int colorButtonNormal = 2130772096;
        @AttrRes
        public static final int colorControlActivated = 2130772094;
        @AttrRes
        public static final int colorControlHighlight = 2130772095;
        @AttrRes
        public static final int colorControlNormal = 2130772093;
        @AttrRes
        public static final int colorPrimary = 2130772090;
        @AttrRes
        public static final int colorPrimaryDark = 2130772091;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130772097;
        @AttrRes
        public static final int commitIcon = 2130772240;
        @AttrRes
        public static final int contentInsetEnd = 2130771995;
        @AttrRes
        public static final int contentInsetLeft = 2130771996;
        @AttrRes
        public static final int contentInsetRight = 2130771997;
        @AttrRes
        public static final int contentInsetStart = 2130771994;
        @AttrRes
        public static final int controlBackground = 2130772098;
        @AttrRes
        public static final int corner_radius = 2130772226;
        @AttrRes
        public static final int customNavigationLayout = 2130771987;
        @AttrRes
        public static final int defaultQueryHint = 2130772234;
        @AttrRes
        public static final int dialogPreferredPadding = 2130772051;
        @AttrRes
        public static final int dialogTheme = 2130772050;
        @AttrRes
        public static final int displayOptions = 2130771977;
        @AttrRes
        public static final int divider = 2130771983;
        @AttrRes
        public static final int dividerHorizontal = 2130772064;
        @AttrRes
        public static final int dividerPadding = 2130772161;
        @AttrRes
        public static final int dividerVertical = 2130772063;
        @AttrRes
        public static final int drawableSize = 2130772146;
        @AttrRes
        public static final int drawerArrowStyle = 2130771969;
        @AttrRes
        public static final int dropDownListViewStyle = 2130772082;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130772054;
        @AttrRes
        public static final int editTextBackground = 2130772071;
        @AttrRes
        public static final int editTextColor = 2130772070;
        @AttrRes
        public static final int editTextStyle = 2130772112;
        @AttrRes
        public static final int elevation = 2130771998;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130772002;
        @AttrRes
        public static final int fadeDelay = 2130772278;
        @AttrRes
        public static final int fadeLength = 2130772279;
        @AttrRes
        public static final int fades = 2130772277;
        @AttrRes
        public static final int fillColor = 2130772128;
        @AttrRes
        public static final int footerColor = 2130772252;
        @AttrRes
        public static final int footerIndicatorHeight = 2130772255;
        @AttrRes
        public static final int footerIndicatorStyle = 2130772254;
        @AttrRes
        public static final int footerIndicatorUnderlinePadding = 2130772256;
        @AttrRes
        public static final int footerLineHeight = 2130772253;
        @AttrRes
        public static final int footerPadding = 2130772257;
        @AttrRes
        public static final int gapBetweenBars = 2130772147;
        @AttrRes
        public static final int gapWidth = 2130772158;
        @AttrRes
        public static final int goIcon = 2130772236;
        @AttrRes
        public static final int height = 2130771970;
        @AttrRes
        public static final int hideOnContentScroll = 2130771993;
        @AttrRes
        public static final int homeAsUpIndicator = 2130772056;
        @AttrRes
        public static final int homeLayout = 2130771988;
        @AttrRes
        public static final int icon = 2130771981;
        @AttrRes
        public static final int iconifiedByDefault = 2130772232;
        @AttrRes
        public static final int imageButtonStyle = 2130772072;
        @AttrRes
        public static final int imageSize = 2130772156;
        @AttrRes
        public static final int inSideCircleColor = 2130772141;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130771990;
        @AttrRes
        public static final int initialActivityCount = 2130772001;
        @AttrRes
        public static final int isLightTheme = 2130771971;
        @AttrRes
        public static final int is_oval = 2130772230;
        @AttrRes
        public static final int itSrc = 2130772152;
        @AttrRes
        public static final int itText = 2130772153;
        @AttrRes
        public static final int itTextColor = 2130772154;
        @AttrRes
        public static final int itTextSize = 2130772155;
        @AttrRes
        public static final int itemPadding = 2130771992;
        @AttrRes
        public static final int layout = 2130772231;
        @AttrRes
        public static final int layoutManager = 2130772222;
        @AttrRes
        public static final int linePosition = 2130772258;
        @AttrRes
        public static final int lineWidth = 2130772157;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130772089;
        @AttrRes
        public static final int listDividerAlertDialog = 2130772052;
        @AttrRes
        public static final int listItemLayout = 2130772007;
        @AttrRes
        public static final int listLayout = 2130772004;
        @AttrRes
        public static final int listPopupWindowStyle = 2130772083;
        @AttrRes
        public static final int listPreferredItemHeight = 2130772077;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130772079;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130772078;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130772080;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130772081;
        @AttrRes
        public static final int logo = 2130771982;
        @AttrRes
        public static final int logoDescription = 2130772274;
        /**
         * 2130772181 is entry 0xd5. The matProg fields span 0xd4 (progressIndeterminate) to 0xdd
         * (linearProgress).
         */
        @AttrRes
        public static final int matProg_barColor = 2130772181;
        @AttrRes
        public static final int matProg_barSpinCycleTime = 2130772185;
        @AttrRes
        public static final int matProg_barWidth = 2130772188;
        @AttrRes
        public static final int matProg_circleRadius = 2130772186;
        @AttrRes
        public static final int matProg_fillRadius = 2130772187;
        @AttrRes
        public static final int matProg_linearProgress = 2130772189;
        @AttrRes
        public static final int matProg_progressIndeterminate = 2130772180;
        @AttrRes
        public static final int matProg_rimColor = 2130772182;
        @AttrRes
        public static final int matProg_rimWidth = 2130772183;
        @AttrRes
        public static final int matProg_spinSpeed = 2130772184;
        @AttrRes
        public static final int maxButtonHeight = 2130772269;
        @AttrRes
        public static final int maxWidth = 2130772172;
        @AttrRes
        public static final int measureWithLargestChild = 2130772159;
        @AttrRes
        public static final int mnFirstNeedPlay = 2130772162;
        @AttrRes
        public static final int mpb_background_color = 2130772165;
        @AttrRes
        public static final int mpb_fill_color = 2130772164;
        @AttrRes
        public static final int mpb_flat = 2130772166;
        @AttrRes
        public static final int mpb_percent = 2130772163;
        /**
         * 2130772171 is entry 0xcb. The mpc fields run from mpc_percent 0xc7 to mpc_default_color
         * 0xcb.
         */
        @AttrRes
        public static final int mpc_default_color = 2130772171;
        @AttrRes
        public static final int mpc_end_color = 2130772170;
        @AttrRes
        public static final int mpc_percent = 2130772167;
        @AttrRes
        public static final int mpc_start_color = 2130772169;
        @AttrRes
        public static final int mpc_stroke_width = 2130772168;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130772005;
        @AttrRes
        public static final int navigationContentDescription = 2130772273;
        @AttrRes
        public static final int navigationIcon = 2130772272;
        @AttrRes
        public static final int navigationMode = 2130771976;
        @AttrRes
        public static final int outSideCircleColor = 2130772138;
        @AttrRes
        public static final int overlapAnchor = 2130772178;
        @AttrRes
        public static final int paddingEnd = 2130772281;
        @AttrRes
        public static final int paddingStart = 2130772280;
        @AttrRes
        public static final int pageColor = 2130772129;
        @AttrRes
        public static final int panelBackground = 2130772086;
        @AttrRes
        public static final int panelMenuListTheme = 2130772088;
        @AttrRes
        public static final int panelMenuListWidth = 2130772087;
        @AttrRes
        public static final int popupMenuStyle = 2130772068;
        @AttrRes
        public static final int popupTheme = 2130771999;
        @AttrRes
        public static final int popupWindowStyle = 2130772069;
        @AttrRes
        public static final int preserveIconSpacing = 2130772177;
        @AttrRes
        public static final int progressBarPadding = 2130771991;
        @AttrRes
        public static final int progressBarStyle = 2130771989;
        /**
         * 2130772215 is entry 0xf7. The ptr fields span 0xe7 (ptrRefreshableViewBackground) to
         * 0xf9 (ptrDrawableBottom).
         */
        @AttrRes
        public static final int ptrAdapterViewBackground = 2130772215;
        @AttrRes
        public static final int ptrAnimationStyle = 2130772211;
        @AttrRes
        public static final int ptrDrawable = 2130772205;
        @AttrRes
        public static final int ptrDrawableBottom = 2130772217;
        @AttrRes
        public static final int ptrDrawableEnd = 2130772207;
        @AttrRes
        public static final int ptrDrawableStart = 2130772206;
        @AttrRes
        public static final int ptrDrawableTop = 2130772216;
        @AttrRes
        public static final int ptrHeaderBackground = 2130772200;
        @AttrRes
        public static final int ptrHeaderSubTextColor = 2130772202;
        @AttrRes
        public static final int ptrHeaderTextAppearance = 2130772209;
        @AttrRes
        public static final int ptrHeaderTextColor = 2130772201;
        @AttrRes
        public static final int ptrListViewExtrasEnabled = 2130772213;
        @AttrRes
        public static final int ptrMode = 2130772203;
        @AttrRes
        public static final int ptrOverScroll = 2130772208;
        @AttrRes
        public static final int ptrRefreshableViewBackground = 2130772199;
        @AttrRes
        public static final int ptrRotateDrawableWhilePulling = 2130772214;
        @AttrRes
        public static final int ptrScrollingWhileRefreshingEnabled = 2130772212;
        @AttrRes
        public static final int ptrShowIndicator = 2130772204;
        @AttrRes
        public static final int ptrSubHeaderTextAppearance = 2130772210;
        /**
         * 2130772192 is entry 0xe0. The ptr_ fields with underscores run from ptr_rotate_ani_time
         * at 0xde to ptr_keep_header_when_refresh at 0xe6.
         */
        @AttrRes
        public static final int ptr_content = 2130772192;
        @AttrRes
        public static final int ptr_duration_to_close = 2130772195;
        @AttrRes
        public static final int ptr_duration_to_close_header = 2130772196;
        @AttrRes
        public static final int ptr_header = 2130772191;
        @AttrRes
        public static final int ptr_keep_header_when_refresh = 2130772198;
        @AttrRes
        public static final int ptr_pull_to_fresh = 2130772197;
        @AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 2130772194;
        @AttrRes
        public static final int ptr_resistance = 2130772193;
        @AttrRes
        public static final int ptr_rotate_ani_time = 2130772190;
        @AttrRes
        public static final int queryBackground = 2130772242;
        @AttrRes
        public static final int queryHint = 2130772233;
        @AttrRes
        public static final int radioButtonStyle = 2130772113;
        @AttrRes
        public static final int radius = 2130772130;
        @AttrRes
        public static final int ratingBarStyle = 2130772114;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130772115;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130772116;
        @AttrRes
        public static final int reverseLayout = 2130772224;
        @AttrRes
        public static final int round_background = 2130772229;
        @AttrRes
        public static final int searchHintIcon = 2130772238;
        @AttrRes
        public static final int searchIcon = 2130772237;
        @AttrRes
        public static final int searchViewStyle = 2130772076;
        @AttrRes
        public static final int seekBarStyle = 2130772117;
        @AttrRes
        public static final int selectableItemBackground = 2130772060;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130772061;
        @AttrRes
        public static final int selectedBold = 2130772259;
        @AttrRes
        public static final int selectedColor = 2130771972;
        @AttrRes
        public static final int showAsAction = 2130772173;
        @AttrRes
        public static final int showDividers = 2130772160;
        @AttrRes
        public static final int showText = 2130772250;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130772006;
        @AttrRes
        public static final int snap = 2130772131;
        @AttrRes
        public static final int spanCount = 2130772223;
        @AttrRes
        public static final int spinBars = 2130772145;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130772055;
        @AttrRes
        public static final int spinnerStyle = 2130772118;
        @AttrRes
        public static final int splitTrack = 2130772249;
        @AttrRes
        public static final int srcCompat = 2130772008;
        @AttrRes
        public static final int stackFromEnd = 2130772225;
        /**
         * 2130772219 is entry 0xfb. starImageSize is 0xfa, starEmpty 0xfc and starFill 0xfd.
         */
        @AttrRes
        public static final int starCount = 2130772219;
        @AttrRes
        public static final int starEmpty = 2130772220;
        @AttrRes
        public static final int starFill = 2130772221;
        @AttrRes
        public static final int starImageSize = 2130772218;
        @AttrRes
        public static final int state_above_anchor = 2130772179;
        @AttrRes
        public static final int strokeColor = 2130772132;
        @AttrRes
        public static final int strokeWidth = 2130771973;
        @AttrRes
        public static final int submitBackground = 2130772243;
        @AttrRes
        public static final int subtitle = 2130771978;
        @AttrRes
        public static final int subtitleTextAppearance = 2130772263;
        @AttrRes
        public static final int subtitleTextColor = 2130772276;
        @AttrRes
        public static final int subtitleTextStyle = 2130771980;
        @AttrRes
        public static final int suggestionRowLayout = 2130772241;
        @AttrRes
        public static final int switchMinWidth = 2130772247;
        @AttrRes
        public static final int switchPadding = 2130772248;
        @AttrRes
        public static final int switchStyle = 2130772119;
        @AttrRes
        public static final int switchTextAppearance = 2130772246;
        /**
         * 2130772135 is entry 0xa7, with textSize at 0xa8 and textColor at 0xa9.
         */
        @AttrRes
        public static final int text = 2130772135;
        @AttrRes
        public static final int textAllCaps = 2130772009;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130772048;
        @AttrRes
        public static final int textAppearanceListItem = 2130772084;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130772085;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130772074;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130772073;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130772049;
        @AttrRes
        public static final int textColor = 2130772137;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130772103;
        @AttrRes
        public static final int textColorSearchUrl = 2130772075;
        @AttrRes
        public static final int textSize = 2130772136;
        /**
         * 2130772282 is entry 0x13a, after paddingStart 0x138 and paddingEnd 0x139.
         */
        @AttrRes
        public static final int theme = 2130772282;
        @AttrRes
        public static final int thickness = 2130772151;
        @AttrRes
        public static final int thumbTextPadding = 2130772245;
        /**
         * 2130771974 is entry 0x006, separate from id.title at 0x7f0e003e.
         */
        @AttrRes
        public static final int title = 2130771974;
        @AttrRes
        public static final int titleMarginBottom = 2130772268;
        @AttrRes
        public static final int titleMarginEnd = 2130772266;
        @AttrRes
        public static final int titleMarginStart = 2130772265;
        @AttrRes
        public static final int titleMarginTop = 2130772267;
        @AttrRes
        public static final int titleMargins = 2130772264;
        @AttrRes
        public static final int titlePadding = 2130772260;
        @AttrRes
        public static final int titleTextAppearance = 2130772262;
        @AttrRes
        public static final int titleTextColor = 2130772275;
        @AttrRes
        public static final int titleTextStyle = 2130771979;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130772067;
        @AttrRes
        public static final int toolbarStyle = 2130772066;
        @AttrRes
        public static final int topPadding = 2130772261;
        @AttrRes
        public static final int track = 2130772244;
        @AttrRes
        public static final int unselectedColor = 2130771975;
        @AttrRes
        public static final int voiceIcon = 2130772239;
        @AttrRes
        public static final int vpiCirclePageIndicatorStyle = 2130772285;
        @AttrRes
        public static final int vpiIconPageIndicatorStyle = 2130772286;
        @AttrRes
        public static final int vpiLinePageIndicatorStyle = 2130772287;
        /**
         * vpiTabPageIndicatorStyle is 2130772289, entry 0x141, above vpiTitlePageIndicatorStyle's
         * 0x140 though declared before it.
         */
        @AttrRes
        public static final int vpiTabPageIndicatorStyle = 2130772289;
        @AttrRes
        public static final int vpiTitlePageIndicatorStyle = 2130772288;
        /**
         * 2130772290 is entry 0x142, the highest attr entry here.
         */
        @AttrRes
        public static final int vpiUnderlinePageIndicatorStyle = 2130772290;
        @AttrRes
        public static final int wave1Color = 2130772139;
        @AttrRes
        public static final int wave2Color = 2130772140;
        @AttrRes
        public static final int waveHight = 2130772142;
        @AttrRes
        public static final int waveSpeed = 2130772143;
        /**
         * 2130772010 is entry 0x2a, and windowNoTitle 0x2b.
         */
        @AttrRes
        public static final int windowActionBar = 2130772010;
        @AttrRes
        public static final int windowActionBarOverlay = 2130772012;
        @AttrRes
        public static final int windowActionModeOverlay = 2130772013;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130772017;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130772015;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130772014;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130772016;
        @AttrRes
        public static final int windowMinWidthMajor = 2130772018;
        @AttrRes
        public static final int windowMinWidthMinor = 2130772019;
        /**
         * 2130772011 is entry 0x2b. The window fields span 0x2a to 0x33.
         */
        @AttrRes
        public static final int windowNoTitle = 2130772011;
	}

	/**
	 * Array constants with type byte 0x0c; its only field is entry zero.
	 */
	public static final class array {
        /**
         * 2131492864 equals 0x7f0c0000, entry zero of the array type.
         */
        @ArrayRes
        public static final int delete_arrays = 2131492864;
	}

}

package com.elbevio.jazhanghui.teacher.activity;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Mirror of resource IDs as static final int constants, so they can be used in annotation
 * arguments and switch cases. Each value must match the ID the resource build assigns to the same
 * name, or a lookup silently hits a different resource.
 */
public final class R2 {

	public static final class dimen {

		/**
		 * text_size_01 to text_size_07 take consecutive IDs, 2131166059 to 2131166065. Adding or
		 * removing an entry in that resource group shifts the numbers after it, so these values
		 * can't be edited by hand.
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
		 * The *_px sizes form one consecutive run, 2131165904 to 2131165923. Gaps in the names,
		 * such as 48 followed by 52, do not leave gaps in the IDs.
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
		@DimenRes
		public static final int text_size_86_px = 2131165923;

		/**
		 * These three are grouped here but are not numbered in this order. IDs follow name order:
		 * title_height (931) < title_txt_tab_size (932) < title_width (933).
		 */
		@DimenRes
		public static final int title_width = 2131165933;
		@DimenRes
		public static final int title_height = 2131165931;
		@DimenRes
		public static final int title_txt_tab_size = 2131165932;

		@DimenRes
		public static final int size_avatar_with_bolder = 2131166058;

		@DimenRes
		public static final int textsize_msg_count = 2131166073;

		/**
		 * px_* IDs are assigned in string order of the name, not numeric order. For example,
		 * px_689 = 2131165838, px_69 = 2131165839 and px_690 = 2131165840. px_7 likewise falls
		 * between px_699 and px_70.
		 */
		@DimenRes
		public static final int px_686 = 2131165835;
		@DimenRes
		public static final int px_687 = 2131165836;
		@DimenRes
		public static final int px_688 = 2131165837;
		@DimenRes
		public static final int px_689 = 2131165838;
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
		/**
		 * px_72 (873) comes after px_719 (872) for the same string-order reason. From px_720 (874)
		 * onward the run continues through px_73 to px_99.
		 */
		@DimenRes
		public static final int px_72 = 2131165873;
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
		@DimenRes
		public static final int px_99 = 2131165903;

		/**
		 * The textsize IDs are also numbered by name. textsize04 (069) and textsize05 (070) sit
		 * between textsize03 (068) and textsize06 (071), even though they are declared below
		 * textsize09.
		 */
		@DimenRes
		public static final int textsize01 = 2131166066;
		@DimenRes
		public static final int textsize02 = 2131166067;
		@DimenRes
		public static final int textsize03 = 2131166068;
		@DimenRes
		public static final int textsize06 = 2131166071;
		@DimenRes
		public static final int textsize09 = 2131166072;

		@DimenRes
		public static final int textsize04 = 2131166069;
		@DimenRes
		public static final int textsize05 = 2131166070;

	}

	public static final class color {

		/**
		 * IDs for plain colors run in name order from 2131558400 to 2131558570 without gaps, for
		 * example bg_app (412) followed by bg_app_new (413).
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

		@ColorRes
		public static final int black = 2131558425;
		@ColorRes
		public static final int blue = 2131558426;
		@ColorRes
		public static final int common_botton_bar_blue = 2131558489;
		@ColorRes
		public static final int common_botton_bar_default = 2131558490;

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
		@ColorRes
		public static final int white = 2131558569;
		@ColorRes
		public static final int white_transparent = 2131558570;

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
		@ColorRes
		public static final int background1 = 2131558406;

		@ColorRes
		public static final int background2 = 2131558407;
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
		 * color_clound_select is numbered 2131558581, past the end of the plain-color run,
		 * together with the other entries from 571 upward.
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
		 * Two numbering blocks are mixed in this list. These abc_* names take 571 to 580, while
		 * abc_input_method_navigation_guard and the abc_search_url_text_* variants take 400 to
		 * 403. Two names that look related can therefore be far apart in value.
		 */
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_dark = 2131558571;
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_light = 2131558572;
		@ColorRes
		public static final int abc_color_highlight_material = 2131558573;
		/**
		 * 2131558400 is the lowest color ID in this class.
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
		 * main_botton_text_color (584) and pop_city_name (586) belong to the upper block, next to
		 * password_num_color (585).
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
		 * The switch_thumb_material_* pair (587, 588) is numbered apart from the other
		 * switch_thumb_* entries (551 to 554).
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
		/**
		 * These two *_selector entries take 582 and 583, inside the upper block.
		 */
		@ColorRes
		public static final int color_green_text_view_selector = 2131558582;
		@ColorRes
		public static final int color_picker_preview_selector = 2131558583;
		@ColorRes
		public static final int list_divider = 2131558519;

		/**
		 * Some names carry an 8-digit hex value. The name does not have to match the resource's
		 * actual value, so read the resource itself rather than relying on the name.
		 */
		@ColorRes
		public static final int color_7f000000 = 2131558462;
		@ColorRes
		public static final int color_4c000000 = 2131558456;
		@ColorRes
		public static final int color_b2ffffff = 2131558468;

		@ColorRes
		public static final int password_num_color = 2131558585;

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
		@ColorRes
		public static final int mpc_default_color = 2131558532;
		@ColorRes
		public static final int mpc_end_color = 2131558533;
		@ColorRes
		public static final int mpc_start_color = 2131558534;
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
		 * vpi__dark_theme is 2131558589, the highest color ID here, and sits after the other vpi__
		 * entries (566 to 568).
		 */
		@ColorRes
		public static final int vpi__dark_theme = 2131558589;
	}

	public static final class bool {
		@BoolRes
		public static final int abc_action_bar_embed_tabs = 2131296259;
		/**
		 * Here the name does not set the order: abc_action_bar_embed_tabs_pre_jb is 257 but
		 * abc_action_bar_embed_tabs is 259. Copy values exactly rather than deriving them from
		 * neighbours.
		 */
		@BoolRes
		public static final int abc_action_bar_embed_tabs_pre_jb = 2131296257;
		@BoolRes
		public static final int abc_action_bar_expanded_action_views_exclusive = 2131296260;
		/**
		 * abc_allow_stacked_button_bar holds the lowest bool ID, 2131296256.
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
		/**
		 * The default_* indicator flags follow the abc_* entries as a consecutive run from 264 to
		 * 268.
		 */
		@BoolRes
		public static final int default_circle_indicator_centered = 2131296264;
		@BoolRes
		public static final int default_circle_indicator_snap = 2131296265;
		@BoolRes
		public static final int default_line_indicator_centered = 2131296266;
		@BoolRes
		public static final int default_title_indicator_selected_bold = 2131296267;
		@BoolRes
		public static final int default_underline_indicator_fades = 2131296268;
	}

	public static final class attr {
		@AttrRes
		public static final int actionBarDivider = 2130772031;
		@AttrRes
		public static final int actionBarItemBackground = 2130772032;
		/**
		 * actionBarPopupTheme (025) is lower than actionBarStyle (026), although it is declared
		 * earlier in this list. The values are not in declaration order.
		 */
		@AttrRes
		public static final int actionBarPopupTheme = 2130772025;
		@AttrRes
		public static final int actionBarSize = 2130772030;
		@AttrRes
		public static final int actionBarSplitStyle = 2130772027;
		@AttrRes
		public static final int actionBarStyle = 2130772026;
		/**
		 * The tab attributes run 020 to 022 in the order style, bar style, text style. They must
		 * stay in step with the generated attribute IDs.
		 */
		@AttrRes
		public static final int actionBarTabBarStyle = 2130772021;
		@AttrRes
		public static final int actionBarTabStyle = 2130772020;
		@AttrRes
		public static final int actionBarTabTextStyle = 2130772022;
	}
}

package com.elbevio.jazhanghui.teacher.activity;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Constant resource IDs grouped by resource type. Every field is a compile-time constant, so javac
 * copies the number into each class that uses it. If a value changes here, every user must be
 * recompiled, or it keeps the old number and resolves the wrong resource.
 */
public final class R2 {

    /**
     * Dimension IDs. Every field here has the same high bits, 0x7F07. Android packs an ID as
     * package, type and entry, so 2131165925 is 0x7F0702E5: package 0x7F, type 0x07, entry 0x02E5.
     * A value outside that prefix would refer to a different resource type.
     */
    public static final class dimen {
        @DimenRes
        public static final int BasicTextSize = 2131165925;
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
         * The abc_ entries sit in the same numeric block as the app's own sizes. The ID alone does
         * not show which resource file defines a dimension.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131165946;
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
         * This value, 2131165924, is the lowest ID in this class. Treating BasicTextSize as the
         * start of the block would miss it.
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
        /**
         * Entries that sit next to each other by name can be far apart by number. This one is
         * 2131165945, while its neighbours are in the 2131165980s.
         */
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131165945;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131165983;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131165984;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131165985;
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
        @DimenRes
        public static final int abc_text_size_medium_material = 2131165996;
    }

    /**
     * Drawable IDs. Every field here has the prefix 0x7F02. For example, 2130837734 is 0x7F0200E6,
     * which is type 0x02 and entry 0x00E6. Unlike the dimension block, these values mostly rise by
     * one in name order.
     */
    public static final class drawable {
        @DrawableRes
        public static final int img_micro_report = 2130837734;
        @DrawableRes
        public static final int in_operation = 2130837735;
        /**
         * The numbered frames _01 to _05 have consecutive IDs, 2130837736 to 2130837740. That only
         * reflects name order. Code that steps through frames by adding to an ID would break if a
         * drawable were added or removed between them.
         */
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
        @DrawableRes
        public static final int notice_icon_newly_build = 2130837806;
        @DrawableRes
        public static final int notice_of_necessity = 2130837807;
        /**
         * This ID, 2130837953, falls outside the otherwise consecutive run and is higher than
         * every other drawable here. It is one more reason not to assume ID order matches name
         * order.
         */
        @DrawableRes
        public static final int notification_template_icon_bg = 2130837953;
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
         * Six animation frames, 2130837838 to 2130837843. Refer to each frame by name rather than
         * computing it from the first frame's ID.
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
        /**
         * The hex-looking parts of these names are only part of the identifier. Nothing in this
         * class links them to actual colour values.
         */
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
         * self, self1, self2 and self3 are separate entries with consecutive IDs. The numeric
         * suffix has no meaning in this class.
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
         * The double underscore is part of the resource name and must be matched exactly where the
         * name is used.
         */
        @DrawableRes
        public static final int vpi__tab_indicator = 2130837951;
        @DrawableRes
        public static final int wrong = 2130837952;
    }
}

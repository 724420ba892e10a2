/*
 * Holds event-name constants for UMeng MobclickAgent statistics, plus one entry point,
 * statisticsByKey, that reports an event by its key. Callers pass one of these constants as
 * statisKey. The report is sent only when JzhConfig.mode is not 1, so in that mode every call does
 * nothing. Each constant's string is the event id sent as it stands. Renaming a constant leaves
 * reporting unchanged, but editing its string reports under a different event id.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;

/**
 * All members are static. The only outside state read is JzhConfig.mode.
 */
public class UMengStatisHelper {
	/**
	 * 老师App-登录按钮点击量
	 */
    public static final String CLICK_LOGIN_COUNT = "jzh_click_login_count";
    /**
     * Event ids for entering the feed detail and feed list screens, reported like the others
     * through statisticsByKey.
     */
    public static final String ENTRY_FEED_DETAIL_COUNT = "jzh_entry_feed_detail_count";
    public static final String ENTRY_FEED_LIST_COUNT = "jzh_entry_feed_list_count";
    /**
     * 老师App-环信登录失败次数
     */
    public static final String T_EASEMOB_LOGIN_FAIL_COUNT = "xes_t_easemob_login_fail_count";
    /**
     * 老师App-环信注册失败次数
     */
    public static final String T_EASEMOB_REGISTER_FAIL_COUNT = "xes_t_easemob_register_fail_count";
    /**
     * 老师App-登录成功次数
     */
    public static final String T_LOGIN_SUCCESS_COUNT = "jzh_t_login_success_count";
    /**
     * 老师App-进入聊天界面（点击消息列表条目数）
     */
	public static final String T_ENTRY_MSGLIST_COUNT = "jzh_t_entry_msglist_count";
	/**
     * 老师App-进入作业答案详情界面（点击统计界面条目数，点击作业记录条目数）
     */
    public static final String T_VIEW_ANSWER_DETAIL_COUNT = "jzh_t_view_answer_detail_count";
    /**
     * 老师App-勤密度填写量
     */
    public static final String T_ENTRY_QINMIDU_COUNT = "jzh_t_entry_qinmidu_count";
    /**
     * 老师App-离线课堂画, 图表浏览量
     */
    public static final String T_CLICK_CHARTS_IMAGE_COUNT = "xes_t_click_charts_image_count";
    /**
     * 老师App-查看课程统计界面次数
     */
    public static final String T_VIEW_LESSON_STATISTICS_COUNT = "jzh_t_view_lesson_statistics_count";
    /**
     * 老师App-批改作业界面点击次数
     */
    public static final String T_BATCH_GRADES_COUNT = "jzh_t_batch_grades_count";
    /**
     * 老师App-查看课程发送班级量
     */
    public static final String T_ENTRY_CLASSLIST_COUNT = "jzh_t_entry_classlist_count";
    /**
     * 老师App-布置/布置习题界面发送习题
     */
    public static final String T_VIEW_HOMEWORK = "jzh_t_view_homework";
    /**
     * 老师App-查看发送对象
     */
    public static final String T_ENTRY_STUDENTLIST_COUNT = "jzh_t_entry_studentlist_count";
    /**
     * 老师App-从报告-查看课程-详情界面发送对象
     */
    public static final String T_ENTRY_CHAT_FORM_REPORT_COUNT = "jzh_t_entry_chat_from_report_count";
    /**
     * 老师App-从消息列表进入聊天界面
     */
    public static final String T_ENTRY_CHAT_FORM_MSG_COUNT = "jzh_t_entry_chat_from_msg_count";
    /**
     * 老师App-从学生信息界面发送对象
     */
    public static final String T_ENTRY_CHAT_FORM_STU_COUNT = "jzh_t_entry_chat_from_stu_count";


    /**
     * 老师App登录后首页-热门应用内小应用点击量
     */
    public static final String S_CLICK_HOME_ICS_CLICK_COUNT = "xes_t_home_ics_click_count";
    /**
     * 老师App-班级群聊发送文本消息量
     */
    public static final String S_GROUPMESSAGE_SEND_TEXT_COUNT = "xes_t_groupmessage_send_text_count";
    /**
     * 老师App-班级群聊发送音频消息量
     */
    public static final String S_GROUPMESSAGE_SEND_AUDIO_COUNT = "xes_t_groupmessage_send_audio_count";
    /**
     * 老师App-班级群聊发送图片消息量
     */
    public static final String S_GROUPMESSAGE_SEND_IMAGE_COUNT = "xes_t_groupmessage_send_image_count";
    /**
     * 老师App-消息发送失败量
     */
    public static final String S_GROUPMESSAGE_SEND_FAIL_COUNT = "xes_t_groupmessage_send_fail_count";
    /**
     * 老师App-查看-内部网页
     */
    public static final String S_CLICK_WEB_URL_INTERNAL_COUNT = "xes_s_click_web_url_internal_count";
    /**
     * 老师App-查看-外部网页
     */
    public static final String S_CLICK_WEB_URL_OUTSIDE_COUNT = "xes_s_click_web_url_outside_count";
    /**
     * 老师App-查看-无需判断
     */
    public static final String S_CLICK_WEB_URL_NONE_COUNT = "xes_s_click_web_url_none_count";
    /**
     * 老师App-查看-WORD文档
     */
    public static final String S_CLICK_FILE_WORD_COUNT = "xes_s_click_file_word_error_count";
    /**
     * 老师App-查看-文件-EXCEL文档
     */
    public static final String S_CLICK_FILE_EXCEL_ERROR_COUNT = "xes_s_click_file_excel_count";
    /**
     * 老师App-查看-EXCEL-ERROR文档
     */
    public static final String S_CLICK_FILE_EXCEL_COUNT = "xes_s_click_file_excel_error_count";
    /**
     * 老师App-查看-PDF文档
     */
    public static final String S_CLICK_FILE_PDF_COUNT = "xes_s_click_file_pdf_count";
    /**
     * 老师App-查看-PDF-ERROR文档
     */
    public static final String S_CLICK_FILE_PDF_ERROR_COUNT = "xes_s_click_file_pdf_error_count";

    /**
     * 老师App-查看-WORD文档
     */
    public static final String S_CLICK_FILE_WORD_ERROR_COUNT = "xes_s_click_file_word_count";

    /**
     * 老师App-查看-无需判断
     */
    public static final String S_CLICK_FILE_NONE_COUNT = "xes_s_click_file_none_count";

    /**
     * 老师App-勿扰设置
     */
    public static final String T_OPEN_UNDISTURB_GROUP_CHAT_COUNT = "xes_t_open_undisturb_group_chat_count";
    /**
     * Single-chat event id that pairs with the group-chat do-not-disturb id above.
     */
    public static final String T_OPEN_UNDISTURB_SINGLE_CHAT_COUNT = "xes_t_open_undisturb_single_chat_count";

    /**
     * Separate event ids for switching do-not-disturb on and for switching it off, so each
     * direction is counted on its own.
     */
    public static final String T_CLICK_OPEN_UNDISTURB_COUNT = "xes_t_open_undisturb_count";
    public static final String T_CLICK_CLOSE_UNDISTURB_COUNT = "xes_t_close_undisturb_count";
    /**
     * 老师App-单聊消息发送失败量
     */
    public static final String S_ONEMESSAGE_SEND_FAIL_COUNT = "xes_t_onemessage_send_fail_count";

    private static final boolean isProduction = true;
	
	/**
	 * context is passed straight to MobclickAgent.onEvent. Any string is accepted as statisKey,
	 * not only the constants above.
	 */
	public static void statisticsByKey(Context context, String statisKey) {
		// Mode 1 suppresses reporting; every other mode value sends the event.
		if (JzhConfig.mode != 1) {
			MobclickAgent.onEvent(context, statisKey);
		}
	}

}

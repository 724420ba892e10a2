/*
 * Sends a correction error report to the server as a form POST through RetrofitManager, tagged
 * with a fixed prefix, and ignores the response.
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.manager;

import android.text.TextUtils;

import com.elbevio.jazhanghui.teacher.correct.model.bean.BaseBean;
import com.elbevio.jazhanghui.teacher.correct.presenter.constant.UrlConstant;

import java.util.HashMap;
import java.util.Map;

public class LogApiManager {

    /** 网络请求出现异常 **/
    public static final String NETWORK_EXCEPTION = "network_exception";

    /** 数据库操作出现异常 **/
    public static final String DB_EXCEPTION = "db_exception";

    /** IO操作出现异常 **/
    public static final String IO_EXCEPTION = "io_exception";

    /**
     * 上传批改异常日志
     *
     * @param teacherId 老师id
     * @param answerId  答案id
     * @param errlog    异常日志
     **/
    public static void reportCorrectException(String teacherId, String answerId, String errlog) {
        // The report is dropped silently when any of the three values is null or empty.
        if (!TextUtils.isEmpty(teacherId) && !TextUtils.isEmpty(answerId)
                && !TextUtils.isEmpty(errlog)) {
            Map<String, String> params = new HashMap<>();
            params.put("teacherId", teacherId);
            params.put("answerId", answerId);
            // The prefix is joined with no separator, so errlog timeout becomes
            // Andrid-teacherApp-correcttimeout.
            params.put("errLog", "Andrid-teacherApp-correct" + errlog);
            // Both callbacks are empty, but the reply still passes through responseData, so a
            // server msg or a parse error still shows a toast.
            RetrofitManager.postAsyn(UrlConstant.REPORT_CORRECT_EXCEPTION, params, new RetrofitManager.ResultCallback<BaseBean>() {
                @Override
                public void onResponse(BaseBean response) {

                }

                @Override
                public void onFailure(Throwable e) {

                }
            });

        }
    }
}

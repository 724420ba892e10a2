/*
 * Opens a one-to-one chat with a teacher or a student. It first checks the network, then shows a
 * progress dialog and runs a registration task for the target account. On success it starts the
 * message screen for that account; on failure it shows an error toast.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.app.Dialog;
import android.content.Context;

import com.elbevio.jazhanghui.teacher.dto.YunXinImRegistBean;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.httpTask.YunXinImRegistTask;
import com.elbevio.jazhanghui.teacher.yunxin.im.P2PMessageActivity;

public class ChatHelper {

    /**
     * Selector values for toChat. Only CHAT_WITH_TEACHER maps to the teacher registration type;
     * any other value is registered as a student.
     */
    public static final int CHAT_WITH_TEACHER = 0x1;
    public static final int CHAT_WITH_STUDENT = 0x2;

    public static void toChatWithTeacher(Context context, String teacherId, String teacherName) {
        toChat(context, CHAT_WITH_TEACHER, teacherId, teacherName);
    }

    public static void toChatWithStudent(Context context, String studentId, String studentName){
        toChat(context, CHAT_WITH_STUDENT, studentId, studentName);
    }

    private static void toChat(final Context context, int with, final String accountId, String name) {
        if(!CommonUtils.isNetWorkAvaiable(context)){
            DialogUtils.showNetErrorToast(context);
            return;
        }
        // Both callbacks close this dialog, and only while it is still showing, so a dialog
        // already closed elsewhere is left alone.
        final Dialog progressDialog = DialogUtils.progerssDialogSigle(context);
        progressDialog.show();
        new YunXinImRegistTask(context, accountId, name,
                CHAT_WITH_TEACHER == with ? YunXinImRegistTask.TYPE_TEACHER : YunXinImRegistTask.TYPE_STUDENT,
                new TaskCallback<YunXinImRegistBean, Object>() {
            @Override
            public void onSuccess(YunXinImRegistBean content) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
                // The display name is used only for registration. The chat screen is opened with
                // the account id alone.
                P2PMessageActivity.start(context, accountId, null);
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
                DialogUtils.showToast(context, "网络异常，请稍后再试");
            }
        }).executeTask();
    }

}

/*
 * Sends and parses a one-to-one custom notification telling a teacher that a student has read a
 * message. creatReadedNotification packs the ids into a JSON object tagged with type
 * READNOTIFICATION and sends it to the teacher's account, and parserReadedNotification reads such
 * content back and records a read entry through MessageReadUtil. Sender and parser share the same
 * key names, so renaming a key on one side breaks the other. The single instance is created by the
 * holder class on the first getInstance call.
 */
package com.elbevio.jazhanghui.teacher.yunxin.customnotification;

import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.elbevio.jazhanghui.teacher.dataCache.MessageRead;
import com.elbevio.jazhanghui.teacher.dataCache.MessageReadUtil;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class CustomNotificationHelp {
    // 自定提醒通知
    public static final int READNOTIFICATION = 2;

    private CustomNotificationHelp() {
    }


    public static CustomNotificationHelp getInstance() {
        return SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static final CustomNotificationHelp sInstance = new CustomNotificationHelp();
    }

    /**
     * 发送阅读消息
     *
     * @param teacherId
     * @param studentId
     * @param messageId
     * @param teamId
     */
    public void creatReadedNotification(String teacherId, String studentId, String messageId, String teamId) {

        CustomNotification notification = new CustomNotification();

        // The teacher's id is the session id, so the teacher's account is the recipient.
        notification.setSessionId(teacherId);

        notification.setSessionType(SessionTypeEnum.P2P);

        JSONObject json = new JSONObject();
        try {
            json.put("type", READNOTIFICATION);
            json.put("messageId", messageId);
            json.put("teamId", teamId);
            json.put("studentId", studentId);
            json.put("teacherId", teacherId);
            // If any put throws, the content is never set, but the notification below is still
            // built and sent.
            notification.setContent(NBSJSONObjectInstrumentation.toString(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 离线用户也可收到
        notification.setSendToOnlineUserOnly(false);

        //设置不推送，不计未读数
        CustomNotificationConfig config = new CustomNotificationConfig();
        config.enablePush = false;
        config.enableUnreadCount = false;

        notification.setConfig(config);

        // 发送自定义通知
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }

    /**
     * 解析读消息
     *
     * @param customNotification
     */
    public void parserReadedNotification(CustomNotification customNotification) {

        String content = customNotification.getContent();
        Log.d("CustomNotificationHelp:", content);
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(content);
            // Content with no type key, or with another type, is ignored; a missing id key throws
            // JSONException, which is caught and logged.
            if (json.has("type")) {
                int type = json.getInt("type");
                if (type == READNOTIFICATION) {
                    String messageId = json.getString("messageId");
                    String teamId = json.getString("teamId");
                    String studentId = json.getString("studentId");
                    String teacherId = json.getString("teacherId");

                    Log.d("Notification:", "messageId:" + messageId + "teamId:" + teamId + "studentId:" + studentId + "teacherId:" + teacherId);

                    // The last character of messageId is the key passed to addMessage, e.g.
                    // "msg123" gives "3"; the record's id is messageId followed by studentId.
                    String key = messageId.substring(messageId.length()-1);
                    // 该班级人员已读的数量
                    MessageReadUtil.getInstance().addMessage(new MessageRead(messageId + studentId, messageId, studentId, "1", teamId), key);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}

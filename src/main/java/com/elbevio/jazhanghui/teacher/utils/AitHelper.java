package com.elbevio.jazhanghui.teacher.utils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.Map;

/**
 * 群聊中"有人@你"的标记。
 * <p/>
 * A team session in which the user was @-mentioned carries KEY_AIT in the local extension of its
 * recent contact until its unread messages have been seen.
 */
public class AitHelper {

    private static final String KEY_AIT = "ait";

    public static boolean hasAitExtention(RecentContact recent) {
        Map<String, Object> extension = recent.getExtension();
        return extension != null && extension.containsKey(KEY_AIT);
    }

    /**
     * Removes the mark and stores the recent contact again.
     */
    public static void clearRecentContactAited(RecentContact recent) {
        Map<String, Object> extension = recent.getExtension();
        // Nothing to clear, so there is no updateRecent call.
        if (extension == null || !extension.containsKey(KEY_AIT)) {
            return;
        }
        // Builds a new map and sets it back instead of editing the returned map in place.
        // updateRecent then stores the contact without the mark.
        Map<String, Object> cleared = new HashMap<>(extension);
        cleared.remove(KEY_AIT);
        recent.setExtension(cleared);
        NIMClient.getService(MsgService.class).updateRecent(recent);
    }

    /**
     * The digest with the mention alert in front.
     */
    public static String getAitAlertString(String content) {
        return "[有人@你] " + content;
    }
}

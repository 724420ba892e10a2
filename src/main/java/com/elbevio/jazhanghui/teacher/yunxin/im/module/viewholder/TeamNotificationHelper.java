/*
 * Builds the Chinese text of team notification messages from the notification type, the acting
 * account and the target accounts. Each account is named by its display name in the team, or as
 * "你" for the logged-in user.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.elbevio.jazhanghui.teacher.yunxin.NimUIKit;
import com.elbevio.jazhanghui.teacher.yunxin.cache.TeamDataCache;

import java.util.List;

/**
 * 群通知消息的文案
 */
public class TeamNotificationHelper {

    /**
     * Text of a team notification, e.g. "张老师 邀请 李明、王芳 加入了群". The user's own account
     * is called "你".
     */
    public static String getTeamNotificationText(String tid, String fromAccount, NotificationAttachment attachment) {
        // A missing attachment or type, like any type not handled below, gives the generic
        // "[群通知]".
        if (attachment == null || attachment.getType() == null) {
            return "[群通知]";
        }
        String from = getDisplayName(tid, fromAccount);
        switch (attachment.getType()) {
            case InviteMember:
                return from + " 邀请 " + getTargetNames(tid, attachment.getTargets()) + " 加入了群";
            case KickMember:
                return from + " 将 " + getTargetNames(tid, attachment.getTargets()) + " 移出了群";
            case LeaveTeam:
                return from + " 离开了群";
            case DismissTeam:
                return from + " 解散了群";
            case UpdateTeam:
                return from + " 更新了群资料";
            default:
                return "[群通知]";
        }
    }

    /**
     * Joins names with "、": targets a and b give "A、B", and an empty list gives an empty string.
     */
    private static String getTargetNames(String tid, List<String> accounts) {
        StringBuilder names = new StringBuilder();
        for (String account : accounts) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(getDisplayName(tid, account));
        }
        return names.toString();
    }

    private static String getDisplayName(String tid, String account) {
        if (!TextUtils.isEmpty(account) && account.equals(NimUIKit.getAccount())) {
            return "你";
        }
        // Other accounts, including an empty or null one, are looked up in the team member cache
        // for this tid.
        return TeamDataCache.getInstance().getTeamMemberDisplayName(tid, account);
    }
}

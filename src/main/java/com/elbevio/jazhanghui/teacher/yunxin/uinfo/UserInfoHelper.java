package com.elbevio.jazhanghui.teacher.yunxin.uinfo;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.elbevio.jazhanghui.teacher.yunxin.cache.NimUserInfoCache;
import com.elbevio.jazhanghui.teacher.yunxin.cache.TeamDataCache;

/**
 * 会话标题等用户资料相关的显示
 */
public class UserInfoHelper {

    /**
     * Title of a session: the other user's display name for P2P, the team name for a team.
     */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        // Any type other than Team, P2P included, treats the id as a user account.
        if (sessionType == SessionTypeEnum.Team) {
            return TeamDataCache.getInstance().getTeamName(id);
        }
        return NimUserInfoCache.getInstance().getUserDisplayName(id);
    }
}

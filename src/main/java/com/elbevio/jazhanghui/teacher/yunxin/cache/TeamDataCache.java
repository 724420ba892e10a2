package com.elbevio.jazhanghui.teacher.yunxin.cache;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 群资料缓存。
 * <p/>
 * Teams are read from the IM's TeamService on first use and kept until clear(); unknown ids are
 * not cached.
 */
public class TeamDataCache {

    /**
     * Concurrent for the same reason as the user cache; null keys and values are rejected.
     */
    private final Map<String, Team> id2TeamMap = new ConcurrentHashMap<>();

    private TeamDataCache() {
    }

    public static TeamDataCache getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final TeamDataCache instance = new TeamDataCache();
    }

    /**
     * Null for an empty id or a team the IM does not know.
     */
    public Team getTeamById(String teamId) {
        // A null id also stops here, before the map, which would throw on a null key.
        if (TextUtils.isEmpty(teamId)) {
            return null;
        }
        Team team = id2TeamMap.get(teamId);
        if (team == null) {
            // Asked again on every miss, so ids that are not known are never remembered.
            team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
            if (team != null) {
                // Only found teams are stored; the map cannot hold null.
                id2TeamMap.put(teamId, team);
            }
        }
        return team;
    }

    /**
     * The team's name, or the team id when the team or its name is unknown.
     */
    public String getTeamName(String teamId) {
        Team team = getTeamById(teamId);
        // Falls back to the raw id, e.g. when the team is not known.
        return team != null && !TextUtils.isEmpty(team.getName()) ? team.getName() : teamId;
    }

    /**
     * Name shown for a member inside a team. Members have no separate team nickname here, so this
     * is the member's own display name.
     */
    public String getTeamMemberDisplayName(String teamId, String account) {
        return NimUserInfoCache.getInstance().getUserDisplayName(account);
    }

    /**
     * Called through NimUIKit.clearCache on logout.
     */
    public void clear() {
        id2TeamMap.clear();
    }
}

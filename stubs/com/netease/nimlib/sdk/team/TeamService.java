/*
 * Stand-in for the NetEase NIM SDK's TeamService: team information held by the in-process IM
 * (implemented by com.netease.nimlib.sdk.LocalIM; teams come from the server, for tests through
 * NIMClient.deliverTeam).
 */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.team.model.Team;

public interface TeamService {
    /** The team with this id, or null if none is known. */
    Team queryTeamBlock(String teamId);
}

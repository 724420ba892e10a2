/*
 * Stand-in for the NetEase NIM SDK's NotificationType: the team event a notification message
 * reports.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    /**
     * The SDK has many more team events, such as TransferOwner and AddTeamManager.
     */
    InviteMember, KickMember, LeaveTeam, DismissTeam, UpdateTeam
}

/*
 * Stand-in for the NetEase NIM SDK's Team: a group (for this app: a class group) known to the
 * in-process IM.
 */
package com.netease.nimlib.sdk.team.model;

public interface Team {
    String getId();

    String getName();

    /** Url of the team icon; may be empty. */
    String getIcon();

    int getMemberCount();

    /** Server-side extension of the team (for this app a JSON text naming its teachers); may be null. */
    String getExtServer();
}

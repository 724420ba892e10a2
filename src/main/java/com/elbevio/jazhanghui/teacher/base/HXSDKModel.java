package com.elbevio.jazhanghui.teacher.base;

/**
 * Settings the chat helper reads when it starts: whether the chat server's roster is used, whether
 * chat debug logging is on, and the name of the process the chat runs in.
 */
public abstract class HXSDKModel {

    public abstract boolean getUseHXRoster();

    /**
     * Applied through EMLog.setDebugMode only when the helper's onInit runs, so later changes are
     * not picked up.
     */
    public abstract boolean isDebugMode();

    /**
     * The process the chat is started in; null means any process.
     */
    public abstract String getAppProcessName();
}

package com.elbevio.jazhanghui.teacher.yunxin;

/**
 * 登录后数据同步状态。
 * <p/>
 * Called before logging out; this app keeps no sync state, so there is nothing to clear.
 */
public class LoginSyncDataStatusObserver {

    private LoginSyncDataStatusObserver() {
    }

    public static LoginSyncDataStatusObserver getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The instance is created the first time getInstance runs; class loading makes that
     * thread-safe.
     */
    private static class InstanceHolder {
        private static final LoginSyncDataStatusObserver instance = new LoginSyncDataStatusObserver();
    }

    /**
     * 清空同步状态，下次登录重新同步
     */
    public void reset() {
    }
}

package com.elbevio.jazhanghui.teacher.yunxin;

/**
 * 登录后数据同步状态。
 * <p/>
 * Remembers whether the data sync that follows an IM login has completed. The flag belongs to one
 * login, so it must be reset before logging out.
 */
public class LoginSyncDataStatusObserver {

    private boolean syncCompleted;

    private LoginSyncDataStatusObserver() {
    }

    public static LoginSyncDataStatusObserver getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final LoginSyncDataStatusObserver instance = new LoginSyncDataStatusObserver();
    }

    /**
     * 清空同步状态，下次登录重新同步
     */
    public synchronized void reset() {
        syncCompleted = false;
    }
}

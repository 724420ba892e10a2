package com.elbevio.jazhanghui.teacher.yunxin;

import android.content.Context;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.elbevio.jazhanghui.teacher.yunxin.cache.NimUserInfoCache;
import com.elbevio.jazhanghui.teacher.yunxin.cache.TeamDataCache;

/**
 * 云信UI组件的入口：保存上下文、当前账号，提供用户资料和会话事件。
 * <p/>
 * init must run (in the main process) before getContext is used.
 */
public final class NimUIKit {

    /**
     * Set to the application context by init, and stays null until then.
     */
    private static Context context;

    /**
     * Logged-in IM account, kept in lower case.
     */
    private static String account;

    /**
     * Names and avatars come from the user info cache.
     */
    private static final UserInfoProvider userInfoProvider = new UserInfoProvider() {
        @Override
        public UserInfo getUserInfo(String account) {
            // Lookups that miss the cache go to the IM SDK; the result is null for unknown
            // accounts.
            return NimUserInfoCache.getInstance().getUserInfo(account);
        }
    };

    private NimUIKit() {
    }

    public static void init(Context context) {
        NimUIKit.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        // Nothing here changes the value; it is stored as given.
        NimUIKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    /**
     * 清空用户资料和群资料缓存（退出登录时调用）
     */
    public static void clearCache() {
        // Both caches are emptied, so the next lookups read fresh data from the SDK.
        NimUserInfoCache.getInstance().clear();
        TeamDataCache.getInstance().clear();
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    /**
     * Avatar click handling in sessions; this app sets none.
     */
    public static SessionEventListener getSessionListener() {
        // Always null, so callers must check for null before using the result.
        return null;
    }
}

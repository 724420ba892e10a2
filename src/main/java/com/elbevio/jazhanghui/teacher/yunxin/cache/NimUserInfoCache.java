package com.elbevio.jazhanghui.teacher.yunxin.cache;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户资料缓存。
 * <p/>
 * Profiles are read from the IM's UserService on first use and kept until clear(); accounts the
 * IM knows nothing about are not cached, so they are asked for again next time.
 */
public class NimUserInfoCache {

    /**
     * Concurrent so that lookups and clear may run on different threads. The map takes no null
     * keys or values, hence the checks below.
     */
    private final Map<String, NimUserInfo> account2UserMap = new ConcurrentHashMap<>();

    private NimUserInfoCache() {
    }

    public static NimUserInfoCache getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final NimUserInfoCache instance = new NimUserInfoCache();
    }

    /**
     * Null for an empty account or one without a profile.
     */
    public NimUserInfo getUserInfo(String account) {
        // A null account also stops here, before the map, which would throw on a null key.
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        NimUserInfo userInfo = account2UserMap.get(account);
        if (userInfo == null) {
            // Every miss asks the SDK again, so unknown accounts are queried on each call.
            userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
            if (userInfo != null) {
                // Only real profiles are stored; the map cannot hold null.
                account2UserMap.put(account, userInfo);
            }
        }
        return userInfo;
    }

    /**
     * The profile's name, or the account itself when there is no name.
     */
    public String getUserDisplayName(String account) {
        NimUserInfo userInfo = getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }
        // Can be null or empty when the account itself was.
        return account;
    }

    public void clear() {
        account2UserMap.clear();
    }
}

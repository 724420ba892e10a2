/*
 * Stand-in for the NetEase NIM SDK's UserInfoProvider: where UI code gets name and avatar of an
 * account.
 */
package com.netease.nimlib.sdk.uinfo;

public interface UserInfoProvider {

    /** Null if nothing is known about the account. */
    UserInfo getUserInfo(String account);

    interface UserInfo {
        String getName();

        /** Url of the avatar; may be empty. */
        String getAvatar();
    }
}

/*
 * Stand-in for the NetEase NIM SDK's NimUserInfo: the profile of an account as stored by the IM.
 */
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.Map;

public interface NimUserInfo extends UserInfoProvider.UserInfo {
    String getAccount();

    /** Extension fields of the profile; null when it has none. */
    Map<String, Object> getExtensionMap();
}

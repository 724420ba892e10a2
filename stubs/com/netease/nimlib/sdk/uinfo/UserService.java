/*
 * Stand-in for the NetEase NIM SDK's UserService: user profiles held by the in-process IM
 * (implemented by com.netease.nimlib.sdk.LocalIM; other accounts' profiles come from the server,
 * for tests through NIMClient.deliverUserInfo).
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

public interface UserService {
    /** Changes fields of the logged-in account's own profile. */
    InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields);

    /** The stored profile of an account, or null. */
    NimUserInfo getUserInfo(String account);
}

/*
 * Stand-in for the NetEase NIM SDK's AuthService: login state of the in-process IM. Login happens
 * through the LoginInfo given to NIMClient.init (stored account) or through login (after the user
 * signs in); logout forgets the account.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo loginInfo);

    void logout();
}

/*
 * Stand-in for the NetEase NIM SDK's AuthService: login state of the in-process IM. Login happens
 * through the LoginInfo given to NIMClient.init; logout forgets the account.
 */
package com.netease.nimlib.sdk.auth;

public interface AuthService {
    void logout();
}

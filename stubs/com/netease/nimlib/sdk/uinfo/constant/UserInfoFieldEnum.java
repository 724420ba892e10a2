/*
 * Stand-in for the NetEase NIM SDK's UserInfoFieldEnum: the profile fields that
 * UserService.updateUserInfo can change.
 */
package com.netease.nimlib.sdk.uinfo.constant;

/**
 * The SDK has many more fields, such as Name and SIGNATURE; only AVATAR exists here.
 */
public enum UserInfoFieldEnum {
    /** Avatar url (a String). */
    AVATAR
}

/*
 * Stand-in for the NetEase NIM SDK's NIMPushClient: registration of Xiaomi (MiPush) offline push.
 * No push vendor stands behind the in-process IM (messages reach the app directly through
 * NIMClient), so the registration is accepted and nothing more happens.
 */
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

public final class NIMPushClient {

    private NIMPushClient() {
    }

    public static void registerMiPush(Context context, String certificateName, String appId, String appKey) {
        // accepted; offline push does not exist for the in-process IM
    }
}

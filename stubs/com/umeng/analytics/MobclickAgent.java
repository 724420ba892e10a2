/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent: the app reports page starts/ends, session
 * resume/pause and named events. There is no Umeng server here, so the calls are accepted and
 * nothing is reported.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}

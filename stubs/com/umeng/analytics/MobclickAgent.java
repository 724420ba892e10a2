/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent: the app reports page starts/ends, session
 * resume/pause and named events. There is no Umeng server here, so the agent keeps the bookkeeping
 * locally: it times each page from onPageStart to onPageEnd and each session from onResume to
 * onPause, counts events, and writes what it would report to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private static final Map<String, Long> pageStarts = new HashMap<String, Long>();
    private static final Map<String, Integer> eventCounts = new HashMap<String, Integer>();
    private static long sessionStart = -1;

    private MobclickAgent() {
    }

    /** Online parameters come from the Umeng server; with none reachable there is nothing to update. */
    public static void updateOnlineConfig(Context context) {
        Log.d(TAG, "online config: no server, keeping defaults");
    }

    public static synchronized void onPageStart(String pageName) {
        pageStarts.put(pageName, SystemClock.elapsedRealtime());
    }

    /** Ends a page started with onPageStart; an end without a start is ignored. */
    public static synchronized void onPageEnd(String pageName) {
        Long start = pageStarts.remove(pageName);
        if (start == null) {
            return;
        }
        Log.d(TAG, "page " + pageName + " shown " + (SystemClock.elapsedRealtime() - start) + " ms");
    }

    public static synchronized void onResume(Context context) {
        sessionStart = SystemClock.elapsedRealtime();
    }

    public static synchronized void onPause(Context context) {
        if (sessionStart < 0) {
            return;
        }
        Log.d(TAG, "session of " + context.getClass().getSimpleName() + " lasted "
                + (SystemClock.elapsedRealtime() - sessionStart) + " ms");
        sessionStart = -1;
    }

    public static synchronized void onEvent(Context context, String eventId) {
        Integer count = eventCounts.get(eventId);
        int next = count == null ? 1 : count + 1;
        eventCounts.put(eventId, next);
        Log.d(TAG, "event " + eventId + " #" + next);
    }
}

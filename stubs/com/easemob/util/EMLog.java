// Stand-in for the Easemob 2.x chat SDK's EMLog: debug logging that goes to android.util.Log while
// debug mode is on.
package com.easemob.util;

import android.util.Log;

public class EMLog {

    private static volatile boolean debugMode = true;

    public static void setDebugMode(boolean on) {
        debugMode = on;
    }

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }
}

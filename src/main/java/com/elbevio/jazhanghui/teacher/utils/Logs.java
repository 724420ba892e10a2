/*
 * Gates Android logcat and standard-output messages behind static switches that all start false,
 * so nothing is printed until a switch is turned on. Each log call appends " @@ " and the
 * Context's string form when the context is non-null.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.content.Context;
import android.util.Log;

public class Logs {

    private static boolean isInfo = false;

    private static boolean isError = false;

    private static boolean isVerbos = false;

    /**
     * Public and mutable, unlike the info, error and verbose switches, so code outside this class
     * can turn on debug output or standard-output printing.
     */
    public static boolean isDebug = false;

    public static boolean isPrintln = false;

    public static void logI(String tag, String msg, Context context) {
        if (isInfo) {
            Log.i(tag, msg + (null != context ? " @@ " + context : ""));
        }
    }

    public static void logE(String tag, String msg, Context context) {

        if (isError) {
            Log.e(tag, msg + (null != context ? " @@ " + context : ""));
        }
    }

    public static void logV(String tag, String msg, Context context) {
        if (isVerbos) {
            Log.v(tag, msg + (null != context ? " @@ " + context : ""));
        }
    }

    public static void logD(String tag, String msg, Context context) {
        if (isDebug) {
            Log.d(tag, msg + (null != context ? " @@ " + context : ""));
        }
    }

    public static void println(String msg) {
        if (isPrintln) {
            System.out.println(msg);
        }
    }

}

package com.elbevio.jazhanghui.teacher.yunxin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * 系统相关工具
 */
public class SystemUtil {

    /**
     * Name of the process this code runs in (the package name for the main process, e.g.
     * "package:remote" for others); null if it cannot be found out.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        // The running-process list is tried first, then the API 28+ call, then /proc.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            // getRunningAppProcesses can return null, and then the next source is tried.
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Available only from API 28.
            return Application.getProcessName();
        }
        return readCmdline();
    }

    /**
     * The process name as the kernel knows it: /proc/self/cmdline up to the first NUL.
     */
    private static String readCmdline() {
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            // A single read of at most 256 bytes; longer names come back cut off.
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            if (length <= 0) {
                return null;
            }
            // cmdline holds NUL-separated arguments, and the first one is the process name.
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            // trim drops any surrounding whitespace.
            return new String(buffer, 0, end, "UTF-8").trim();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

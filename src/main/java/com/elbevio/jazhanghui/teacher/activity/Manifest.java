/*
 * Holds the app's two custom permission names, for Mi push receipt and message receipt, each
 * prefixed with the package name.
 */
package com.elbevio.jazhanghui.teacher.activity;

public final class Manifest {

    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.elbevio.jazhanghui.teacher.activity.permission.MIPUSH_RECEIVE";
        public static final String RECEIVE_MSG = "com.elbevio.jazhanghui.teacher.activity.permission.RECEIVE_MSG";
    }
}

/*
 * Converts dp to pixels and reports screen sizes in pixels from a Context's display metrics. The
 * variants without a Context read JzhApplication.context, so that field must be set before they
 * are called.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.elbevio.jazhanghui.teacher.activity.JzhApplication;

/**
 * 屏幕尺寸及dp/px换算, 无Context的方法使用JzhApplication.context
 */
public class DensityUtil {

    private static DisplayMetrics getMetrics() {
        return JzhApplication.context.getResources().getDisplayMetrics();
    }

    /**
     * dp 转 px (四舍五入)
     */
    public static int dip2px(float dpValue) {
        return dip2px(JzhApplication.context, dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 3 dp
        // at density 1.5 is 4.5, which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getWidth() {
        return getMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getHeight() {
        return getMetrics().heightPixels;
    }

    /**
     * 屏幕较长一边的长度(px)
     */
    public static int getDisplayMaxLength() {
        DisplayMetrics dm = getMetrics();
        // Width and height swap when the screen rotates, so the larger one gives the same value in
        // portrait and landscape.
        return Math.max(dm.widthPixels, dm.heightPixels);
    }
}

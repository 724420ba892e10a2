/*
 * Static helpers that check whether external storage is mounted, hide the soft keyboard for a
 * view, and convert between byte counts and readable size strings. longSize2Str picks the largest
 * 1024-based unit that the size reaches and formats it to one decimal through formatLongNum.
 * convertSizeStr2Bytes goes the other way for strings that end in a two-letter unit.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 工具
 */
public class Utility {


    /**
     * 判断sdcard是否存在
     *
     * @return 结果
     */
    public static boolean isExitsSdcard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;

    }

    // 隐藏软盘
    public static void hideKeyboadr(Context context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The view's window token tells the input manager which window's keyboard to close; a
            // null view does nothing.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 单位长度的转换 1g=1024m 1m=1024k 1k=1024b
     *
     * @param size 文件大小,使用为String可能是其他单位的大小,而不是b
     * @return 单位B的数量
     */
    public static long convertSizeStr2Bytes(String size) {
        // The last two characters are taken as the unit and the rest as the number, so "1.5MB"
        // gives 1.5 * 1048576 = 1572864. Strings of two characters or fewer, other units such as a
        // bare "B", and numbers that don't parse all return 0.
        if (size != null && size.length() > 2) {
            try {
                String num = size.substring(0, size.length() - 2);
                String unit = size.substring(size.length() - 2, size.length());
                float numFloat = Float.valueOf(num).floatValue();
                if (unit.equalsIgnoreCase("KB")) {
                    return Float.valueOf(numFloat * 1024).longValue();
                } else if (unit.equalsIgnoreCase("MB")) {
                    return Float.valueOf(numFloat * 1024 * 1024).longValue();
                } else if (unit.equalsIgnoreCase("GB")) {
                    // The product is computed in float, so large gigabyte values keep only about
                    // seven significant digits before conversion to long.
                    return Float.valueOf(numFloat * 1024 * 1024 * 1024)
                            .longValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 文件大小的转换 1g=1024m 1m=1024k 1k=1024b
     *
     * @param size 文件大小,单位B
     * @return 单位KB、MB、GB的
     */
    public static String longSize2Str(long size) {
        String s;
        if (size <= 0) {
            s = "0B";
        } else {
            double dSize = Double.valueOf(size);
            // 1024 * 1024 * 1024 is 1073741824, which still fits in an int, so the comparison is
            // exact. For example, 1536 bytes passes the 1024 test but not the 1048576 test, so it
            // prints 1536 / 1024 = 1.5, giving "1.5KB".
            if (size >= 1024 * 1024 * 1024) {
                s = Utility.formatLongNum(dSize
                        / Double.valueOf(1024 * 1024 * 1024)) + "GB";
            } else if (size >= 1024 * 1024) {
                s = Utility.formatLongNum(dSize / Double.valueOf(1024 * 1024))
                        + "MB";
            } else if (size >= 1024) {
                s = Utility.formatLongNum(dSize / Double.valueOf(1024)) + "KB";
            } else {
                // Below 1024 the count is shown in whole bytes with no decimal, for example 512
                // gives "512B".
                s = size + "B";
            }
        }
        return s;
    }

    /**
     * Same conversion for a decimal string. Input accepted by StringUtil.isNullOrEmpty gives ""
     * rather than "0B", and non-numeric text throws NumberFormatException from Long.parseLong.
     */
    public static String longSize2Str(String size) {
        String s;
        if (StringUtil.isNullOrEmpty(size)) {
            s = "";
        }else {
            long longSize = Long.parseLong(size);
            if (longSize <= 0) {
                s = "0B";
            } else {
                double dSize = Double.valueOf(longSize);
                if (longSize >= 1024 * 1024 * 1024) {
                    s = Utility.formatLongNum(dSize
                            / Double.valueOf(1024 * 1024 * 1024)) + "GB";
                } else if (longSize >= 1024 * 1024) {
                    s = Utility.formatLongNum(dSize / Double.valueOf(1024 * 1024))
                            + "MB";
                } else if (longSize >= 1024) {
                    s = Utility.formatLongNum(dSize / Double.valueOf(1024)) + "KB";
                } else {
                    s = longSize + "B";
                }
            }
        }
        return s;
    }

    /**
     * 格式化保留一位小数
     */
    public static String formatLongNum(double num) {
        // new BigDecimal(double) keeps the exact binary value before HALF_UP rounding, so 1.25,
        // which is exact in binary, rounds to "1.3". toString keeps a trailing zero, for example
        // "2.0".
        BigDecimal bigDecimal = new BigDecimal(num);
        return bigDecimal.setScale(1, RoundingMode.HALF_UP).toString();
    }

}

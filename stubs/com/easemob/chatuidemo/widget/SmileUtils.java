// Stand-in for SmileUtils from the Easemob demo app (never published as a library): the 35 chat
// expressions. Each expression is the text key "[ee_N]" (held in the constant ee_N, read by
// reflection in ChatView) and is drawn with the app's drawable named ee_N.
package com.easemob.chatuidemo.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileUtils {

    private static final int COUNT = 35;
    private static final Pattern KEY = Pattern.compile("\\[ee_(\\d+)\\]");

    /**
     * The demo's keys are emoticon strings; here each key spells out its number.
     */
    public static final String ee_1 = "[ee_1]";
    public static final String ee_2 = "[ee_2]";
    public static final String ee_3 = "[ee_3]";
    public static final String ee_4 = "[ee_4]";
    public static final String ee_5 = "[ee_5]";
    public static final String ee_6 = "[ee_6]";
    public static final String ee_7 = "[ee_7]";
    public static final String ee_8 = "[ee_8]";
    public static final String ee_9 = "[ee_9]";
    public static final String ee_10 = "[ee_10]";
    public static final String ee_11 = "[ee_11]";
    public static final String ee_12 = "[ee_12]";
    public static final String ee_13 = "[ee_13]";
    public static final String ee_14 = "[ee_14]";
    public static final String ee_15 = "[ee_15]";
    public static final String ee_16 = "[ee_16]";
    public static final String ee_17 = "[ee_17]";
    public static final String ee_18 = "[ee_18]";
    public static final String ee_19 = "[ee_19]";
    public static final String ee_20 = "[ee_20]";
    public static final String ee_21 = "[ee_21]";
    public static final String ee_22 = "[ee_22]";
    public static final String ee_23 = "[ee_23]";
    public static final String ee_24 = "[ee_24]";
    public static final String ee_25 = "[ee_25]";
    public static final String ee_26 = "[ee_26]";
    public static final String ee_27 = "[ee_27]";
    public static final String ee_28 = "[ee_28]";
    public static final String ee_29 = "[ee_29]";
    public static final String ee_30 = "[ee_30]";
    public static final String ee_31 = "[ee_31]";
    public static final String ee_32 = "[ee_32]";
    public static final String ee_33 = "[ee_33]";
    public static final String ee_34 = "[ee_34]";
    public static final String ee_35 = "[ee_35]";

    /** True when key is exactly one expression key, e.g. "[ee_7]". */
    public static boolean containsKey(String key) {
        if (key == null) {
            return false;
        }
        Matcher m = KEY.matcher(key);
        return m.matches() && isKnown(m.group(1));
    }

    /** The text with every expression key shown as its drawable; unknown keys stay plain text. */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
        Matcher m = KEY.matcher(spannable);
        while (m.find()) {
            if (!isKnown(m.group(1))) {
                continue;
            }
            String name = "ee_" + Integer.parseInt(m.group(1));
            int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            if (resId != 0) {
                spannable.setSpan(new ImageSpan(context, resId), m.start(), m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    private static boolean isKnown(String number) {
        if (number.length() > 2 || number.startsWith("0")) {
            return false;
        }
        int n = Integer.parseInt(number);
        return n >= 1 && n <= COUNT;
    }
}

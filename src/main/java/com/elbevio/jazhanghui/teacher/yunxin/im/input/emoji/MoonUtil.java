package com.elbevio.jazhanghui.teacher.yunxin.im.input.emoji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 表情文字的显示。
 * <p/>
 * The app ships no emoji images, so emoji codes in the text stay as they are and the text is
 * shown unchanged.
 */
public class MoonUtil {

    /**
     * Shows value in textView (a TextView); align is the vertical alignment of emoji images.
     */
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        // context and align have no effect here.
        setText(textView, value);
    }

    /**
     * As identifyFaceExpression, for the one-line digest of a recent contact; scale sizes the
     * emoji images relative to the text.
     */
    public static void identifyRecentVHFaceExpressionAndTags(Context context, View textView, String value,
                                                             int align, float scale) {
        setText(textView, value);
    }

    private static void setText(View textView, String value) {
        // Views that are not TextViews are left untouched, and a null value shows as empty text.
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value != null ? value : "");
        }
    }
}

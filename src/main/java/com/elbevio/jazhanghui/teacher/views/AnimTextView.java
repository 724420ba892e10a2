package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for one character of the ICS password in the dynamic page's header; callers only set
 * its text and visibility.
 */
public class AnimTextView extends TextView {

    /**
     * Adds nothing to TextView. The three constructors serve code and layout inflation.
     */
    public AnimTextView(Context context) {
        super(context);
    }

    public AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

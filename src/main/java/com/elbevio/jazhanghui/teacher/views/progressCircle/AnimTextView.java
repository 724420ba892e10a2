package com.elbevio.jazhanghui.teacher.views.progressCircle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView showing a whole-number percentage next to a progress circle. The number is the
 * animatable int property "progress" (ObjectAnimator.ofInt(view, "progress", 0, n) counts the
 * text up from 0 to n); only the number is shown, the percent sign belongs to the layout.
 */
public class AnimTextView extends TextView {

    private int progress;

    public AnimTextView(Context context) {
        super(context);
    }

    public AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * This setter makes "progress" animatable. The getter supplies the start value when an
     * animator is given only an end value.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // The whole text is replaced by the bare number.
        setText(String.valueOf(progress));
    }
}

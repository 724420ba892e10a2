package com.elbevio.jazhanghui.teacher.views.progressCircle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with rounded ends: a light grey track and, from the left, a fill in
 * the fill color covering {@code percent} (0..1) of the width. "percent" is the property
 * animated by ObjectAnimator.
 */
public class MagicProgressBar extends View {

    private static final int DEFAULT_FILL_COLOR = 0xff16b8d9;
    private static final int TRACK_COLOR = 0xffe5e5e5;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percent;

    public MagicProgressBar(Context context) {
        this(context, null);
    }

    public MagicProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        trackPaint.setColor(TRACK_COLOR);
        fillPaint.setColor(DEFAULT_FILL_COLOR);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    /** @param percent share of the bar to fill, clamped to 0..1 */
    public void setPercent(float percent) {
        // For example 1.5 becomes 1 and -0.2 becomes 0.
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        // Half the height makes both ends fully round.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        // The track is drawn across the full width first, and the fill goes on top of it.
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (percent <= 0f) {
            return;
        }
        // A fill narrower than the bar's height would squash the rounded ends, so it is widened
        // to at least one full cap.
        float fillRight = Math.max(left + (right - left) * percent, left + Math.min(2 * radius, right - left));
        rect.set(left, top, fillRight, bottom);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }
}

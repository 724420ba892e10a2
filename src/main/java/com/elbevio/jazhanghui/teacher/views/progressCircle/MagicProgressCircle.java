package com.elbevio.jazhanghui.teacher.views.progressCircle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress indicator: a light grey track with an arc from the top, clockwise, covering
 * {@code percent} (0..1) of the ring, shaded from the start color to the end color. "percent"
 * is the property animated by ObjectAnimator.
 */
public class MagicProgressCircle extends View {

    /**
     * Default colors for the two ends of the arc gradient; setStartColor and setEndColor replace
     * them.
     */
    private static final int DEFAULT_START_COLOR = 0xff00adb8;
    private static final int DEFAULT_END_COLOR = 0xff1cc46b;
    private static final int TRACK_COLOR = 0xffe5e5e5;
    /** Ring thickness as a share of the view's smaller side. */
    private static final float STROKE_RATIO = 0.08f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so that onDraw does not allocate them.
     */
    private final RectF oval = new RectF();
    private final Matrix gradientMatrix = new Matrix();
    private int startColor = DEFAULT_START_COLOR;
    private int endColor = DEFAULT_END_COLOR;
    private float percent;

    public MagicProgressCircle(Context context) {
        this(context, null);
    }

    public MagicProgressCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicProgressCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(TRACK_COLOR);
        arcPaint.setStyle(Paint.Style.STROKE);
    }

    public void setStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setEndColor(int color) {
        endColor = color;
        invalidate();
    }

    /**
     * ObjectAnimator reads this getter when an animation on "percent" is given only an end value.
     */
    public float getPercent() {
        return percent;
    }

    /** @param percent share of the ring to fill, clamped to 0..1 */
    public void setPercent(float percent) {
        // Values out of range are pinned, e.g. 1.3 becomes 1 and -0.2 becomes 0.
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller side sets the ring size, so the ring stays a circle centered in the padded
        // area.
        float size = Math.min(w, h);
        // Nothing is drawn before layout, or when the padding uses up the whole view.
        if (size <= 0) {
            return;
        }
        // The stroke is at least 1 px; for a 200 px side it is 16 px.
        float stroke = Math.max(1f, size * STROKE_RATIO);
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // Half the stroke is taken off on each side so the ring stays inside the box; 200 px side,
        // 16 px stroke: r = 92.
        float r = (size - stroke) / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);

        trackPaint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, r, trackPaint);

        // The track is still drawn at 0, so an empty ring shows.
        if (percent <= 0f) {
            return;
        }
        // The gradient runs around the full circle, so the arc's colors stay put as it grows.
        SweepGradient gradient = new SweepGradient(cx, cy, new int[]{startColor, endColor}, null);
        // A sweep gradient begins at 3 o'clock; turning it by -90° puts the start color at 12
        // o'clock, where the arc starts.
        gradientMatrix.setRotate(-90, cx, cy);
        gradient.setLocalMatrix(gradientMatrix);
        arcPaint.setShader(gradient);
        arcPaint.setStrokeWidth(stroke);
        // The sweep angle is in degrees; percent 0.25 gives 90°, from the top to 3 o'clock.
        canvas.drawArc(oval, -90, 360 * percent, false, arcPaint);
    }
}

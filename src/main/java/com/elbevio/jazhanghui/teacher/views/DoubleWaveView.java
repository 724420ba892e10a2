/*
 * Draws a circular gauge: an outer ring, a filled inner circle, two mirrored cosine waves filling
 * its lower part, and an optional centred text. Colours, text size, wave amplitude and frame
 * interval come from XML attributes, falling back to the defaults here. onMeasure derives the
 * geometry, and each onDraw rebuilds both wave paths and moves their phase on by OFFSETS pixels.
 * startWaveAnimation schedules a single background thread that requests a redraw every waveSpeed
 * milliseconds while isRun is set, and detaching from the window shuts that thread down.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 水波球
 */
public class DoubleWaveView extends View {

    private static final int DEFAULT_WAVE_HEIGHT = 30;
    private static final int DEFAULT_INTERVAL = 45;

    private static final int DEFAULT_TEXT_SIZE = 70;
    private static final int DEFAULT_TEXT_COLOR = 0xffffffff;
    private static final int DEFAULT_OUISIDE_CIRCLE_COLOR = 0xffedf3f8;
    private static final int DEFAULT_WAVE_COLOR = 0x4dffffff;
    private static final int DEFAULT_INSIDE_CIRCLE_COLOR = 0xff01d29d;

    /**
     * Used in pixels: the inset of the wave rectangle and inner circle from the edges, the phase
     * step per frame, the first wave x, and the text drop below the centre.
     */
    private static final int OFFSETS = 30;
    private int width, height;
    private RectF rectF;
    private Paint insideCirclePaint, wave1Paint,wave2Paint,outsideCirclePaint,textPaint;

    private Path wave1Path,wave2Path;

    /**
     * Horizontal shift of both waves in pixels; it grows on every draw, whatever triggered the
     * draw.
     */
    private int wavePhase = 0;

    /**
     * Baseline y of both waves, set in initRect to half the height plus the amplitude.
     */
    private int highLevel;
    private int waveAmplitude;
    /**
     * Timer period in milliseconds between redraw requests; read only when the executor is first
     * created.
     */
    private int waveSpeed;

    private int textColor;
    private int textSize;

    private int wave1Color;
    private int wave2Color;
    private int insideCircleColor;
    private int outSideCircleColor;

    private String text;

    private boolean isRun;

    /**
     * Created lazily by startWaveAnimation and cleared on detach, so a later start after detaching
     * schedules a fresh timer.
     */
    ScheduledExecutorService executorService;

    private NextFrameAction action = new NextFrameAction();

    public DoubleWaveView(Context context) {
        super(context);
        init(context, null);
    }

    public DoubleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DoubleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Code-only construction passes null attrs, so the defaults below are used.
        if (context == null) return;
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.DoubleWaveView);
            text = a.getString(R.styleable.DoubleWaveView_text);
            textSize = a.getInt(R.styleable.DoubleWaveView_textSize, DEFAULT_TEXT_SIZE);
            textColor = a.getColor(R.styleable.DoubleWaveView_textColor, DEFAULT_TEXT_COLOR);
            outSideCircleColor = a.getColor(R.styleable.DoubleWaveView_outSideCircleColor, DEFAULT_OUISIDE_CIRCLE_COLOR);
            wave1Color = a.getColor(R.styleable.DoubleWaveView_wave1Color, DEFAULT_WAVE_COLOR);
            wave2Color = a.getColor(R.styleable.DoubleWaveView_wave2Color, DEFAULT_WAVE_COLOR);
            insideCircleColor = a.getColor(R.styleable.DoubleWaveView_insideCircleColor, DEFAULT_INSIDE_CIRCLE_COLOR);
            waveAmplitude = a.getInt(R.styleable.DoubleWaveView_waveAmplitude, DEFAULT_WAVE_HEIGHT);
            waveSpeed = a.getInt(R.styleable.DoubleWaveView_waveSpeed, DEFAULT_INTERVAL);

            insideCirclePaint = new Paint();
            wave1Paint = new Paint();
            wave2Paint=new Paint();
            outsideCirclePaint=new Paint();
            textPaint=new Paint();

            insideCirclePaint.setAntiAlias(true);
            insideCirclePaint.setColor(insideCircleColor);
            wave1Paint.setAntiAlias(true);
            wave1Paint.setColor(wave1Color);
            wave2Paint.setAntiAlias(true);
            wave2Paint.setColor(wave2Color);
            outsideCirclePaint.setAntiAlias(true);
            outsideCirclePaint.setColor(outSideCircleColor);
            textPaint.setAntiAlias(true);
            textPaint.setColor(textColor);
            // textSize is read as an integer and converted with DensityUtil.dip2px before use as
            // the pixel size.
            textPaint.setTextSize(DensityUtil.dip2px(textSize));
            textPaint.setTextAlign(Paint.Align.CENTER);

            wave1Path = new Path();
            wave2Path=new Path();
        } finally {
            // The TypedArray is recycled even if reading an attribute throws.
            if (a != null)a.recycle();
        }
    }

    /**
     * Runs on every measure pass, so size changes are picked up. Example: a 300×300 view with
     * amplitude 30 gets the rectangle (30, 30, 270, 270) and highLevel 180.
     */
    private void initRect() {
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        rectF = new RectF(1 * OFFSETS, 1 * OFFSETS, width - 1 * OFFSETS, height - 1 * OFFSETS);
        highLevel = (int) (height * 0.5 + waveAmplitude);
    }

    private void drawView(Canvas canvas) {
        wave1Path.reset();
        wave2Path.reset();
        // Each path starts with the bottom arc of the inset oval, beginning 17.5° past three
        // o'clock and sweeping 145° clockwise; the wave points then join its end back across, and
        // close() seals the shape.
        wave1Path.addArc(rectF, 17.5f, 145f);
        wave2Path.addArc(rectF,17.5f,145f);
        wavePhase = wavePhase + OFFSETS;
        // Phase wraps after twice the wave width, one full cosine period. With width 300, wavePhase resets
        // at 540.
        if (wavePhase >= (width - OFFSETS) * 2) {
            wavePhase = 0;
        }
        for (int i = OFFSETS; i < width - OFFSETS; i++) {
            // The second wave uses the opposite sign, so the two crests are always mirrored around
            // highLevel.
            wave1Path.lineTo(i, (float) (highLevel + waveAmplitude * Math.cos((float) (wavePhase + i) / (width - OFFSETS) * Math.PI)));
            wave2Path.lineTo(i, (float) (highLevel - waveAmplitude * Math.cos((float) (wavePhase + i) / (width - OFFSETS) * Math.PI)));
        }
        wave1Path.close();
        wave2Path.close();

        canvas.drawColor(Color.TRANSPARENT);
        // Both circles take their radius from the width alone, 5px and OFFSETS pixels inside the
        // edge.
        canvas.drawCircle(width / 2,height / 2,width / 2 - 5,outsideCirclePaint);
        canvas.drawCircle(width / 2,height / 2,width / 2 - OFFSETS,insideCirclePaint);
        canvas.drawPath(wave1Path,wave1Paint);
        canvas.drawPath(wave2Path, wave2Paint);
        // Text is centred horizontally and drawn OFFSETS below the centre; null text is skipped.
        if (text != null) {
            canvas.drawText(text, width / 2, height / 2 + OFFSETS, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawView(canvas);
    }

    /**
     * Only clears the flag; the timer keeps running and just stops requesting redraws until the
     * animation is started again.
     */
    public void stopWaveAnimation() {
        isRun = false;
    }

    public void startWaveAnimation() {
        this.isRun = true;
        // A second start while the executor exists only sets the flag again, so there is never
        // more than one timer; the first tick comes after 4ms.
        if (executorService == null) {
            executorService = new ScheduledThreadPoolExecutor(1);
            executorService.scheduleAtFixedRate(action, 4, waveSpeed, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * invalidate is called on the calling thread, so setText is meant for the UI thread.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopWaveAnimation();
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
            executorService = null;
        }
    }

    /**
     * Runs on the executor thread, so it asks for a redraw with postInvalidate instead of
     * invalidate.
     */
    protected class NextFrameAction implements Runnable {

        @Override
        public void run() {
            if (isRun) {
                postInvalidate();
            }
        }
    }

}

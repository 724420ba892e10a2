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

    /**
     * Amplitude and the frame interval in milliseconds, used when attributes omit them.
     */
    private static final int DEFAULT_WAVE_HEIGHT = 30;
    private static final int DEFAULT_INTERVAL = 45;

    private static final int DEFAULT_TEXT_SIZE = 70;
    private static final int DEFAULT_TEXT_COLOR = 0xffffffff;
    private static final int DEFAULT_OUISIDE_CIRCLE_COLOR = 0xffedf3f8;
    private static final int DEFAULT_WAVE_COLOR = 0x4dffffff;
    private static final int DEFAULT_INSIDE_CIRCLE_COLOR = 0xff01d29d;

    /**
     * Inset in pixels for the inner circle and wave area, also the phase step per frame.
     */
    private static final int OFFSETS = 30;
    private int width, height;
    private RectF rectF;
    private Paint paint1, paint2,paint3,paint4,paint5;

    private Path path,path1;

    private int w = 0;

    private int highLevel;
    private int waveAmplitude;
    private int waveSpeed;

    private int textColor;
    private int textSize;

    private int wave1Color;
    private int wave2Color;
    private int insideCircleColor;
    private int outSideCircleColor;

    private String text;

    private boolean isRun;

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

            paint1 = new Paint();
            paint2 = new Paint();
            paint3=new Paint();
            paint4=new Paint();
            paint5=new Paint();

            paint1.setAntiAlias(true);
            paint1.setColor(insideCircleColor);
            paint2.setAntiAlias(true);
            paint2.setColor(wave1Color);
            paint3.setAntiAlias(true);
            paint3.setColor(wave2Color);
            paint4.setAntiAlias(true);
            paint4.setColor(outSideCircleColor);
            paint5.setAntiAlias(true);
            paint5.setColor(textColor);
            paint5.setTextSize(DensityUtil.dip2px(textSize));
            paint5.setTextAlign(Paint.Align.CENTER);

            path = new Path();
            path1=new Path();
        } finally {
            if (a != null)a.recycle();
        }
    }

    private void initRect() {
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        rectF = new RectF(1 * OFFSETS, 1 * OFFSETS, width - 1 * OFFSETS, height - 1 * OFFSETS);
        // The waterline sits half the height plus one amplitude down, so the wave crest never
        // rises above the centre.
        highLevel = (int) (height * 0.5 + waveAmplitude);
    }

    private void drawView(Canvas canvas) {
        path.reset();
        path1.reset();
        // The arc runs from 17.5° through 145° along the lower part of the circle; the wave lines
        // then close it at the top.
        path.addArc(rectF, 17.5f, 145f);
        path1.addArc(rectF,17.5f,145f);
        w = w + OFFSETS;
        // Phase wraps after twice the wave width, one full cosine period. With width 300, w resets
        // at 540.
        if (w >= (width - OFFSETS) * 2) {
            w = 0;
        }
        for (int i = OFFSETS; i < width - OFFSETS; i++) {
            // The two paths use opposite cosine signs, so the waves move in counter-phase. The
            // step is 1 px per x from OFFSETS to width-OFFSETS.
            path.lineTo(i, (float) (highLevel + waveAmplitude * Math.cos((float) (w + i) / (width - OFFSETS) * Math.PI)));
            path1.lineTo(i, (float) (highLevel - waveAmplitude * Math.cos((float) (w + i) / (width - OFFSETS) * Math.PI)));
        }
        path.close();
        path1.close();

        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawCircle(width / 2,height / 2,width / 2 - 5,paint4);
        canvas.drawCircle(width / 2,height / 2,width / 2 - OFFSETS,paint1);
        canvas.drawPath(path,paint2);
        canvas.drawPath(path1, paint3);
        // Text is centred horizontally and drawn OFFSETS below the centre; null text is skipped.
        if (text != null) {
            canvas.drawText(text, width / 2, height / 2 + OFFSETS, paint5);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Geometry is recomputed on every measure, so size changes are picked up.
        initRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawView(canvas);
    }

    public void stopWaveAnimation() {
        isRun = false;
    }

    /**
     * The executor is created only once, so later calls just resume the flag and changing
     * waveSpeed has no effect.
     */
    public void startWaveAnimation() {
        this.isRun = true;
        if (executorService == null) {
            executorService = new ScheduledThreadPoolExecutor(1);
            executorService.scheduleAtFixedRate(action, 4, waveSpeed, TimeUnit.MILLISECONDS);
        }
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    /**
     * The executor is shut down and cleared here; calling start again after reattaching builds a
     * new one.
     */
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
     * Runs on the executor thread, so it must use postInvalidate rather than invalidate.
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

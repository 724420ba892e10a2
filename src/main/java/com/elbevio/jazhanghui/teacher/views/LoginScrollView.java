package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Root scroll view of the login page. It reports touches that reach the scroll view itself
 * (a press on empty space, or a drag that scrolls it; touches consumed by clickable children are
 * not reported), reports each height change, and tells whether the soft keyboard is up, judged
 * by the view being clearly shorter than the tallest height it has had.
 */
public class LoginScrollView extends ScrollView {

    /** A shrink of more than this many dp is taken as the soft keyboard. */
    private static final int KEYPAD_MIN_HEIGHT_DP = 100;

    public interface OnLSVTouchListener {
        void onLSVTouch();
    }

    public interface ResizeListener {
        /** @param diff new height minus old height, in pixels (negative when the view shrinks) */
        void resizeChange(int diff);
    }

    private OnLSVTouchListener touchListener;
    private ResizeListener resizeListener;
    private int maxHeight;
    private boolean keyPadShowing;

    public LoginScrollView(Context context) {
        super(context);
    }

    public LoginScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLSVTouchListener(OnLSVTouchListener listener) {
        this.touchListener = listener;
    }

    public void setListener(ResizeListener listener) {
        this.resizeListener = listener;
    }

    public boolean isKeyPadShowing() {
        return keyPadShowing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Fires on every move of a drag, not once per gesture. Up and cancel are not reported.
        if (touchListener != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            touchListener.onLSVTouch();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A width change (rotation) starts the tallest-height record over.
        if (w != oldw || h > maxHeight) {
            // On the first size call oldw is 0, so the initial height is always recorded.
            maxHeight = h;
        }
        float density = getResources().getDisplayMetrics().density;
        // Example: at density 3 the threshold is 300 px. A maxHeight of 1920 with h = 1500 gives
        // 420 > 300, so the keyboard counts as up. The check only runs when the size changes.
        keyPadShowing = maxHeight - h > KEYPAD_MIN_HEIGHT_DP * density;
        // oldh 0 is the first layout, not a resize, so it is not reported.
        if (oldh != 0 && resizeListener != null) {
            resizeListener.resizeChange(h - oldh);
        }
    }
}

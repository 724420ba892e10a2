/*
 * Reports when scrolling has settled. The touch listener clears isTouchUp while a finger is down
 * and notifies on ACTION_UP. After that, onScrollChanged notifies on each scroll change while no
 * finger is down, such as during a fling. The listener can therefore fire many times for one
 * gesture.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public interface OnScrollFinishedListener {
        void onFinished(MyScrollView scrollView);
    }

    private OnScrollFinishedListener onScrollFinishedListener;

    /**
     * True when no touch is in progress. It starts true, so scrolls before any touch are reported.
     */
    private boolean isTouchUp = true;

    public MyScrollView(Context context) {
        super(context);
        initView();
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                isTouchUp = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (onScrollFinishedListener != null)
                        onScrollFinishedListener.onFinished(MyScrollView.this);
                    isTouchUp = true;
                }
                // Returning false leaves the event to ScrollView's own scrolling.
                return false;
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Notifications are skipped during a drag, while isTouchUp is false.
        if (onScrollFinishedListener != null && isTouchUp)
            onScrollFinishedListener.onFinished(this);
    }

    public void setOnScrollFinishedListener(OnScrollFinishedListener onScrollFinishedListener) {
        this.onScrollFinishedListener = onScrollFinishedListener;
    }
}

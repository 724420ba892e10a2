/*
 * Extends ViewPager so paging can be switched off and touches handed to a callback instead. While
 * paging is enabled, both touch methods defer to ViewPager. While it is disabled, a down event
 * resets the travelled distance and goes to the callback, move events add up horizontal travel,
 * and once that exceeds 40dp the pager intercepts the gesture, so later events reach onTouchEvent
 * and then the callback.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.Logs;

public class HackyViewPager extends ViewPager {

    private final String TAG = HackyViewPager.class.getSimpleName();

    private final int X_DISTANCE_MIN = DensityUtil.dip2px(40);//最小手势距离

    /**
     * Total horizontal travel since the last down event, summed as absolute steps, so moving back
     * and forth also counts towards the threshold.
     */
    private float xDistance;
    private float xLast;

    private boolean enabled = true;

    //自定义触摸事件回调
    private OnMyTouchEvent onMyTouchEvent;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When disabled, the callback decides what touches do; without a callback they are not
     * consumed.
     */
    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logs.logV(TAG, "onInterceptTouchEvent", null);

        boolean intercepted = false;

        try {
            if (enabled) {
                intercepted = super.onInterceptTouchEvent(ev);
            } else {
                //自定义触摸事件判断
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        xDistance = 0f;
                        xLast = ev.getX();

                        //自定义触摸事件操作
                        if (onMyTouchEvent != null) {
                            onMyTouchEvent.gestureOnTouch(ev);
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        float curX = ev.getX();
                        // Example: with a 40dp threshold worth 80px, moves of 30, 30 and 25 pixels
                        // add up to 85, so the third move intercepts the gesture.
                        xDistance += Math.abs(curX - xLast);
                        xLast = curX;
                        if (xDistance > X_DISTANCE_MIN) {
                            intercepted = true;
                        } else {
                            intercepted = false;
                        }

                        break;
                    default:
                        intercepted = super.onInterceptTouchEvent(ev);
                        break;
                }

            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logs.logV(TAG, "onTouchEvent", null);

        boolean onTouch=false;
        if (this.enabled) {
            onTouch = super.onTouchEvent(event);
        } else if (onMyTouchEvent != null) {
            // While disabled with no callback, onTouch stays false and the event is not consumed.
            onTouch = onMyTouchEvent.gestureOnTouch(event);
        }

        return onTouch;
    }

    public void setOnMyTouchEvent(OnMyTouchEvent onMyTouchEvent) {
        this.onMyTouchEvent = onMyTouchEvent;
    }

    //自定义触摸事件回调器
    public interface OnMyTouchEvent {

        /**
         * 手势OnTouch回调方法
         *
         * @param event
         */
        boolean gestureOnTouch(MotionEvent event);
    }

}

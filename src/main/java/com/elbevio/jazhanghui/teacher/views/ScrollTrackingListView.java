/*
 * A ListView that tells a registered ScrollDirectionListener which way each swipe went, and passes
 * the list's scroll-state changes on to it. Every constructor runs init, which hooks up a
 * global-layout callback, an internal scroll listener and the view itself as touch listener. After
 * the first layout pass, calculateDistanceToEnd tracks how many viewport heights of content
 * remain. onTouch finds the direction by comparing the y of the press with the y of the lift, and
 * it returns false, so the list still scrolls as usual.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 可以滑动方向侦测的列表view;
 * 当前的侦测方式是上下滑动；
 */

public class ScrollTrackingListView extends ListView implements View.OnTouchListener {
	private boolean readyForMeasurement = false;
	/**
	 * Null until the first measurement, then set once to whether the content range exceeds the
	 * visible extent plus the scrollbar height.
	 */
	private Boolean isScrollable = null;
	/**
	 * -1 is the marker for "not measured yet".
	 */
	private float prevDistanceToEnd = -1;
	private ScrollDirectionListener scrollDirectionListener = null;
	private int down_y = 0, up_y = 0;


	/**
	 * 一些初始化工作
	 * 
	 * @param context
	 */
	public ScrollTrackingListView(Context context) {
		super(context);
		init();
	}

	/**
	 * 一些初始化工作
	 * 
	 * @param context
	 * @param attrs
	 */
	public ScrollTrackingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * 一些初始化工作
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ScrollTrackingListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * 监听listview初始化的全局侦听器
	 */
	private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

		@Override
		public void onGlobalLayout() {
			readyForMeasurement = true;
			calculateDistanceToEnd(false);
		}

	};

	/**
	 * 监听滑动的侦听器
	 */
	private final OnScrollListener scrollListener = new OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			calculateDistanceToEnd(true);
			if (scrollDirectionListener != null) {
				scrollDirectionListener.onScrollStateChanged(view, scrollState);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}

	};
	
	/**
	 * 一些初始化工作，包括监听GlobalLayout和Scroll和设置OnTouch，侦测按下抬起的位置；
	 */
	private void init() {
		ViewTreeObserver observer = getViewTreeObserver();
		observer.addOnGlobalLayoutListener(globalLayoutListener);
		// ListView holds a single OnScrollListener, so a later setOnScrollListener from outside
		// replaces this one and stops state changes reaching the direction listener.
		setOnScrollListener(scrollListener);
		setOnTouchListener(this);
	}

	/**
	 * 注册的滑动方向侦听器
	 */
	public void registerScrollDirectionListener(ScrollDirectionListener listener) {
		scrollDirectionListener = listener;
	}

	/**
	 * 取消注册滑动方向侦听器
	 */
	public void unregisterScrollDirectionListener() {
		scrollDirectionListener = null;
	}

	/**
	 * 计算滑动距离
	 * 
	 */
	private void calculateDistanceToEnd(boolean deliverEvent) {
		// Skipped until the first global layout has set readyForMeasurement.
		if (readyForMeasurement) {
			int viewportHeight = computeVerticalScrollExtent();
			int offset = computeVerticalScrollOffset();
			int contentSize = computeVerticalScrollRange();
			int scrollBarSize = getHorizontalScrollbarHeight();

			// Remaining content measured in viewports: a range of 2000, an offset of 500 and an
			// extent of 1000 give 1.5. The division is done in float, so a zero extent yields
			// Infinity or NaN rather than throwing.
			float distanceToEnd = (float) (contentSize - offset) / viewportHeight;

			if (prevDistanceToEnd == -1) {
				// This is the first time we run, just record the fact and
				// continue
				prevDistanceToEnd = distanceToEnd;
			} else {
				if (scrollDirectionListener != null && deliverEvent) {
					if (distanceToEnd > prevDistanceToEnd) {

					}
				}
				prevDistanceToEnd = distanceToEnd;
			}

			if (isScrollable == null) {
				if (viewportHeight + scrollBarSize >= contentSize) {
					isScrollable = false;
				} else {
					isScrollable = true;
				}
			}
		}
	}
	
	/**
	 * OnTouch事件，监听上下滑动
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only press and lift are read. A lift lower on screen than the press (up_y > down_y)
		// reports onScrollingUp, and anything else, including no movement, reports
		// onScrollingDown.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			down_y = (int) event.getY();
			break;
		case MotionEvent.ACTION_UP:
			up_y = (int) event.getY();
			if (scrollDirectionListener != null) {
				if (up_y > down_y) {
					scrollDirectionListener.onScrollingUp();
				} else {
					scrollDirectionListener.onScrollingDown();
				}
			}
		default:
			break;
		}
		return false;
	}
}

/*
 * Callback interface for three image gestures: confirmed single tap, long press and downward
 * fling.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.pic.imageview;

public interface ImageGestureListener {

	void onImageGestureSingleTapConfirmed();

	void onImageGestureLongPress();
	
	void onImageGestureFlingDown();

}

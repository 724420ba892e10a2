/*
 * Callback for a finished image load, reporting key, bitmap and STATUS_SUCCESS or STATUS_FAIL.
 */
package com.elbevio.jazhanghui.teacher.bitmap;

import android.graphics.Bitmap;

public interface ImageLoadListener {
	public static final int STATUS_SUCCESS = 1;
	public static final int STATUS_FAIL = 0;

	void onLoadFinished(String key, Bitmap bitmap, int status);
}

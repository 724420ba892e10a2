/*
 * Contract for a callback that receives an Android Message and answers with a boolean.
 */
package com.elbevio.jazhanghui.teacher.async;

import android.os.Message;

public interface HandlerCallback {
	public boolean handleMessage(Message msg);
}

/*
 * Callback pair for a file load: one method takes a failure message, the other a success string.
 */
package com.elbevio.jazhanghui.teacher.pdf;

public interface OnLoadFinishListener {
	void OnLoadFaile(String failture);

	void OnLoadSuccess(String content);
}

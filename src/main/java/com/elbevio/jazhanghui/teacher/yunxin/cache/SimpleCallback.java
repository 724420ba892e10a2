/*
 * Callback reporting whether an operation succeeded, along with its result.
 */
package com.elbevio.jazhanghui.teacher.yunxin.cache;

public interface SimpleCallback<T> {

	public void onResult(boolean success, T result);
}

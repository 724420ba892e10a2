/*
 * Callbacks a pull-to-refresh list uses to load more items or refresh normally.
 */
package com.elbevio.jazhanghui.teacher.adapter;

public interface PullRefeshListener {
	/**
	 * 加载更多
	 */
	public void loadMore();
	
	/**
	 * 正常刷新列表
	 */
	public void loadNormal();
}

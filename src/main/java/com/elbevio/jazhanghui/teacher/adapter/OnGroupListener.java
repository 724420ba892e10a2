/*
 * Callback for expand and collapse events on a group, identified by its position.
 */
package com.elbevio.jazhanghui.teacher.adapter;

public interface OnGroupListener {

	public void onGroupExpanded(int groupPosition);
	public void onGroupCollapsed(int groupPosition);
}

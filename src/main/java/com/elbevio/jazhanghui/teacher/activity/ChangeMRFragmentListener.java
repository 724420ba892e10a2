/*
 * Single callback that asks the host to show the micro report fragment.
 */
package com.elbevio.jazhanghui.teacher.activity;

public interface ChangeMRFragmentListener {
	public void showMicroReportFragment();

}

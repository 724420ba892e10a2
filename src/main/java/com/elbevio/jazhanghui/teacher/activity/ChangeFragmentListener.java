/*
 * Callbacks for switching to the find-password, password or wages fragment; the wages one carries
 * a month and its details.
 */
package com.elbevio.jazhanghui.teacher.activity;

import com.elbevio.jazhanghui.teacher.dto.WagesDetailBean;

public interface ChangeFragmentListener {
	public void showFindPasswordFragment();
	public void showPasswordFragment(String name);
	public void showWagesFragment(String month,WagesDetailBean details);
}

/*
 * Contract for a titled group holding an ordered list of children of type C.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import java.util.ArrayList;

public interface Groupable<C> {

	public String getTitle();
	public ArrayList<C> getChildren();
	public void addChild(C child);
	public void addChildren(ArrayList<C> child);
	
}

/*
 * Titled group of TeacherClassInfoItem entries that implements Groupable. getTitle returns
 * sectionTitle, and getChildren returns the live list, which is null until the first add creates
 * it.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.elbevio.jazhanghui.teacher.adapter.Groupable;

import java.io.Serializable;
import java.util.ArrayList;

public class TeacherClassSection implements Serializable , Groupable<TeacherClassInfoItem> {
/**
     * 教师的班级列表分组
     */

    private static final long serialVersionUID = 1L;
    public String sectionTitle;

	public ArrayList<TeacherClassInfoItem> TeacherClasses;

	@Override
	public ArrayList<TeacherClassInfoItem> getChildren() {
		return TeacherClasses;
	}

	@Override
	public void addChildren(ArrayList<TeacherClassInfoItem> children) {
		// The list is created only when it is null, and the append after it always runs. addAll
		// throws if children is null.
		if (TeacherClasses == null)
			TeacherClasses = new ArrayList<TeacherClassInfoItem>();
			TeacherClasses.addAll(children);
		
	}

	@Override
	public String getTitle() {
		
		return sectionTitle;
	}

	@Override
	public void addChild(TeacherClassInfoItem child) {
		if (TeacherClasses == null)
			TeacherClasses = new ArrayList<TeacherClassInfoItem>();
			TeacherClasses.add(child);
		
	}

}

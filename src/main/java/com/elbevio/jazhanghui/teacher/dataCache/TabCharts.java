/*
 * Maps the same seven teacher chart values as TabChart, with identical column names and types, but
 * onto the separate ORMLite table charts_list handled by DaoCharts, so the two tables keep
 * independent copies of the data. teacherId is the primary key here too, which limits the table to
 * one row per teacher. Rows are either created empty by ORMLite when reading or copied from a
 * TeacherCharts object.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elbevio.jazhanghui.teacher.dto.TeacherCharts;

@DatabaseTable(tableName = TabCharts.TABLE_NAME, daoClass = DaoCharts.class)
public class TabCharts extends OrmDto{

	private static final long serialVersionUID = -7868071825393446441L;

	protected static final String TABLE_NAME = "charts_list";
	
	public static final String COL_START_DATE = "col_start_date";
	public static final String COL_END_DATE = "col_end_date";
	public static final String COL_TEACHER_ID = "col_teacher_id";
	public static final String COL_TEACHER_NAME = "col_teacher_name";
	public static final String COL_LEVEL = "col_level";
	public static final String COL_CHANGE_LEVEL = "col_change_level";
	public static final String COL_PRAISE_COUNT = "col_praise_count";
	
	@DatabaseField(columnName = COL_START_DATE, dataType = DataType.STRING)
	public String startDate;
	@DatabaseField(columnName = COL_END_DATE, dataType = DataType.STRING)
	public String endDate;
	/**
	 * Primary key of charts_list; uniqueness applies only within this table, so the same teacherId
	 * may also exist in chart_list.
	 */
	@DatabaseField(id = true, columnName = COL_TEACHER_ID, dataType = DataType.STRING)
	public String teacherId;
	@DatabaseField(columnName = COL_TEACHER_NAME, dataType = DataType.STRING)
	public String teacherName;
	@DatabaseField(columnName = COL_LEVEL, dataType = DataType.STRING)
	public String level;
	@DatabaseField(columnName = COL_CHANGE_LEVEL, dataType = DataType.STRING)
	public String changeLevel;
	@DatabaseField(columnName = COL_PRAISE_COUNT, dataType = DataType.STRING)
	public String praiseCount;
	
	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}



	/**
	 * Required by ORMLite to build objects from query results.
	 */
	public TabCharts() {
		super();
	}
	
	/**
	 * Copies every field from data; with null data all fields, the key included, stay null.
	 */
	public TabCharts(TeacherCharts data) {
		this();
		if (null != data) {
			this.startDate = data.startDate;
			this.endDate = data.endDate;
			this.teacherId = data.teacherId;
			this.teacherName = data.teacherName;
			this.level = data.level;
			this.changeLevel = data.changeLevel;
			this.praiseCount = data.praiseCount;
		}
	}
}

/*
 * Maps one teacher chart entry onto the ORMLite table chart_list, whose rows are read and written
 * through DaoChart. Every column is stored as text. teacherId is the primary key, so the table
 * holds at most one row per teacher. A row is either built empty by ORMLite when reading, or
 * copied from a TeacherCharts object before saving.
 */
package com.elbevio.jazhanghui.teacher.dataCache;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elbevio.jazhanghui.teacher.dto.TeacherCharts;

@DatabaseTable(tableName = TabChart.TABLE_NAME, daoClass = DaoChart.class)
public class TabChart extends OrmDto{

	private static final long serialVersionUID = 8510381399622112310L;

	protected static final String TABLE_NAME = "chart_list";
	
	public static final String COL_START_DATE = "col_start_date";
	public static final String COL_END_DATE = "col_end_date";
	public static final String COL_TEACHER_ID = "col_teacher_id";
	public static final String COL_TEACHER_NAME = "col_teacher_name";
	public static final String COL_LEVEL = "col_level";
	public static final String COL_CHANGE_LEVEL = "col_change_level";
	public static final String COL_PRAISE_COUNT = "col_praise_count";

	/**
	 * ORMLite calls this no-argument constructor when it turns a query result back into an object,
	 * so it has to stay.
	 */
	public TabChart() {
		super();
	}
	
	/**
	 * Copies all seven values field by field; a null data leaves every field null, including the
	 * teacherId key.
	 */
	public TabChart(TeacherCharts data) {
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
	
	@DatabaseField(columnName = COL_START_DATE, dataType = DataType.STRING)
	public String startDate;
	@DatabaseField(columnName = COL_END_DATE, dataType = DataType.STRING)
	public String endDate;
	/**
	 * Primary key, so two entries with the same teacherId cannot both be stored in this table.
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
	
}

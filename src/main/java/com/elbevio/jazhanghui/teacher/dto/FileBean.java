package com.elbevio.jazhanghui.teacher.dto;

/**
 * Plain holder with no Gson keys; sourceType "1" means review and "2" means remark, as the field
 * comment says.
 */
public class FileBean {
	public String sourceId; // 作业id
	public String sourceType; // 1 点评，2 备注
	public String groupFileCode; // 文件标识
}

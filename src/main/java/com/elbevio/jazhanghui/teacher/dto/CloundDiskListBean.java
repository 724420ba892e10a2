/*
 * Cloud disk entry for a file or folder read from JSON, with every field kept as a string.
 * getFileSizeTime joins size, unit and whichever time is set into one label, and getFileName joins
 * name and type into a file name.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.Serializable;

public class CloundDiskListBean implements Serializable {
	
	private static final long serialVersionUID = -4127514751827169880L;
	/**
	 * Marks files with "1" and folders with "2"; compare against the string value, not a number.
	 */
	public static String SOURCE_TYPE_FILE = "1";//文件
	public static String SOURCE_TYPE_DIR = "2";//文件夹
	
	@SerializedName("id")
	public String id;//编号
	@SerializedName("name")
	public String name;//名称
	@SerializedName("teacherName")
	public String teacherName;// 释放显示
	@SerializedName("dataNumbers")
	public String dataNumbers;//下级文件数量
	@SerializedName("createTime")
	public String createTime;//创建时间
	@SerializedName("type")
	public String type;//类型
	@SerializedName("teacherId")
	public String teacherId;//老师Id
	@SerializedName("groupId")
	public String groupId;//分组Id
	@SerializedName("fromTeacherId")
	public String fromTeacherId;//来自老师编号
	@SerializedName("size")
	public String size;//文件大小
	@SerializedName("unit")
	public String unit;//单位
	@SerializedName("upTime")
	public String upTime;//上传时间
	@SerializedName("sourceType")
	public String sourceType;//资源类型
	@SerializedName("ossUrl")
	public String ossUrl;//原始地址
	@SerializedName("groupFileCode")
	public String groupFileCode;//群共享文件编码
	@SerializedName("thumbnailsUrl")
	public String thumbnailsUrl;//缩略图地址
	
	/**
	 * An empty createTime shows upTime, e.g. size "12", unit "KB" and upTime "t" give "12KB t"; an
	 * empty upTime shows createTime instead. When both times are set, only "12KB" is returned with
	 * no time.
	 */
	public String getFileSizeTime(){
		String str = "";
		if (StringUtil.isNullOrEmpty(createTime)) {
			str = size + unit + " " + upTime;
		}else if (StringUtil.isNullOrEmpty(upTime)) {
			str = size + unit + " " + createTime;
		}else {
			str = size + unit;
		}
		return str;
	}
	
	/**
	 * 获得格式化的文件名称
	 */
	public String getFileName () {
		String str = "";
		if (!StringUtil.isNullOrEmpty(name) && !StringUtil.isNullOrEmpty(type)) {
			str = name + "." + type;
		}
		return str;
	}

}

/*
 * Serializable pair of string lists, readList and unreadList, filled by Gson; each stays null when
 * its key is absent from the JSON.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupMessageReadInfo implements Serializable{
    private static final long serialVersionUID = 1L;

	@SerializedName("readList")
	public List<String> readList;

	@SerializedName("unreadList")
	public List<String> unreadList;
    
	
}

/*
 * Same page wrapper as PageData, but reads its items from the JSON key rows instead of result.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PageDataLearn<T> implements Serializable{
	private static final long serialVersionUID = -8480601026700327492L;
	 @SerializedName("totalPage")
	public int totalPage;
	 @SerializedName("rows")
	public ArrayList<T> data;
}

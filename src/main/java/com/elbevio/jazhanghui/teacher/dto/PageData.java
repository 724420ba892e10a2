/*
 * Wraps one page of results of any element type, with the total page count and the items from the
 * JSON key result.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PageData<T> implements Serializable{
	private static final long serialVersionUID = -8480601026700327492L;
	 @SerializedName("totalPage")
	public int totalPage;
	 @SerializedName("result")
	public ArrayList<T> data;
}

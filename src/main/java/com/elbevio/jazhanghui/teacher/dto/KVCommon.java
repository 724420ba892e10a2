/*
 * Generic serializable key and value pair; Gson fills value as T only when it is given the full
 * parameterized type.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KVCommon<T> implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	@SerializedName("key")
	public String key;
	
	@SerializedName("value")
	public T value;

}

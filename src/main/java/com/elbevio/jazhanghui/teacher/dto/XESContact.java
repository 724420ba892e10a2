/*
 * Describes a contact card: Gson reads id, name, avatar and type from userId, userName, userAvatar
 * and type. teacherid has no annotation, so it maps by its own name. The TYPE constants give the
 * type codes 0, 1 and 2.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class XESContact implements Serializable{	
    private static final long serialVersionUID = 1L;
    public static final int TYPE_STUFENT = 0;
    public static final int TYPE_CLASS = 1;
    public static final int TYPE_PUBLIC_ACCOUNT=2;
	@SerializedName("userId")
	public String             id;	//uid
	
	@SerializedName("userName")
	public String             name;
	
	@SerializedName("userAvatar")
	public String             avatar;
	
	public String             teacherid;
	
	@SerializedName("type")
	public int               type;	//0 学生卡片, 1 班级卡片, 2 公共账号卡片
}

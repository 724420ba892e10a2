/*
 * Singleton holding the current user's profile. getInstance creates it once and loads userId,
 * name, islogin and avatarUrl from the "user" store through CommonUtils.getMySP. saveUserInfo
 * writes those four fields back, while every other profile field lives only in memory. logout
 * clears the profile, sets islogin to true and saves, and isHasUserInfo reports true only when id
 * and name are present and islogin is false.
 */
package com.elbevio.jazhanghui.teacher.beans;

import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.Logs;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class XESUserInfo implements Serializable{
	public static final String PERSONAL_TYPE_STUDENT = "1";
	/**
	 * The student type is a String and the teacher type an int, so each must be compared with a
	 * value of its own type.
	 */
	public static final int PERSONAL_TYPE_TEACHER = 2;
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Shared by getInstance, saveUserInfo and isHasUserInfo; it is created lazily and never reset
	 * to null.
	 */
	private static XESUserInfo _instance = null;
	private static final String TAG = XESUserInfo.class.getSimpleName();
	
	public static XESUserInfo getInstance(){
		if(null == _instance){
			_instance = new XESUserInfo();
			// Missing keys fall back to the given defaults: empty strings and false.
			_instance.userId = (String) CommonUtils.getMySP(JzhApplication.context,
					"user", "userId",
					String.class, "");
			_instance.name = (String) CommonUtils.getMySP(JzhApplication.context,
					"user", "name",
					String.class, "");
			_instance.islogin = (Boolean)CommonUtils.getMySP(JzhApplication.context,
					"user", "islogin",
					Boolean.class, false);
			_instance.avatarUrl = (String) CommonUtils.getMySP(JzhApplication.context,
					"user", "avatarUrl",
					String.class, "");
		}
		
		return _instance;
	}
	/**
	 * 用户全局唯一标识
	 */
	public String userId;
	
	/**
	 * 真实姓名
	 */
	public String name;
	/**
	 * 头像地址:如果有头像，则是"xxx.jpg,xxx.jpg,xxx.jpg" 大图,
	 * 中图, 小图
	 */
	
	public String avatarUrl;
	
	/**
	 * 头像变更时间
	 */
	public String picModifyDate;
	/**
	 * 年级 
	 */
	public String gradeId;
	public String gradeName;
	
	/**
	 * 常驻城市
	 */
	public String cityName;
	/**
	 * 学校
	 */
	public String schoolName;
	/**
	 * 教学科目
	 */
	public String subjectName;
	/**
	 * 学历
	 */
	public String degree;
	/**
	 * 民族
	 */
	public String nation;
	/**
	 * 电子邮件
	 */
	public String email;
	
	/**
	 * 教学成果
	 */
	public String teachResult;
	/**
	 * 专业经历
	 */
	public String experience;
	/**
	 * 教学特点
	 */
	public String features;
	/**
	 * 性别
	 */
	public String gender;
	/**
	 * 点赞语
     */
	public String priseIntroduction;
	/**
	 * 登录标志
	 */
	public boolean islogin;

	public int score;

	/**
	 * 判断用户信息是否已经缓存下来
	 * @return
	 */
	public boolean isHasUserInfo(){
		// Reads the shared _instance rather than this, so getInstance or saveUserInfo must have
		// created it first. With userId "u1", name "Li" and islogin false it returns true; with
		// islogin true it returns false.
		if(StringUtil.isNullOrEmpty(_instance.userId)
				|| StringUtil.isNullOrEmpty(_instance.name)
				|| _instance.islogin){
			Logs.logV(TAG, "用户信息缓存获取失败", null);
			return false;
		}else{
			Logs.logV(TAG, "用户信息缓存获取成功", null);
			return true;
		}
	}

	public static void saveUserInfo(){
		if(null == _instance){
			// When nothing was loaded first, this empty instance makes the call write null values.
			_instance = new XESUserInfo();
		}
		CommonUtils.setMySP(JzhApplication.context,
				"user", "userId", _instance.userId);
		CommonUtils.setMySP(JzhApplication.context,
				"user", "avatarUrl", _instance.avatarUrl);
		CommonUtils.setMySP(JzhApplication.context,
				"user", "name", _instance.name);
		CommonUtils.setMySP(JzhApplication.context,
				"user", "islogin", _instance.islogin);
	}

	public String getImageURL(String size){
		String url = "";
		try{
			// Expects exactly three comma-separated URLs in big, middle, small order; for example
			// "a.jpg,b.jpg,c.jpg" with "middle" gives "b.jpg". Any other count gives "", a size
			// other than the three keys gives null, and a null avatarUrl throws inside the try and
			// yields "".
			String[] urls = avatarUrl.split(",");
			if(null != urls && 3 == urls.length){
				Map<String, String> map = new HashMap<String, String >();
				map.put("big", urls[0]);
				map.put("middle", urls[1]);
				map.put("small", urls[2]);

				url = map.get(size);
			}
		}catch(Exception e){
			url = "";
		}
		return url;
	}

	/**
	 * picModifyDate, priseIntroduction and score are not cleared, and saveUserInfo persists
	 * _instance, so the stored copy is cleared only when this is the singleton.
	 */
	public void logout(){
		userId = null;
		name = null;
		avatarUrl = null;

		gender = null;
		gradeId = null;
		gradeName = null;

		cityName = null;
		schoolName = null;
		subjectName = null;
		degree = null;
		nation = null;
		email = null;

		teachResult = null;
		experience = null;
		features = null;

		// With islogin true, isHasUserInfo returns false for the saved state.
		islogin = true;
		saveUserInfo();
	}
}

/*
 * Class report settings: four ratio objects, an update notice, the selectable achievement terms
 * and years, and the current term id and year. getTermName turns a term id into its display name
 * using the achievementsTerms list.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 班级基本信息Bean
 */
public class ClassAndRatioTypeInfo implements Serializable {
	@SerializedName("continueOneRatio")
	public ContinueOneRatioInfo continueOneRatioInfo;
	@SerializedName("continueTwoRatio")
	public ContinueTwoRatioInfo continueTwoRatioInfo;
	@SerializedName("fullRatio")
	public FullRatioInfo fullRatioInfo;
	@SerializedName("returnRatio")
	public ReturnRatioInfo returnRatioInfo;
	@SerializedName("updateNotice")
	public String updateNotice;
	@SerializedName("achievementsTerms")
	public ArrayList<DataItem> achievementsTerms;
	@SerializedName("achievementsYears")
	public ArrayList<DataItem> achievementsYears;
	@SerializedName("termId")
	public int termId;
	@SerializedName("year")
	public int year;
	
	/**
	 * Number five kinds of term from 1 to 5; nothing in this class reads them.
	 */
	public static int TERM_SPRING = 1;
	public static int TERM_SUMMER = 2;
	public static int TERM_AUTUMN = 3;
	public static int TERM_WINTER = 4;
	public static int TERM_SHORT = 5;
	
	/**
	 * Scans achievementsTerms in order and returns the name of the first item whose value equals
	 * termId; a null or empty list, or no match, gives an empty string, never null.
	 */
	public String getTermName (int termId) {
		if (achievementsTerms != null && achievementsTerms.size() > 0) {
			for (DataItem item : achievementsTerms) {
				if (termId == item.value) {
					return item.name;
				}
			}
		}
		return "";
	}
}

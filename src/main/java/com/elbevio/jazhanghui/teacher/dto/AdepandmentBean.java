/*
 * Carries one message's content text and its send time.
 */
package com.elbevio.jazhanghui.teacher.dto;

/**
 * 教学问题
 */
public class AdepandmentBean {
	public String content;
	public String sendTime;
}

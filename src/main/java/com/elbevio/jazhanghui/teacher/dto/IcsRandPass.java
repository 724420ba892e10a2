/*
 * Holds a single password string.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

/**
 * 随机密码
 */
public class IcsRandPass implements Serializable {
	public String password;
}

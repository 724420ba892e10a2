/*
 * Serializable private message between two users, holding sender and receiver ids, names and
 * avatars, content, state and type. Instances sort newest first by createTime, and two letters
 * count as equal when they share the same sender id.
 */
package com.elbevio.jazhanghui.teacher.beans;

import java.io.Serializable;

/**
 * Implements the raw Comparable, so compareTo receives Object and must check the type itself.
 */
public class PrivateLetter implements Comparable, Serializable {
	private static final long serialVersionUID = 2L;
	public int id;
	/**
     * 时间戳
     */
    public long  createTimeDate;
    /**
     * 发信息的人
     */
    public String fromUserId;
    /**
     * 发信息的人的头像
     */
    public String fromUserImg;
    
    public String fromUserName;
    /**
     * 接收信息的人
     */
    public String toUserId;
    /**
     * 接收信息的人的头像
     */
    public String toUserImg;
    /**
     * 接收信息的人的名字
     */
    public String  toUserName;
    /**
     * 时间戳
     */
    public long createTime;
    /**
     * 发送信息的内容
     */
    public String content;
    /**
     * 发送状态
     */
    public int state;
    /**
     * 图片位置 
     */
    public int location;
    /**
     * 信息类型
     */
    public int msgType;
    /**
     * 如果是图片 表示图片地址
     */
    public String msgUrl;
    
    public String cnt;
    /**
     * 删除标志
     */
    public int deleteStatus;
    
    /**
     * 按创建时间倒序排列
     */
    @Override
    public int compareTo(Object another) {
        
        // Stays 0 for any argument that is not a PrivateLetter, so such values sort as ties.
        int result = 0;
        if (another instanceof PrivateLetter) {
        	PrivateLetter st = (PrivateLetter) another;
            // Equal createTime yields 0, so ties compare as equal.
            if (this.createTime > st.createTime) {
                // A larger createTime gives -1; for example 200 against 100 returns -1, so the
                // letter at 200 sorts first (descending order). Only createTime is compared, not
                // createTimeDate.
                result = -1;
            } else if (this.createTime < st.createTime) {
                result = 1;
            }
        }
        return result;
    }
    @Override
    public boolean equals(Object obj) {

        PrivateLetter me = (PrivateLetter) obj;
        // Equality depends only on fromUserId, so List.contains or remove match any letter from
        // the same sender whatever its content or time.
        return fromUserId.equals(me.fromUserId);
    }
    
}

/*
 * Holds one private message between two users, with sender and receiver details, content and
 * timestamps, and defines how letters sort and when two count as equal.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

public class PrivateLetter implements Comparable, Serializable {
	private static final long serialVersionUID = 2L;

	public String fromUserId;
	public int msgType;

	public String fromUserName;
	public String fromUserImg;
	public String toUserId;
	public String toUserName;
	public String toUserImg;
	public String content;
	public String cnt;
	public long createTime;
	public int id;
	public int deleteStatus;
	public int state;
	public String msgUrl;

	public long createTimeDate;
	public int location;

	/**
	 * An argument that is not a PrivateLetter compares as 0, so it sorts as a tie.
	 */
	@Override
	public int compareTo(Object o) {
		if (o instanceof PrivateLetter) {
			PrivateLetter n = (PrivateLetter) o;
			// Newest first; letters with equal times compare as 0.
			return createTime > n.createTime ? -1 : (createTime < n.createTime ? 1 : 0);
		} else {
			return 0;
		}
	}

	/**
	 * Equality looks only at fromUserId, so two letters from one sender are equal whatever their
	 * content or time.
	 */
	@Override
	public boolean equals(Object o) {
		if(o == null)
			return false;
		PrivateLetter n = (PrivateLetter) o;
		return fromUserId.equals(n.fromUserId);
	}
}

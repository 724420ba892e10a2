/*
 * Holds only a read marker, kept as a String.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

public class MaintainGroupMembers implements Serializable {

    public String isRead;
}

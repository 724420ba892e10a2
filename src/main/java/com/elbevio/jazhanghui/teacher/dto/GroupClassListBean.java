/*
 * Splits group classes into three lists: ended, not begun and begun.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;
import java.util.List;

public class GroupClassListBean implements Serializable {
    public List<GroupClassBean> endClass;
    public List<GroupClassBean> notBeginClass;
    public List<GroupClassBean> beginClass;
}

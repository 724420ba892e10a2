package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Names of renewed and not-renewed students; xubaoType uses codes 1 to 4.
 */
public class ResubmitNameListBean implements Serializable{
    /**
     * xubaoStudent
     * noXubaoStudent
     * 学生姓名
     * xubaoType
     * 1，续报率
     * 2，续报且转升
     * 3，续报且转升转升
     * 4 未续报
     */

    public List<String> xubaoStudent;
    public List<String> noXubaoStudent;
    public String xubaoType;
}

/*
 * Summarizes renewal results for one class as a list of XbClassInfo entries, each giving a renewal
 * type, counts of students who renewed and who did not, and an int percentage.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;
import java.util.List;

public class ResubmitClassInfoBean implements Serializable {
    private static final long serialVersionUID = -5423090373833787855L;
    public String classId;
    public String classTimeName;
    public String className;
    public List<XbClassInfo> xbzsClassInfo;

    public class XbClassInfo implements Serializable {
        /**
         * 1，续报率
         * 2，续报且转升
         * 3，续报且转升转升
         * 4，未续报
         */
        public String type;
        public int xubaoStudentCount;
        public int noxubaoStudentCount;
        public int percentage;
    }
}

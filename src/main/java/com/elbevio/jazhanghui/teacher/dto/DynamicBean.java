/*
 * Feed of dynamic items: a type number, report status, password, the item list and maxId; no field
 * carries a @SerializedName, so a name-based mapper reads each key under its field name.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;
import java.util.List;

public class DynamicBean implements Serializable {
	public int typeNum;
	public String microReportStatus;
    public String password;
	public List<DynamicDataBean> list;
	public String maxId;

    /**
     * One feed item; it is a non-static inner class, so code creating one with new needs an
     * enclosing DynamicBean, as in bean.new DynamicDataBean().
     */
    public class DynamicDataBean implements Serializable {
        public String currUid;
        public String id;
        public String title;
        public String studentId;
        public String studentName;
        public String noticeStudentPhotoOne;
        public String noticeStudentPhotoTwo;
        public String noticeCourseNum;
        public int sendMsgStatus;
        public int studentNum;
        public List<XbzsInfoBean> xbzsInfo;
        public String registId;
        public String time;
        public int type;
        public String noticeContent;
        public String reporttime;
        public String teacherName;
        public String refundTime;
        public String courseName;
        public String remark;
        public String returnClassId;
        public String courseId;
        public String reason;
        public String noticeStudentName;
        public String detailUrl;
        public String teacherId;
        public String area;
        public String desc;// 意外反馈描述
        public String status;// 意外反馈状态
        public String image;// 意外反馈图片数量
        public String typeName;// 意外反馈类型
        public int fileNum;//作业图片数量
        public String teachingRating;
        public String top; //课程是否置顶
        public String classId;
        public String className;
        public int evalAccuracy; // 点评准确率

        /**
         * Nested again, so creating one needs a DynamicDataBean instance; percentage is an int
         * while the counts are strings.
         */
        public class XbzsInfoBean implements Serializable {
            public int percentage;
            public String xbcount;
            public String type;
            public String noXBCount;
        }

    }
}

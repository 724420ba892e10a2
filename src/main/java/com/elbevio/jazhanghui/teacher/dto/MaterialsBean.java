/*
 * Groups one class post's attached files with its send time, text and attachment count.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.util.List;

public class MaterialsBean {

    public List<EnclosureBean> massFile;

    /**发送时间*/
    public String sendTime;

    /**班级说内容*/
    public String content;

    /**附件数量*/
    public int fileCount;

}

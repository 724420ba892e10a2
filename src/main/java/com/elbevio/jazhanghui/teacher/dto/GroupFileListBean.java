/*
 * A group shared file entry with storage and thumbnail links, uploader details and size fields,
 * plus two display helpers.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.Serializable;

public class GroupFileListBean implements Serializable {
    @SerializedName("groupFileCode")
    public String groupFileCode;
    @SerializedName("fileId")
    public String fileId;
    @SerializedName("ossUrl")
    public String ossUrl;
    @SerializedName("fileName")
    public String fileName;
    @SerializedName("fileType")
    public String fileType;
    @SerializedName("teacherName")
    public String teacherName;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("upTime")
    public String upTime;
    @SerializedName("thumbnailsUrl")
    public String thumbnailsUrl;
    @SerializedName("area")
    public String area;
    @SerializedName("fileUnit")
    public String fileUnit;
    @SerializedName("teacherId")
    public String teacherId;
    @SerializedName("isMassFile")
    public String isMassFile;
    @SerializedName("fileSize")
    public String fileSize;
    @SerializedName("fromTeacherId")
    public String fromTeacherId;

    /**
     * Concatenates size, unit, a space and upTime, e.g. "3", "MB" and time t give "3MB t"; a null
     * part appears as the text null.
     */
    public String getFileSizeTime() {
        return fileSize + fileUnit + " " + upTime;
    }

    /**
     * Returns name.type only when StringUtil.isNullOrEmpty is false for both parts, e.g. "notes"
     * and "docx" give "notes.docx"; otherwise it returns an empty string.
     */
    public String getFileName() {
        if (!StringUtil.isNullOrEmpty(fileName) && !StringUtil.isNullOrEmpty(fileType)) {
            return fileName + "." + fileType;
        } else {
            return "";
        }
    }
}

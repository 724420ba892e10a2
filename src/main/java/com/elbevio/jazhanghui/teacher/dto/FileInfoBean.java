/*
 * Describes a shared file: ids of the file, message, group and sending teacher, its name, type,
 * size and unit, and a mass-file flag held as a string.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FileInfoBean implements Serializable {

    @SerializedName("fileId")
    public String fileId;
    @SerializedName("fileName")
    public String fileName;
    @SerializedName("fileType")
    public String fileType;
    @SerializedName("fileSize")
    public String fileSize;
    @SerializedName("msgId")
    public String msgId;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("fileUnit")
    public String fileUnit;
    @SerializedName("fromTeacherId")
    public String fromTeacherId;
    @SerializedName("isMassFile")
    public String isMassFile;


    /**
     * Sets every field from its parameter in declared order; all nine are Strings, so swapped
     * arguments still compile, and with this constructor declared there is no implicit no-argument
     * one.
     */
    public FileInfoBean(String fileId, String fileName, String fileType, String fileSize, String msgId,
                        String groupId, String fileUnit, String fromTeacherId, String isMassFile) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.msgId = msgId;
        this.groupId = groupId;
        this.fileUnit = fileUnit;
        this.fromTeacherId = fromTeacherId;
        this.isMassFile = isMassFile;
    }
}

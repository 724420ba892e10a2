/*
 * Attachment record with two display helpers and equality by fileId.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

public class EnclosureBean implements Serializable {
    /**
     * 文件名
     */
    public String fileName;
    /**
     * 文件类型
     */
    public String fileType;
    /**
     * 文件大小
     */
    public String fileSize;
    /**
     * 上传人名称
     */
    public String uploadName;
    /**
     * 上传时间
     */
    public String uploadTime;
    /**
     * 文件大小单位
     */
    public String fileUnit;
    /**
     * 文件id
     */
    public String fileId;
    /**
     * 文件路径
     */
    public String filePath;
    /**
     * 上传人id
     */
    public String uploadId;

    /**
     * Joins name and type with a dot: "plan" and "pdf" give "plan.pdf".
     */
    public String getFileName() {
        return fileName + "." + fileType;
    }

    /**
     * Concatenates size, unit, a space and upload time, e.g. "12KB t".
     */
    public String getSizeAndTime() {
        return fileSize + fileUnit + " " + uploadTime;
    }

    /**
     * Only fileId counts, so list contains and remove match by id; a null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null) {
            return this.fileId.equals(((EnclosureBean) o).fileId);
        }
        return false;
    }
}

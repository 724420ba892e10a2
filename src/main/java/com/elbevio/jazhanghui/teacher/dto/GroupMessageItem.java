/*
 * A group message as parsed by Gson: its id, content, send time, receivers, type, attachment
 * details, read and reach counts, and template fields, plus a sender id.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 群消息信息项
 */
public class GroupMessageItem implements Serializable{
    /**
     * Values for messageType; the personal variants carry a _personal suffix, and template is the
     * image-text type.
     */
    public static final String MESSAGE_TYPE_TXT = "txt";
    public static final String MESSAGE_TYPE_IMAGE = "picture";
    public static final String MESSAGE_TYPE_AUDIO = "audio";
    public static final String MESSAGE_TYPE_ATTACHMENT = "attachment";
    public static final String MESSAGE_TYPE_TXT_PERSONAL = "txt_personal";
    public static final String MESSAGE_TYPE_IMAGE_PERSONAL = "picture_personal";
    public static final String MESSAGE_TYPE_IMAGE_TXT = "template";

    /**
     * Values for messageAttachmentType.
     */
    public static final String ATTACHMENT_TYPE_PDF = "pdf";
    public static final String ATTACHMENT_TYPE_WORD = "word";
    public static final String ATTACHMENT_TYPE_EXCEL = "excel";

    private static final long serialVersionUID = 1L;
    @SerializedName("messageId")
	public String messageId;

    @SerializedName("messageContent")
	public String messageContent;

    /**
     * Key sendtime fills a long, so the time arrives as a number rather than a string.
     */
    @SerializedName("sendtime")
	public long messageTime;

    @SerializedName("receiveBean")
	public ArrayList<ReceiveBean> receiveList;

    @SerializedName("messageType")
    public String messageType;

    @SerializedName("messageAttachmentUrl")
	public String messageAttachmentUrl;

    @SerializedName("messageAttachmentName")
	public String messageAttachmentName;

    /**
     * The keys readCount, classCount and studentCount are renamed into these int fields.
     */
    @SerializedName("readCount")
	public int messageReadNum;

    @SerializedName("classCount")
	public int classNum;

    @SerializedName("studentCount")
	public int studentNum;

    @SerializedName("messageAttachmentType")
	public String messageAttachmentType;

    @SerializedName("messageAttachmentSize")
	public String messageAttachmentSize;

    /**
     * Key existatta arrives as an int flag, not a boolean.
     */
    @SerializedName("existatta")
    public int isHasAttachment;

    @SerializedName("messageTemplateImageUrl")
    public String messageTemplateImageUrl;

    @SerializedName("messageTemplateSummary")
    public String messageTemplateSummary;

    @SerializedName("messageTemplateTitle")
    public String messageTemplateTitle;

    @SerializedName("messageTemplateUrl")
    public String messageTemplateUrl;

    @SerializedName("messageTemplateId")
    public String messageTemplateId;

    /**
     * No annotation, so Gson reads it from a messageFromId key if present; otherwise it stays
     * null.
     */
    public String messageFromId;
}

/*
 * Integer constants identifying activity-result requests from chat input actions, such as
 * CONFIRMMSG and GET_LOCAL_FILE.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.input.actions;

/**
 * IM聊天界面用到的RequstCode
 * 
 */
public class RequestCode {

    /**
     * Values 1 through 8 are distinct, so each request can be told apart in onActivityResult.
     */
    public static final int CAPTURE_VIDEO = 1;

    public static final int GET_LOCAL_VIDEO = 2;

    public static final int GET_LOCAL_FILE = 3;

    public static final int PICK_IMAGE = 4;// 请求获取图片
    public static final int PICKER_IMAGE_PREVIEW = 5;// 请求显示要上传的图片

    public static final int PREVIEW_IMAGE_FROM_CAMERA = 6;// 请求预览拍照图片
    public static final int GET_LOCAL_IMAGE = 7; //预览本地获取的图片
    public static final int CONFIRMMSG = 8; // 确认学生查看消息状态
}

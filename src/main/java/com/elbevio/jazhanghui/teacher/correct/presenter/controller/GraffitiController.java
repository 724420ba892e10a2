/*
 * Only constants for the graffiti feature: string keys for the image path, unique id, re-edit
 * flag, save path and image status, plus status codes preview 1 and edit 2.
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.controller;

/**
 * 功能描述:涂鸦
 */

public class GraffitiController {
    public static final String IMAGE_PATH = "image_path";//涂鸦的图片路径
    public static final String UNIQUE_ID = "unique_id";//uniqueId
    public static final String EDIT_AGAIN = "edit_again";//再编辑
    public static final String FILE_SAVE_PATH = "file_save_path";//文件保存路径

    public static final int STATUS_PREVIEW = 1;//预览状态
    public static final int STATUS_EDIT = 2; //编辑状态
    public static final String IMAGE_STATUS = "image_status";
}

package com.elbevio.jazhanghui.teacher.config;

import java.io.File;

/**
 * 全局常量及启动时确定的值
 */
public class JzhConstants {

    /**
     * 版本名, 由CommonUtils.getAppinfo从包信息读取
     */
    public static String APP_VERSION_NAME = "";

    /**
     * 渠道, 由CommonUtils.getAppinfo从manifest的meta-data "UMENG_CHANNEL"读取
     */
    public static String CHANNEL_VALUE = "";

    /**
     * 升级包下载保存路径, 由CommonUtils.getAppinfo设置
     */
    public static String PACKAGE_PATH;

    /**
     * 语音文件目录, Application启动时设置
     */
    public static String voiceDir;

    /**
     * 图片文件目录, Application启动时设置
     */
    public static File imgDir;

    /**
     * 本地错误码: 服务器没有返回数据
     */
    public static final String CODE_NO_DATA = "-2";

    /**
     * 本地错误码: 返回数据解析失败
     */
    public static final String CODE_JSON_ERROR = "-3";
}

/*
 * Request codes as distinct single-bit values: 4, 8 and 16.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module;

/**
 * 请求码管理类
 */
public interface TeamRequestCode {
    int REQUEST_TEAM_MEMBER = 1 << 3; // 选择群成员
    int REQUEST_TEAM_AIT_MEMBER = 1 << 4; // 选择@的群成员

    int REQUEST_CODE = 1 << 2;
}

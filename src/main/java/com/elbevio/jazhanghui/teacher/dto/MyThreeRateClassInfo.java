/*
 * Base for class rows in rate lists; type holds one of the four TYPE_ constants that tells which
 * kind of row it is.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

/**
 * 我的续费率班级
 */
public class MyThreeRateClassInfo implements Serializable {

    public static final int TYPE_FULL = 0;
    public static final int TYPE_REFUND = 1;
    public static final int TYPE_XUBAO_XIA = 2;
    public static final int TYPE_XUBAO_XIA_XIA = 3;

    public int type;

    public MyThreeRateClassInfo(int type) {
        this.type = type;
    }

    /**
     * Leaves type at 0, which equals TYPE_FULL.
     */
    MyThreeRateClassInfo() {}
}

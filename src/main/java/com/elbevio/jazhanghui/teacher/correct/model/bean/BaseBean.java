/*
 * Holds the status fields that every server reply shares: code, msg and version. Subclasses add
 * their own data payload on top.
 */
package com.elbevio.jazhanghui.teacher.correct.model.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public int code;

    public String msg;

    public int version;

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", version=" + version +
                '}';
    }
}

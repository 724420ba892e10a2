/*
 * A reply whose data holds the CorrectTask items that CorrectDataSupport fetches, next to the
 * inherited status fields.
 */
package com.elbevio.jazhanghui.teacher.correct.model.bean;

import java.util.List;

public class CorrectList extends BaseBean {

    public List<CorrectTask> data;


    @Override
    public String toString() {
        return "CorrectList{" +
                "data=" + data +
                '}';
    }
}

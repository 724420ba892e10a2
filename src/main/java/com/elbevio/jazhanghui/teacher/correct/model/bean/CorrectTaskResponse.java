/*
 * The upload reply. Its data is the updated CorrectTask that the picture and video upload
 * callbacks receive.
 */
package com.elbevio.jazhanghui.teacher.correct.model.bean;

public class CorrectTaskResponse extends BaseBean {

    public CorrectTask data;
}

/*
 * One student's row in a course detail, with id, name, photo and a state code.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseDetailStudentInfo implements Serializable {
    /**
     * Maps each state to its string code, e.g. TRANSFER.getState() gives "2"; since studentState
     * is a String, compare it with equals against getState().
     */
    public enum StudentState {
        NONE("0"), REGISTER("1"), TRANSFER("2"), ADJUST("3");

        private String state;

        StudentState(String state){
            this.state = state;
        }

        public String getState(){
            return state;
        }
    }

    @SerializedName("studentId")
    public String studentId;
    @SerializedName("studentState")
    public String studentState;
    @SerializedName("studentName")
    public String studentName;
    @SerializedName("studentPhoto")
    public String studentPhoto;
}

/*
 * Identifies one study work by its id and name plus version, year, subject, term, grade, class and
 * learn ids, all unannotated strings.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

public class HomeworksInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String studyworkId;

    public String learnName;

    public String versionCode;

    public String year;

    public String subjectId;

    public String termId;

    public String gradeId;

    public String classId;

    public String learnId;
}

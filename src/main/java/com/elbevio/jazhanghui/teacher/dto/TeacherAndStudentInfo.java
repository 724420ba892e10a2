/*
 * Declares an empty Serializable type with no fields or behaviour.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

public class TeacherAndStudentInfo implements Serializable {	
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.elbevio.jazhanghui.teacher.utils;

public class GrowingIOHelper {

}

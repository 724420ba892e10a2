/*
 * An IOException subtype with no message, catchable apart from other I/O errors.
 */
package com.elbevio.jazhanghui.teacher.utils;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
}

/*
 * An IOException subtype that carries only a message, so callers can catch it apart from other I/O
 * errors.
 */
package com.elbevio.jazhanghui.teacher.utils;

import java.io.IOException;

public class CEFormatException extends IOException {

	public CEFormatException(String msg) {
		super(msg);
	}

}

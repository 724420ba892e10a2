/*
 * Formats a byte count as a short size string in 1024-based units, using whole K, one-decimal M
 * and two-decimal GB.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.pic.file;

import java.math.BigDecimal;

public class PickerUtil {
	
	public static String getFileSizeString(long filesize) {
		String strLen = null;
		// A zero or negative size gives "0B".
		if (filesize <= 0) {
			strLen = "0B";
		} else if(filesize < 1024){
			strLen = filesize + "B";
		} else if((filesize >= 1024) && (filesize < 1024 * 1024)){
			// Rounds half-up to a whole number, so 1536 bytes gives 1.5 and then "2K".
			double dout = (filesize * 1.0)/1024;
			BigDecimal bd = new BigDecimal(dout).setScale(0, BigDecimal.ROUND_HALF_UP);
			strLen = (int)bd.doubleValue() + "K";
		} else if ((filesize >= 1024 * 1024) && (filesize < 1024 * 1024 * 1024)) {
			double dout = (filesize * 1.0)/(1024 * 1024);
			// The value goes through doubleValue, so an exact 2 MB prints as "2.0M".
			BigDecimal bd = new BigDecimal(dout).setScale(1, BigDecimal.ROUND_HALF_UP);
			strLen = bd.doubleValue() + "M";
		} else {
			double dout = (filesize * 1.0) / (1024 * 1024 * 1024);
			BigDecimal bd = new BigDecimal(dout).setScale(2, BigDecimal.ROUND_HALF_UP);
			strLen = bd.doubleValue() + "GB";
		}
		return strLen;
	}
	
}

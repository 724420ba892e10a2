/*
 * Computes MD5 digests as hex text via HexDump.toHex, for a string, a byte array or a file's
 * contents.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.input.actions;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class MD5 {

	
	public static  String getStringMD5(String s) {
	    String md5 = null;
	    // Null, empty or whitespace-only input returns null instead of a digest; other strings are
	    // hashed from their UTF-8 bytes, surrounding spaces included.
	    if (s != null && s.trim().length()>=1) {
	        try {
	            byte[] bytes = s.getBytes("UTF-8");
	            md5 = getMD5(bytes);
	        } catch (UnsupportedEncodingException e) {
	            throw new RuntimeException(e.getMessage(), e);
	        }
	    }
	    return md5;
	}
	public static String getMD5(byte[] source) {
	    try {
	        // Any failure, including a missing algorithm, is rethrown unchecked.
	        MessageDigest md =MessageDigest.getInstance("MD5");
	        return HexDump.toHex(md.digest(source));
	    } catch (Exception e) {
	        throw new RuntimeException(e.getMessage(), e);
	    }
	}
	/**
	* 计算文件的 MD5 值
	* @param filePath 文件路径
	* @return 文件的 MD5 值
	*/
	public static String getStreamMD5(String filePath){
		// Failures here are only printed, so an unreadable path yields null rather than an
		// exception; the file is read in 4096-byte chunks.
		String value = null;
		byte[] buffer = new byte[4096]; 
		BufferedInputStream in = null;
		try {

		MessageDigest digest = MessageDigest.getInstance("MD5");
		in = new BufferedInputStream(new FileInputStream(filePath));
		  int numRead = 0;    
		while ((numRead = in.read(buffer)) > 0) {
		digest.update(buffer, 0, numRead);
		}
		in.close();
		value = HexDump.toHex(digest.digest());
		} catch (Exception e) { 
			e.printStackTrace();
		} finally {
		if (in != null) {
			try {
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		}
		return value;
	}

}

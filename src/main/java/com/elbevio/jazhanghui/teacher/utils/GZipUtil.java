/*
 * Compresses and decompresses byte arrays with GZIP entirely in memory, and checks whether an
 * array starts with the GZIP magic header. The three-argument methods do the work and the
 * one-argument forms pass the whole array, while failures come back as null instead of exceptions.
 */
package com.elbevio.jazhanghui.teacher.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtil {
	private static final int BUFFER_SIZE = 1024 * 4;
	private static final int EXPECTED_COMPRESSION_RATIO = 5;

	/**
	 *GZIP解压
	 */
	public static byte[] ungzip(byte[] b, int offset, int length) {
		byte[] out = null;
		ByteArrayInputStream bis = null;
		GZIPInputStream gzipInputStream = null;
		ByteArrayOutputStream bos = null;
		try {
			bis = new ByteArrayInputStream(b, offset, length);
			gzipInputStream = new GZIPInputStream(bis);
			// Starts at the whole input array's length and grows as the decompressed data passes
			// it.
			bos = new ByteArrayOutputStream(b.length);
			byte[] buff = new byte[BUFFER_SIZE];
			int n = 0;
			// Reads 4 KB chunks until read returns -1; a corrupt or truncated stream throws
			// IOException, which is swallowed so null is returned.
			while (n != -1) {
				n = gzipInputStream.read(buff, 0, BUFFER_SIZE);
				if (n != -1) {
					bos.write(buff, 0, n);
				}
			}
			out = bos.toByteArray();
		} catch (IOException e) {
		} finally {
			try {
				if (gzipInputStream != null) {
					gzipInputStream.close();
				}
				if (bis != null) {
					bis.close();
				}
				if (bos != null) {
					bos.close();
				}
			} catch (IOException e) {
			}
		}
		return out;
	}
	
	public static byte[] ungzip(byte[] b)
	{
		return ungzip(b, 0, b.length);
	}

	/**
	 *GZIP压缩
	 */
	public static byte[] gzip(byte[] b,int offset,int length) {
		ByteArrayOutputStream bos = null;
		GZIPOutputStream gzipOutputStream = null;
		byte[] out = null;
		try {
			// Starts at a fifth of the whole array, so 1000 bytes gives a 200-byte buffer that
			// grows if the output is larger.
			bos = new ByteArrayOutputStream(b.length/EXPECTED_COMPRESSION_RATIO);
			gzipOutputStream = new GZIPOutputStream(bos);
			gzipOutputStream.write(b, offset,length);
			// Closing finishes the stream and writes the GZIP trailer, so it must come before
			// toByteArray; setting the field to null keeps finally from closing it twice.
			gzipOutputStream.close();
			gzipOutputStream = null;
			out = bos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (gzipOutputStream != null) {
					gzipOutputStream.close();
				}
				if (bos != null) {
					bos.close();
				}
			} catch (IOException e) {
			}
		}
		return out;
	}
	
	public static byte[] gzip(byte[] b){
		return gzip(b, 0, b.length);
	}
	
	/** 判断输入的GZIP字节数组是否是压缩包
	 * @param bytes 要判断的字节数组
	 * @return 如果是GZIP返回true,否则返回false
	 */
	     public static boolean isGziped(byte[] bytes)
	     {
	         // Needs at least two bytes. Byte 0 is the low byte and byte 1 the high byte, so 0x1f
	         // followed by 0x8b gives 0x8b1f, the value of GZIP_MAGIC.
	         int head = ((int) bytes[0] & 0xff) | ((bytes[1] << 8) & 0xff00);  
	         return (head == GZIPInputStream.GZIP_MAGIC);  
	     }

}

/*
 * Maps URLs to files in one directory chosen at construction. External storage is used when it is
 * mounted and the folder exists or can be created; otherwise the same relative path under the
 * app's cache directory is used. getFile only derives the path from the URL's MD5, so callers read
 * and write the file themselves.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 按URL存放下载文件的目录缓存, 文件名为URL的MD5
 */
public class FileCache {

    private final File cacheDir;

    /**
     * @param dirName SD卡根目录下的相对路径, 如 "jiazhanghui/images/chat"; 无SD卡时放在应用缓存目录下
     */
    public FileCache(Context context, String dirName) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStorageDirectory(), dirName);
            // A failed mkdirs on external storage resets dir so that the internal cache directory
            // is used instead.
            if (!dir.exists() && !dir.mkdirs()) {
                dir = null;
            }
        }
        if (dir == null) {
            dir = new File(context.getCacheDir(), dirName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        cacheDir = dir;
    }

    /**
     * URL对应的缓存文件, 文件不一定已存在
     */
    public File getFile(String url) {
        return new File(cacheDir, MD5.getMD5Str(url));
    }

    /**
     * 删除全部缓存文件
     */
    public void clear() {
        File[] files = cacheDir.listFiles();
        // listFiles returns null when the directory is missing or cannot be read, and then there
        // is nothing to delete.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Only direct entries are removed, because File.delete does not remove a directory
            // that still has contents.
            f.delete();
        }
    }
}

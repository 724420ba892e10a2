package com.elbevio.jazhanghui.teacher.bitmap;

import com.elbevio.jazhanghui.teacher.utils.MD5;

import java.io.File;

/**
 * File naming for the image disk caches: a cache entry's file lives directly in the cache
 * directory under a name derived from its key.
 */
public class DiskLruCache {

    private static final String CACHE_FILENAME_PREFIX = "cache_";

    /**
     * Path of the file that holds the entry for key in cacheDir. Keys are usually URLs, so the name
     * is the MD5 of the key: always a valid file name of fixed length, and the same key always
     * maps to the same file.
     */
    public static String createFilePath(File cacheDir, String key) {
        // Nothing on disk is touched. The path depends only on cacheDir and key, so an entry is
        // found again after a restart.
        return cacheDir.getAbsolutePath() + File.separator + CACHE_FILENAME_PREFIX + MD5.getMD5Str(key);
    }
}

/*
 * Keeps bitmaps in memory keyed by URL in an LruCache whose capacity and entry sizes are both
 * counted in kilobytes.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * ImageDownloader的内存缓存: 按URL保存图片, 总大小不超过可用内存的1/8, 超出时先丢弃最久未用的
 */
public class MemoryCache {

    private final LruCache<String, Bitmap> cache;

    public MemoryCache() {
        // One eighth of the heap limit in KB, with a floor of 1024 KB, e.g. a 64 MB limit gives
        // 65536 / 8 = 8192 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(Math.max(maxKb, 1024)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Each bitmap counts for at least 1 KB, so very small images still use up
                // capacity.
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
    }

    /**
     * 没有时返回null
     */
    public Bitmap get(String url) {
        // LruCache throws NullPointerException on null keys or values, so a null URL reads as a
        // miss and null puts are ignored.
        return url == null ? null : cache.get(url);
    }

    public void put(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            cache.put(url, bitmap);
        }
    }

    public void clear() {
        cache.evictAll();
    }
}

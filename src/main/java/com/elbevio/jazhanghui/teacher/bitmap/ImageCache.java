package com.elbevio.jazhanghui.teacher.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Two-level bitmap cache: an in-memory LruCache plus a directory on disk. There are two shared
 * instances, one for ordinary images and one for avatars (round and circle workers), so that the
 * many small avatars do not push the large images out and vice versa.
 */
public class ImageCache {

    private static final String DISK_CACHE_DIR = "images";
    private static final String HEADER_DISK_CACHE_DIR = "headers";

    private static ImageCache instance;
    private static ImageCache headerInstance;

    private final LruCache<String, Bitmap> memoryCache;
    private final String diskDirName;
    private File diskCacheDir;

    /**
     * @param memoryFraction the memory cache may hold 1/memoryFraction of the VM's max memory
     * @param diskDirName    directory name under the app's cache directory
     */
    private ImageCache(int memoryFraction, String diskDirName) {
        // Sizes are in KB, to match sizeOf. Example: with a 65536 KB max heap, images get 65536 /
        // 8 = 8192 KB and avatars 65536 / 16 = 4096 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / memoryFraction);
        // The limit is at least 1024 KB, even on a very small heap.
        memoryCache = new LruCache<String, Bitmap>(Math.max(maxKb, 1024)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // in KB, at least 1 so that every entry counts
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
        this.diskDirName = diskDirName;
    }

    /**
     * Cache for ordinary images.
     */
    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache(8, DISK_CACHE_DIR);
        }
        return instance;
    }

    /**
     * Cache for avatars.
     */
    public static synchronized ImageCache getHeaderCacheInstance() {
        if (headerInstance == null) {
            headerInstance = new ImageCache(16, HEADER_DISK_CACHE_DIR);
        }
        return headerInstance;
    }

    /**
     * The disk directory, created on first use; null while the application context is not set
     * or the directory cannot be created, in which case only the memory cache is used.
     */
    private synchronized File getDiskCacheDir() {
        // While the context is unset or mkdirs fails, diskCacheDir stays null and the next call
        // tries again.
        if (diskCacheDir == null && JzhApplication.context != null) {
            File dir = new File(JzhApplication.context.getCacheDir(), diskDirName);
            // isDirectory is checked first because mkdirs returns false for a directory that
            // already exists.
            if (dir.isDirectory() || dir.mkdirs()) {
                diskCacheDir = dir;
            }
        }
        return diskCacheDir;
    }

    private File getDiskFile(String key) {
        File dir = getDiskCacheDir();
        return dir == null ? null : new File(DiskLruCache.createFilePath(dir, key));
    }

    public Bitmap getBitmapFromMemCache(String key) {
        if (key == null) {
            return null;
        }
        return memoryCache.get(key);
    }

    /**
     * Decodes the entry stored on disk for key; null if there is none. Does disk IO, so call it
     * off the UI thread.
     */
    public Bitmap getBitmapFromDiskCache(String key) {
        if (StringUtil.isNullOrEmpty(key)) {
            return null;
        }
        File file = getDiskFile(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Puts the bitmap in memory and, for remote images (a URL key), also writes it to disk if it is
     * not there yet. Keys of other kinds, such as placeholder resources or local files, stay in
     * memory only.
     */
    public void addBitmapToCache(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }
        // An existing memory entry is kept: a second bitmap under the same key is not stored in
        // memory.
        if (memoryCache.get(key) == null) {
            memoryCache.put(key, bitmap);
        }
        // Keys that are not URLs are never written to disk.
        if (!isRemoteKey(key)) {
            return;
        }
        File file = getDiskFile(key);
        // The first version written for a key is kept. A recycled bitmap cannot be compressed.
        if (file == null || file.exists() || bitmap.isRecycled()) {
            return;
        }
        // written to a temporary name first so a reader never sees a half-written file
        File tmp = new File(file.getAbsolutePath() + ".tmp");
        OutputStream out = null;
        boolean written = false;
        try {
            // If the file cannot be opened, FileNotFoundException (an IOException) is caught
            // below.
            out = new BufferedOutputStream(new FileOutputStream(tmp), ImageWorker.IO_BUFFER_SIZE);
            // PNG keeps transparency (circle avatars); opaque images are smaller as JPEG
            if (bitmap.hasAlpha()) {
                written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            written = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // close flushes the buffer, so a failed close means the file may be
                    // incomplete.
                    written = false;
                }
            }
        }
        // On any failure the temporary file is removed, so no .tmp file is left behind.
        if (!written || !tmp.renameTo(file)) {
            tmp.delete();
        }
    }

    /**
     * Whether the image is in memory or on disk.
     */
    public boolean containBitmap(String key) {
        if (StringUtil.isNullOrEmpty(key)) {
            return false;
        }
        if (memoryCache.get(key) != null) {
            return true;
        }
        File file = getDiskFile(key);
        // A file on disk counts even if it cannot be decoded.
        return file != null && file.isFile();
    }

    private static boolean isRemoteKey(String key) {
        return StringUtil.isValidUrl(key);
    }
}

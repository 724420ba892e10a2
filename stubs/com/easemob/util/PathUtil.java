// Stand-in for the Easemob 2.x chat SDK's PathUtil: the directories where chat images and voice
// recordings are stored. They live under the app's external files directory once initDirs has seen
// a Context, and under <external storage>/easemob before that.
package com.easemob.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    private volatile File baseDir;

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public void initDirs(Context context) {
        if (context == null) {
            return;
        }
        File dir = context.getExternalFilesDir(null);
        baseDir = dir != null ? dir : context.getFilesDir();
    }

    public File getImagePath() {
        return new File(base(), "image");
    }

    public File getVoicePath() {
        return new File(base(), "voice");
    }

    private File base() {
        File dir = baseDir;
        return dir != null ? dir : new File(Environment.getExternalStorageDirectory(), "easemob");
    }
}

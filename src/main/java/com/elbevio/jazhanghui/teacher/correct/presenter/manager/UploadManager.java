package com.elbevio.jazhanghui.teacher.correct.presenter.manager;

import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.correct.view.custom.GraffitiView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what a correcting session produces before it is uploaded: the directory the voice
 * comments and graffiti pictures are saved in, and the strokes drawn on the current picture.
 */
public class UploadManager {

    private static final String CORRECT_DIR = "correct";

    private static UploadManager instance;

    private String mCurrentCorrectSavePath;
    private final List<GraffitiView.GraffitiPath> mGraffitiPath = new ArrayList<GraffitiView.GraffitiPath>();

    private UploadManager() {
    }

    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * Starts a new session directory under the app's cache; the directories of earlier sessions
     * are removed with what is left in them. When no directory can be made the save path is null,
     * which the correcting pages treat as an error.
     */
    public void creatCorrectPath() {
        mCurrentCorrectSavePath = null;
        // JzhApplication.context must be set before this is called.
        File root = new File(JzhApplication.context.getCacheDir(), CORRECT_DIR);
        // listFiles returns null when the root does not exist yet, as in the first session.
        File[] old = root.listFiles();
        if (old != null) {
            for (File f : old) {
                delete(f);
            }
        }
        // Each session gets a new directory named by the current time in milliseconds; within the
        // same millisecond the directory is reused.
        File dir = new File(root, String.valueOf(System.currentTimeMillis()));
        if (dir.isDirectory() || dir.mkdirs()) {
            mCurrentCorrectSavePath = dir.getAbsolutePath();
        }
    }

    public String getCurrentCorrectSavePath() {
        return mCurrentCorrectSavePath;
    }

    /**
     * The strokes of the current picture, in drawing order; GraffitiActivity fills this list.
     */
    public List<GraffitiView.GraffitiPath> getGraffitiPath() {
        // This is the live list, not a copy; a caller's changes are seen by everyone.
        return mGraffitiPath;
    }

    public void setGraffitiPath(List<GraffitiView.GraffitiPath> paths) {
        // The list object is kept, so references obtained from getGraffitiPath stay valid.
        mGraffitiPath.clear();
        if (paths != null) {
            mGraffitiPath.addAll(paths);
        }
    }

    public void clearGraffitiPath() {
        mGraffitiPath.clear();
    }

    private static void delete(File file) {
        // listFiles is null for a plain file. Children go first, because a directory must be empty
        // to be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

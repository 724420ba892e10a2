/*
 * Bitmap drawable that also carries a weak reference to the AsyncBitmap task tied to it, so the
 * task can be reached from the drawable without the drawable keeping the task alive.
 */
package com.elbevio.jazhanghui.teacher.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public class AsyncDrawable extends BitmapDrawable {
    private final WeakReference<ImageWorker.AsyncBitmap> bitmapWorkerTaskReference;

    public AsyncDrawable(Resources res, Bitmap bitmap,
                         ImageWorker.AsyncBitmap bitmapWorkerTask) {
        super(res, bitmap);
        bitmapWorkerTaskReference =
                new WeakReference<ImageWorker.AsyncBitmap>(bitmapWorkerTask);
    }

    public ImageWorker.AsyncBitmap getBitmapWorkerTask() {
        // Returns null once the task has been garbage collected.
        return bitmapWorkerTaskReference.get();
    }
}

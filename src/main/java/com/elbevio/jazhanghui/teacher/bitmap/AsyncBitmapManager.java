/*
 * Keeps a static registry of AsyncBitmap tasks grouped by Context, so every task added for one
 * Context can be cancelled in a single call. The WeakHashMap lets an entry drop out once its
 * Context is no longer strongly reachable.
 */
package com.elbevio.jazhanghui.teacher.bitmap;

import android.content.Context;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class AsyncBitmapManager {
	private static WeakHashMap<Context, ArrayList<ImageWorker.AsyncBitmap>> bitmapMap = new WeakHashMap<Context, ArrayList<ImageWorker.AsyncBitmap>>();

	public static void addAsyncBitmap(ImageWorker.AsyncBitmap task, Context context) {
		ArrayList<ImageWorker.AsyncBitmap> tasks = bitmapMap.get(context);
		if (tasks == null) {
			tasks = new ArrayList<ImageWorker.AsyncBitmap>();
			bitmapMap.put(context, tasks);
		}
		tasks.add(task);
	}

	public static void cancelTask(Context context) {
		ArrayList<ImageWorker.AsyncBitmap> bitmapTasks = bitmapMap.get(context);
		if (bitmapTasks != null) {
			for (ImageWorker.AsyncBitmap task : bitmapTasks) {
				task.cancel();
			}
			// With the entry removed, a second cancelTask on the same Context does nothing until
			// new tasks are added.
			bitmapMap.remove(context);
		}
	}
}

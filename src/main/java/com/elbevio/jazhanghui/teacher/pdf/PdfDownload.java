/*
 * Makes a PDF available as a local file and reports the result through an OnLoadFinishListener.
 * The URL's MD5 string becomes the file name inside the pdf directory from FileManager, so each
 * URL maps to one cached file. A file already at that path is reported at once, on the calling
 * thread. Otherwise a GetFileTask downloads to that path, and its callback forwards success or
 * failure to the listener.
 */
package com.elbevio.jazhanghui.teacher.pdf;

import android.content.Context;

import com.elbevio.jazhanghui.teacher.bitmap.FileManager;
import com.elbevio.jazhanghui.teacher.httpTask.GetFileTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;

import java.io.File;

public class PdfDownload {
	/**
	 * Subdirectory name handed to FileManager.getFilepath for cached PDFs.
	 */
	private final String PDF_PATH = "pdf";
	private final Context context;
	private final OnLoadFinishListener listener;

	public PdfDownload(Context context, OnLoadFinishListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void startLoadPdf(final String url) {
		final String fileName = CommonUtils.getMD5Str(url);
		String filePath = FileManager.getFilepath(PDF_PATH, fileName);
		File file = new File(filePath);
		// Any existing file counts as a cache hit and no request is made; a null listener just
		// skips the callback.
		if (file.exists()) {
			if (null != listener) {
				listener.OnLoadSuccess(filePath);
			}
		} else {

			GetFileTask task = new GetFileTask(context, url, filePath,
					new TaskCallback<String, Object>() {

						@Override
						public void onSuccess(String content) {
							// Passes on the task's own success string rather than filePath.
							if (null != listener) {
								listener.OnLoadSuccess(content);
							}
						}

						@Override
						public void onFailure(String failture) {
							if (null != listener) {
								listener.OnLoadFaile(failture);
							}
						}
					});
			task.execute();
		}

	}

}

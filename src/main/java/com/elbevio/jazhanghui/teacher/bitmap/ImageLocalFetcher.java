package com.elbevio.jazhanghui.teacher.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

import java.io.File;

/**
 * Image worker that decodes local image files, scaled down to the screen height.
 */
public class ImageLocalFetcher extends ImageWorker {
	private static final String TAG = "ImageFetcher";

	public ImageLocalFetcher(Context context) {
		super(context);
	}
	
	/**
	 * The main process method, which will be called by the ImageWorker in the AsyncTask background
	 * thread.
	 *
	 * @param data The data to load the bitmap, in this case, a local file path
	 * @return The decoded and resized bitmap
	 */
	@Override
	protected Bitmap processBitmap(Object data) {
		// Missing file or null data returns null; the local file is never deleted.
		Bitmap bitmap = null;
      	if (data != null) {
	      	File file = new File(data.toString());
	      	if (file.exists()) {
	      		try {
	      			// Screen height is the size target, so tall images come back no larger than
	      			// roughly one screen.
	      			int screenHeight = DensityUtil.getHeight();
	      			bitmap = ImageResizer.decodeSampledBitmapFromFile(file.getAbsolutePath(),
							screenHeight);
				} catch (OutOfMemoryError e) {
				}
	      	}
      	}
      	return bitmap;
	}
	
}

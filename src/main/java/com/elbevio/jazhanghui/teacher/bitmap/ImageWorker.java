package com.elbevio.jazhanghui.teacher.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.async.MyHandler;
import com.elbevio.jazhanghui.teacher.async.PriorityFutureTask;
import com.elbevio.jazhanghui.teacher.async.ThreadManager;
import com.elbevio.jazhanghui.teacher.utils.BitmapUtil;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;

/**
 * This class wraps up completing some arbitrary long running work when loading a bitmap to an
 * ImageView. It handles things like using a memory and disk cache, running the work in a background
 * thread and setting a placeholder image.
 */
@NBSInstrumented
public abstract class ImageWorker {

    public static final int IO_BUFFER_SIZE = 8 * 1024;


    private static final String TAG = "freeimg";



    protected ImageCache mImageCache;

    private static final int FADE_IN_TIME = 200;
    private static final String RES_PREFIX = "Resource:";

    private boolean mExitTasksEarly = false;
    
    protected Context mContext;

    protected ImageWorker(Context context) {
    	mContext = context;
    }

    public void setImageResource(ImageView iv, int resId) {
    	Bitmap bm = getBitmapFromRes(resId);
        iv.setImageBitmap(bm);
    }

    /**
     * Load an image specified by the URL into an ImageView (override
     * {@link ImageWorker#processBitmap(Object)} to define the processing logic). A memory and disk
     * cache will be used if an {@link ImageCache} has been set using
     * {@link ImageWorker#setImageCache(ImageCache)}. If the image is found in the memory cache, it
     * is set immediately, otherwise a background task will be created to asynchronously load the
     * bitmap.
     * 
     * @param imageUrl
     *            The URL of the image to download.
     * @param imageView
     *            The ImageView to bind the downloaded image to.
     */
    public void loadImage(String imageUrl, ImageView imageView) {
        loadImage(imageUrl, imageView, R.id.invalidResId, null, true, false);
    }
    
    public void loadImage(String imageUrl, ImageView imageView, int placeHolderId) {
        loadImage(imageUrl, imageView, placeHolderId, null, true, false);
    }
    
    public void loadImage(String imageUrl, ImageView imageView, int placeHolderId, boolean fillBackground) {
        loadImage(imageUrl, imageView, placeHolderId, null, true, fillBackground);
    }

    public void loadImage(String imageUrl, ImageView imageView, boolean fadeIn) {
        loadImage(imageUrl, imageView, R.id.invalidResId, null, fadeIn, false);
    }

    public void loadImage(String imageUrl, ImageView imageView, int placeHolderId, ImageLoadListener listener, boolean fadeIn) {
        loadImage(imageUrl, imageView, placeHolderId, listener, fadeIn, false);
    }
    
    public void loadImage(String imageUrl, ImageView imageView, Bitmap placeHolder) {
		loadImage(imageUrl, imageView, placeHolder, null, false, false);
	}

	public void loadImage(String imageUrl, ImageView imageView, int placeHolderId,
			ImageLoadListener listener, boolean fadeIn,
			boolean fillBackground) {

        Bitmap bm = getBitmapFromRes(placeHolderId);
        loadImage(imageUrl, imageView, bm, listener, fadeIn, fillBackground);
    }

	public Bitmap getBitmapFromRes(int placeHolderId) {
		Bitmap bm = null;
        // Placeholder bitmaps are cached in memory under "Resource:" plus the id so repeated loads
        // reuse one decoded bitmap; R.id.invalidResId means no placeholder, and the result is
        // null.
        if (placeHolderId != R.id.invalidResId) {
        	String resUrl = RES_PREFIX + placeHolderId;
        	// This dereferences mImageCache with no null check, so setImageCache must be called
        	// before any placeholder is used.
        	bm = mImageCache.getBitmapFromMemCache(resUrl);
        	if(bm == null){
        		try{
        			bm = NBSBitmapFactoryInstrumentation.decodeResource(mContext.getResources(), placeHolderId);
                	mImageCache.addBitmapToCache(resUrl, bm);
        		}catch(Exception e){
        			
        		}
        	}
        }
		return bm;
	}

    public void loadImage(String imageUrl, ImageView imageView, Bitmap placeHolder, ImageLoadListener listener, boolean fadeIn, boolean fillBackground) {
		
    	String validUrl = StringUtil.validUrl(imageUrl);
    	
    	 Bitmap bitmap = null;

         // Only the memory cache is checked on the calling thread; disk and network access happen
         // later in the background task.
         if (mImageCache != null) {
             bitmap = mImageCache.getBitmapFromMemCache(validUrl);
         }

         if (bitmap != null) {
             // Bitmap found in memory cache
        	 if(fillBackground){
        		 imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
        	 }else{
        		 imageView.setImageBitmap(bitmap);
        	 }
        	 
             if (listener != null) listener.onLoadFinished(validUrl, bitmap, ImageLoadListener.STATUS_SUCCESS);
         } else if (cancelPotentialWork(validUrl, imageView)) {
             final AsyncBitmap task = new AsyncBitmap(validUrl, imageView, listener, fadeIn, fillBackground);
             final AsyncDrawable asyncDrawable = new AsyncDrawable(mContext.getResources(), placeHolder, task);
             
             if(fillBackground){
            	 imageView.setBackgroundDrawable(asyncDrawable);
        	 }else{
        		 imageView.setImageDrawable(asyncDrawable);
        	 }
             
             PriorityFutureTask<Object> futureTask = buildFutureTask(task);
             
             ThreadManager.instance().execute(futureTask, null);
         }
	}
    
    private PriorityFutureTask<Object> buildFutureTask(Runnable task){
    	// Every image task is queued with priority 3 on the shared ThreadManager pool.
    	return new PriorityFutureTask<Object>(task, null, 3);
    }

    /**
     * 取出imageCache中的图片， 目前是取出memCache中的
     */
    public Bitmap getBitmap(String imageUrl){
    	String validUrl = StringUtil.validUrl(imageUrl);
    	 Bitmap bitmap = null;

         if (mImageCache != null) {
             bitmap = mImageCache.getBitmapFromMemCache(validUrl);
         }
         
         return bitmap;
    }

    /**
     * 取出imageCache中的图片， 目前是取出memCache中的， 如果取不到，就同步拉下来。 慎用。
     */
    public Bitmap getBitmap(String imageUrl, int maxLength){
    	if(StringUtil.isNullOrEmpty(imageUrl)){
    		return null;
    	}
    	
    	String validUrl = StringUtil.validUrl(imageUrl);
    	 Bitmap bitmap = null;

         if (mImageCache != null) {
             bitmap = mImageCache.getBitmapFromMemCache(validUrl);
         }
         
         if(bitmap != null){
        	 // A cached bitmap is only scaled down to maxLength on both sides; the full-size entry
        	 // stays in the cache.
        	 bitmap = BitmapUtil.compressBitmapSize(bitmap, maxLength, maxLength);
         }else{
        	 boolean isRemotePath = StringUtil.isValidUrl(validUrl);
             if (!isRemotePath) {
             	File file = new File(validUrl);
             	if(file.exists()){
             		bitmap = ImageResizer.decodeSampledBitmapFromFile(validUrl, maxLength);
             	}
             }else{
            	 File f = downloadBitmap(mContext, validUrl);
            	 if(f != null){
            		 try{
                		 // A download is first decoded at display size and cached at that size;
                		 // only the returned copy is compressed to maxLength.
                		 bitmap = ImageResizer.decodeSampledBitmapFromFile(f.getAbsolutePath(), DensityUtil.getDisplayMaxLength());
                    	 // The downloaded file is temporary, because its name carries a random
                    	 // UUID, so it is deleted once it has been decoded.
                    	 f.delete();
                    	 if(mImageCache != null){
                    		 mImageCache.addBitmapToCache(validUrl, bitmap);
                    	 }
                    	 bitmap = BitmapUtil.compressBitmapSize(bitmap, maxLength, maxLength);
                	 }catch(OutOfMemoryError e){
                		 
                	 }
            	 }
             }
         }
         
         return bitmap;
    }
    
    /**
     * Subclasses should override this to define any processing work that must happen to produce the
     * final bitmap. This will be executed in a background thread and be long running. For example,
     * you could resize a large bitmap here, or pull down an image from the network.
     * 
     * @param data
     *            The data to identify which image to process, as provided by
     *            {@link ImageWorker#loadImage(String, ImageView)}
     * @return The processed bitmap
     */
    protected abstract Bitmap processBitmap(Object data);

    /**
     * Set the {@link ImageCache} object to use with this ImageWorker. This must be called before
     * calling loadImage.
     */
    public void setImageCache(ImageCache cacheCallback) {
        mImageCache = cacheCallback;
    }

    public ImageCache getImageCache() {
        return mImageCache;
    }
    
    /**
     * 设置所有任务停止
     */
    public void setExitTasksEarly(boolean exitTasksEarly) {
        mExitTasksEarly = exitTasksEarly;
    }
    
    /**
     * 设置取消获取ImageView数据的Task
     * <p>
     * Cancels any pending work attached to the provided ImageView.
     */
    public static void cancelWork(ImageView imageView) {
        final AsyncBitmap bitmapWorkerTask = getBitmapWorkerTask(imageView);
        if (bitmapWorkerTask != null) {
            bitmapWorkerTask.cancel();
            final String bitmapData = bitmapWorkerTask.fileUrl;
        }
    }

    public static boolean cancelPotentialWork(Object data, ImageView imageView) {
        
    	boolean result = false;
    	final AsyncBitmap bitmapWorkerTask = getBitmapWorkerTask(imageView);
        
        if (bitmapWorkerTask != null) {
            
        	String bitmapData = bitmapWorkerTask.fileUrl;
        	
            // A different URL, or a task with no URL, is cancelled so that its result cannot
            // overwrite the new one; the same URL keeps the running task.
            if (bitmapData == null || !bitmapData.equals(data)) {
                bitmapWorkerTask.cancel(false);
                result = true;
            }
        }else{
        	result = true;
        }
        
        return result;
    }
    
    /**
     * An {@link AsyncDrawable} is used to store a reference back to the worker task.
     * <p>
     * This method retrieves the worker task associated with a particular ImageView.
     */
    private static AsyncBitmap getBitmapWorkerTask(ImageView imageView) {
    	
    	if(imageView != null){
            final Drawable drawable = imageView.getDrawable();
            
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }   
        }

        return null;
    }
    


    /**
     * Called when the processing is complete and the final bitmap should be
     * set on the ImageView.
     */
    private void setImageBitmap(ImageView imageView, Bitmap bitmap, boolean fadeIn, boolean fillBackground) {
    	
        if (fadeIn) {
            // Transition drawable with a transparent drwable and the final drawable
            final TransitionDrawable td =
                    new TransitionDrawable(new Drawable[] {
                            new ColorDrawable(mContext.getResources().getColor(android.R.color.transparent)), new BitmapDrawable(mContext.getResources(), bitmap)  });
            
            if(fillBackground){
           	 	imageView.setBackgroundDrawable(td);
       	 	}else{
       	 		imageView.setImageDrawable(td);
       	 	}
            
            td.startTransition(FADE_IN_TIME);
        } else {
        	// Without fadeIn the bitmap always goes to the image, even when fillBackground was
        	// requested.
        	imageView.setImageBitmap(bitmap);
        }
    }

    public void addBitmapToCache(String url, Bitmap bm) {
        if (mImageCache != null) {
            mImageCache.addBitmapToCache(url, bm);
        }
    }

    /**
     * The actual task that will asynchronously process the image.
     */
    public class AsyncBitmap implements Runnable, MyHandler.HandlerListener {
    	
    	private static final int SUCCESS_MESSAGE = 0;
    	private static final int START_MESSAGE = 1;
    	
    	public int priority = -1;
    	
        private final String fileUrl;
        private final ImageView imageViewReference;
        private final ImageLoadListener listenerReference;
        private final boolean fadeIn;
        private final boolean fillBackground;
        private boolean isCancelled = false;
        private final long postStartTime;
        private Handler handler;
        
        public AsyncBitmap(String fileUrl, ImageView imageView, ImageLoadListener listener, boolean fadeIn, boolean fillBackGround) {
        	
            this.fileUrl = fileUrl;
            imageViewReference = imageView;
            listenerReference = listener;
            this.fadeIn = fadeIn;
            this.fillBackground = fillBackGround;
            postStartTime = System.currentTimeMillis();
            
            // The handler binds to the constructing thread's looper, so results are delivered on
            // that thread; with no looper it stays null and run() throws at the first
            // obtainMessage, which the catch there swallows, so the task silently does nothing.
            if(Looper.myLooper() != null){
            	handler = new MyHandler(this);
            }
            
            // Registers the task with AsyncBitmapManager under the view's context; this
            // dereferences imageView, so a null view throws here before any work is queued.
            AsyncBitmapManager.addAsyncBitmap(this, imageView.getContext());
        }
        
        public AsyncBitmap(String fileUrl, ImageView imageView, ImageLoadListener listener, boolean fadeIn) {
            this(fileUrl, imageView, listener, fadeIn, false);
        }

        @Override
        public void run() {
        	
        	long start = System.currentTimeMillis();
        	try{
        		// START is posted before the blocking work so onPreExecute runs on the handler's
        		// thread ahead of onPostExecute; both go through the same queue, so their order is
        		// kept.
        		Message msgStart = handler.obtainMessage(START_MESSAGE);
        		msgStart.sendToTarget();
        		
        		Bitmap bm = doInBackGround();
        		
        		Message msgPost = handler.obtainMessage(SUCCESS_MESSAGE, bm);
        		msgPost.sendToTarget();
        	}catch(Exception e){
        		
        	}
		}

		@Override
		public boolean handleMessage(Message msg) {
			
			
			switch(msg.what){
			case SUCCESS_MESSAGE:
				onPostExecute((Bitmap)msg.obj);
				break;
			case START_MESSAGE:
				onPreExecute();
				break;
			default:
				return false;
	        }
			
			return true;
		}

		protected void onPreExecute() {
			
		}

        
        protected Bitmap doInBackGround() {
        	
        	String dataString = String.valueOf(fileUrl);
        	Bitmap bitmap = null;
        	
        	final ImageView imageView = getAttachedImageView();
        	
        	// The disk cache is read only while the view still points to this task and the worker
        	// has not been told to exit, which avoids disk reads for views already recycled.
        	if (mImageCache != null && imageView != null && !mExitTasksEarly) {
                bitmap = mImageCache.getBitmapFromDiskCache(dataString);
            }
        	        	
            if (bitmap == null && imageView != null && !mExitTasksEarly) {
            	
                // The test is true for anything isValidUrl accepts or anything starting with
                // "http"; every other string is treated as a local file path and decoded directly,
                // bounded by the display's longest side.
                boolean isRemotePath = StringUtil.isValidUrl(fileUrl) || !StringUtil.isNullOrEmpty(fileUrl) && (fileUrl.startsWith("http") || fileUrl.startsWith("https"));
                if (!isRemotePath) {
                	bitmap = ImageResizer.decodeSampledBitmapFromFile(fileUrl, DensityUtil.getDisplayMaxLength());
                } else {
                	bitmap = processBitmap(fileUrl);
                }
            }
            
            // A result from either the disk or the network is stored in the cache under the raw
            // URL string, the same key loadImage looks up in memory.
            if (bitmap != null && mImageCache != null) {
                mImageCache.addBitmapToCache(dataString, bitmap);
            }
            
            return bitmap;	
        }
        
        protected Bitmap onProcessResponse(HttpResponse response){
        	return null;
        }

        // Once complete, see if ImageView is still around and set bitmap.
        protected void onPostExecute(final Bitmap bitmap) {
            
        	// Cancelled tasks or an exiting worker drop the result here, even though the bitmap is
        	// already cached by doInBackGround.
        	if (isCancelled || mExitTasksEarly) {
                return;
            }
            final ImageView imageView = getAttachedImageView();
            if (bitmap != null && imageView != null) {
                final ImageLoadListener listener = getAttachedListener();
                // When a listener is attached it takes over display: the view is not set here, and
                // the listener must apply the bitmap itself.
                if(listener != null){
                	CommonUtils.log(TAG, "listener is invoked " + fileUrl);
                	listener.onLoadFinished(fileUrl, bitmap, ImageLoadListener.STATUS_SUCCESS);
                }else{
                	CommonUtils.log(TAG, "listener is null " + fileUrl);
                	setImageBitmap(imageView, bitmap, fadeIn, fillBackground);
                }
            }else{
            	final ImageLoadListener listener = getAttachedListener();
                if(listener != null){
                	CommonUtils.log(TAG, "listener is invoked with null" + fileUrl);
                	// A listener receives a null bitmap with code 0 for both failure and a view
                	// that was rebound; success always passes ImageLoadListener.STATUS_SUCCESS.
                	listener.onLoadFinished(fileUrl, null, ImageLoadListener.STATUS_FAIL);
                	
                }else{
                	CommonUtils.log(TAG, "listener is null and bitmap is null" + fileUrl);
                }
            }
        }

        public void cancel(){
        	cancel(false);
        }
        
        /**
         * Setting mExitTasksEarly writes the enclosing worker's flag, so cancel(true) stops every
         * task of this ImageWorker, not only this one; cancel() and cancelPotentialWork pass
         * false, which also clears a flag set by setExitTasksEarly(true).
         */
        public void cancel(boolean existEarly){
        	isCancelled = true;
        	mExitTasksEarly = existEarly;
        }
        
        /**
         * Returns the ImageView associated with this task as long as the ImageView's task still
         * points to this task as well. Returns null otherwise.
         */
        private ImageView getAttachedImageView() {
            // Identity check against the task stored in the view's AsyncDrawable: once the view
            // has been rebound to another URL, this task gets null and neither decodes nor sets
            // its bitmap.
            // With fillBackground the AsyncDrawable sits in the background, so that is read instead.
            return this == getTaskOfView() ? imageViewReference : null;
        }
        
        private AsyncBitmap getTaskOfView() {
            if (imageViewReference == null) {
                return null;
            }
            final Drawable drawable = fillBackground ? imageViewReference.getBackground() : imageViewReference.getDrawable();
            return drawable instanceof AsyncDrawable ? ((AsyncDrawable) drawable).getBitmapWorkerTask() : null;
        }
        
        private ImageLoadListener getAttachedListener() {
            // Same identity rule as getAttachedImageView, so a listener of a superseded task is
            // never called.
            return this == getTaskOfView() ? listenerReference : null;
        }
    }

    /**
     * Disables HTTP keep-alive on old platform versions.
     */
    public static void disableConnectionReuseIfNecessary() {
        // Work around pre-Froyo bugs in HTTP connection reuse.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            System.setProperty("http.keepAlive", "false");
        }
    }
    
    /**
     * Downloads the URL into a file under the app's files directory.
     * 
     * @return the downloaded file, or null on failure
     */
    protected File downloadBitmap(Context context, String urlString) {
    	
    	final File cacheDir = context.getFilesDir();
    	// The random UUID prefix gives each download its own file, so concurrent downloads of the
    	// same URL never share a target file.
    	final File cacheFile = new File(DiskLruCache.createFilePath(cacheDir, UUID.randomUUID().toString() + urlString));
    	disableConnectionReuseIfNecessary();
    	
    	HttpURLConnection urlConnection = null;
    	HttpsURLConnection httpsURLConnection = null;
    	
    	try {
    		String desUrlString = StringUtil.validUrl(urlString);
    		final URL url = new URL(desUrlString);
    		
    		if(desUrlString.startsWith("https")){
    			httpsURLConnection = (HttpsURLConnection) NBSInstrumentation.openConnection(url.openConnection());
        		CommonUtils.log(TAG, "start write stream to file " + urlString);
    			workStreamToFile(httpsURLConnection.getInputStream(), cacheFile);
            	CommonUtils.log(TAG, "end write stream to file " + urlString);
    		}else{
    			urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
        		CommonUtils.log(TAG, "start write stream to file " + urlString);
    			workStreamToFile(urlConnection.getInputStream(), cacheFile);
            	CommonUtils.log(TAG, "end write stream to file " + urlString);
    		}
    		    		
    		return cacheFile;
    	} catch (final IOException e) {
    		CommonUtils.log(TAG, "Error in downloadBitmap - " + e);
    	} catch (final Exception e){
    		CommonUtils.log(TAG, "Error in downloadBitmap - " + e);
    	} finally {
    		
    		// This checks the raw urlString rather than desUrlString, and only the connection that
    		// matches that branch is disconnected.
    		if(urlString.startsWith("https")){
    			if (httpsURLConnection != null) {
    	    		httpsURLConnection.disconnect();
    	    	}
    		}else{
    			if (urlConnection != null) {
    	    		urlConnection.disconnect();
    	    	}
    		}
    	}
    	
    	return null;
    }
    
    protected void workStreamToFile(InputStream inputStream, File cacheFile) throws Exception{
    	BufferedOutputStream out = null;
    	BufferedInputStream in = null;
    	try {
    		in = new BufferedInputStream(inputStream, IO_BUFFER_SIZE);
    		out = new BufferedOutputStream(new FileOutputStream(cacheFile), IO_BUFFER_SIZE);

    		int b;
    		// Reading one byte at a time is acceptable only because both streams are buffered with
    		// IO_BUFFER_SIZE, which is 8 KiB.
    		while ((b = in.read()) != -1) {
    			out.write(b);
    		}
    	} catch (Exception e) {
    		// Write errors are logged and rethrown, so the caller does not treat a partial file
    		// as a success; the partial file is deleted.
    		CommonUtils.log(TAG, "Error in write file - " + e);
    		cacheFile.delete();
    		throw e;
    	} finally {
    		try {
    			// If opening the file output fails, in is already set but out is still null;
    			// closing out then throws, and the catch logs it.
    			in.close();
    		} catch (Exception e) {
    			CommonUtils.log(TAG, "Error in close input stream - " + e);
    		}

    		try {
    			out.close();
    		} catch (Exception e) {
    			CommonUtils.log(TAG, "Error in close out stream - " + e);
    		}
    	}
    }

    /**
     * Recycles a bitmap if it has not been recycled yet.
     */
    protected static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}

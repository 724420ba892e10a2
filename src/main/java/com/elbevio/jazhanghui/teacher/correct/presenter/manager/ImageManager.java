package com.elbevio.jazhanghui.teacher.correct.presenter.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads network images for the correcting screens through Glide. init must be called once (from
 * the Application) before getInstance is used.
 */
public class ImageManager {

    private static ImageManager instance;

    private final Context mContext;

    private ImageManager(Context context) {
        // The singleton keeps the application context, so it holds no Activity. Glide then ties
        // these loads to the application rather than to a screen.
        mContext = context.getApplicationContext();
    }

    public static void init(Context context) {
        // Each call replaces the previous instance.
        instance = new ImageManager(context);
    }

    public static ImageManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ImageManager.init must be called first");
        }
        return instance;
    }

    /**
     * Loads the image at url at its original size; the callback runs on the main thread.
     */
    public void getBitmap(String url, final ImageCallBack callBack) {
        // The load runs even when callBack is null; only the result is dropped.
        Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (callBack != null) {
                    callBack.onResourceReady(resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (callBack != null) {
                    callBack.onLoadFailed(e);
                }
            }
        });
    }

    /**
     * Shows the image at url cropped to a circle; placeholder is shown while loading and stays if
     * loading fails.
     */
    public void showCicleImage(final ImageView imageView, String url, Drawable placeholder) {
        // centerCrop first gives a bitmap sized to the view, so the circle fills it.
        Glide.with(mContext).load(url).asBitmap().centerCrop()
                .placeholder(placeholder).error(placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // setResource is overridden so that the bitmap is shown as a circular
                        // drawable instead of the plain bitmap.
                        RoundedBitmapDrawable circle =
                                RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        circle.setCircular(true);
                        imageView.setImageDrawable(circle);
                    }
                });
    }

    /**
     * Result of getBitmap.
     */
    public interface ImageCallBack {
        void onResourceReady(Bitmap bitmap);

        void onLoadFailed(Exception e);
    }
}

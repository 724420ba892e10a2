/*
 * Holds one shared instance of each image worker in static fields. initFetchers must run first,
 * with an application context; until then every getter returns null. Round and circle workers
 * share the header cache, and all other workers share the general cache. initFetchers also empties
 * the temporary download folder, which clears files left over from earlier runs.
 */
package com.elbevio.jazhanghui.teacher.bitmap;

import android.content.Context;

import java.io.File;

public class ImageWorkFactory {
    private static ImageWorker roundWorker = null;
    private static ImageWorker circleWorker = null;
    private static ImageWorker normalWorker = null;
    private static ImageWorker webviewWorker = null;
    private static ImageWorker resizeFetcher = null;
    private static ImageLocalFetcher localFeatcher = null;

    public static void initFetchers(Context appContext) {
        roundWorker = new ImageRoundFetcher(appContext);
        // Round and circle avatars share the header cache, kept apart from the general image
        // cache.
        roundWorker.setImageCache(ImageCache.getHeaderCacheInstance());

        circleWorker = new ImageCircleFetcher(appContext);
        circleWorker.setImageCache(ImageCache.getHeaderCacheInstance());

        normalWorker = new ImageFetcher(appContext);
        normalWorker.setImageCache(ImageCache.getInstance());

        webviewWorker = new ImageWebviewWorker(appContext);
        webviewWorker.setImageCache(ImageCache.getInstance());

        // Downloaded images are sampled down to a 150 by 160 target.
        resizeFetcher = new ImageResizeFetcher(appContext, 150, 160);
        resizeFetcher.setImageCache(ImageCache.getInstance());

        localFeatcher = new ImageLocalFetcher(appContext);
        localFeatcher.setImageCache(ImageCache.getInstance());

        // clear temporary download files
        try {
            // Only files directly in the folder are deleted; the folder stays, and any failure is
            // ignored so start-up goes on.
            File originalDir = new File(FileManager.getRootFolder() + File.separator + "tmp");
            if (originalDir.exists()) {
                File[] files = originalDir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                }
            }
        } catch (Exception e) {
            // ignore;
        }
    }

    public static ImageWorker getRoundFetcher() {
        return roundWorker;
    }

    public static ImageWorker getCircleFetcher() {
        return circleWorker;
    }

    public static ImageWorker getFetcher() {
        return normalWorker;
    }

    public static ImageWorker getWebviewWorker() {
        return webviewWorker;
    }

    public static ImageWorker getResizeFetcher() {
        return resizeFetcher;
    }

    public static ImageWorker getLocalFetcher() {
        return localFeatcher;
    }
}

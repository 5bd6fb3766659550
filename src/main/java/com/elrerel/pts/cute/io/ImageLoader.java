package com.elrerel.pts.cute.io;

import android.content.Context;

/**
 * Process-wide image loader. Images are fetched through the HTTP response cache that MLTechApp
 * installs.
 */
public class ImageLoader {

    private static final Object LOCK = new Object();
    private static volatile ImageLoader instance;

    private final Context appContext;

    private ImageLoader(Context context) {
        // Keeps the application context so that the static instance never holds on to the caller's
        // activity.
        this.appContext = context.getApplicationContext();
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ImageLoader(context);
                }
            }
        }
    }
}

/*
 * Creates at most one instance per process, on the first initialize call, using double-checked
 * locking on LOCK; later calls, whatever context they pass, leave the first instance in place.
 */
package com.elrerel.pts.cute.io;

import android.content.Context;

/**
 * Process-wide image loader, set up once by MLTechApp.initialize. It keeps only the application
 * context for now; it fetches nothing yet.
 */
public class ImageLoader {

    private static final Object LOCK = new Object();
    /**
     * Volatile so that the unlocked first check in initialize never sees a half-built instance
     * made by another thread.
     */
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

/*
 * Sets up one process-wide object that holds the application context and installs an HTTP response
 * cache. It then announces setup with a broadcast and initializes the image loader. initialize
 * must run before getInstance, which throws IllegalStateException until then, and repeat
 * initialize calls do nothing.
 */
package com.elrerel.pts.cute;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.util.Log;

import com.elrerel.pts.cute.io.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MLTechApp {

    public static final String ACTION_INIT = "mltech.action.init";

    private static final Object LOCK = new Object();
    private static volatile MLTechApp instance;

    /**
     * Keeps the application context rather than the caller's context, so an activity passed to
     * initialize is not held.
     */
    private Context appContext;

    private MLTechApp(Context context) {
        this.appContext = context.getApplicationContext();
        try {
            File httpCacheDir = new File(context.getCacheDir(), "http");
            // 10 * 1024 * 1024 = 10,485,760 bytes, the most the cache may use in the "http" folder
            // under the cache directory.
            long httpCacheSize = 10 * 1024 * 1024;
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            Log.i("MLTech", "HTTP response cache installation failed:" + e);
        }
    }

    private static void sendInitBroadcast(Context context) {
        Intent intent = new Intent(ACTION_INIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Implicit broadcasts are not delivered to manifest receivers from O on, so target each receiver explicitly
            List<ResolveInfo> infos = context.getPackageManager()
                    .queryBroadcastReceivers(intent, 0);
            // If no receiver matches ACTION_INIT, nothing is sent.
            for (ResolveInfo info : infos) {
                Intent explicitIntent = new Intent(intent);
                String packageName = info.activityInfo.applicationInfo.packageName;
                explicitIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                context.sendBroadcast(explicitIntent);
            }
        } else {
            context.sendBroadcast(intent);
        }
    }

    public static MLTechApp getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                throw new IllegalStateException("MLTechApp is not initialized, please call " +
                        "MLTechApp.initialize(Context context) first.");
            }
            return instance;
        }
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    // The instance is assigned before the broadcast and image loader setup, so
                    // getInstance already succeeds during those steps on this thread.
                    instance = new MLTechApp(context);
                    sendInitBroadcast(context);
                    ImageLoader.initialize(context);
                }
            }
        }
    }

    public Context getApplicationContext() {
        return appContext;
    }
}

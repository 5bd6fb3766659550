/*
 * Sends debug, warning and error messages to the Android log under the single tag "MLTech".
 */
package com.elrerel.pts.cute.internal;

import android.util.Log;

public class LogUtil {

    public static void d(String msg) {
        Log.d("MLTech", msg);
    }

    public static void w(String msg) {
        Log.w("MLTech", msg);
    }

    public static void e(String msg) {
        Log.e("MLTech", msg);
    }
}

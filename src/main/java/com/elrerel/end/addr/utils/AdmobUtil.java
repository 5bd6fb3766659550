/*
 * Holds two static helpers. One maps an integer ad type to another code. The other reports whether
 * this app's process is visibly in front of the user.
 */
package com.elrerel.end.addr.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import java.util.List;

public class AdmobUtil {

    /**
     * Maps 2 to 1 and 3 to 2, and every other value, such as 0 or 5, to 3.
     */
    public static int mapAdType(int adType) {
        switch (adType) {
            case 2: {
                return 1;
            }
            case 3: {
                return 2;
            }
            default: {
                return 3;
            }
        }
    }

    /**
     * Returns true only when this process is listed with foreground importance, the keyguard is
     * not restricting input, and the screen is on. A missing system service, a null process list,
     * no entry for this pid, or any Throwable gives false.
     */
    public static boolean isAppOnScreen(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (activityManager == null || keyguardManager == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
            if (procInfos == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo proc : procInfos) {
                if (android.os.Process.myPid() == proc.pid) {
                    if (proc.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                            keyguardManager.inKeyguardRestrictedInputMode()) {
                        return false;
                    }

                    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    return powerManager != null && powerManager.isScreenOn();
                }
            }
        } catch (Throwable ignore) {
        }

        return false;
    }
}

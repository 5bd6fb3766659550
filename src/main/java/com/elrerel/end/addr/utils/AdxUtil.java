/*
 * Provides a static ad-type mapping and a static check of whether this app's process is currently
 * shown to the user on an unlocked, lit screen.
 */
package com.elrerel.end.addr.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import java.util.List;

public class AdxUtil {

    /**
     * Maps 2 to 1 and 3 to 2, and any other input, for example 0 or 7, to 3.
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
     * Finds this process by pid among the running processes. It returns true only for foreground
     * importance with no keyguard restriction and the screen on. A null service or list, an
     * unmatched pid, or any thrown error yields false.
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

/*
 * Checks that AdmobUtil and AdxUtil agree on two helpers. mapAdType turns 2 into 1, 3 into 2 and
 * any other value into 3. isAppOnScreen is true only when this process, matched by pid, is
 * foreground, the keyguard is not in restricted input mode and the screen is interactive.
 * Robolectric shadows of the activity, keyguard and power services stand in for the system state,
 * and each check call overwrites the state set by the one before.
 */
package com.elrerel.end.addr.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mapAdType() {
        // Each pair is {input, expected}; 0 and 99 show that every value other than 2 or 3 falls
        // to 3.
        for (int[] pair : new int[][] {{2, 1}, {3, 2}, {0, 3}, {99, 3}}) {
            assertEquals(pair[1], AdmobUtil.mapAdType(pair[0]));
            assertEquals(pair[1], AdxUtil.mapAdType(pair[0]));
        }
    }

    @Test
    public void isAppOnScreen() {
        // The first row meets all three conditions, and each row after it breaks exactly one of
        // them.
        check(true, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, false, true);
        check(false, ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND, false, true);
        check(false, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, true, true);
        check(false, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, false, false);
        // With no running processes our pid is not found, so both helpers must answer false.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.emptyList());
        assertEquals(false, AdmobUtil.isAppOnScreen(app));
        assertEquals(false, AdxUtil.isAppOnScreen(app));
    }

    private void check(boolean expected, int importance, boolean keyguard, boolean screenOn) {
        ActivityManager.RunningAppProcessInfo ours = new ActivityManager.RunningAppProcessInfo();
        ours.pid = android.os.Process.myPid();
        ours.importance = importance;
        // A foreground entry with another pid is listed first, so the background row can only give
        // false if the helpers match on pid instead of taking the first entry or any foreground
        // one.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.pid = ours.pid + 1;
        other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Arrays.asList(other, ours));
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE))
                .setinRestrictedInputMode(keyguard);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(screenOn);
        assertEquals(expected, AdmobUtil.isAppOnScreen(app));
        assertEquals(expected, AdxUtil.isAppOnScreen(app));
    }
}

/*
 * Checks MLTechApp.initialize against Robolectric's application: getInstance throws until
 * initialize runs, the stored context is the Application even when an activity is passed, a 10 MiB
 * HTTP response cache is installed, and one broadcast goes to each receiver that resolves
 * ACTION_INIT. A second initialize must send no more broadcasts.
 */
package com.elrerel.pts.cute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.http.HttpResponseCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MLTechAppTest {

    @Test
    public void initializeOnce() throws Exception {
        // Clears the static instance by reflection so the test starts uninitialized whatever ran
        // earlier in the same process.
        Field instance = MLTechApp.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        IllegalStateException e = assertThrows(IllegalStateException.class, MLTechApp::getInstance);
        assertEquals("MLTechApp is not initialized, please call MLTechApp.initialize(Context context) first.",
                e.getMessage());

        Application app = RuntimeEnvironment.getApplication();
        // Two receivers resolve ACTION_INIT: one from another package, registered first, and one
        // from this app.
        receiver(app, "com.other.app", "com.other.app.InitReceiver");
        receiver(app, app.getPackageName(), "com.elrerel.pts.cute.InitReceiver");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        MLTechApp.initialize(activity);

        assertSame(app, MLTechApp.getInstance().getApplicationContext());
        // 10485760 is 10 × 1024 × 1024 bytes.
        assertEquals(10485760, HttpResponseCache.getInstalled().maxSize());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Broadcasts follow the order in which the receivers resolved, and each one names its
        // receiver's component explicitly.
        assertEquals(2, sent.size());
        assertEquals("com.other.app/.InitReceiver", sent.get(0).getComponent().flattenToShortString());
        assertEquals(MLTechApp.ACTION_INIT, sent.get(1).getAction());
        assertEquals("com.elrerel.pts.cute.InitReceiver", sent.get(1).getComponent().getClassName());

        // The instance already exists, so this call must neither resolve receivers again nor
        // broadcast.
        MLTechApp.initialize(activity);
        assertEquals(2, shadowOf(app).getBroadcastIntents().size());
    }

    /**
     * Builds the ResolveInfo the package manager returns for a receiver, carrying only its class
     * name and package.
     */
    private static void receiver(Application app, String packageName, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = name;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MLTechApp.ACTION_INIT), info);
    }
}

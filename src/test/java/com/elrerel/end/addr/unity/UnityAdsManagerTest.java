/*
 * Checks UnityAdsManager against the stub SDK: that it starts Unity Ads, relays each
 * IUnityAdsListener callback to its own listener in order, drops callbacks once that listener is
 * null, and that UnityUtil.toErrorCode maps SDK errors to numbers. The tests share the singleton
 * from getInstance, so a listener set in one test stays for the next unless it is cleared, as
 * relaysCallbacksToTheListener does at its end.
 */
package com.elrerel.end.addr.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elrerel.end.addr.utils.UnityUtil;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsManagerTest {

    @Test
    public void initializeStartsTheSdkOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The stub only sets a flag, so these asserts show that the SDK is marked initialized and
        // stays so after a second call with another game id.
        UnityAdsManager.getInstance().initialize(activity, "1234");
        assertTrue(UnityAds.isInitialized());
        UnityAdsManager.getInstance().initialize(activity, "5678");
        assertTrue(UnityAds.isInitialized());
    }

    @Test
    public void relaysCallbacksToTheListener() {
        List<String> calls = new ArrayList<>();
        UnityAdsManager manager = UnityAdsManager.getInstance();
        manager.setListener(new UnityAdsManager.UnityAdsListener() {
            public void onReady(String placementId) {
                calls.add("ready " + placementId);
            }

            public void onStart(String placementId) {
                calls.add("start " + placementId);
            }

            public void onFinish(String placementId, UnityAds.FinishState finishState) {
                calls.add("finish " + placementId + " " + finishState);
            }

            public void onError(UnityAds.UnityAdsError unityAdsError, String message) {
                calls.add("error " + unityAdsError + " " + message);
            }
        });
        // Each entry joins the call name, the placement and the enum name, for example "finish
        // video SKIPPED".
        relay(manager);
        assertEquals(List.of("ready video", "start video", "finish video SKIPPED",
                "error INTERNAL_ERROR broken"), calls);
        // With no listener the manager must drop the callbacks without throwing, so the list stays
        // at the four entries from the first relay.
        manager.setListener(null);
        relay(manager);
        assertEquals(4, calls.size());
    }

    /**
     * Calls the manager's callback methods directly, acting as the SDK, since the stub SDK never
     * calls back.
     */
    private static void relay(UnityAdsManager manager) {
        manager.onUnityAdsReady("video");
        manager.onUnityAdsStart("video");
        manager.onUnityAdsFinish("video", UnityAds.FinishState.SKIPPED);
        manager.onUnityAdsError(UnityAds.UnityAdsError.INTERNAL_ERROR, "broken");
    }

    @Test
    public void toErrorCode() {
        // INVALID_ARGUMENT gives 2, while NOT_INITIALIZED and a null error both give 3, so null
        // must not throw.
        assertEquals(2, UnityUtil.toErrorCode(UnityAds.UnityAdsError.INVALID_ARGUMENT));
        assertEquals(3, UnityUtil.toErrorCode(UnityAds.UnityAdsError.NOT_INITIALIZED));
        assertEquals(3, UnityUtil.toErrorCode(null));
    }
}

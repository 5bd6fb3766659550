/*
 * Wraps the Unity Ads SDK in one lazily created shared object that registers itself as the SDK's
 * listener and passes each SDK callback on to one app-supplied listener. Callers take the object
 * from getInstance, set a listener, then call initialize with an activity and game id. Callbacks
 * that arrive while no listener is set are dropped.
 */
package com.elrerel.end.addr.unity;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsManager implements IUnityAdsListener {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private volatile static UnityAdsManager instance;
    /**
     * Only one listener is held: each setListener call replaces the previous one, and null stops
     * forwarding.
     */
    private UnityAdsListener listener;

    public static UnityAdsManager getInstance() {
        if (instance == null) {
            synchronized (UnityAdsManager.class) {
                if (instance == null) {
                    instance = new UnityAdsManager();
                }
            }
        }
        return instance;
    }

    private UnityAdsManager() {
    }

    public void setListener(UnityAdsListener listener) {
        this.listener = listener;
    }

    public void initialize(Activity activity, String gameId) {
        // Skips the call when the SDK reports it is already set up, so later calls do nothing.
        if (!UnityAds.isInitialized()) {
            UnityAds.initialize(activity, gameId, this);
        }
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        if (listener != null) {
            listener.onReady(placementId);
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        if (listener != null) {
            listener.onStart(placementId);
        }
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        if (listener != null) {
            listener.onFinish(placementId, finishState);
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        if (listener != null) {
            listener.onError(unityAdsError, message);
        }
    }

    public interface UnityAdsListener {

        void onReady(String placementId);

        void onStart(String placementId);

        void onFinish(String placementId, UnityAds.FinishState finishState);

        void onError(UnityAds.UnityAdsError unityAdsError, String message);
    }
}

/*
 * Turns a Unity Ads error into an integer code. INVALID_ARGUMENT gives 2, and any other value,
 * including null, gives 3.
 */
package com.elrerel.end.addr.utils;

import com.unity3d.ads.UnityAds;

public class UnityUtil {

    public static int toErrorCode(UnityAds.UnityAdsError error) {
        if (error == UnityAds.UnityAdsError.INVALID_ARGUMENT) {
            return 2;
        }
        return 3;
    }
}

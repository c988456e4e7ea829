// Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): no network, no real videos.
package com.unity3d.ads.log;

import android.util.Log;

public final class DeviceLog {
    private DeviceLog() {
    }

    public static void debug(String message) {
        Log.d("UnityAds", message);
    }
}

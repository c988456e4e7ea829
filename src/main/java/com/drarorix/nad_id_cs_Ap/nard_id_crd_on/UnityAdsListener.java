/*
 * Receives Unity Ads lifecycle events and writes the ready, start and finish events with their
 * placement id to the SDK debug log; errors are ignored.
 */
package com.drarorix.nad_id_cs_Ap.nard_id_crd_on;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.log.DeviceLog;

public class UnityAdsListener implements IUnityAdsListener {
    @Override
    public void onUnityAdsReady(String placementId) {
        DeviceLog.debug("onUnityAdsReady: " + placementId);
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        DeviceLog.debug("onUnityAdsStart: " + placementId);
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        // Logs the finish state together with the placement, such as a skipped or completed video.
        DeviceLog.debug("onUnityAdsFinish: " + placementId + " - " + result);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }

}

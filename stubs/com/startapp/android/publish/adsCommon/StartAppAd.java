// Stand-in for the StartApp SDK (an ad service, not rebuilt here): it only logs what it is asked.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public final class StartAppAd {
    private StartAppAd() {
    }

    public static void showAd(Context context) {
        Log.i("StartApp", "showAd on " + context.getClass().getSimpleName());
    }
}

package com.drarorix.nad_id_cs_Ap.nard_id_crd_on;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/** What the screen tests share: clicks, the page a started Intent opens, and the ads on a screen. */
final class Screens {
    private Screens() {
    }

    /** Clicks the view and returns the Intent that the click started, if any. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The Intent opens Web_Act with the URL under the key alone, and Web_Act loads that URL. */
    static void assertOpensPage(Intent sent, String key, String url) {
        assertEquals(Web_Act.class.getName(), sent.getComponent().getClassName());
        assertEquals(Collections.singleton(key), sent.getExtras().keySet());
        assertEquals(url, sent.getStringExtra(key));
        Web_Act page = Robolectric.buildActivity(Web_Act.class, sent).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        shadowOf(page).getNextStartedActivity(); // its permission request
    }

    /** The banner, the native ad with its AdChoices, as each screen's onCreate puts them. */
    static void assertAds(Activity activity) {
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        ViewGroup nativeAd = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildAt(0);
        assertEquals(activity.getString(R.string.FaceBook_Native),
                ((TextView) nativeAd.findViewById(R.id.native_ad_title)).getText().toString());
        assertTrue(((ViewGroup) nativeAd.findViewById(R.id.ad_choices_container_native)).getChildAt(0) instanceof AdChoicesView);
    }

    static InterstitialAd interstitial(Activity activity) {
        return ReflectionHelpers.getField(activity, "FcBinterstitialAd");
    }

    /** Listens to the screen's current interstitial and returns the names of the events it hears. */
    static List<String> listen(InterstitialAd ad) {
        List<String> heard = new ArrayList<>();
        ad.setAdListener((InterstitialAdListener) Proxy.newProxyInstance(Screens.class.getClassLoader(),
                new Class<?>[]{InterstitialAdListener.class}, (proxy, method, args) -> {
                    heard.add(method.getName());
                    return null;
                }));
        return heard;
    }

    /** What the app's UnityAdsListener has written to the Unity Ads log. */
    static List<String> unityLog() {
        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityAds")) {
            log.add(item.msg);
        }
        return log;
    }

    /** Clicks a button that opens a page, then checks the ad that the click shows. */
    static void assertOpensPageWithAd(Activity activity, int id, String key, String url, char ad) {
        assertOpensPageWithAd(activity, () -> click(activity, id), key, url, ad);
    }

    /**
     * Taps what opens a page, then checks the ad that the tap shows: 'F' shows the loaded
     * interstitial and loads a fresh one, 'U' plays the Unity video, '-' leaves the interstitial alone.
     */
    static void assertOpensPageWithAd(Activity activity, Supplier<Intent> tap, String key, String url, char ad) {
        InterstitialAd before = interstitial(activity);
        List<String> heard = listen(before);
        int unityLogs = unityLog().size();
        assertOpensPage(tap.get(), key, url);
        assertEquals(url, ad == 'F', heard.contains("onInterstitialDisplayed"));
        assertEquals(url, ad == 'F', interstitial(activity) != before);
        assertTrue(interstitial(activity).isAdLoaded());
        List<String> unity = unityLog();
        assertEquals(url, ad == 'U' ? List.of("onUnityAdsStart: rewardedVideo", "onUnityAdsFinish: rewardedVideo - COMPLETED")
                : List.of(), unity.subList(unityLogs, unity.size()));
    }
}

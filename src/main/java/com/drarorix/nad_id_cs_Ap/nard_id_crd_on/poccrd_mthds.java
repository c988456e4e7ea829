/*
 * Presents a screen of three buttons, each of which opens Web_Act with its own intent extra key
 * and address, while showing ads from Facebook Audience Network and initialising Unity Ads.
 * onCreate starts the native ad, the banner and the first interstitial load before it wires up the
 * buttons. Each button click starts Web_Act and then calls FCBshowInterstitial. That method shows
 * the interstitial if it has loaded, and in either case replaces it with a newly loaded one whose
 * placement id is picked at random from FCBinterstatialIds. The native ad's view is built only
 * once its load callback confirms that the ad is the current one.
 */
package com.drarorix.nad_id_cs_Ap.nard_id_crd_on;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class poccrd_mthds extends AppCompatActivity {
    /**
     * Bound in onCreate after the ad calls; each click listener sends a different key that Web_Act
     * reads.
     */
    Button  Result, RpooNo, Schedule;
    private InterstitialAd FcBinterstitialAd;
    private NativeAd FacnativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout FacadView;
    private AdView adView;
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();

    /**
     * FCBgetInterstitialId picks from the first 24 entries by index, so the array must hold at
     * least 24 ids; it holds exactly 24.
     */
    String[] FCBinterstatialIds = {
            "FB_INTERSTITIAL_PLACEMENT_ID_01",
            "FB_INTERSTITIAL_PLACEMENT_ID_02",
            "FB_INTERSTITIAL_PLACEMENT_ID_03",
            "FB_INTERSTITIAL_PLACEMENT_ID_04",
            "FB_INTERSTITIAL_PLACEMENT_ID_05",
            "FB_INTERSTITIAL_PLACEMENT_ID_06",
            "FB_INTERSTITIAL_PLACEMENT_ID_07",
            "FB_INTERSTITIAL_PLACEMENT_ID_08",
            "FB_INTERSTITIAL_PLACEMENT_ID_09",
            "FB_INTERSTITIAL_PLACEMENT_ID_10",
            "FB_INTERSTITIAL_PLACEMENT_ID_11",
            "FB_INTERSTITIAL_PLACEMENT_ID_12",
            "FB_INTERSTITIAL_PLACEMENT_ID_13",
            "FB_INTERSTITIAL_PLACEMENT_ID_14",
            "FB_INTERSTITIAL_PLACEMENT_ID_15",
            "FB_INTERSTITIAL_PLACEMENT_ID_16",
            "FB_INTERSTITIAL_PLACEMENT_ID_17",
            "FB_INTERSTITIAL_PLACEMENT_ID_18",
            "FB_INTERSTITIAL_PLACEMENT_ID_19",
            "FB_INTERSTITIAL_PLACEMENT_ID_20",

            "FB_INTERSTITIAL_PLACEMENT_ID_21",
            "FB_INTERSTITIAL_PLACEMENT_ID_22",
            "FB_INTERSTITIAL_PLACEMENT_ID_23",
            "FB_INTERSTITIAL_PLACEMENT_ID_24",
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sindh_lyut);
        // Initialising shows nothing by itself; only displY shows a Unity ad, and it first checks
        // isReady.
        UnityAds.initialize(this, "UNITY_GAME_ID", unityAdsListener);
        FCBshowNativeAd();
        showBanner();
        FCBloadInterstitial();
        Result = findViewById(R.id.swat_result);
        RpooNo = findViewById(R.id.swat_RollNo);
        Schedule = findViewById(R.id.swat_Schedule);

        Result.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent loadUrlIntent = new Intent(poccrd_mthds.this, Web_Act.class);
                // The key must be one that Web_Act reads; Web_Act loads whatever address is stored
                // under it.
                loadUrlIntent.putExtra("satresult", "http://id.nadra.gov.pk/modify-id/");
                startActivity(loadUrlIntent);
                // The interstitial is requested after startActivity, so it is shown while Web_Act
                // is opening.
                FCBshowInterstitial();
            }
        });
        RpooNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent loadUrlIntent = new Intent(poccrd_mthds.this, Web_Act.class);
                loadUrlIntent.putExtra("swrollno", "http://id.nadra.gov.pk/cancel-id/");
                startActivity(loadUrlIntent);
                FCBshowInterstitial();
            }
        });
        Schedule.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent loadUrlIntent = new Intent(poccrd_mthds.this, Web_Act.class);
                loadUrlIntent.putExtra("swschedul", "http://id.nadra.gov.pk/pakistan-origin-card/");
                startActivity(loadUrlIntent);
                FCBshowInterstitial();
            }
        });
    }

    public void showBanner() {
        // The placement id comes from a string resource, and the banner is 50 dp high.
        adView = new AdView(this, getString(R.string.FaceBook_Banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // Every callback is empty, so a failed load leaves an empty ad view in the container and
        // is not retried.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading starts only after the view has been attached and its listener set.
        adView.loadAd();
    }

    private void FCBshowNativeAd() {
        FacnativeAd = new NativeAd(this, getString(R.string.FaceBook_Native));
        FacnativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The identity check drops callbacks for any ad other than the one held in
                // FacnativeAd, so only the current request is inflated.
                if (FacnativeAd == null || FacnativeAd != ad) {
                    return;
                }
// Inflate Native Ad into Container
                inflateAd(FacnativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
// Request an ad
        FacnativeAd.loadAd();
    }

    /**
     * Builds the ad layout inside native_ad_container and registers it with the SDK.
     * unregisterView first detaches the ad from any views it was bound to earlier. Each call adds
     * one more view to the container without removing the ones already there.
     */
    private void inflateAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

// Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
// Inflate the Ad view.
        FacadView = (LinearLayout) inflater.inflate(R.layout.fb_native_custome, nativeAdContainer, false);
        nativeAdContainer.addView(FacadView);

// Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container_native);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        // The container is looked up after FacadView has been added, so it can be found in the
        // inflated ad layout. Index 0 puts the AdChoices view before any existing children.
        adChoicesContainer.addView(adChoicesView, 0);

// Create native UI using the ad metadata.
        AdIconView nativeAdIcon = FacadView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = FacadView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = FacadView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = FacadView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = FacadView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = FacadView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = FacadView.findViewById(R.id.native_ad_call_to_action);

// Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // With no call to action the button is INVISIBLE rather than GONE, so it still takes up
        // its space.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

// Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

// Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                FacadView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    void displY() {
        // Shows the rewardedVideo placement only once Unity Ads reports it ready; otherwise it
        // does nothing.
        if (UnityAds.isReady()) {
            UnityAds.show(poccrd_mthds.this, "rewardedVideo");
        }
    }

    public void FCBloadInterstitial() {
        // Each call replaces FcBinterstitialAd with a new ad for a randomly chosen placement and
        // starts loading it. All of its listener callbacks are empty.
        FcBinterstitialAd = new InterstitialAd(this, FCBgetInterstitialId());
        FcBinterstitialAd.loadAd();
        FcBinterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });
    }

    public void FCBshowInterstitial() {
        // Shows the ad only if it has finished loading, then loads a new one either way. For
        // example, a click made before loading completes shows nothing and restarts the load with
        // a new random id.
        if (FcBinterstitialAd.isAdLoaded())
            FcBinterstitialAd.show();
        FCBloadInterstitial();
    }

    public String FCBgetInterstitialId() {
        Random rm = new Random();
        // nextInt(24) gives 0 to 23, so each of the 24 ids has an equal chance; a draw of 23 picks
        // the last entry. A new Random is created on each call.
        return FCBinterstatialIds[rm.nextInt(24)];
    }
}

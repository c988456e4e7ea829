/*
 * Secondary menu screen: four buttons each open Web_Act with one URL under their own extra key. It
 * uses the same ad setup as the main menu. onCreate initializes Unity Ads, then loads a Facebook
 * banner, a native ad and an interstitial before binding listeners. Three buttons try the shared
 * interstitial after launching, which also replaces it with a fresh load, and one tries a Unity
 * rewarded video instead. The native ad is drawn by inflateAd only after its load callback
 * confirms it is still the current request.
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

/**
 * Unlike the main menu, this screen has no drawer and does not initialize StartApp.
 */
public class Aply_gidlin extends AppCompatActivity{
    /**
     * Bound to ids in kpk_layout during onCreate; the names do not say which URL each button
     * opens.
     */
    Button Result, RpooNo, Schedule,reprint;

    private LinearLayout nativeAdContainer;
    private LinearLayout FacadView;

    private AdView adView;
    /**
     * Null until FCBloadInterstitial first runs in onCreate, and replaced on each show attempt.
     */
    private InterstitialAd FcBinterstitialAd;
    /**
     * Native ad of the latest request; compared in the load callback so that a stale ad is not
     * drawn.
     */
    private NativeAd FacnativeAd;
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showBanner and the native ad drawing look up banner_container and native_ad_container,
        // so this layout must define both ids.
        setContentView(R.layout.kpk_layout);

        // Initialization is asynchronous; displY skips the show until Unity reports ready.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
        showBanner();
        FCBshowNativeAd();//native

        // Has to run before listeners are bound, because FCBshowInterstitial uses the field
        // without a null check.
        FCBloadInterstitial();//interstitial
        
        Result = findViewById(R.id.pesh_result);
        RpooNo = findViewById(R.id.rnew);
        Schedule = findViewById(R.id.pes_Schedule);
        reprint = findViewById(R.id.reprnt);


        // Launch first, then try the interstitial; if none has loaded yet, only a new load is
        // started.
        Result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(Aply_gidlin.this, Web_Act.class);
                i.putExtra("pesreslt", "http://id.nadra.gov.pk/modify-id/");
                startActivity(i);
                FCBshowInterstitial();
            }
        });
        RpooNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(Aply_gidlin.this, Web_Act.class);
                i.putExtra("rollno", "http://id.nadra.gov.pk/renew-id/");
                startActivity(i);
                FCBshowInterstitial();
            }
        });
        // The one button here that follows the launch with the Unity rewarded video instead of the
        // interstitial.
        Schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(Aply_gidlin.this, Web_Act.class);
                i.putExtra("pesshdul", "http://id.nadra.gov.pk/cancel-id/");
                startActivity(i);
                displY();
            }
        });
        reprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(Aply_gidlin.this, Web_Act.class);
                i.putExtra("reprnt", "http://id.nadra.gov.pk/reprint-id/");
                startActivity(i);
                FCBshowInterstitial();
            }
        });
    }
    /**
     * Adds a 50dp banner with the resource placement id to banner_container, then loads it; the
     * empty callbacks mean a failure leaves an empty view.
     */
    public void showBanner()
    {
        adView = new AdView(this, getString(R.string.FaceBook_Banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError)
            {
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
            }

            @Override
            public void onAdClicked(Ad ad)
            {
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
            }
        });
        // Request an ad
        adView.loadAd();

    }

    /**
     * Starts the native request; drawing is deferred to onAdLoaded, which calls inflateAd.
     */
    private void FCBshowNativeAd(){
        /* NativeAd */
        FacnativeAd = new NativeAd(this, getString(R.string.FaceBook_Native));
        FacnativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad){
                // Skips drawing if the field was cleared or reassigned to a newer request, so only
                // the current ad reaches the layout.
                if (FacnativeAd == null || FacnativeAd != ad) {
                    return;
                }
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
        FacnativeAd.loadAd();
    }

    /**
     * The parameter shadows the field, so the ad passed in by the callback is the one drawn and
     * registered.
     */
    private void inflateAd(NativeAd FacnativeAd) {

        // Clears any previous interaction registration before the views are bound again at the
        // end.
        FacnativeAd.unregisterView();

        nativeAdContainer = findViewById(R.id.native_ad_container);

// Inflate the Ad view.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated unattached so the container's layout params apply, then added explicitly on the
        // next line.
        FacadView = (LinearLayout) inflater.inflate(R.layout.fb_native_custome, nativeAdContainer, false);
        nativeAdContainer.addView(FacadView);

// Create the AdChoicesView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container_native);
        // Inserted at index 0 so the AdChoices view comes before any other child; the container is
        // found from the activity root, which already includes the new ad view.
        AdChoicesView adChoicesView = new AdChoicesView(this, FacnativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = FacadView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = FacadView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = FacadView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = FacadView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = FacadView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = FacadView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = FacadView.findViewById(R.id.native_ad_call_to_action);

// Setting the Text
        nativeAdTitle.setText(FacnativeAd.getAdvertiserName());
        nativeAdBody.setText(FacnativeAd.getAdBodyText());
        nativeAdSocialContext.setText(FacnativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(FacnativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(FacnativeAd.getAdCallToAction());
        sponsoredLabel.setText(FacnativeAd.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are registered as tap targets; the media
        // and icon views are passed for the SDK to fill.
        FacnativeAd.registerViewForInteraction(FacadView, nativeAdMedia, nativeAdIcon, clickableViews);

    }
    /**
     * Shows the "rewardedVideo" placement only if ready; otherwise nothing happens and nothing is
     * retried.
     */
    void displY(){
        if(UnityAds.isReady()){
            UnityAds.show(this,"rewardedVideo");
        }
    }

    /**
     * Replaces the field with a new instance from a random id and starts loading it; the callbacks
     * are empty, so failures are not handled.
     */
    public void FCBloadInterstitial() {
        FcBinterstitialAd = new InterstitialAd(this, FCBgetInterstitialId());
        FcBinterstitialAd.loadAd();
        FcBinterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

    }

    /**
     * Shows only a loaded ad, then always starts a new load, so an interstitial still loading at
     * click time is discarded.
     */
    public void FCBshowInterstitial(){
        if(FcBinterstitialAd.isAdLoaded())
            FcBinterstitialAd.show();
        FCBloadInterstitial();
    }



    /**
     * 24 entries; the 24 in FCBgetInterstitialId must match this length.
     */
    String[] FCBinterstatialIds = new String[] {
            "YOUR_FB_INTERSTITIAL_ID_1", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_2", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_3", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_4", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_5", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_6", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_7", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_8", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_9", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_10", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_11", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_12", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_13", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_14", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_15", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_16", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_17", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_18", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_19", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_20", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_21", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_22", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_23", // Interstitial
            "YOUR_FB_INTERSTITIAL_ID_24", // Interstitial
    };

    public String FCBgetInterstitialId() {
        Random generator = new Random();
        // nextInt(24) yields 0 to 23, for example 0 selects the first entry; a new Random is
        // created on each call.
        int n = generator.nextInt(24);
        return FCBinterstatialIds[n];
    }

}

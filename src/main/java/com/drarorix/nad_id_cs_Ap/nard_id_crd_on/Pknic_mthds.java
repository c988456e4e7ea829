/*
 * Shows a second menu whose six buttons each open Web_Act at a fixed address, with a banner, a
 * native ad and an ad on each tap. Unlike First_Activity, each button passes its address under its
 * own extra key. The Schedule button shows a Unity Ads rewarded video through displY, while the
 * other five use the rotating Facebook interstitial. The Unity SDK is initialised in onCreate with
 * a UnityAdsListener that only logs events, and the native ad path works as in First_Activity: the
 * load callback passes the ad to inflateAd, which fills a custom layout.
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

public class Pknic_mthds extends AppCompatActivity
{
    /**
     * This is the current native ad request, and onAdLoaded renders only this instance.
     */
    private NativeAd FacnativeAd;
    private LinearLayout FacadView;
    private LinearLayout nativeAdContainer;
    /**
     * All are bound in onCreate, and each id must refer to a Button in punjab_layout.
     */
    Button Result,RpooNo,Schedule,downlodguide,uploddoc,fingrprint;
    /**
     * A single listener instance is created with the activity and passed to UnityAds.initialize.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();
    /**
     * This is the same placement list as in First_Activity; its length must match the nextInt
     * bound in FCBgetInterstitialId.
     */
    String FCBinterstatialIds[]={"FB_INTERSTITIAL_PLACEMENT_ID_01",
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
            "FB_INTERSTITIAL_PLACEMENT_ID_24"};
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout comes first because showBanner and inflateAd find their containers in it.
        setContentView(R.layout.punjab_layout);
        //Initialize Unity Ads
         UnityAds.initialize(this, "UNITY_GAME_ID", unityAdsListener);
        showBanner();
        FCBshowNativeAd();
        // Requesting the interstitial early lets one be ready by the first tap.
        FCBloadInterstitial();
         Result=findViewById(R.id.abtd_result);
        RpooNo=findViewById(R.id.docmnt);
        Schedule=findViewById(R.id.abtd_Schedule);
        downlodguide=findViewById(R.id.downlod);
        uploddoc=findViewById(R.id.uplod);
        fingrprint=findViewById(R.id.figrprint);
        Result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent g=new Intent(Pknic_mthds.this,Web_Act.class);
                // Each button uses a different extra key, so whatever reads the address must check
                // the key that matches the button.
                g.putExtra("abtdreslt","http://id.nadra.gov.pk/photo-requirements/");
                startActivity(g);
                FCBshowInterstitial();
            }
        });
        RpooNo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent g=new Intent(Pknic_mthds.this,Web_Act.class);
                g.putExtra("abtdRollno","http://id.nadra.gov.pk/download-forms/");
                startActivity(g);
                FCBshowInterstitial();
            }
        });
        Schedule.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent g=new Intent(Pknic_mthds.this,Web_Act.class);
                g.putExtra("abtdschedul","http://id.nadra.gov.pk/supp-documents/");
                startActivity(g);
                // Only this button shows the Unity rewarded video, and it does not trigger an
                // interstitial reload.
                displY();
            }
        });
        downlodguide.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent g=new Intent(Pknic_mthds.this,Web_Act.class);
                g.putExtra("guidedownlod","http://id.nadra.gov.pk/download-guides/");
                startActivity(g);
                FCBshowInterstitial();
            }
        });
        uploddoc.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent g=new Intent(Pknic_mthds.this,Web_Act.class);
                g.putExtra("uplod","http://id.nadra.gov.pk/doc-upload-guidelines/");
                startActivity(g);
                FCBshowInterstitial();
            }
        });
        fingrprint.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent g=new Intent(Pknic_mthds.this,Web_Act.class);
                g.putExtra("fingr","http://id.nadra.gov.pk/fingerprint-requirements/");
                startActivity(g);
                FCBshowInterstitial();
            }
        });
    }
    /*
    * Facebook Banner Ad Code.
    */
    private AdView adView;

    /**
     * Sets up the banner as in First_Activity: the view is added to banner_container first, its
     * callbacks are empty, and loadAd runs last.
     */
    public void showBanner() {
        // Instantiate an AdView object.
        // NOTE: The placement ID from the Facebook Monetization Manager identifies each ad
        //       you set up.
        adView = new AdView(this, getString(R.string.FaceBook_Banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Set an ad listener to catch notifications of ad events.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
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

        // Request an ad.
        adView.loadAd();
    }
    /**
     * Requests the native ad; rendering happens only in onAdLoaded, and a load error leaves
     * native_ad_container without this child.
     */
    private void FCBshowNativeAd() {
        FacnativeAd = new NativeAd(this, getString(R.string.FaceBook_Native));

        FacnativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (FacnativeAd == null || FacnativeAd != ad) {
                    // Returns when the callback reports an ad other than the current FacnativeAd.
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(FacnativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        FacnativeAd.loadAd();
    }

    private void inflateAd(NativeAd nativeAd)
    {

        // Removes earlier bindings before the views are registered again below.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the ad_unit layout.
        FacadView = (LinearLayout) inflater.inflate(R.layout.fb_native_custome, nativeAdContainer, false);
        // The layout was inflated unattached and is appended here, so each call adds one more copy
        // to the container.
        nativeAdContainer.addView(FacadView);
        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container_native);
        // It is placed at index 0 of the choices container. The lookup runs on the whole window,
        // so it also sees views in the layout just added.
        AdChoicesView adChoicesView = new AdChoicesView(Pknic_mthds.this, nativeAd, true);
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
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The title and the button take clicks, and the media and icon views are handed to the SDK
        // to fill.
        nativeAd.registerViewForInteraction(
                FacadView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
    /**
     * Shows the rewardedVideo placement only when UnityAds.isReady() returns true; otherwise it
     * returns without showing anything or retrying.
     */
    void displY()
    {
        // Show the rewarded video if Unity Ads has it ready
        if (UnityAds.isReady())
        {
            UnityAds.show(Pknic_mthds.this, "rewardedVideo");

        }
    }

    public void FCBloadInterstitial()
    {
        // Replaces the field with a new interstitial that uses a random placement id, and starts
        // loading it.
        FcBinterstitialAd = new InterstitialAd(this,  FCBgetInterstitialId());
        FcBinterstitialAd.loadAd();
        // Every callback is empty, and FCBshowInterstitial polls isAdLoaded instead.
        FcBinterstitialAd.setAdListener(new InterstitialAdListener()
        {
            @Override
            public void onInterstitialDisplayed(Ad ad)
            {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {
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
    public void FCBshowInterstitial() {
        // Shows the current ad only once it has loaded, then requests a new one in every case, so
        // a shown ad is never shown twice.
        if (FcBinterstitialAd.isAdLoaded()) {
            FcBinterstitialAd.show();

        }
        FCBloadInterstitial();
    }
    /**
     * Java allows this field to be declared after the code that uses it. It stays null until
     * onCreate calls FCBloadInterstitial, so FCBshowInterstitial must not run before then.
     */
    private InterstitialAd FcBinterstitialAd;

    public String FCBgetInterstitialId()
    {

        // nextInt(24) yields 0 to 23; for example, a draw of 23 returns the last of the 24 ids.
        Random random=new Random();
        return FCBinterstatialIds[random.nextInt(24)];
    }
}

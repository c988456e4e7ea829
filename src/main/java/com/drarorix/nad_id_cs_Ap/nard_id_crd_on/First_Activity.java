/*
 * Presents a menu screen of buttons, each of which opens another screen and then tries to show a
 * full-screen ad, while a banner and a native ad fill containers reserved in the layout. onCreate
 * must set the content view before FCBshowBanner and FCBshowNativeAd run, because both look up
 * their containers by id in that layout. Facebook interstitials rotate through a list of placement
 * ids: FCBloadInterstitial picks one through FCBInterstitialId, and FCBshowInterstitial shows the
 * current ad if it has finished loading and then replaces it with a fresh request. Four buttons
 * show a StartApp ad instead, which depends on StartAppSDK.init having run first in onCreate. The
 * native ad's load callback hands the ad to inflateAd, which fills a custom layout from the ad's
 * metadata.
 */
package com.drarorix.nad_id_cs_Ap.nard_id_crd_on;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class First_Activity extends AppCompatActivity
{
    /**
     * Holds the inflated native ad layout and is reassigned each time inflateAd runs.
     */
    private LinearLayout FacadView;
    /**
     * This container in first_layout receives the native ad layout; it is looked up in inflateAd,
     * not in onCreate.
     */
    private LinearLayout nativeAdContainer;
    /**
     * This is the current interstitial, replaced by a new instance on every FCBloadInterstitial
     * call, so FCBshowInterstitial checks the most recent request.
     */
    private InterstitialAd FcBinterstitialAd;
    /**
     * This is the current native ad request; onAdLoaded compares the reported ad with this field
     * and ignores any other instance.
     */
    private NativeAd FacnativeAd;
    /**
     * All are bound in onCreate; every button except nadra opens Web_Act with its own address.
     */
    Button cnictracking,nadra,passporttracking,renewguideline,renewpassport,lost
            ,requiredocument,ordinarypassport,official,diplomatic,visa,imigration;
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
        // System.exit(0) ends the whole process right after this activity finishes, so no other
        // activity of the app survives a back press.
        System.exit(0);
    }
    /*
     * Shows an exit confirmation dialog.
     */
    void ExitDialog()
    {
        // setCancelable(false) stops the back key and outside taps from dismissing the dialog, so
        // the user must pick one of the two buttons.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Yes closes only this activity with finish; unlike onBackPressed, it does
                        // not end the process.
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // No only dismisses the dialog and leaves the activity as it was.
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();

        alert.show();

    }
/**
 * These are the interstitial placement ids to rotate through. The array's length must stay equal
 * to the bound passed to nextInt in FCBInterstitialId, because a bound above the length throws
 * ArrayIndexOutOfBoundsException.
 */
String FacbinterstatialIds[]={"FB_INTERSTITIAL_PLACEMENT_ID_01",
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
    /**
     * Returns a uniformly random entry: nextInt(24) gives 0 to 23, so a draw of 5 yields the sixth
     * id. A new Random is created on each call.
     */
    public   String FCBInterstitialId()
    {
        Random random=new Random();
        return FacbinterstatialIds[random.nextInt(24)];
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Initialises the StartApp SDK with an app id from a string resource before any button can
        // call StartAppAd.showAd.
        StartAppSDK.init(this, getString(R.string.statapp_id), true);
        // The layout must be set before the three ad calls below, because they find their
        // containers with findViewById, and a missing container would throw a NullPointerException
        // at addView.
        setContentView(R.layout.first_layout);
        FCBshowBanner ();
        // Loading the first interstitial here gives it time to finish before the first button tap
        // calls FCBshowInterstitial.
        FCBloadInterstitial();
        FCBshowNativeAd();
          // Each id must exist in first_layout and refer to a Button, since every field is typed
          // Button.
          cnictracking=findViewById(R.id.cnictracking);
        nadra=findViewById(R.id.nadramain);
        passporttracking=findViewById(R.id.passporttracking);
        renewguideline=findViewById(R.id.renewguideline);
        renewpassport=findViewById(R.id.renewpassport);
        lost=findViewById(R.id.lost);
        requiredocument=findViewById(R.id.requiredocument);
        ordinarypassport=findViewById(R.id.ordinarypassport);
        official=findViewById(R.id.official);
        diplomatic=findViewById(R.id.diplomatic);
        visa=findViewById(R.id.visa);
        imigration=findViewById(R.id.imigration);
        nadra.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This is the only button that opens Activty_main instead of Web_Act, and it
                // passes no extra.
                Intent b = new Intent(First_Activity.this,Activty_main.class);
                startActivity(b);
                FCBshowInterstitial();
            }
        });
        cnictracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent b = new Intent(First_Activity.this,Web_Act.class);
                // Every web button here passes its address under the same key, pasprt, so the
                // screen that reads it needs only that one key.
                b.putExtra("pasprt","http://pakconsulatemilan.com/Nadra/style.php");
                startActivity(b);
                FCBshowInterstitial();
            }
        });
        passporttracking.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                Intent b = new Intent(First_Activity.this,Web_Act.class);
                b.putExtra("pasprt","http://tracking.dgip.gov.pk/");
                startActivity(b);
                // This button and three others show a StartApp ad instead of the Facebook
                // interstitial; the choice of network is fixed per button.
                StartAppAd.showAd(First_Activity.this);
            }
        });
        renewguideline.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent b = new Intent(First_Activity.this,Web_Act.class);
                // %20 is the URL-encoded space, and the fragment after # selects a section of the
                // same page; the lost, ordinary and renew buttons share that page.
                b.putExtra("pasprt","http://www.dgip.gov.pk/Files/Ordinary%20Passport.aspx#Renewal");
                startActivity(b);
                StartAppAd.showAd(First_Activity.this);
            }
        });
        renewpassport.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent b = new Intent(First_Activity.this,Web_Act.class);
                b.putExtra("pasprt","https://onlinemrp.nadra.gov.pk/e-passport/");
                startActivity(b);
                FCBshowInterstitial();
            }
        });
        lost.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent b = new Intent(First_Activity.this,Web_Act.class);
                b.putExtra("pasprt","http://www.dgip.gov.pk/Files/Ordinary%20Passport.aspx#LP");
                startActivity(b);
                FCBshowInterstitial();
            }
        });
        requiredocument.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent b = new Intent(First_Activity.this,Web_Act.class);
                b.putExtra("pasprt","https://onlinemrp.dgip.gov.pk/supp-docs/");
                startActivity(b);
                StartAppAd.showAd(First_Activity.this);
            }
        });
        ordinarypassport.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent b = new Intent(First_Activity.this,Web_Act.class);
                b.putExtra("pasprt","http://www.dgip.gov.pk/Files/Ordinary%20Passport.aspx#OP");
                startActivity(b);
                FCBshowInterstitial();
            }
        });
        official.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent b = new Intent(First_Activity.this,Web_Act.class);
                b.putExtra("pasprt","http://www.dgip.gov.pk/Files/Passport.aspx");
                startActivity(b);
                FCBshowInterstitial();
            }
        });
        diplomatic.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent b = new Intent(First_Activity.this,Web_Act.class);
                b.putExtra("pasprt","http://www.dgip.gov.pk/Files/Passport.aspx#DP");
                startActivity(b);
                StartAppAd.showAd(First_Activity.this);
            }
        });
        visa.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent b = new Intent(First_Activity.this,Web_Act.class);
                b.putExtra("pasprt","http://www.dgip.gov.pk/Files/Visa.aspx");
                startActivity(b);
                FCBshowInterstitial();
            }
        });
        imigration.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent b = new Intent(First_Activity.this,Web_Act.class);
                b.putExtra("pasprt","http://www.dgip.gov.pk/Files/Immigration.aspx");
                startActivity(b);
                FCBshowInterstitial();
            }
        });

    }
    /*
     * Load Facebook native ad.
     */
    private void FCBshowNativeAd() {
        // Creates the native ad from a string-resource placement id, sets its listener and then
        // requests it. The ad is shown only when onAdLoaded fires, and on an error the container
        // simply stays empty.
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
                    // Returns when the field is null or holds an instance other than the one
                    // reported, so only the current request is rendered.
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
    /*
     * Inflate the facebook ad view
     */
    private void inflateAd(NativeAd nativeAd)
    {
        // Clears any earlier view registration on this ad before registerViewForInteraction binds
        // it again at the end.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the ad_unit layout.
        FacadView = (LinearLayout) inflater.inflate(R.layout.fb_native_custome, nativeAdContainer, false);
        // The layout was inflated with attachToRoot false, so it takes its layout parameters from
        // the container but is attached only here; each call appends one more copy.
        nativeAdContainer.addView(FacadView);
        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container_native);
        // The AdChoicesView goes in at index 0, ahead of any other child. The container lookup
        // runs on the whole window, so it also sees views inside the native layout just added.
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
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
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action, and
        // the text below is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button take clicks; the media and icon views are
        // passed separately so the SDK can fill them with the ad's image and icon.
        nativeAd.registerViewForInteraction(
                FacadView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
    /*
     * Facebook Banner Ad Code.
     */
    AdView FcbadView;

    /**
     * Creates a 50dp-high banner from a string-resource placement id and adds it to
     * banner_container before loading. Its listener callbacks do nothing, so a failed load leaves
     * an empty banner view in place.
     */
    public void FCBshowBanner() {
        // Instantiate an AdView object.
        // NOTE: The placement ID from the Facebook Monetization Manager identifies each ad
        //       you set up.
        FcbadView = new AdView(this, getString(R.string.FaceBook_Banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(FcbadView);
        // Set an ad listener to catch notifications of ad events.
        FcbadView.setAdListener(new AdListener() {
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
        FcbadView.loadAd();
    }
    /*
     * Facebook Interstitial Ad Code.
     */
    public void FCBloadInterstitial()
    {
        // Each call builds a new instance with a randomly chosen placement id and drops the
        // reference to the previous one.
        FcBinterstitialAd = new InterstitialAd(this,  FCBInterstitialId());
        FcBinterstitialAd.loadAd();
        // Every callback is empty; readiness is found by polling isAdLoaded in
        // FCBshowInterstitial.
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
        // Shows the ad only if it has finished loading, so a tap during loading shows nothing. A
        // new interstitial is requested in either case, which means a shown ad is never shown
        // again and a still-loading one is replaced.
        if (FcBinterstitialAd.isAdLoaded()) {
            FcBinterstitialAd.show();

        }
        FCBloadInterstitial();
    }

}

/*
 * Main menu screen: buttons and navigation drawer items mostly open the Web_Act screen with one
 * URL extra, or open other screens, and ads from three ad libraries are shown along the way.
 * onCreate first initializes StartApp and Unity Ads. It then starts a Facebook native ad load, an
 * interstitial load and a banner load, and only then binds the click listeners. One interstitial
 * field is shared by all listeners: FCBshowInterstitial shows it if loaded, then replaces it with
 * a new instance built from a randomly picked id. The native ad is drawn later by inflateAd, and
 * only when its load callback confirms it is still the current request.
 */
package com.drarorix.nad_id_cs_Ap.nard_id_crd_on;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The activity is its own drawer item listener, so onNavigationItemSelected receives drawer taps
 * once onCreate registers it on nav_view.
 */
public class Activty_main extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Banner view created in showBanner; it stays attached to banner_container for the activity's
     * lifetime.
     */
    private AdView adView;
    /**
     * Set only inside inflateAd, so it stays null until a native ad has loaded.
     */
    private LinearLayout nativeAdContainer;
    private LinearLayout FacadView;

    /**
     * Bound to layout ids in onCreate; the field names are not tied to what each button opens, so
     * check the listener bodies below for the targets.
     */
    Button Abbottabad, Peshwar, Swat, family, complain, likeus, share, verify, tracking, overseas;

    /**
     * Native ad of the latest request; the load callback compares against it so that an ad from an
     * earlier request is not drawn.
     */
    private NativeAd FacnativeAd;

    /**
     * Passed to UnityAds.initialize; being final, one listener instance serves the whole activity
     * lifetime.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();


    /**
     * Current interstitial, replaced on every FCBshowInterstitial call; it is null until
     * FCBloadInterstitial first runs in onCreate.
     */
    private InterstitialAd FcBinterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {



        // Runs before super.onCreate and setContentView, with the app id read from string
        // resources.
        StartAppSDK.init(this, getString(R.string.statapp_id), true);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // Initialization is asynchronous; displY checks UnityAds.isReady, so a show request made
        // before Unity is ready is simply skipped.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);

        // Only starts the request; inflateAd runs later from the load callback and needs the
        // layout set above to find native_ad_container.
        FCBshowNativeAd();//native


        // Must run before any listener below can fire, because FCBshowInterstitial dereferences
        // FcBinterstitialAd without a null check.
        FCBloadInterstitial();

        // Needs banner_container from activity_main, so it has to come after setContentView.
        showBanner();



        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button; syncState makes the
        // indicator match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // Each id must exist in activity_main; a missing id returns null and the
        // setOnClickListener call below would throw.
        Abbottabad = findViewById(R.id.atd);
        Peshwar = findViewById(R.id.pash);
        Swat = findViewById(R.id.swat);
        complain = findViewById(R.id.coplin);
        family = findViewById(R.id.family);
        likeus = findViewById(R.id.fblike);
        share = findViewById(R.id.share);
        verify = findViewById(R.id.verify);
        tracking = findViewById(R.id.idtrck);
        overseas= findViewById(R.id.overses);

        // Each web button passes its URL under its own extra key; this one follows the launch with
        // a Unity rewarded video instead of the interstitial.
        complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activty_main.this, Web_Act.class);
                i.putExtra("com", "https://www.nadra.gov.pk/complaint/\n");
                startActivity(i);
                displY();
            }
        });
        // Launch first, then try the interstitial; if none is loaded yet, only a new load is
        // started.
        overseas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activty_main.this, Web_Act.class);
                i.putExtra("ovrses", "http://id.nadra.gov.pk/new-nicop/");
                startActivity(i);
                FCBshowInterstitial();
            }
        });
        tracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activty_main.this, Web_Act.class);
                i.putExtra("trc", "https://www.nadra.gov.pk/complaint/\n");
                startActivity(i);
                FCBshowInterstitial();
            }
        });
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activty_main.this, Web_Act.class);
                i.putExtra("ver", "http://id.nadra.gov.pk/verify-id/");
                startActivity(i);
                FCBshowInterstitial();
            }
        });
        family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activty_main.this, Web_Act.class);
                i.putExtra("fam", "http://id.nadra.gov.pk/family-registration-certificate/");
                startActivity(i);
                FCBshowInterstitial();
            }
        });
        // Opens Web_Act with no ad attempt afterwards.
        likeus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activty_main.this, Web_Act.class);
                i.putExtra("fblike", "https://www.facebook.com/ExampleDeveloperPage/");
                startActivity(i);
            }
        });
        // Plain text ACTION_SEND wrapped in a chooser, so the user picks the app that receives the
        // message; no ad follows.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Hey I am using this awesome application for online passport and nadra services\ncom.drarorix.nad_id_cs_Ap.nard_id_crd_on";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });


        // Opens Pknic_mthds with no extras and no ad; the next two buttons open their screens and
        // then try the interstitial.
        Abbottabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activty_main.this, Pknic_mthds.class);
                startActivity(i);
            }
        });
        Peshwar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activty_main.this, Aply_gidlin.class);
                startActivity(i);
                FCBshowInterstitial();
            }
        });
        Swat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activty_main.this, poccrd_mthds.class);
                startActivity(i);
                FCBshowInterstitial();
            }
        });


    }


    /**
     * Back first closes an open drawer; otherwise it starts First_Activity and finishes this one,
     * so back leads to First_Activity rather than to the screen below this one.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent in = new Intent(Activty_main.this, First_Activity.class);
            startActivity(in);
            finish();

        }
    }

    /**
     * No menu handling of its own; every item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // This test stands alone, before the else-if chain, but a MenuItem has one id, so at most
        // one branch below matches it as well.
        if (id == R.id.nav_atd) {
            Intent i = new Intent(Activty_main.this, Web_Act.class);
            i.putExtra("atd_B", "https://www.nadra.gov.pk/find-nearest-nrc/");
            startActivity(i);
            FCBshowInterstitial();
        }
        if (id == R.id.nav_bannu) {
            Intent i = new Intent(Activty_main.this, Web_Act.class);
            i.putExtra("BMR", "https://www.nadra.gov.pk/dlc/");
            startActivity(i);
            FCBshowInterstitial();
        } else if (id == R.id.nav_di) {
            Intent i = new Intent(Activty_main.this, Web_Act.class);
            i.putExtra("DIKHN", "https://www.nadra.gov.pk/identity-requirements/");
            startActivity(i);
            FCBshowInterstitial();
        } else if (id == R.id.nav_kohat) {
            Intent i = new Intent(Activty_main.this, Web_Act.class);
            i.putExtra("koh", "https://www.nadra.gov.pk/fee-structure/");
            startActivity(i);
            // This item shows a StartApp ad rather than the Facebook interstitial.
            StartAppAd.showAd(this);
        }else if (id == R.id.nav_more) {
            // ACTION_VIEW with a web URI lets the system pick a browser or store app to open the
            // developer listing.
            Intent more = new Intent(Intent.ACTION_VIEW);
            more.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(more);
        } else if (id == R.id.nav_Share) {
            // Same chooser flow as the share button, but with a different body that carries a
            // store search link.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Hey I am using this awesome application for my CNIC Card daily update\nhttps://play.google.com/store/search?q=example%20developer";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));

        } else if (id == R.id.nav_exit) {
            // System.exit(0) ends the process, so in this branch the drawer is never closed and no
            // value is returned.
            super.onBackPressed();
            System.exit(0);
            finish();


        }

        // Reached for every other item: the drawer closes, and returning true marks the item as
        // handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Creates a 50dp-high banner whose placement id is read from resources and adds it to the
     * container before loading; the callbacks are empty, so a failed load leaves an empty view and
     * nothing else happens.
     */
    public void showBanner() {
        adView = new AdView(this, getString(R.string.FaceBook_Banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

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
        // Request an ad
        adView.loadAd();

    }


    /**
     * Creates the native ad, attaches its listener, then calls loadAd; nothing is drawn here,
     * because drawing happens only in onAdLoaded.
     */
    private void FCBshowNativeAd() {
        /* NativeAd */
        FacnativeAd = new NativeAd(this, getString(R.string.FaceBook_Native));
        FacnativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores the callback if the field was cleared or now points to a different ad,
                // so only the latest request is drawn.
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
     * The parameter shadows the field of the same name, so each call below uses the ad passed in
     * by the load callback.
     */
    private void inflateAd(NativeAd FacnativeAd) {

        // Drops any earlier interaction registration for this ad before registerViewForInteraction
        // at the end binds the new views.
        FacnativeAd.unregisterView();

        nativeAdContainer = findViewById(R.id.native_ad_container);

// Inflate the Ad view.
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false so the container's layout params apply while the inflated view
        // stays detached; the next line adds it explicitly.
        FacadView = (LinearLayout) inflater.inflate(R.layout.fb_native_custome, nativeAdContainer, false);
        nativeAdContainer.addView(FacadView);

// Create the AdChoicesView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container_native);
        // Searched from the activity root, which already includes the just-added FacadView, so
        // this container can sit inside fb_native_custome; index 0 makes the AdChoices view its
        // first child.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(FacnativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(FacnativeAd.getAdCallToAction());
        sponsoredLabel.setText(FacnativeAd.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button react to taps; the media and icon views are
        // handed to the SDK to render.
        FacnativeAd.registerViewForInteraction(FacadView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    /**
     * Shows the "rewardedVideo" placement only when Unity reports ready; otherwise the call does
     * nothing and is not retried.
     */
    void displY() {
        if (UnityAds.isReady()) {
            UnityAds.show(this, "rewardedVideo");
        }
    }


    /**
     * Each call builds a new instance from a randomly chosen id, replaces the field and starts
     * loading it; the listener callbacks do nothing, so load errors go unnoticed.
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
     * Shows only if loaded, then always reloads, so an interstitial that is still loading when a
     * click arrives is replaced rather than waited for.
     */
    public void FCBshowInterstitial() {
        if (FcBinterstitialAd.isAdLoaded())
            FcBinterstitialAd.show();
        FCBloadInterstitial();
    }

    /**
     * 24 entries, matching the bound passed to nextInt in FCBgetInterstitialId.
     */
    String[] FCBinterstatialIds = new String[]{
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

    /**
     * nextInt(24) returns 0 to 23, one per entry; for example, 5 selects the sixth entry. An entry
     * added without raising the 24 would never be picked.
     */
    public String FCBgetInterstitialId() {
        Random generator = new Random();
        return FCBinterstatialIds[generator.nextInt(24)];
    }


}

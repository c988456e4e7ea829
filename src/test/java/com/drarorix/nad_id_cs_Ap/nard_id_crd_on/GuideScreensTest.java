/*
 * Checks the three guide screens, Pknic_mthds, Aply_gidlin and poccrd_mthds, and the interstitial
 * id every screen picks. start() builds a screen fully and checks its ads before any button is
 * tapped. Each button row gives the extra key, URL and ad kind for Screens.assertOpensPageWithAd.
 * The second test builds each activity without setup(), since it needs only an id array and the
 * method that draws from it, and checks 200 draws per screen.
 */
package com.drarorix.nad_id_cs_Ap.nard_id_crd_on;

import static com.drarorix.nad_id_cs_Ap.nard_id_crd_on.Screens.assertOpensPageWithAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {
    /**
     * Fails early if the screen's onCreate did not place its banner and native ad.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        Screens.assertAds(activity);
        return activity;
    }

    @Test
    public void guideButtonsOpenTheirPageAndSchedulesPlayTheUnityVideo() {
        Activity methods = start(Pknic_mthds.class);
        assertOpensPageWithAd(methods, R.id.abtd_result, "abtdreslt", "http://id.nadra.gov.pk/photo-requirements/", 'F');
        assertOpensPageWithAd(methods, R.id.docmnt, "abtdRollno", "http://id.nadra.gov.pk/download-forms/", 'F');
        // 'U' rows must play the Unity video and leave the interstitial as it was.
        assertOpensPageWithAd(methods, R.id.abtd_Schedule, "abtdschedul", "http://id.nadra.gov.pk/supp-documents/", 'U');
        assertOpensPageWithAd(methods, R.id.downlod, "guidedownlod", "http://id.nadra.gov.pk/download-guides/", 'F');
        assertOpensPageWithAd(methods, R.id.uplod, "uplod", "http://id.nadra.gov.pk/doc-upload-guidelines/", 'F');
        assertOpensPageWithAd(methods, R.id.figrprint, "fingr", "http://id.nadra.gov.pk/fingerprint-requirements/", 'F');

        Activity guidelines = start(Aply_gidlin.class);
        assertOpensPageWithAd(guidelines, R.id.pesh_result, "pesreslt", "http://id.nadra.gov.pk/modify-id/", 'F');
        assertOpensPageWithAd(guidelines, R.id.rnew, "rollno", "http://id.nadra.gov.pk/renew-id/", 'F');
        assertOpensPageWithAd(guidelines, R.id.pes_Schedule, "pesshdul", "http://id.nadra.gov.pk/cancel-id/", 'U');
        assertOpensPageWithAd(guidelines, R.id.reprnt, "reprnt", "http://id.nadra.gov.pk/reprint-id/", 'F');

        Activity originCard = start(poccrd_mthds.class);
        assertOpensPageWithAd(originCard, R.id.swat_result, "satresult", "http://id.nadra.gov.pk/modify-id/", 'F');
        assertOpensPageWithAd(originCard, R.id.swat_RollNo, "swrollno", "http://id.nadra.gov.pk/cancel-id/", 'F');
        assertOpensPageWithAd(originCard, R.id.swat_Schedule, "swschedul", "http://id.nadra.gov.pk/pakistan-origin-card/", 'F');
    }

    @Test
    public void everyScreenDrawsItsInterstitialIdFromItsOwnList() {
        // get() without setup() skips onCreate, so no layout or ads exist; the id arrays and the
        // draw must therefore work right after construction.
        First_Activity first = Robolectric.buildActivity(First_Activity.class).get();
        Activty_main main = Robolectric.buildActivity(Activty_main.class).get();
        Pknic_mthds methods = Robolectric.buildActivity(Pknic_mthds.class).get();
        Aply_gidlin guidelines = Robolectric.buildActivity(Aply_gidlin.class).get();
        poccrd_mthds originCard = Robolectric.buildActivity(poccrd_mthds.class).get();
        assertDrawnFrom(first.FacbinterstatialIds, first::FCBInterstitialId);
        assertDrawnFrom(main.FCBinterstatialIds, main::FCBgetInterstitialId);
        assertDrawnFrom(methods.FCBinterstatialIds, methods::FCBgetInterstitialId);
        assertDrawnFrom(guidelines.FCBinterstatialIds, guidelines::FCBgetInterstitialId);
        assertDrawnFrom(originCard.FCBinterstatialIds, originCard::FCBgetInterstitialId);
    }

    private static void assertDrawnFrom(String[] ids, Supplier<String> draw) {
        // Exactly 24 ids fixes the list size per screen.
        assertEquals(24, ids.length);
        // 200 draws catch a draw that can go outside the array: if one draw in 25 went astray, all
        // 200 would stay inside with chance (24/25)^200, about 0.0003.
        for (int i = 0; i < 200; i++) {
            String id = draw.get();
            // The drawn id is the failure message, so a stray value is printed.
            assertTrue(id, Arrays.asList(ids).contains(id));
        }
    }
}

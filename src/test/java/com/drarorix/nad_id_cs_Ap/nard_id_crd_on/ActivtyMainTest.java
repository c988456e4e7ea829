/*
 * Drives Activty_main under Robolectric and checks its toolbar, ads, buttons, drawer items and
 * Back handling. JUnit builds a fresh instance for each test method, so every test gets its own
 * activity and drawer from the two fields. select() opens the drawer without animation, fires one
 * menu item, lets the close run through settle() and returns whatever Intent the item started.
 * Button and drawer checks go through the shared Screens helpers, which also check which ad a tap
 * shows. assertShares unwraps a share chooser to check the plain-text message inside it.
 */
package com.drarorix.nad_id_cs_Ap.nard_id_crd_on;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivtyMainTest {
    /**
     * setup() takes the activity through create, start and resume, so its layout exists before the
     * next field looks up a view.
     */
    private final Activty_main activity = Robolectric.buildActivity(Activty_main.class).setup().get();
    /**
     * Field initialisers run in order, so this lookup must stay below the activity field or it
     * would run on null.
     */
    private final DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

    /**
     * The wrapped send Intent is read from EXTRA_INTENT, where Intent.createChooser stores it; the
     * text must match exactly, newline included.
     */
    private static void assertShares(Intent chooser, String text) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Lets the drawer's slide finish, as the frames drawn on a device would. */
    private void settle() {
        // Nothing draws frames here, so simulated time is run forward and computeScroll is called
        // by hand to let the drawer finish its slide; the last idle runs whatever that step posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opening without animation makes the tap come from an open drawer; the activity's item
     * handler must close it, which the check after settle() proves. Returns null when the item
     * started nothing.
     */
    private Intent select(int item) {
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Goes through the menu's own dispatch, as a tap on the item would, rather than calling
        // the activity's listener directly.
        navigation.getMenu().performIdentifierAction(item, 0);
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsWithToolbarAsActionBarAndDrawerClosed() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Both titles match the toolbar's only when the toolbar has been installed as the support
        // action bar.
        assertEquals(activity.getSupportActionBar().getTitle(), toolbar.getTitle());
        assertEquals(activity.getTitle(), toolbar.getTitle());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        Screens.assertAds(activity);
    }

    @Test
    public void buttonsOpenPagesScreensAndShare() {
        // Each call gives the button, the single extra key Web_Act is started with, the URL under
        // it, and the ad kind: 'F' interstitial, 'U' Unity video, '-' none.
        Screens.assertOpensPageWithAd(activity, R.id.coplin, "com", "https://www.nadra.gov.pk/complaint/\n", 'U');
        Screens.assertOpensPageWithAd(activity, R.id.overses, "ovrses", "http://id.nadra.gov.pk/new-nicop/", 'F');
        Screens.assertOpensPageWithAd(activity, R.id.idtrck, "trc", "https://www.nadra.gov.pk/complaint/\n", 'F');
        Screens.assertOpensPageWithAd(activity, R.id.verify, "ver", "http://id.nadra.gov.pk/verify-id/", 'F');
        Screens.assertOpensPageWithAd(activity, R.id.family, "fam", "http://id.nadra.gov.pk/family-registration-certificate/", 'F');
        Screens.assertOpensPageWithAd(activity, R.id.fblike, "fblike", "https://www.facebook.com/ExampleDeveloperPage/", '-');
        assertShares(Screens.click(activity, R.id.share),
                "Hey I am using this awesome application for online passport and nadra services\ncom.drarorix.nad_id_cs_Ap.nard_id_crd_on");
        // These buttons start activities by explicit class, so the component's class name is
        // compared; the Intent is never resolved.
        assertEquals(Pknic_mthds.class.getName(), Screens.click(activity, R.id.atd).getComponent().getClassName());
        assertEquals(Aply_gidlin.class.getName(), Screens.click(activity, R.id.pash).getComponent().getClassName());
        assertEquals(poccrd_mthds.class.getName(), Screens.click(activity, R.id.swat).getComponent().getClassName());
    }

    @Test
    public void drawerItemsOpenPagesStoreAndShareThenClose() {
        // Rows of drawer item id, extra key, URL and ad kind, unpacked by casts in the loop below.
        Object[][] pages = {
                {R.id.nav_atd, "atd_B", "https://www.nadra.gov.pk/find-nearest-nrc/", 'F'},
                {R.id.nav_bannu, "BMR", "https://www.nadra.gov.pk/dlc/", 'F'},
                {R.id.nav_di, "DIKHN", "https://www.nadra.gov.pk/identity-requirements/", 'F'},
                {R.id.nav_kohat, "koh", "https://www.nadra.gov.pk/fee-structure/", '-'}};
        for (Object[] page : pages) {
            Screens.assertOpensPageWithAd(activity, () -> select((int) page[0]), (String) page[1], (String) page[2], (char) page[3]);
            // The Web_Act Intent was already taken by select(), so a second pending Intent here
            // would mean the item started two activities.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        Intent more = select(R.id.nav_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"), more.getData());
        assertShares(select(R.id.nav_Share),
                "Hey I am using this awesome application for my CNIC Card daily update\nhttps://play.google.com/store/search?q=example%20developer");
    }

    @Test
    public void backClosesTheDrawerElseReturnsToTheFirstScreen() {
        // With the drawer open, Back must only close it: the activity keeps running and nothing is
        // started.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the drawer closed, Back starts First_Activity and finishes this screen instead of
        // leaving it underneath.
        activity.onBackPressed();
        assertEquals(First_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

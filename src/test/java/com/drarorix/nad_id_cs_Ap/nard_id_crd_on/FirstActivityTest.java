/*
 * Checks First_Activity under Robolectric: its buttons and ads, the pages its web buttons open,
 * the way to the main screen and the exit dialog. Every web button starts Web_Act under the same
 * extra key, so the table only varies the URL and the ad each tap must show.
 * Screens.assertOpensPageWithAd does the click, builds the page, checks that it loads the URL and
 * checks the ad.
 */
package com.drarorix.nad_id_cs_Ap.nard_id_crd_on;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private final First_Activity activity = Robolectric.buildActivity(First_Activity.class).setup().get();

    @Test
    public void startsWithItsButtonsAndAds() {
        // nadramain opens an activity rather than a page, so it is listed here but not in the page
        // table below.
        int[] buttons = {R.id.cnictracking, R.id.nadramain, R.id.passporttracking, R.id.renewguideline, R.id.renewpassport,
                R.id.lost, R.id.requiredocument, R.id.ordinarypassport, R.id.official, R.id.diplomatic, R.id.visa, R.id.imigration};
        for (int id : buttons) {
            Button button = activity.findViewById(id);
            // isShown needs the button and every ancestor visible and attached, so a button inside
            // a hidden container fails as well.
            assertTrue(button.isShown() && button.hasOnClickListeners() && button.getText().length() > 0);
        }
        Screens.assertAds(activity);
    }

    @Test
    public void webButtonsOpenTheirPageAndShowAnAd() {
        Object[][] pages = {
                {R.id.cnictracking, "http://pakconsulatemilan.com/Nadra/style.php", 'F'},
                {R.id.passporttracking, "http://tracking.dgip.gov.pk/", '-'},
                {R.id.renewguideline, "http://www.dgip.gov.pk/Files/Ordinary%20Passport.aspx#Renewal", '-'},
                {R.id.renewpassport, "https://onlinemrp.nadra.gov.pk/e-passport/", 'F'},
                {R.id.lost, "http://www.dgip.gov.pk/Files/Ordinary%20Passport.aspx#LP", 'F'},
                {R.id.requiredocument, "https://onlinemrp.dgip.gov.pk/supp-docs/", '-'},
                {R.id.ordinarypassport, "http://www.dgip.gov.pk/Files/Ordinary%20Passport.aspx#OP", 'F'},
                {R.id.official, "http://www.dgip.gov.pk/Files/Passport.aspx", 'F'},
                {R.id.diplomatic, "http://www.dgip.gov.pk/Files/Passport.aspx#DP", '-'},
                {R.id.visa, "http://www.dgip.gov.pk/Files/Visa.aspx", 'F'},
                {R.id.imigration, "http://www.dgip.gov.pk/Files/Immigration.aspx", 'F'}};
        for (Object[] page : pages) {
            // 'F' rows must show the loaded interstitial and replace it; '-' rows leave it
            // untouched.
            Screens.assertOpensPageWithAd(activity, (int) page[0], "pasprt", (String) page[1], (char) page[2]);
        }
    }

    @Test
    public void nadraButtonOpensTheMainScreen() {
        assertEquals(Activty_main.class.getName(), Screens.click(activity, R.id.nadramain).getComponent().getClassName());
    }

    @Test
    public void exitDialogAsksAndOnlyYesFinishes() {
        // ExitDialog is called directly rather than through Back, so only the dialog's own
        // behaviour is tested; getLatestDialog returns the one it just showed.
        activity.ExitDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog staying open after Back means it cannot be cancelled that way, only through
        // its buttons.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the dismissal the button click posts to the main looper before checking that the
        // dialog is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A new dialog is needed because the first was dismissed; this time the positive button
        // must finish the activity.
        activity.ExitDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Exercises Web_Act, the screen that shows a single page in a WebView, under Robolectric: its
 * loading dialog, its behaviour without a network, the permissions it asks for, its downloads and
 * their completion toasts, and Back and Home. setUp() starts it with PAGE under the koh extra and
 * hands back the controller, so a test can destroy that instance later. Page completion and
 * downloads are triggered by calling the client and listener Web_Act registered on the WebView,
 * taken from its shadow, because nothing really loads here.
 */
package com.drarorix.nad_id_cs_Ap.nard_id_crd_on;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class WebActTest {
    private static final String PAGE = "https://www.nadra.gov.pk/fee-structure/";

    /**
     * Returns the controller rather than the activity for the test that must destroy its first
     * screen.
     */
    private static ActivityController<Web_Act> setUp() {
        return Robolectric.buildActivity(Web_Act.class, new Intent().putExtra("koh", PAGE)).setup();
    }

    private static Web_Act open() {
        return setUp().get();
    }

    private static WebView webView(Web_Act activity) {
        return activity.findViewById(R.id.webView);
    }

    @Test
    public void loadsThePageBehindALoadingDialogUntilItFinishes() {
        WebView web = webView(open());
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // The dialog is already showing before the page finishes; getLatestDialog gives the one
        // Web_Act opened while loading.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading..Please wait.", shadowOf(dialog).getMessage().toString());
        // Calling the client Web_Act installed does what a finished page would do on a device.
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        // Idles so any posted dismissal has run before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutAConnectedNetworkItSaysSoAndCloses() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The two ways to be offline: no active network at all, and a Wi-Fi network reported as
        // disconnected; each must close the screen before any load.
        NetworkInfo[] offline = {null, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)};
        for (NetworkInfo network : offline) {
            shadowOf(connectivity).setActiveNetworkInfo(network);
            Web_Act activity = open();
            assertEquals("Please check your Internet Connection", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
            // No recorded URL and no dialog mean the screen closed before loading the page or
            // showing its loading dialog.
            assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void asksForItsPermissionsOnlyWhenNotGranted() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET};
        Web_Act activity = open();
        // Request code 1 and these three permissions, in this order, are what Web_Act asks for
        // while none is granted.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(permissions),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // After granting, a fresh screen records no request, so asking depends on the permission
        // state, not on earlier runs.
        assertNull(shadowOf(open()).getLastRequestedPermission());
    }

    @Test
    public void savesDownloadsAsPdfInNadraAndToastsOnlySuccess() {
        // The controller is kept so this first screen can be destroyed later in the test.
        ActivityController<Web_Act> first = setUp();
        Web_Act activity = first.get();
        DownloadManager downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        int[] statuses = {DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED};
        for (int status : statuses) {
            // The status in the URL gives each turn of the loop a different file to download.
            String file = "https://www.nadra.gov.pk/form-" + status;
            shadowOf(webView(activity)).getDownloadListener().onDownloadStart(file, "agent", "", "application/pdf", 10);
            // Robolectric numbers requests from 0 in order, so the last one has id count - 1: 0 on
            // the first turn, 1 on the second.
            long id = shadowOf(downloads).getRequestCount() - 1;
            DownloadManager.Request request = shadowOf(downloads).getRequest(id);
            assertEquals(file, shadowOf(request).getUri().toString());
            String path = shadowOf(request).getDestination().getPath();
            // The destination must be in Download/Nadra under external storage, with a name of
            // digits, dashes and spaces ending in .pdf.
            assertTrue(path, path.matches(Pattern.quote(Environment.getExternalStorageDirectory().getPath())
                    + "/Download/Nadra/[-0-9 ]+\\.pdf"));
            // The status is set before the broadcast so the receiver's lookup of this download
            // sees it.
            shadowOf(request).setStatus(status);
            int toasts = ShadowToast.shownToastCount();
            // The completion broadcast is sent by hand with the request's id, as DownloadManager
            // would send it; idle delivers it to the receiver.
            activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            shadowOf(Looper.getMainLooper()).idle();
            // A successful download adds exactly one toast; a failed one adds none.
            assertEquals(status == DownloadManager.STATUS_SUCCESSFUL ? toasts + 1 : toasts, ShadowToast.shownToastCount());
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                assertEquals("download successfully in Nadra Folder ", ShadowToast.getTextOfLatestToast());
            }
        }
        // The first download completes late, when its screen is gone and a new one that started none is open.
        first.destroy();
        int toasts = ShadowToast.shownToastCount();
        // Id 0 is the successful download from the first turn of the loop.
        open().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void backGoesBackInThePageElseClosesAndHomeOpensTheMainScreen() {
        Web_Act activity = open();
        WebView web = webView(activity);
        // Two history entries make going back possible for the first Back only: one goBack moves
        // to the earlier entry.
        shadowOf(web).pushEntryToHistory("https://www.nadra.gov.pk/");
        shadowOf(web).pushEntryToHistory(PAGE);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown handles Back both times: first by going back in the page, then, with no
        // history left, by finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(activity.isFinishing());

        // Takes the pending permission-request Intent so the next read returns the Intent Home
        // starts.
        shadowOf(activity).getNextStartedActivity();
        // android.R.id.home is the id the action bar's up button sends.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(Activty_main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

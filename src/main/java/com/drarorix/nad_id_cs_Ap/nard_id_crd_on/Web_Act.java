/*
 * Shows one web page in a full-screen WebView, taking its address from an intent extra, and saves
 * files that the page offers for download through the system download service. onCreate leaves at
 * once when no network is connected. Otherwise it sets up the view, shows a progress dialog that
 * the page-finished callback dismisses, asks for storage and network permissions, and then reads a
 * long fixed list of extra keys, handing each value to loadUrl in turn. The download listener and
 * the completion receiver share the dm field, and onDestroy unregisters the receiver that onCreate
 * registered. The back key steps through the WebView history before closing the screen, and any
 * toolbar item opens Activty_main.
 */
package com.drarorix.nad_id_cs_Ap.nard_id_crd_on;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Web_Act extends AppCompatActivity {
    private WebView webView;
    /**
     * Created in onCreate and shown before the first load; only the WebViewClient's onPageFinished
     * dismisses it, so it stays up until some page finishes.
     */
    private ProgressDialog dialog;
    DownloadManager dm;
    /**
     * Assigned inside the registerReceiver call, so it holds the exact instance that has to be
     * passed to unregisterReceiver later.
     */
    BroadcastReceiver onComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_res_act);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The check runs before any view setup, so on this path webView, dialog, dm and onComplete
        // all stay null.
        if (!isNetworkStatusAvialable(getApplicationContext())) {
            // The toast is tied to the application context rather than to this activity, which is
            // about to finish.
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection", Toast.LENGTH_LONG).show();
            super.onBackPressed();
            finish();
        } else {
            // The flag belongs to this activity's window, so the display is kept awake only while
            // this screen is shown.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            webView = findViewById(R.id.webView);
            // Wide viewport together with overview mode lays the page out at its full width and
            // zooms out to fit the screen; built-in zoom lets the user pinch in again.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);

            dialog = new ProgressDialog(this);
            // Setting a client keeps link navigation inside this WebView instead of handing it to
            // a browser. The only override dismisses the dialog, and the isShowing check turns
            // every later page finish into a no-op.
            webView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setMessage("Loading..Please wait.");
            dialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be cancelled by touching outside it, but the back key can still
            // cancel it.
            dialog.show();
            // Only permissions not yet granted trigger a request. Below Android 6 hasPermissions
            // returns true, so no prompt appears there. Loading goes on without waiting for the
            // user's answer.
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET};
            if (!Web_Act.hasPermissions(this, permissions)) {
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
            // Every key below is read and passed to loadUrl in this fixed order, whatever the
            // caller set. A caller such as poccrd_mthds puts a single key, for example satresult,
            // so only that extra carries an address.
            String abtdresltUrl = getIntent().getStringExtra("abtdreslt");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(abtdresltUrl);

            String abtdRollnoUrl = getIntent().getStringExtra("abtdRollno");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(abtdRollnoUrl);

            String abtdscheduleUrl = getIntent().getStringExtra("abtdschedul");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(abtdscheduleUrl);

            String pesresltUrl = getIntent().getStringExtra("pesreslt");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(pesresltUrl);

            String rollnoUrl = getIntent().getStringExtra("rollno");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(rollnoUrl);

            String pesshdulUrl = getIntent().getStringExtra("pesshdul");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(pesshdulUrl);

            String diresultUrl = getIntent().getStringExtra("diresult");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(diresultUrl);

            String diRollnoUrl = getIntent().getStringExtra("diRollno");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(diRollnoUrl);

            String dischedulUrl = getIntent().getStringExtra("dischedul");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(dischedulUrl);

            String satresultUrl = getIntent().getStringExtra("satresult");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(satresultUrl);

            String swrollnoUrl = getIntent().getStringExtra("swrollno");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(swrollnoUrl);

            String swscheduleUrl = getIntent().getStringExtra("swschedul");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(swscheduleUrl);

            String mrdresltUrl = getIntent().getStringExtra("mrdreslt");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(mrdresltUrl);

            String mrdRollnoUrl = getIntent().getStringExtra("mrdRollno");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(mrdRollnoUrl);

            String mrdscheduleUrl = getIntent().getStringExtra("mrdschedul");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(mrdscheduleUrl);

            // In this group the schedule key is read before the roll-number and result keys; order
            // matters only when a caller sets more than one key, since each later loadUrl replaces
            // the page requested before it.
            String kohscheduleUrl = getIntent().getStringExtra("kohschedul");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(kohscheduleUrl);

            String kohRollnoUrl = getIntent().getStringExtra("kohRollno");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(kohRollnoUrl);

            String kohresltUrl = getIntent().getStringExtra("kohreslt");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(kohresltUrl);

            String mlkresltUrl = getIntent().getStringExtra("mlkreslt");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(mlkresltUrl);

            String mlkscheduleUrl = getIntent().getStringExtra("mlkschedul");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(mlkscheduleUrl);

            String mlkRollnoUrl = getIntent().getStringExtra("mlkRollno");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(mlkRollnoUrl);

            String bnnuRollnoUrl = getIntent().getStringExtra("bnnuRollno");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(bnnuRollnoUrl);

            String bnnuscheduleUrl = getIntent().getStringExtra("bnnuschedul");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(bnnuscheduleUrl);

            String bnnuresltUrl = getIntent().getStringExtra("bnnureslt");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(bnnuresltUrl);

            // The keys from here on differ in spelling and case from the groups above;
            // getStringExtra matches keys exactly, so a caller must use these spellings.
            String atd_BUrl = getIntent().getStringExtra("atd_B");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(atd_BUrl);

            String bmrUrl = getIntent().getStringExtra("BMR");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(bmrUrl);

            String dikhnUrl = getIntent().getStringExtra("DIKHN");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(dikhnUrl);

            String kohUrl = getIntent().getStringExtra("koh");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(kohUrl);

            String mlkdUrl = getIntent().getStringExtra("MLKD");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(mlkdUrl);

            String marnUrl = getIntent().getStringExtra("Marn");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(marnUrl);

            String peshUrl = getIntent().getStringExtra("PESH");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(peshUrl);

            String swtUrl = getIntent().getStringExtra("SWT");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(swtUrl);

            String comUrl = getIntent().getStringExtra("com");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(comUrl);

            String famUrl = getIntent().getStringExtra("fam");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(famUrl);

            String fblikeUrl = getIntent().getStringExtra("fblike");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(fblikeUrl);

            String shareUrl = getIntent().getStringExtra("share");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(shareUrl);

            String verUrl = getIntent().getStringExtra("ver");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(verUrl);

            String trcUrl = getIntent().getStringExtra("trc");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(trcUrl);

            String ovrsesUrl = getIntent().getStringExtra("ovrses");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(ovrsesUrl);

            String reprntUrl = getIntent().getStringExtra("reprnt");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(reprntUrl);

            String guidedownlodUrl = getIntent().getStringExtra("guidedownlod");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(guidedownlodUrl);

            String uplodUrl = getIntent().getStringExtra("uplod");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(uplodUrl);

            String fingrUrl = getIntent().getStringExtra("fingr");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(fingrUrl);

            String pasprtUrl = getIntent().getStringExtra("pasprt");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(pasprtUrl);
            // The manager is kept in a field so the download listener and the completion receiver
            // use the same service. It is set before either runs, since the receiver may hear of a
            // download that an earlier instance started.
            dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // Any response the WebView treats as a download is handed to the system download
            // service instead of being shown. The service does the transfer, so it carries on
            // after this screen closes.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // Only the URL is passed on; the user agent, content disposition, MIME type
                    // and length from the callback are not used.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.allowScanningByMediaScanner();
                    // The system notification stays visible during the transfer and after it
                    // completes.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // The file name is the current time to the second plus ".pdf", whatever the
                    // real MIME type is. Two downloads started within the same second get the same
                    // name. The time has no colons, which FAT-style storage rejects in a name.
                    request.setDestinationInExternalPublicDir("/Download/Nadra", new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date()) + ".pdf");
                    // The id that enqueue returns is not kept; the receiver below takes the id
                    // from each completion broadcast instead.
                    dm.enqueue(request);
                }
            });

            // Register broadcast receiver to determine if the file was downloaded or not.
            registerReceiver(onComplete = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                        // Because the id comes from the broadcast rather than from enqueue, any
                        // finished download that the query can see is reported.
                        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(downloadId);
                        Cursor c = dm.query(query);
                        // Check if the download was ok or not.
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                Toast.makeText(context, "download successfully in Nadra Folder ", Toast.LENGTH_LONG).show();
                            }
                        }
                        // Closed whether or not a row was found, so each broadcast releases its
                        // cursor.
                        c.close();
                    }
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * The completion receiver goes with the screen. It is absent when the screen left for want of
     * a network.
     */
    @Override
    protected void onDestroy() {
        if (onComplete != null) {
            unregisterReceiver(onComplete);
        }
        super.onDestroy();
    }

    /**
     * Only calls the base behaviour; onKeyDown consumes back key presses, so they do not reach
     * this method.
     */
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * Every toolbar item, including the up arrow enabled in onCreate, starts a new Activty_main
     * rather than returning to the previous screen. Returning true marks the item as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent rtneuwintent = new Intent(getApplicationContext(), Activty_main.class);
        startActivityForResult(rtneuwintent, 0);
        return true;
    }

    /**
     * Returns true only when the system reports an active network that is connected. A missing
     * ConnectivityManager or no active network gives false. It tests the device's connection, not
     * whether a given site can be reached.
     */
    public static boolean isNetworkStatusAvialable(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfos = connectivityManager.getActiveNetworkInfo();
            if (netInfos != null)
                if (netInfos.isConnected())
                    return true;
        }
        return false;
    }

    /**
     * Consumes the back key on press. It steps back one page while the WebView has history and
     * closes the screen once the first page is reached. All other keys go to the base class.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns false at the first permission not yet granted. Below Android 6, or with a null
     * context or array, it returns true without checking, because permissions are granted at
     * install there. An empty array also gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


}

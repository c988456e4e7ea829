package com.drarorix.nad_id_cs_Ap.nard_id_crd_on;

import android.app.DownloadManager;
import android.os.Environment;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

/** Where Robolectric, the app's host here, acts otherwise than a phone running this app does. */
public final class DeviceShadows {
    private DeviceShadows() {
    }

    /** A phone's WebView drops loadUrl(null); Robolectric's would record null as the last URL. */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        @Implementation
        @Override
        protected void loadUrl(String url) {
            if (url != null) {
                super.loadUrl(url);
            }
        }
    }

    /**
     * The app targets API 28, so a phone keeps it on legacy external storage, where a public folder
     * of any name is made under the external storage folder, even one written with a leading slash;
     * Robolectric would take only the standard folders, and resolve such a name at the host's root.
     */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        @RealObject
        private DownloadManager.Request request;

        @Implementation
        @Override
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) throws Exception {
            File dir = new File(Environment.getExternalStorageDirectory(), dirType);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IllegalStateException("Unable to create directory: " + dir);
            }
            setDestinationFromBase(dir, subPath);
            return request;
        }
    }
}

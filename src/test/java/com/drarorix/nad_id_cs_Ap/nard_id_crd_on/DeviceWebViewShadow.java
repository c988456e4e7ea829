package com.drarorix.nad_id_cs_Ap.nard_id_crd_on;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's WebView: a device's WebView drops loadUrl(null), Robolectric's would record it as the
 * last URL.
 */
@Implements(WebView.class)
public class DeviceWebViewShadow extends ShadowWebView {
    @Implementation
    @Override
    protected void loadUrl(String url) {
        if (url != null) {
            super.loadUrl(url);
        }
    }
}

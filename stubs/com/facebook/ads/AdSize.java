// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): no network, no real ads.
package com.facebook.ads;

/**
 * Banner sizes, by height in dp.
 */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}

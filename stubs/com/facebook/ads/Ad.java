// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): no network, no real ads.
package com.facebook.ads;

/**
 * What every ad is: listeners are handed the ad that called them.
 */
public interface Ad {
}

// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): no network, no real ads.
package com.facebook.ads;

/**
 * Why an ad failed. The stand-in never fails, so none is made.
 */
public class AdError {
}

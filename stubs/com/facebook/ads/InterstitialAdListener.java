// Stand-in for the Audience Network SDK (its implementation does not run here): what an
// interstitial reports.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onError(Ad ad, AdError adError);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
    void onInterstitialDisplayed(Ad ad);
    void onInterstitialDismissed(Ad ad);
}

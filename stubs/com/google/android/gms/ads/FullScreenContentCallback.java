// Stand-in for the Google Mobile Ads SDK (not served here): what a shown interstitial reports.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}
    public void onAdShowedFullScreenContent() {}
    public void onAdClicked() {}
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
}

// Stand-in for the Google Mobile Ads SDK (not served here): the interstitial. load reports loaded
// later on the main thread; show reports shown and then dismissed. failNextLoad is for tests only.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private static Integer nextFailure;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {};

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        Integer failure = nextFailure;
        nextFailure = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) loadCallback.onAdFailedToLoad(new LoadAdError(failure, "no ad"));
            else loadCallback.onAdLoaded(new InterstitialAd());
        });
    }

    public static void failNextLoad(int errorCode) {
        nextFailure = errorCode;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}

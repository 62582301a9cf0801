// Stand-in for the Unity Ads SDK (not served here). Once initialised every placement counts as
// ready; loads report loaded and shows report start and then completion, later on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }
    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR }
    public enum UnityAdsInitializationError { INTERNAL_ERROR }
    public enum UnityAdsLoadError { NO_FILL, INTERNAL_ERROR }
    public enum UnityAdsShowError { NOT_READY, INTERNAL_ERROR }
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static boolean initialized;
    private static IUnityAdsListener listener;
    // The placements the app has named; the ready callback reports each of them.
    private static final Set<String> placements = new LinkedHashSet<>();

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean isReady(String placementId) {
        placements.add(placementId);
        return initialized;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener,
                                  boolean testMode) {
        listener = adsListener;
        initialized = true;
        post(() -> {
            for (String placement : placements) adsListener.onUnityAdsReady(placement);
        });
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener initializationListener) {
        initialized = true;
        post(initializationListener::onInitializationComplete);
    }

    public static void load(String placementId, IUnityAdsLoadListener loadListener) {
        placements.add(placementId);
        post(() -> loadListener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) return;
        IUnityAdsListener shown = listener;
        post(() -> {
            shown.onUnityAdsStart(placementId);
            shown.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
                            IUnityAdsShowListener showListener) {
        post(() -> {
            showListener.onUnityAdsShowStart(placementId);
            showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}

/*
 * Loads and shows full-screen interstitial ads from the Google, Facebook or Unity ad SDK, choosing
 * the network by matching adType against three network names that initPrefs reads from the
 * "welding" shared preferences. loadAd builds one set of instances and shows an ad as soon as it
 * loads, through showAfterLoad. preloadAd fills a second set that isAdReady checks and displayAd
 * shows later, and fromLoadListener records which path ran last so showPendingAd picks the
 * matching instance. With a nonzero category, both show paths first start the ranjit activity for
 * a result and show the ad only once onActivityResult sees RESULT_OK. Per-day counters in the same
 * preferences record show requests under "favorites" and app-leaving, clicks and ended Unity plays
 * under "commander", and getFavoriteCount and getCommanderCount read them back. All state is
 * static and shared by every caller, so setAdType and initPrefs must run first.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Has no instance state, so every caller in the app reads and overwrites the same static fields.
 */
public class AdHelper {

    /**
     * preloadAd fills this Google ad, isAdReady checks it, and showPendingAd shows it after
     * displayAd. gmsInterstitialLoad is the loadAd counterpart, shown after showAfterLoad.
     */
    public static com.google.android.gms.ads.InterstitialAd gmsInterstitial = null;
    private static com.google.android.gms.ads.InterstitialAd gmsInterstitialLoad = null;

    /**
     * These are read once in initPrefs. adType is lowercased by setAdType but compared to the
     * three type strings exactly, so stored names must be lowercase to match. errorTag is appended
     * to logged and toasted error text.
     */
    private static String errorTag, typeFb, typeGms, typeUnity;
    /**
     * Set to true by showAfterLoad and to false by displayAd. showPendingAd uses it to choose
     * between the loadAd instance and the preloadAd instance.
     */
    private static boolean fromLoadListener;

    /**
     * Most entry points reassign this handle. showPendingAd and the ad callbacks use whichever
     * handle was set last.
     */
    private static SharedPreferences prefs;
    /**
     * placementKey is the id last given to loadAd and placementKeyAuth the id last given to
     * preloadAd, and the click counters are keyed by them. lastPlacement holds whichever came
     * last, and currentItemId holds the id last passed to a show method.
     */
    public static String placementKey;
    public static String placementKeyAuth;
    public static String lastPlacement;
    public static String currentItemId;

    /**
     * loadCount counts loadAd and preloadAd calls, and isAdReady returns false while it is zero.
     * activityRequestCode is the request code used to start the ranjit activity and matched again
     * in onActivityResult.
     */
    private static int loadCount, activityRequestCode;
    /**
     * initPrefs sets empty to "" and it serves as the default for most string preference reads.
     * requestCodeDefault is the fallback text parsed for activityRequestCode.
     */
    private static String adType, empty, requestCodeDefault;
    /**
     * Holds the activity last passed to loadAd or preloadAd. It is used for toasts and for
     * building the Intent in showAfterLoad.
     */
    private static Context activityContext;

    private static AdRequest adRequest;
    /**
     * currentActivity is the activity from the last load or preload. hostActivity comes from
     * displayAd, and its class must match currentActivity's class before anything is shown.
     */
    private static Activity currentActivity, hostActivity;
    /**
     * Only displayAd sets appContext. Toasts in isAdReady, displayAd and showPendingAd use it.
     */
    private static Context appContext;
    /**
     * dash is set to "-" in initPrefs and removed from java.sql.Date text to build the day part of
     * counter keys, so those keys need initPrefs to have run.
     */
    private static String pendingKey,dash;

    /**
     * These Unity ids are split from preloadAd's "gameId#placementId" string. showPendingAd shows
     * pendingUnityPlacementId after displayAd.
     */
    public static String pendingUnityGameId ="";
    public static String pendingUnityPlacementId ="";
    /**
     * These Unity ids come from loadAd and are used by its ready listener and by showPendingAd
     * after showAfterLoad. isAdReady resets both to empty.
     */
    public static String unityGameId ="";
    public static String unityPlacementId = "";

    /**
     * fbInterstitial comes from preloadAd and fbInterstitialLocal from loadAd. destroyAd destroys
     * both.
     */
    private static InterstitialAd fbInterstitial,fbInterstitialLocal;





    public static void setAdType(String adType1){
        // The name is lowercased before it is stored, so a null argument throws
        // NullPointerException here.
        adType = adType1.toLowerCase();
    }

    public static void initPrefs(Activity activity1){
        // The body runs only while typeFb is null, so settings load once per process. getString
        // with a non-null default returns a non-null value, so typeFb stays set after the first
        // run.
        if(typeFb==null) {
            prefs = activity1.getSharedPreferences("welding", Context.MODE_PRIVATE);
            // loadCount is reset only on this first run, not on later calls.
            loadCount = 0;
            empty="";
            errorTag = prefs.getString("siyabona",empty);
            requestCodeDefault = prefs.getString("entering",empty);
            typeFb = prefs.getString("says",empty);
            typeGms = prefs.getString("paragon",empty);
            typeUnity = prefs.getString("festive",empty);

            // Parses the stored code and falls back to requestCodeDefault. If the chosen text is
            // not an integer, NumberFormatException escapes to the caller, because nothing here
            // catches it.
            activityRequestCode = Integer.parseInt(prefs.getString("whipping",requestCodeDefault));
            dash = "-";
        }
    }


    public static long getFavoriteCount(Activity activity1, String id1){

        // java.sql.Date prints yyyy-mm-dd, and removing the dashes gives keys like "favorites" +
        // yyyymmdd + id, so counts start again each day. The result is today's show-request count
        // from displayAd and showAfterLoad, or 0 when the key is absent.
        String date = new Date(System.currentTimeMillis()).toString();
        String id = "favorites" + date.replace(dash,empty)+id1;

        prefs = activity1.getSharedPreferences("welding", Context.MODE_PRIVATE);

        return Long.valueOf(prefs.getLong(id,0));
    }

    public static long getCommanderCount(Activity activity1, String category){

        // Uses the same daily key scheme with the "commander" prefix. The Google app-leaving,
        // Facebook click and Unity finish callbacks write these counts.
        String date = new Date(System.currentTimeMillis()).toString();
        String id = "commander" + date.replace(dash,empty)+category;

        prefs = activity1.getSharedPreferences("welding", Context.MODE_PRIVATE);

        return Long.valueOf(prefs.getLong(id,0));
    }

    // Counts every call and allows an ad after the threshold, every refreshInterval calls, while under maxCount shows
    public static Boolean shouldShowInterstitial(Activity activity,String category,Long threshold,Long refreshInterval,Long maxCount){
        prefs = activity.getSharedPreferences("welding", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        // The call counter is written back before the decision, so every call counts, including
        // calls that return false.
        String keyT = "casio" +category;
        Long allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
        editor.putLong(keyT, allCount);
        editor.apply();

        prefs = activity.getSharedPreferences("welding", Context.MODE_PRIVATE);


        keyT = "nederland" + category;
        // showCount is only read here; nothing in this class writes the "nederland" key.
        Long showCount = Long.valueOf(prefs.getLong(keyT, 0));

        // Example with threshold 3, refreshInterval 2, maxCount 5 and showCount 0: calls 1 to 3
        // return false; call 4 gives a wrapped value of 0 and returns true; call 5 gives 1 and
        // returns false; call 6 gives 2 and returns true.
        Long allCountWrapped = allCount-threshold-1;

        Boolean shouldShowInterstitial=false;

        // A refreshInterval of zero makes the modulo throw ArithmeticException once allCount
        // passes threshold. Because && short-circuits, the modulo never runs before that point.
        if(allCount>threshold && allCountWrapped%refreshInterval==0 && showCount<maxCount){
            shouldShowInterstitial=true;
        }

        return shouldShowInterstitial;

    }

    public static void loadAd(final String adUnitId, final Activity activity, final Long category, final String id) {

        // This is the immediate path: it creates an ad for the configured network and shows it
        // from the load callback. category is unboxed when the Google ad loads, so it must not be
        // null on that path.
        prefs = activity.getSharedPreferences("welding", Context.MODE_PRIVATE);
        try {
            // preloadAd writes these same fields, so whichever method ran last decides which
            // activity later callbacks use.
            currentActivity = activity;
            activityContext = activity;
            placementKey = id;
            lastPlacement = id;
            pendingKey = pendingKey;
            loadCount++;

            if (adType.equals(typeGms)) {
                // Each call replaces gmsInterstitialLoad. A listener left over from an earlier
                // call still fires, but it checks and shows whatever the field holds at that time.
                gmsInterstitialLoad = new com.google.android.gms.ads.InterstitialAd(activity);
                gmsInterstitialLoad.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();

                gmsInterstitialLoad.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The null check stops the show if destroyAd cleared the field before
                        // loading finished. showAfterLoad then counts the request and either shows
                        // the ad or goes through the ranjit gate.
                        if(gmsInterstitialLoad!=null) {
                            AdHelper.showAfterLoad(currentActivity, category, id);
                        }

                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The error code is printed, and a toast appears only when the "feeds"
                        // flag is true, as in every error handler here.
                        System.out.println(errorCode + errorTag);
                        if (prefs.getBoolean("feeds", false)) {
                            Toast.makeText(activityContext, errorCode + errorTag, Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdOpened()
                    {}
                    @Override
                    public void onAdClosed()
                    {}
                    @Override
                    public void onAdLeftApplication(){

                        // Leaving the app from the ad adds one to today's "commander" count for
                        // placementKey and for the id stored under "instructor", both in a single
                        // apply. placementKey is read at callback time, so a later loadAd changes
                        // which id is counted.
                        SharedPreferences.Editor editor = prefs.edit();

                        final String date = new Date(System.currentTimeMillis()).toString();

                        String keyT = "commander" + date.replace(dash,empty)+placementKey;
                        Long allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                        editor.putLong(keyT, allCount);

                        keyT = "commander" + date.replace(dash,empty)+prefs.getString("instructor",empty);
                        allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                        editor.putLong(keyT, allCount);

                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("welding", Context.MODE_PRIVATE);
                    }

                });
                gmsInterstitialLoad.loadAd(adRequest);

            }

             else if (adType.equals(typeFb)) {


                // Each call replaces fbInterstitialLocal with a new Facebook ad for adUnitId.
                fbInterstitialLocal = new InterstitialAd(activity, adUnitId);

                fbInterstitialLocal.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("feeds", false)) {
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        // This path shows straight from onAdLoaded and skips showAfterLoad. It
                        // therefore adds no "favorites" count, opens no ranjit activity and leaves
                        // fromLoadListener unchanged.
                        if (fbInterstitialLocal != null) {
                            fbInterstitialLocal.show();
                        }
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Facebook clicks are counted the same way as Google app-leaving, under
                        // placementKey and the "instructor" id.
                        SharedPreferences.Editor editor = prefs.edit();

                        final String date = new Date(System.currentTimeMillis()).toString();

                        String keyT = "commander" + date.replace(dash,empty)+placementKey;
                        Long allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                        editor.putLong(keyT, allCount);

                        keyT = "commander" + date.replace(dash,empty)+prefs.getString("instructor",empty);
                        allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                        editor.putLong(keyT, allCount);

                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("welding", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback


                    }
                });

                fbInterstitialLocal.loadAd();

            } else if (adType.equals(typeUnity)) {

                // adUnitId holds "gameId#placementId"
                String[] myStrings = adUnitId.split("#");
                // Both ids are cleared first, so a string without exactly one '#' leaves them
                // empty instead of keeping the previous load's values.
                unityGameId = "";
                unityPlacementId = "";
                // "a#b" splits into two parts and proceeds. Any other shape only toasts the
                // "luxurious" text when "feeds" is set.
                if (myStrings.length == 2) {

                    unityGameId = myStrings[0];
                    unityPlacementId = myStrings[1];

                    // If the placement is already ready, this call initializes nothing and shows
                    // nothing.
                    if(!UnityAds.isReady(unityPlacementId)) {
                        // The final initialize argument is the SDK test-mode flag, taken from the
                        // "feeds" preference.
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Shows only when the ready placement equals the current
                                // unityPlacementId, read at callback time.
                                if (placementId.equals(unityPlacementId)) {
                                    UnityAds.show(currentActivity, unityPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {


                                // Completed and errored plays both add to today's "commander"
                                // counts for placementKey and the "instructor" id; skipped plays
                                // add nothing.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    final String date = new Date(System.currentTimeMillis()).toString();

                                    String keyT = "commander" + date.replace(dash,empty) + placementKey;
                                    Long allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                                    editor.putLong(keyT, allCount);

                                    keyT = "commander" + date.replace(dash,empty) + prefs.getString("instructor", empty);
                                    allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                                    editor.putLong(keyT, allCount);

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("welding", Context.MODE_PRIVATE);

                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    final String date = new Date(System.currentTimeMillis()).toString();

                                    String keyT = "commander" + date.replace(dash,empty) + placementKey;
                                    Long allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                                    editor.putLong(keyT, allCount);

                                    keyT = "commander" + date.replace(dash,empty) + prefs.getString("instructor", empty);
                                    allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                                    editor.putLong(keyT, allCount);

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("welding", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                //exception
                                System.out.println(message);
                                if (prefs.getBoolean("feeds", false)) {
                                    Toast.makeText(activityContext, message, Toast.LENGTH_LONG).show();
                                }
                            }

                        }, prefs.getBoolean("feeds", false));
                    }

                } else {
                    if (prefs.getBoolean("feeds", false)) {
                        Toast.makeText(activityContext, prefs.getString("luxurious",empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
            }

        catch(Exception e){
            // Any exception during setup ends here, such as NullPointerException from a null
            // adType before setAdType has run. It is printed and, when "feeds" is set, toasted,
            // and never rethrown.
            System.out.println(e.getMessage());

            if (prefs.getBoolean("feeds", false)) {
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    public static void preloadAd(final String adUnitId, final Activity activity, final String id) {

        // This is the deferred path: it loads into the preloaded instances without showing them,
        // isAdReady reports their state, and displayAd shows them later.
        prefs = activity.getSharedPreferences("welding", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            activityContext = activity;
            // Clicks on preloaded Google and Facebook ads are counted under placementKeyAuth,
            // leaving placementKey from loadAd untouched.
            placementKeyAuth = id;
            lastPlacement = id;
            pendingKey = pendingKey;
            loadCount++;
            if (adType.equals(typeGms)) {
                gmsInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                gmsInterstitial.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();

                // The listener's onAdLoaded is empty, so a loaded ad waits for displayAd.
                gmsInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {


                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("libraries", errorCode + errorTag);
                        if (prefs.getBoolean("feeds", false)) {
                            Toast.makeText(activityContext, errorCode + errorTag, Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdOpened()
                    {}
                    @Override
                    public void onAdClosed()
                    {}
                    @Override
                    public void onAdLeftApplication(){
                        SharedPreferences.Editor editor = prefs.edit();

                        final String date = new Date(System.currentTimeMillis()).toString();

                        // Counts app-leaving under placementKeyAuth and the "instructor" id.
                        String keyT = "commander" + date.replace(dash,empty)+placementKeyAuth;
                        Long allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                        editor.putLong(keyT, allCount);

                        keyT = "commander" + date.replace(dash,empty)+prefs.getString("instructor",empty);
                        allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                        editor.putLong(keyT, allCount);

                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("welding", Context.MODE_PRIVATE);
                    }

                });
                gmsInterstitial.loadAd(adRequest);

            } else if (adType.equals(typeFb)) {


                // Each call replaces fbInterstitial. Its onAdLoaded stays empty, so the ad is
                // shown only through showPendingAd.
                fbInterstitial = new InterstitialAd(activity, adUnitId);

                fbInterstitial.setAdListener(new InterstitialAdListener() {
                                                 @Override
                                                 public void onInterstitialDisplayed(Ad ad) {
                                                     // Interstitial ad displayed callback
                                                 }

                                                 @Override
                                                 public void onInterstitialDismissed(Ad ad) {
                                                     // Interstitial dismissed callback

                                                 }

                                                 @Override
                                                 public void onError(Ad ad, AdError adError) {
                                                     // Ad error callback
                                                     Log.e("libraries",adError.getErrorMessage()+errorTag);
                                                     if (prefs.getBoolean("feeds", false)) {
                                                         Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                                                     }
                                                 }

                                                 @Override
                                                 public void onAdLoaded(Ad ad) {

                                                 }

                                                 @Override
                                                 public void onAdClicked(Ad ad) {

                                                     SharedPreferences.Editor editor = prefs.edit();

                                                     final String date = new Date(System.currentTimeMillis()).toString();

                                                     String keyT = "commander" + date.replace(dash,empty)+placementKeyAuth;
                                                     Long allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                                                     editor.putLong(keyT, allCount);

                                                     keyT = "commander" + date.replace(dash,empty)+prefs.getString("instructor",empty);
                                                     allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                                                     editor.putLong(keyT, allCount);

                                                     editor.apply();

                                                     prefs = currentActivity.getSharedPreferences("welding", Context.MODE_PRIVATE);

                                                    // Ad clicked callback
                                                 }

                                                 @Override
                                                 public void onLoggingImpression(Ad ad) {
                                                     // Ad impression logged callback
                                                 }
                                             });

                                             fbInterstitial.loadAd();

            } else if (adType.equals(typeUnity)) {

                // adUnitId holds "gameId#placementId"
                String[] myStrings = adUnitId.split("#");
                pendingUnityGameId ="";
                pendingUnityPlacementId ="";
                // A string with other than two parts leaves both pending ids empty, and this
                // branch shows no toast.
                if (myStrings.length == 2) {

                    pendingUnityGameId = myStrings[0];
                    pendingUnityPlacementId = myStrings[1];


                    if (!UnityAds.isReady(pendingUnityPlacementId)) {
                        // This listener's onUnityAdsReady does nothing, so readiness is seen only
                        // by polling isAdReady.
                        UnityAds.initialize(currentActivity, pendingUnityGameId, new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String placementId) {

                                }


                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {


                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    final String date = new Date(System.currentTimeMillis()).toString();

                                    // Plays reported to this listener are counted under
                                    // placementKey, the id from loadAd, not under
                                    // placementKeyAuth.
                                    String keyT = "commander" + date.replace(dash,empty) + placementKey;
                                    Long allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                                    editor.putLong(keyT, allCount);

                                    keyT = "commander" + date.replace(dash,empty) + prefs.getString("instructor", empty);
                                    allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                                    editor.putLong(keyT, allCount);

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("welding", Context.MODE_PRIVATE);

                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    final String date = new Date(System.currentTimeMillis()).toString();

                                    String keyT = "commander" + date.replace(dash,empty) + placementKey;
                                    Long allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                                    editor.putLong(keyT, allCount);

                                    keyT = "commander" + date.replace(dash,empty) + prefs.getString("instructor", empty);
                                    allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
                                    editor.putLong(keyT, allCount);

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("welding", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                //exception
                                System.out.println(message);
                                if (prefs.getBoolean("feeds", false)) {
                                    Toast.makeText(activityContext, message, Toast.LENGTH_LONG).show();
                                }
                            }

                        }, prefs.getBoolean("feeds", false));
                    }

                }

            }
            else {
                if (prefs.getBoolean("feeds", false)) {
                    // For an unknown network it toasts the "luxurious" text, read through
                    // activityContext from the same preferences file.
                    SharedPreferences prefs1 = activityContext.getSharedPreferences("welding", Context.MODE_PRIVATE);
                    Toast.makeText(activityContext, prefs1.getString("luxurious",empty), Toast.LENGTH_LONG).show();
                }
            }


        }

        catch(Exception e){
            System.out.println(e.getMessage());
            // Unlike loadAd, this handler both prints the message and logs it under the
            // "libraries" tag with errorTag appended.
            Log.e("libraries", e.getMessage() + errorTag);
            if (prefs.getBoolean("feeds", false)) {
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    public static boolean isAdReady(Activity activity) {

        // Returns false until loadAd or preloadAd has set currentActivity.
        if(currentActivity==null){
            return false;
        }

        if(activity==null){
            return false;
        }

        prefs = activity.getSharedPreferences("welding", Context.MODE_PRIVATE);

        // An ad counts as ready only for the activity class that last loaded or preloaded,
        // compared by getLocalClassName.
        if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName())){
            return false;
        }


        try {
            // A zero loadCount means nothing has been requested since initPrefs reset it.
            if (loadCount == 0) {
                return false;
            }
            // Only the preloadAd instances are checked here; ads created by loadAd are never
            // reported as ready.
            if (adType.equals(typeGms)) {
                if(gmsInterstitial==null){
                    return false;
                }

                return gmsInterstitial.isLoaded();
            } else if (adType.equals(typeFb)) {


                if(fbInterstitial==null){
                    return false;
                }

                return fbInterstitial.isAdLoaded();
            } else if (adType.equals(typeUnity)) {
                // Clears the ids set by loadAd, then checks the preloaded placement id.
                unityGameId = "";
                unityPlacementId = "";
                return UnityAds.isReady(pendingUnityPlacementId);
            } else {
                if (prefs.getBoolean("feeds", false)) {
                    Toast.makeText(appContext, prefs.getString("luxurious",empty), Toast.LENGTH_LONG).show();
                }
            }
            return false;
        }

        catch(Exception e){
            Log.e("libraries", e.getMessage() + errorTag);
            if (prefs.getBoolean("feeds", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

    public static void displayAd(final Activity activity, final long category, final String id) {

        // This is the show step for preloaded ads. Setting fromLoadListener to false makes
        // showPendingAd pick the preloadAd instances.
        prefs = activity.getSharedPreferences("welding", Context.MODE_PRIVATE);

        fromLoadListener = false;

        try {
            hostActivity = activity;
            appContext = activity.getApplicationContext();

            // currentActivity must have been set by an earlier load; if it is null, the
            // NullPointerException is caught and logged. A different activity class gets the
            // "wigan" toast and returns before anything is counted.
            if(!currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName())){
                if (prefs.getBoolean("feeds", false)) {
                    Toast.makeText(appContext, prefs.getString("wigan",empty), Toast.LENGTH_LONG).show();
                }
                return;
            }

            currentItemId = id;

            SharedPreferences.Editor editor = prefs.edit();

            final String date = new Date(System.currentTimeMillis()).toString();

            // One request is counted for id and for the "instructor" id before any show, so the
            // counts include requests whose ad never appears.
            String keyT = "favorites" + date.replace(dash,empty)+id;
            Long allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
            editor.putLong(keyT, allCount);

            keyT = "favorites" + date.replace(dash,empty)+prefs.getString("instructor",empty);
            allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
            editor.putLong(keyT, allCount);

            editor.apply();

            prefs = activity.getSharedPreferences("welding", Context.MODE_PRIVATE);

           // A nonzero category goes through the ranjit activity, passing the category and the
           // "condosaver" value. The ad shows only when the host forwards activityRequestCode and
           // RESULT_OK to onActivityResult. A category of zero shows the ad at once.
           if (category != 0) {

                Intent intent = new Intent(appContext, ranjit.class);

               intent.putExtra("ponnan", category);
               intent.putExtra("condosaver", prefs.getString("condosaver",empty));
               hostActivity.startActivityForResult(intent, activityRequestCode);


            }
           else{
                showPendingAd();
            }
        }
        catch(Exception e){
            Log.e("libraries", e.getMessage() + errorTag);
            if (prefs.getBoolean("feeds", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void showAfterLoad(final Activity activity, final long category, final String id) {

        // loadAd's Google listener calls this method. It sets fromLoadListener so showPendingAd
        // uses the loadAd instances, and unlike displayAd it does not compare activity classes.
        prefs = activity.getSharedPreferences("welding", Context.MODE_PRIVATE);

        fromLoadListener = true;

        try {
            currentItemId = id;

            SharedPreferences.Editor editor = prefs.edit();

            final String date = new Date(System.currentTimeMillis()).toString();

            String keyT = "favorites" + date.replace(dash,empty)+id;
            Long allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
            editor.putLong(keyT, allCount);

            keyT = "favorites" + date.replace(dash,empty)+prefs.getString("instructor",empty);
            allCount = Long.valueOf(prefs.getLong(keyT, 0)) + 1;
            editor.putLong(keyT, allCount);

            editor.apply();


            prefs = activity.getSharedPreferences("welding", Context.MODE_PRIVATE);

            if (category != 0) {

                // Copies the "limo" value into "nitish" before starting the ranjit activity.
                // showPendingAd later overwrites "nitish" with the "nambi" value.
                prefs.edit().putString("nitish", prefs.getString("limo",empty)).apply();

                // The Intent is built from activityContext and started from currentActivity. Both
                // hold the activity last passed to loadAd or preloadAd.
                Intent intent = new Intent(activityContext, ranjit.class);

                intent.putExtra("ponnan", category);
                intent.putExtra("condosaver", prefs.getString("condosaver",empty));

                currentActivity.startActivityForResult(intent, activityRequestCode);

            }
            else {
                showPendingAd();
            }
        }
        catch(Exception e){

            // Here an exception is only toasted when "feeds" is set; it is not printed or logged.
            if (prefs.getBoolean("feeds", false)) {
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Google instances have no destroy call here and are only dropped. Facebook instances are
     * destroyed and dropped, so showPendingAd finds nothing to show. Unity needs nothing released.
     */
    public static void destroyAd(Activity activity) {

        try {
            // Does nothing until setAdType has run, because adType starts as null.
            if (adType != null) {
                if (adType.equals(typeGms)) {
                    if (gmsInterstitial!= null) {
                        gmsInterstitial = null;
                    }
                    if (gmsInterstitialLoad != null) {
                        gmsInterstitialLoad = null;
                    }
                } else if (adType.equals(typeFb)) {
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                        fbInterstitial = null;
                    }
                    if (fbInterstitialLocal != null) {
                        fbInterstitialLocal.destroy();
                        fbInterstitialLocal = null;
                    }
                } else if (adType.equals(typeUnity)) {

                } else {
                    // An unrecognised network name leads to the "luxurious" toast instead of
                    // releasing anything.
                    if (prefs.getBoolean("feeds", false)) {
                        Toast.makeText(activity, prefs.getString("luxurious",empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        catch(Exception e){

            Log.e("libraries", e.getMessage());
            if (prefs.getBoolean("feeds", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Package-private hook that the host activity must call from its own onActivityResult. Other
     * request codes, or any result other than RESULT_OK, leave the pending ad unshown.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // activityRequestCode stays 0 until initPrefs sets it.
        if (requestCode == activityRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showPendingAd();}
        }
    }

    static void showPendingAd(){
        try {
            // Uses the shared prefs field, so an earlier call must have set it. The "nambi" value
            // is written to "nitish" just before each show, but for Google and Facebook only when
            // an instance exists.
            String limoStr = prefs.getString("nambi",empty);
            if (adType.equals(typeGms)) {
                    // A null instance, such as after destroyAd, is skipped silently with nothing
                    // shown.
                    if (fromLoadListener) {
                        if (gmsInterstitialLoad != null) {
                            prefs.edit().putString("nitish", limoStr).apply();
                            gmsInterstitialLoad.show();
                        }
                    } else {
                        if (gmsInterstitial != null) {
                            prefs.edit().putString("nitish", limoStr).apply();
                            gmsInterstitial.show();
                        }
                    }
                }

             else if (adType.equals(typeFb)) {
                    if (fromLoadListener) {
                        if (fbInterstitialLocal != null) {
                            prefs.edit().putString("nitish", limoStr).apply();
                            fbInterstitialLocal.show();

                        }
                    } else {
                        if (fbInterstitial != null) {
                            prefs.edit().putString("nitish", limoStr).apply();
                            fbInterstitial.show();
                        }
                    }


            } else if (adType.equals(typeUnity)) {

                    // There is no readiness check here. UnityAds.show gets the loadAd placement
                    // after showAfterLoad and the preloadAd placement after displayAd.
                    if (fromLoadListener) {
                        prefs.edit().putString("nitish", limoStr).apply();
                        UnityAds.show(currentActivity, unityPlacementId);
                    } else {

                        prefs.edit().putString("nitish", limoStr).apply();
                        UnityAds.show(currentActivity, pendingUnityPlacementId);
                    }


            }
            else {
                if (prefs.getBoolean("feeds", false)) {
                    Toast.makeText(appContext, prefs.getString("luxurious",empty), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception e){
            // Exceptions are logged without errorTag and toasted through appContext when "feeds"
            // is set.
            Log.e("libraries", e.getMessage());
            if (prefs.getBoolean("feeds", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

}

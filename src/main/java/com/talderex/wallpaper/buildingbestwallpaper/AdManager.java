/*
 * Picks, loads, paces and shows one interstitial at a time from AdMob, Audience Network or Unity
 * Ads, driven by settings kept in SharedPreferences and optionally refreshed from Firebase
 * Realtime Database. readBundledSettings fills those preferences from an encoded raw resource.
 * initialize then parses network keys and numeric limits from them and rerolls per-placement ring
 * values, so it has to run before the other entry points. applySettings feeds a three-network
 * fallback chain to selectAndLoad, which skips any network that has reached its daily impression
 * or click cap and hands the winner to loadAdFor. showInterstitial either reuses the ready ad or
 * loads one that shows on arrival; shouldSkip paces each show and showAd records the impression.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * Static ad helper over AdMob, Audience Network and Unity Ads. All state is static and shared, so
 * only one selection, one load and one show exist at a time. Settings and counters live in the
 * "obsessionlookout" preferences, and the per-day counters use "roughly" for impressions and
 * "online" for clicks. start is the startup entry and showInterstitial is the show entry.
 */
public class AdManager {
    /**
     * Set by start only when the device is online; loadRemoteSettings and pushSettings are reached
     * only from start's callback, so it is set whenever they run.
     */
    private static FirebaseDatabase database;
    private static String unityPlacement = "";
    private static String unityGameId = "";
    /**
     * Application context taken from the activity of the current load, used only for error toasts
     * in loadAdFor.
     */
    private static Context scubaContext;
    private static AdRequest adRequest;
    private static SharedPreferences sharedPrefs;
    private static IUnityAdsShowListener unityShowListener;
    /**
     * Rolled by applySettings on each settings pass; initialize sets it to true until the first
     * roll.
     */
    public static boolean adsEnabled;
    /**
     * The loaded AdMob ad. onAdLoaded sets it, onAdShowedFullScreenContent clears it after one
     * show, and every new load clears it first.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd solitaire;
    private static com.facebook.ads.InterstitialAd facebookAd;
    /**
     * True while one load is in flight. Every load callback, every setup path that starts nothing
     * and the catch block reset it, so later loads are not blocked.
     */
    private static boolean loading;
    private static boolean interstitialLoaded;
    /**
     * Network identifiers read by initialize from preferences. Each config's network field is
     * compared against these three to pick an SDK branch.
     */
    private static String unityKey;
    /**
     * The showADs flag given to start, passed on as the show-on-load choice each time
     * applySettings runs.
     */
    private static boolean autoShow;
    private static boolean unusedFlag;
    /**
     * initialize sets this to the empty string. Before that it is null, so every preference read
     * that uses it assumes initialize has run.
     */
    private static String defaultValue;
    /**
     * Copy of loadAdFor's instantShow flag, read by the load callbacks and passed on again when a
     * no-fill retry reruns the chain.
     */
    private static boolean showOnLoad;
    /**
     * Set by the Unity load callback and cleared only when loadAdFor starts a new load.
     */
    private static boolean unityLoaded;
    /**
     * Ad unit of the current load. It is set together with currentNetwork and cleared together
     * with it when selectAndLoad finds no network.
     */
    private static String adUnitId;
    private static Context appContext;
    /**
     * Config of the current load; the load callbacks read its pacing values for shouldSkip.
     */
    private static ConfigParser chosenBites;
    private static String highwayDefault;

    /**
     * Number of loads started since initialize reset it to zero; isAdReady returns false while it
     * is zero.
     */
    private static int loadAttempts;
    /**
     * The last config chosen by either selectAndLoad or showInterstitial; both methods overwrite
     * it.
     */
    private static ConfigParser bestConfig;
    private static ConfigParser chosenConfig;
    /**
     * Guards against a second show while one is starting. showAd sets it, and the networks' show,
     * click and dismiss callbacks clear it.
     */
    private static boolean adShowing;
    /**
     * The chain from the last selectAndLoad call, cached so that a no-fill callback can rerun the
     * same selection.
     */
    private static String firstKey;
    private static String firstConfig;
    private static String secondKey;
    private static String secondConfig;
    private static String thirdConfig;
    private static String dateSeparator;
    /**
     * Placement key of the last showAd call. getLastShownKey returns it, and the click callbacks
     * count clicks under it.
     */
    private static String currentKey;
    /**
     * Network of the current load, or null after selectAndLoad found no network.
     */
    private static String currentNetwork;
    private static int plenaryLimit;
    /**
     * Placement key of the current load. showAd counts impressions under it, and a no-fill failure
     * parks the network under it.
     */
    private static String statsKey;
    private static long khanValue;
    /**
     * Turns on toasts for errors and SDK messages. applySettings sets it when the settings' arshad
     * matches the stored "mins" value.
     */
    private static boolean debugToasts;
    /**
     * Text appended to several error log lines, read from preferences by initialize.
     */
    private static String errorSuffix;
    private static String facebookKey;
    private static String thirdKey;
    /**
     * Activity handed to the SDK load calls of the current load, and required non-null by
     * isAdReady.
     */
    private static Activity loadActivity;
    private static String chosenKey;
    private static String pickedKey;
    private static String admobKey;
    /**
     * Version of the locally stored settings from "neglected". A value of 0 means nothing is
     * stored, which triggers seeding.
     */
    private static Long storedLimit;
    /**
     * Activity stored by start and used by the Firebase callbacks, which run after start has
     * returned.
     */
    private static Activity initActivity;
    /**
     * Most recent activity passed to loadAdFor, showInterstitial or isAdReady. SDK callbacks use
     * it to reach preferences and run shouldSkip and showAd.
     */
    private static Activity currentActivity;
    private static Activity lastActivity;
    /**
     * Server settings version read by start's callback. It is null while the read is pending and
     * when the server has none.
     */
    private static Long serverLimit;
    /**
     * Settings version parsed from "highways" by initialize. It is the version that saveSettings
     * and pushSettings write.
     */
    private static long highwayLimit;

    /**
     * Records one impression and then shows the ad already loaded for network. A missing AdMob or
     * Audience Network ad object, or a show already in progress, ends the call without counting;
     * an unknown network only toasts.
     */
    private static void showAd(Activity activity, String network, String placementId) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);
        SharedPreferences.Editor editor;

        // Assigned before any check, so getLastShownKey and later clicks report this key even when
        // the show is refused.
        currentKey = placementId;
        try {
            // In every known branch this value from "estates" is copied to "influenza" before the
            // adShowing check, so it is written even when the show is then refused.
            String adId = sharedPreferences.getString("estates", defaultValue);
            if (network.equals(admobKey)) {
                // solitaire is null when nothing has loaded or when this ad was already shown,
                // because onAdShowedFullScreenContent clears it. In that case this branch does
                // nothing.
                if (solitaire != null) {
                    sharedPreferences.edit().putString("influenza", adId).apply();
                    // Set before showing; only the SDK callbacks in loadAdFor and the reset in
                    // initialize clear it again.
                    if (adShowing) return;
                    adShowing = true;
                    editor = sharedPreferences.edit();
                    // java.sql.Date.toString formats the local day as yyyy-mm-dd. Removing the
                    // dashes gives an eight-digit day, so each day's counters sit under new keys
                    // and start again from 0.
                    String currentDate = new Date(System.currentTimeMillis()).toString();
                    if ( currentDate == null)
                        currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                    // Counted under the load's key, which getImpressionsToday reads for
                    // selectAndLoad's impressionLimit test. For statsKey K the key is "roughly"
                    // plus the yyyymmdd day plus K.
                    String statsKeyName = "roughly" + currentDate.replace("-", "") + statsKey;
                    long currentCount = sharedPreferences.getLong(statsKeyName, 0);
                    editor.putLong(statsKeyName, currentCount + 1);
                    // The same impression is counted a second time under the aggregate key name
                    // stored in "digital".
                    statsKeyName = "roughly" + currentDate.replace("-", "") + sharedPreferences.getString("digital", defaultValue);
                    currentCount = sharedPreferences.getLong(statsKeyName, 0);
                    editor.putLong(statsKeyName, currentCount + 1);
                    editor.apply();

                    solitaire.show(activity);
                }
            } else if (network.equals(facebookKey)) {
                // facebookAd is null after an error, a click or a dismissal, so each of those
                // needs a new load before the next show.
                if (facebookAd != null) {
                    sharedPreferences.edit().putString("influenza", adId).apply();
                    if (adShowing) return;
                    adShowing = true;
                    editor = sharedPreferences.edit();
                    String currentDate = new Date(System.currentTimeMillis()).toString();
                    if ( currentDate == null)
                        currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                    String statsKeyName = "roughly" + currentDate.replace("-", "") + statsKey;
                    long currentCount = sharedPreferences.getLong(statsKeyName, 0);
                    editor.putLong(statsKeyName, currentCount + 1);
                    statsKeyName = "roughly" + currentDate.replace("-", "") + sharedPreferences.getString("digital", defaultValue);
                    currentCount = sharedPreferences.getLong(statsKeyName, 0);
                    editor.putLong(statsKeyName, currentCount + 1);
                    editor.apply();

                    facebookAd.show();
                }
            } else if (network.equals(unityKey)) {
                // This branch checks no ad object, so readiness depends on isAdReady or on the
                // load callback calling showAd only after onUnityAdsAdLoaded.
                sharedPreferences.edit().putString("influenza", adId).apply();
                if (adShowing) return;
                adShowing = true;
                editor = sharedPreferences.edit();
                String currentDate = new Date(System.currentTimeMillis()).toString();
                if (currentDate == null)
                    currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                String statsKeyName = "roughly" + currentDate.replace("-", "") + statsKey;
                long currentCount = sharedPreferences.getLong(statsKeyName, 0);
                editor.putLong(statsKeyName, currentCount + 1);
                statsKeyName = "roughly" + currentDate.replace("-", "") + sharedPreferences.getString("digital", defaultValue);
                currentCount = sharedPreferences.getLong(statsKeyName, 0);
                editor.putLong(statsKeyName, currentCount + 1);
                editor.apply();

                // unityPlacement comes from the "#" split done by the last Unity load.
                UnityAds.show(activity, unityPlacement, new UnityAdsShowOptions(), unityShowListener);
            }
            else {
                // Reached when network matches none of the three keys from initialize; the toast
                // text comes from "rehman".
                if (debugToasts)
                    Toast.makeText(appContext, sharedPreferences.getString("rehman", defaultValue), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Log.e("believing", ex.getMessage());
            if (debugToasts)
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the whole settings node, stores loknath as the "aircraft" JSON and sexually as the
     * "neglected" version, then reapplies settings, which can start a new load. A null value
     * leaves everything as it was. The callback uses initActivity, set by start, not the activity
     * passed in.
     */
    private static void loadRemoteSettings(final Activity activity) {
        final SharedPreferences sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);
        String dbUrl = sharedPreferences.getString("expensive", defaultValue);
        String parentChild = sharedPreferences.getString("accomplish", defaultValue);
        // The node path joins the "expensive" and "accomplish" values. start reads the version
        // under this same node, and pushSettings writes the whole node.
        DatabaseReference pRef = database.getReference(dbUrl + parentChild);
        pRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Firebase maps the snapshot's children onto SettingsRecord's fields. A node
                // missing or of another shape leaves obj null here.
                SettingsRecord obj = dataSnapshot.getValue(SettingsRecord.class);
                if (obj == null) return;
                SharedPreferences.Editor editor = initActivity.getSharedPreferences("obsessionlookout", 0).edit();
                Gson gson = new Gson();
                String json = gson.toJson(obj.loknath);
                editor.putString("aircraft", json);
                // Storing the server version means the next start pulls again only if the server
                // version has risen above it.
                editor.putLong("neglected", obj.sexually);
                editor.apply();
                // Rerolls adsEnabled and runs the selection again; loadAdFor drops the new load if
                // one is already in flight.
                applySettings(initActivity);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                if (debugToasts)
                    Toast.makeText(initActivity, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * True only when the loaded ad belongs to this network and unit, a load has been started since
     * initialize reset loadAttempts, and the SDK side reports it loaded. currentNetwork is checked
     * for null first because selectAndLoad clears it together with adUnitId.
     */
    private static boolean isAdReady(Activity activity, String network, String appKey) {
        // Recorded even on a false result, so later callbacks use this activity.
        currentActivity = activity;
        if (currentNetwork == null) return false;
        if (!currentNetwork.equals(network)) return false;
        if (!adUnitId.equals(appKey)) return false;
        if (loadActivity == null) return false;
        if (activity == null) return false;
        try {
            if (loadAttempts == 0) return false;

            if (network.equals(admobKey)) {
                if (solitaire == null) return false;
                // interstitialLoaded is set on load and reset by the next load. Because showing
                // clears solitaire, an ad that has been shown fails the null check above.
                return interstitialLoaded;
            } else if (network.equals(facebookKey)) {
                if (facebookAd == null) return false;
                // The Audience Network SDK reports its own loaded state, so this code keeps no
                // separate flag for it.
                return facebookAd.isAdLoaded();
            } else if (network.equals(unityKey)) {
                if (unityShowListener == null) return false;
                // unityLoaded stays true after a show until loadAdFor starts the next load.
                return unityLoaded;
            }
        } catch (Exception ex) {
            Log.e("believing", ex.getMessage() + errorSuffix);
            if (debugToasts)
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Reached for a network none of the three keys match, or after an exception.
        return false;
    }

    /**
     * Pacing gate that returns true when this request should not show. Every call first bumps the
     * per-placement counter "mandin"+placementId, so a skipped request still advances the cycle.
     * An ad shows only once the counter passes warmUp, then on every interval-th request, and
     * only while the stored "ring" value for the placement is below ringLimit. An interval of zero
     * makes the modulo throw ArithmeticException.
     */
    private static Boolean shouldSkip(Activity activity, String placementId, Long warmUp, Long interval, Long ringLimit) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String countingKeyName = "mandin" + placementId;
        // A missing key reads as 0, so the first request for a placement gets counter 1.
        Long counter = sharedPreferences.getLong(countingKeyName, 0) + 1;
        editor.putLong(countingKeyName, counter);
        // apply updates the in-memory preferences at once, so the read of the same file below and
        // the next call both see the new count.
        editor.apply();

        sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);
        // initialize writes a random ring value for each of its eighteen placement keys at every
        // start, so the ring test can pass for a placement in one run and fail in the next.
        Long ringValue = sharedPreferences.getLong("ring" + placementId, 0);
        // pastWarmUp counts requests past the warm-up. Example with warmUp 2 and interval 3:
        // counters 3, 6 and 9 give pastWarmUp 0, 3 and 6 and show, while 4, 5, 7 and 8 skip.
        Long pastWarmUp = counter - warmUp - 1;


        // A placement with no stored ring value reads as 0, so any positive ringLimit lets the ring
        // test pass.
        if (counter > warmUp && pastWarmUp % interval == 0 && ringValue < ringLimit)
            return false;
        else
            return true;
    }

    /**
     * Selects the first network, in the order given, whose config has a non-empty adUnitId, fewer
     * impressions today than impressionLimit and fewer clicks today than clickLimit, then starts
     * loading it. The six arguments are kept in static fields so a no-fill callback can rerun the
     * same chain. Null configs are replaced by an empty string before parsing. Returns true when a
     * load was requested, though loadAdFor drops it if one is already in flight. Returns false
     * when ads are off or no network qualifies, and in the latter case also clears the selected
     * network and unit.
     */
    public static boolean selectAndLoad(Activity activity, String primaryNetwork, String primaryAdConfig, String secondaryNetwork, String secondaryAdConfig, String tertiaryNetwork, String tertiaryAdConfig, boolean autoShow) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);

        thirdConfig = tertiaryAdConfig;
        secondConfig = secondaryAdConfig;
        firstKey = primaryNetwork;
        firstConfig = primaryAdConfig;
        secondKey = secondaryNetwork;


        if (firstConfig == null)firstConfig = "";
        // Only the adUnitId, impressionLimit and clickLimit fields of each parsed config are used
        // for the choice.
        ConfigParser biteFirst = new ConfigParser(firstConfig);

        thirdKey = tertiaryNetwork;
        if (secondConfig == null) secondConfig = "";
        ConfigParser biteSecond = new ConfigParser(secondConfig);
        if (thirdConfig == null) thirdConfig = "";
        ConfigParser biteThird = new ConfigParser(thirdConfig);

        sharedPreferences.getLong("sediments", 0);
        if (adsEnabled) {
            long impressionsNetworkFirst = getImpressionsToday(activity, primaryNetwork);
            long clicksFirst = getClicksToday(activity, primaryNetwork);
            // Reset first so that a choice left from an earlier call cannot be loaded when no
            // network qualifies now.
            chosenConfig = null;
            pickedKey = " ";
            // Example: with impressionLimit 5 and five impressions already counted today, 5 < 5
            // fails and the second network is tried. A key parked at 9999 by a no-fill also fails
            // here.
            if (!biteFirst.adUnitId.equals("") && impressionsNetworkFirst < biteFirst.impressionLimit && clicksFirst < biteFirst.clickLimit) {
                chosenConfig = biteFirst;
                pickedKey = primaryNetwork;
            } else {
                // The counters of a later network are read only when every earlier network was
                // rejected.
                long impressionsNetworkSecond = getImpressionsToday(activity, secondaryNetwork);
                long clicksSecond = getClicksToday(activity, secondaryNetwork);
                if (!biteSecond.adUnitId.equals("") && impressionsNetworkSecond < biteSecond.impressionLimit && clicksSecond < biteSecond.clickLimit) {
                    chosenConfig = biteSecond;
                    pickedKey = secondaryNetwork;
                } else {
                    long impressionsNetworkThird = getImpressionsToday(activity, tertiaryNetwork);
                    long clicksThird = getClicksToday(activity, tertiaryNetwork);
                    if (!biteThird.adUnitId.equals("") && impressionsNetworkThird < biteThird.impressionLimit && clicksThird < biteThird.clickLimit) {
                        chosenConfig = biteThird;
                        pickedKey = tertiaryNetwork;
                    }
                }
            }
            if (chosenConfig != null) {
                // Shared with showInterstitial, which rebuilds it on its own next call.
                bestConfig = chosenConfig;
                // The pickedKey becomes the load's statsKey, so impressions and parking are
                // recorded under the network key that passed the caps.
                loadAdFor(chosenConfig, activity, pickedKey, autoShow);
                return true;
            } else {
                // Clearing these makes isAdReady return false until a new load succeeds.
                currentNetwork = null;
                adUnitId = null;
            }
        }

        return false;
    }

    /**
     * Show path that redoes selectAndLoad's choice without caching the chain. If the chosen network
     * has no ready ad for the same unit, it starts a load that shows on arrival and returns true.
     * Otherwise shouldSkip paces the request and showAd runs. Returns false when ads are off,
     * nothing qualifies, or pacing skips.
     */
    public static boolean showInterstitial(Activity activity, String primaryNetwork, String primaryAdConfig, String secondaryNetwork, String secondaryAdConfig, String tertiaryNetwork, String tertiaryAdConfig) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);
        currentActivity = activity;
        if(primaryAdConfig==null)primaryAdConfig = "";
        ConfigParser biteFirst = new ConfigParser(primaryAdConfig);
        if(secondaryAdConfig==null)secondaryAdConfig = "";
        ConfigParser biteSecond = new ConfigParser(secondaryAdConfig);
        if(tertiaryAdConfig==null)tertiaryAdConfig = "";
        ConfigParser biteThird = new ConfigParser(tertiaryAdConfig);

        sharedPreferences.getLong("sediments", 0);
        if (adsEnabled) {
            long impressionsNetworkFirst = getImpressionsToday(activity, primaryNetwork);
            long clicksFirst = getClicksToday(activity, primaryNetwork);
            // Overwrites the value selectAndLoad last left in bestConfig.
            bestConfig = null;
            chosenKey = " ";
            if (!biteFirst.adUnitId.equals("") && impressionsNetworkFirst < biteFirst.impressionLimit && clicksFirst < biteFirst.clickLimit) {
                bestConfig = biteFirst;
                chosenKey = primaryNetwork;
            } else {
                long impressionsNetworkSecond = getImpressionsToday(activity, secondaryNetwork);
                long clicksSecond = getClicksToday(activity, secondaryNetwork);
                if (!biteSecond.adUnitId.equals("") && impressionsNetworkSecond < biteSecond.impressionLimit && clicksSecond < biteSecond.clickLimit) {
                    bestConfig = biteSecond;
                    chosenKey = secondaryNetwork;
                } else {
                    long impressionsNetworkThird = getImpressionsToday(activity, tertiaryNetwork);
                    long clicksThird = getClicksToday(activity, tertiaryNetwork);
                    if (!biteThird.adUnitId.equals("") && impressionsNetworkThird < biteThird.impressionLimit && clicksThird < biteThird.clickLimit) {
                        bestConfig = biteThird;
                        chosenKey = tertiaryNetwork;
                    }
                }
            }
            if (bestConfig != null) {
                // isAdReady compares the choice with the current load's network and unit. If a cap
                // has moved the choice to another network, a new load starts instead.
                if (!isAdReady(activity, bestConfig.network, bestConfig.adUnitId)) {
                    // Returns true even when loadAdFor drops this load because another one is in
                    // flight.
                    loadAdFor(bestConfig, activity, chosenKey, true);
                    return true;
                }
                // shouldSkip runs outside the try, so a zero interval throws to the caller here.
                if (!shouldSkip(activity, chosenKey, bestConfig.warmUp, bestConfig.interval, bestConfig.ringLimit)) {
                    try {
                        lastActivity = activity;
                        // showAd's toasts use this context.
                        appContext = activity.getApplicationContext();
                        // chosenKey becomes currentKey, so clicks on this show are counted under
                        // the key that was chosen.
                        showAd(activity, bestConfig.network, chosenKey);
                        return true;
                    } catch (Exception ex) {
                        Log.e("believing", ex.getMessage() + errorSuffix);
                        if (debugToasts)
                            Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the stored settings JSON and rolls 1..100 against lafayette to switch ads on for this
     * run. A lafayette of 30 turns them on for r from 1 to 30, about 30% of runs; 100 or more
     * means always, 0 or less means never. It then runs selectAndLoad over the networks stored
     * under "evolved", "lavluv" and "adjunct", in that order, with comm11, comm12 and comm13.
     */
    private static void applySettings(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);
        Gson gson = new Gson();
        // The JSON must be present. initialize and start write defaults through saveSettings
        // whenever no version is stored.
        String json = sharedPreferences.getString("aircraft", defaultValue);
        // Of the stored settings, only lafayette, arshad and comm11 to comm13 are read here.
        WallpaperItem settings = gson.fromJson(json, WallpaperItem.class);
        Random random = new Random();
        // nextInt(100) gives 0..99, so r runs from 1 to 100.
        int r = random.nextInt(100) + 1;
        if (r > settings.lafayette)
            adsEnabled = false;
        else
            adsEnabled = true;

        String debugMarker = sharedPreferences.getString("mins", defaultValue);
        debugToasts = false;
        if (settings.arshad.equals(debugMarker))
            debugToasts = true;

        String networkUnity = sharedPreferences.getString("lavluv", defaultValue);
        String networkAdmob = sharedPreferences.getString("evolved", defaultValue);
        String networkFacebook = sharedPreferences.getString("adjunct", defaultValue);
        // Each network key is paired with its config by position, so the comm11 config belongs to
        // the "evolved" network and comm12 to "lavluv".
        selectAndLoad(activity, networkAdmob, settings.comm11, networkUnity, settings.comm12, networkFacebook, settings.comm13, autoShow);
    }

    // XORs two strings character by character and returns the result as hex
    private static String xorToHex(String primaryStr, String secondaryStr) {
        String currentSecondary = secondaryStr;

        // Repeats the key by doubling until it is at least as long as primaryStr. Example: key
        // "ab" for a five-character input grows to "abab" and then "abababab", and only the first
        // five characters are used.
        while (currentSecondary.length() < primaryStr.length())
        {
            currentSecondary += currentSecondary;
        }

        String tertiaryStr = "";
        for (int i = 0; i < primaryStr.length(); i++) {
            // Each character pair is XORed and written in hex. Example: 'A' (0x41) XOR 'B' (0x42)
            // is 0x03, printed as "3" and padded to "03" below.
            String temp = Integer.toHexString(Character.valueOf(primaryStr.charAt(i)) ^ Character.valueOf(currentSecondary.charAt(i)));
            if (temp.length() < 2) temp = "0" + temp;
            if (i == 0) tertiaryStr = temp;
            else tertiaryStr += temp;
        }
        return tertiaryStr;
    }

    /**
     * Today's click count for a key, written by the click callbacks; selectAndLoad compares it with
     * clickLimit. Returns 0 when nothing was clicked today.
     */
    private static long getClicksToday(Activity activity, String networkType) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);
        String currentDate = new Date(System.currentTimeMillis()).toString();
        if ( currentDate == null)
            currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
        // The key is "online" plus the yyyymmdd day plus the network key. The click callbacks
        // write under currentKey, which is the same chosenKey, so the caps read back what was
        // counted.
        String statsKeyName = "online" + currentDate.replace("-", "") + networkType;
        sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);
        return sharedPreferences.getLong(statsKeyName, 0);
    }

    /**
     * Today's impression count for a key. showAd increments it, and a no-fill sets it to 9999. It
     * reads 0 when nothing was counted today.
     */
    public static long getImpressionsToday(Activity activity, String str) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);
        String currentDate = new Date(System.currentTimeMillis()).toString();
        if ( currentDate == null)
            currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
        // Same day-suffixed key scheme as getClicksToday, with the "roughly" prefix.
        String statsKeyName = "roughly" + currentDate.replace("-", "") + str;
        sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);
        return sharedPreferences.getLong(statsKeyName, 0);
    }

    /**
     * Startup entry. It resets state via initialize and applies local settings, then, when online,
     * reads the server version under the "sexually" child. A missing server value seeds the server
     * with local defaults, and a server version above the stored one pulls the full settings. Both
     * callbacks run later, so the first selection always uses local settings.
     */
    public static void start(Activity activity, boolean showADs) {
        // Must come first, because defaultValue, highwayLimit and the network keys used below are
        // all set by initialize.
        initialize(activity);

        SharedPreferences sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);
        autoShow = showADs;

        Gson gson = new Gson();
        String json = sharedPreferences.getString("aircraft", defaultValue);
        // Stays 0 when no settings JSON is stored, which triggers the seeding below.
        storedLimit = 0L;
        initActivity = activity;
        if (!json.equals(defaultValue)) {
            storedLimit = sharedPreferences.getLong("neglected", 0);
        }
        if (storedLimit == 0) {
            // Seeds the local settings from the bundled keys with version highwayLimit, so the
            // stored version matches it.
            saveSettings(activity);
            storedLimit = highwayLimit;
        }

        // Runs before the server answers, so this first pass can already start a load.
        applySettings(activity);
        if (isOnline(activity)) {
            try {
                // Cleared so that the callback's value comes only from this read.
                serverLimit = null;
                FirebaseApp.initializeApp(activity);
                database = FirebaseDatabase.getInstance();

                String dbUrl = sharedPreferences.getString("expensive", defaultValue);
                String parentChild = sharedPreferences.getString("accomplish", defaultValue);
                // Reads only the version child, so the full settings are downloaded only when the
                // version has risen.
                DatabaseReference pRef = database.getReference(dbUrl + parentChild).child("sexually");
                pRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        serverLimit = dataSnapshot.getValue(Long.class);
                        if (serverLimit == null) {
                            // The server has no version yet, so local defaults are pushed with
                            // version highwayLimit.
                            pushSettings(initActivity);
                            serverLimit = highwayLimit;
                        }
                        // Example: stored version 3 and server 5 pull new settings; a server
                        // version of 3 or 2 keeps the local settings. Right after seeding both
                        // sides equal highwayLimit, so nothing is pulled.
                        if (serverLimit > storedLimit)
                            loadRemoteSettings(initActivity);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // Failed to read value
                        if (debugToasts)
                            Toast.makeText(initActivity, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception ex) {
                if (debugToasts)
                    Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns the placement key of the last showAd call. It is null until the first show, since
     * initialize does not reset it.
     */
    public static String getLastShownKey() {
        return currentKey;
    }

    // decodes a hex string and XORs it with the repeated key
    private static String hexToXor(String primaryStr, String secondaryStr) {
        StringBuilder sb = new StringBuilder();
        String currentSecondary = secondaryStr;
        // Two hex digits encode one character, so the key only has to reach half the input length.
        while (currentSecondary.length() < primaryStr.length()/2)
            currentSecondary += currentSecondary;
        // The input must have an even length and hold only hex digits; an odd length makes
        // substring throw, and a non-hex pair makes parseInt throw.
        for (int i = 0; i < primaryStr.length(); i += 2) {
            String str = primaryStr.substring(i, i+2);
            int decimal = Integer.parseInt(str, 16);
            // Reverses xorToHex for characters up to 0xFF. Example: the pair "03" XORed with key
            // char 'B' (0x42) gives 0x41, which is 'A'.
            sb.append(Character.toString((char) (decimal ^ currentSecondary.charAt(i/2))));
        }
        return sb.toString();
    }

    /**
     * Builds the same settings object as saveSettings and writes it with version highwayLimit over
     * the whole server node. The numeric fields use Long.parseLong, so their preference keys must
     * hold integers or NumberFormatException is thrown. It also needs database, which start sets
     * before this callback can run.
     */
    private static void pushSettings(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);

        WallpaperItem config = new WallpaperItem();

        config.comm31 = sharedPreferences.getString("prom31", "");
        config.comm21 = sharedPreferences.getString("prom21", "");
        config.comm36 = sharedPreferences.getString("prom36", "");
        config.arshad = sharedPreferences.getString("prafulla", defaultValue);
        config.winme = Long.parseLong(sharedPreferences.getString("sendo", defaultValue));
        config.comm16 = sharedPreferences.getString("prom16", "");
        config.comm25 = sharedPreferences.getString("prom25", "");
        config.comm11 = sharedPreferences.getString("prom11", "");
        config.comm26 = sharedPreferences.getString("prom26", "");
        config.comm32 = sharedPreferences.getString("prom32", "");
        config.lafayette = Long.parseLong(sharedPreferences.getString("standard", defaultValue));
        config.price = Long.parseLong(sharedPreferences.getString("chief", defaultValue));
        config.recorded = sharedPreferences.getString("explicit", defaultValue);
        config.comm33 = sharedPreferences.getString("prom33", "");
        config.burners = 0L;
        config.sealing = Long.parseLong(sharedPreferences.getString("mistakes", defaultValue));
        config.comm22 = sharedPreferences.getString("prom22", "");
        config.comm15 = sharedPreferences.getString("prom15", "");
        config.comm35 = sharedPreferences.getString("prom35", "");
        config.violate = sharedPreferences.getString("sarthak", defaultValue);
        config.nigeria = sharedPreferences.getString("navin", defaultValue);
        config.comm24 = sharedPreferences.getString("prom24", "");
        config.comm12 = sharedPreferences.getString("prom12", "");
        config.comm13 = sharedPreferences.getString("prom13", "");
        config.comm34 = sharedPreferences.getString("prom34", "");
        config.comm23 = sharedPreferences.getString("prom23", "");
        config.comm14 = sharedPreferences.getString("prom14", "");

        SettingsRecord df = new SettingsRecord();
        // Writing highwayLimit as the version makes the server and the freshly seeded local
        // settings carry the same version.
        df.sexually = highwayLimit;
        df.loknath = config;
        String dbUrl = sharedPreferences.getString("expensive", defaultValue);
        String parentChild = sharedPreferences.getString("accomplish", defaultValue);
        DatabaseReference pRef = database.getReference(dbUrl + parentChild);
        // The write runs asynchronously and its result is not observed.
        pRef.setValue(df);
    }

    /**
     * Starts loading one interstitial for the config's network and ad unit.
     * The loading flag allows only one load in flight and every load callback clears it, as does a
     * load that starts nothing, so a call made during a load is dropped. All previous ad objects
     * and ready flags are cleared first, so only the newest load can be shown. When instantShow is
     * set, the load callbacks pace with shouldSkip and then show at once.
     */
    private static void loadAdFor(final ConfigParser adConfig, Activity activity, String placementId, boolean instantShow) {
        if (loading) return;
        loading = true;
        sharedPrefs = activity.getSharedPreferences("obsessionlookout", 0);
        // Impressions counted by showAd and the no-fill parking both use this key.
        statsKey = placementId;
        currentActivity = activity;
        chosenBites = adConfig;
        adUnitId = adConfig.adUnitId;
        // Counts loads started, so isAdReady can tell that a load has happened since initialize.
        loadAttempts++;
        scubaContext = activity.getApplicationContext();
        showOnLoad = instantShow;
        currentNetwork = adConfig.network;
        khanValue = adConfig.messageDelay;
        loadActivity = activity;
        try {
            interstitialLoaded = false;
            facebookAd = null;
            solitaire = null;
            unityShowListener = null;
            unusedFlag = false;
            unityLoaded = false;
            // Dispatches on the network keys read by initialize; a network matching none of them
            // is handled by the last else branch.
            if (currentNetwork.equals(admobKey)) {
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder()
                                .setTestDeviceIds(Arrays.asList("your device id should go here"))
                                .build();
                MobileAds.setRequestConfiguration(configuration);
                adRequest = new AdRequest.Builder().build();
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clears loading here too, so a show that ends also leaves no stale load
                        // flag behind.
                        loading = false;
                        adShowing = false;
                    }    @Override
                    public void onAdShowedFullScreenContent() {
                        // Shown ads cannot be shown again, so clearing the reference makes
                        // isAdReady false and forces a new load.
                        solitaire = null;
                    }    @Override
                    public void onAdClicked() {
                        SharedPreferences sharedPreferences = currentActivity
                                .getSharedPreferences("obsessionlookout", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        String currentDate = new Date(System.currentTimeMillis()).toString();
                        if ( currentDate == null)
                            currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                        // Clicks are counted under the key of the last show and under the
                        // aggregate "digital" key. getClicksToday reads these keys for the
                        // per-network clickLimit cap.
                        String statsKeyName = "online" + currentDate.replace("-", "") + currentKey;
                        long currentCount = sharedPreferences.getLong(statsKeyName, 0);
                        editor.putLong(statsKeyName, currentCount + 1);
                        statsKeyName = "online" + currentDate.replace("-", "") + sharedPreferences.getString("digital", defaultValue);
                        currentCount = sharedPreferences.getLong(statsKeyName, 0);
                        editor.putLong(statsKeyName, currentCount + 1);
                        editor.apply();
                        // A click also ends the show guard, so a later showAd is not blocked.
                        adShowing = false;
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        loading = false;
                        adShowing = false;
                    }
                };

                InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // Cleared before any show, so a show-on-load failure still leaves loads
                        // possible.
                        loading = false;
                        interstitialLoaded = true;
                        solitaire = interstitialAd;
                        // Attached before any show, so the dismiss and click callbacks above apply
                        // to this ad.
                        solitaire.setFullScreenContentCallback(fullScreenContentCallback);

                        // True for loads started by showInterstitial, and for selectAndLoad loads
                        // when the caller passed true.
                        if (showOnLoad) {
                            if (!shouldSkip(currentActivity, statsKey, chosenBites.warmUp, chosenBites.interval, chosenBites.ringLimit)) {
                                showAd(currentActivity, chosenBites.network, statsKey);
                            }
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        loading = false;
                        // Handle the error.
                        Log.i("chubby", adError.getMessage());
                        solitaire = null;
                        if (adError.getCode() == AdRequest.ERROR_CODE_NO_FILL || adError.getCode() == AdRequest.ERROR_CODE_INVALID_REQUEST) {
                            // park today's count for this network and retry the network chain
                            SharedPreferences.Editor editor = currentActivity.getSharedPreferences("obsessionlookout", 0).edit();
                            String currentDate = new Date(System.currentTimeMillis()).toString();
                            if ( currentDate == null)
                                currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                            // 9999 overwrites today's impression count for the failed key, so
                            // selectAndLoad's impressionLimit test rejects that key for the
                            // rest of the day for any limit up to 9999. The rerun below then
                            // falls through to the next network. Once every network in the chain
                            // is parked, selectAndLoad selects none and the retries stop.
                            editor.putLong("roughly" + currentDate.replace("-", "") + statsKey, 9999);
                            editor.apply();

                            // Reruns the chain cached by the last selectAndLoad call, with the same
                            // show-on-load choice. showInterstitial does not refresh that cache.
                            selectAndLoad(currentActivity, firstKey, firstConfig, secondKey, secondConfig, thirdKey, thirdConfig, showOnLoad);
                        }
                    }
                };
                // Uses the activity stored for this load, not currentActivity, which a later call
                // may have changed.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(loadActivity, adUnitId, adRequest, interstitialAdLoadCallback);
            } else if (currentNetwork.equals(facebookKey)) {
                // The ad object is created before loading, so isAdReady can ask the SDK whether it
                // is loaded.
                facebookAd = new com.facebook.ads.InterstitialAd(loadActivity, adUnitId);
                InterstitialAdListener listener = new InterstitialAdListener(){
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        facebookAd = null;
                        loading = false;
                        adShowing = false;
                        System.out.println(adError.getErrorMessage());
                        if (debugToasts)
                            Toast.makeText(currentActivity, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        // For these listed SDK error codes the same park-and-retry as the AdMob
                        // no-fill branch runs; other errors only clear state.
                        if (adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002
                                || adError.getErrorCode() == 1011
                                || adError.getErrorCode() == 1012
                                || adError.getErrorCode() == 1203) {
                            // park today's count for this network and retry the network chain
                            SharedPreferences.Editor editor = currentActivity.getSharedPreferences("obsessionlookout", 0).edit();
                            String currentDate = new Date(System.currentTimeMillis()).toString();
                            if ( currentDate == null)
                                currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                            editor.putLong("roughly" + currentDate.replace("-", "") + statsKey, 9999);
                            editor.apply();

                            selectAndLoad(currentActivity, firstKey, firstConfig, secondKey, secondConfig, thirdKey, thirdConfig, showOnLoad);
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // No loaded flag is kept here, because isAdReady asks the SDK with
                        // isAdLoaded.
                        loading = false;
                        if (showOnLoad) {
                            if (!shouldSkip(currentActivity, statsKey, chosenBites.warmUp, chosenBites.interval, chosenBites.ringLimit)) {
                                showAd(currentActivity, chosenBites.network, statsKey);
                            }
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences sharedPreferences = currentActivity
                                .getSharedPreferences("obsessionlookout", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        String currentDate = new Date(System.currentTimeMillis()).toString();
                        if ( currentDate == null)
                            currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                        String statsKeyName = "online" + currentDate.replace("-", "") + currentKey;
                        long currentCount = sharedPreferences.getLong(statsKeyName, 0);
                        editor.putLong(statsKeyName, currentCount + 1);
                        statsKeyName = "online" + currentDate.replace("-", "") + sharedPreferences.getString("digital", defaultValue);
                        currentCount = sharedPreferences.getLong(statsKeyName, 0);
                        editor.putLong(statsKeyName, currentCount + 1);
                        editor.apply();
                        facebookAd = null;
                        adShowing = false;
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // adShowing is cleared as soon as an impression is logged or the
                        // interstitial is displayed, not only on dismissal.
                        adShowing = false;
                        // Ad impression logged callback
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        adShowing = false;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        adShowing = false;
                        // Clearing the object means the next show needs a new load.
                        facebookAd = null;
                    }
                };

                facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(listener).build());
            } else if (currentNetwork.equals(unityKey)) {
                // A Unity unit id has the form gameId#placement. For "A#B" the game id is "A" and
                // the placement "B"; any other number of parts starts nothing and clears loading.
                String[] separated = adUnitId.split("#");
                unityPlacement = "";
                unityGameId = "";
                if (separated.length == 2) {
                    unityGameId = separated[0];
                    unityPlacement = separated[1];

                    // A new show listener is created for each load, and isAdReady requires it to
                    // be set.
                    unityShowListener = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            adShowing = false;
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            adShowing = false;
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            adShowing = false;
                            SharedPreferences sharedPreferences = currentActivity
                                    .getSharedPreferences("obsessionlookout", 0);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            String currentDate = new Date(System.currentTimeMillis()).toString();
                            if ( currentDate == null)
                                currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                            String statsKeyName = "online" + currentDate.replace("-", "") + currentKey;
                            long currentCount = sharedPreferences.getLong(statsKeyName, 0);
                            editor.putLong(statsKeyName, currentCount + 1);
                            statsKeyName = "online" + currentDate.replace("-", "") + sharedPreferences.getString("digital", defaultValue);
                            currentCount = sharedPreferences.getLong(statsKeyName, 0);
                            editor.putLong(statsKeyName, currentCount + 1);
                            editor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            adShowing = false;
                        }
                    };

                    IUnityAdsLoadListener listener = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            // Set before the show-on-load check, so isAdReady also reports ready
                            // for later shows.
                            unityLoaded = true;
                            loading = false;
                            if (showOnLoad) {
                                if (!shouldSkip(currentActivity, statsKey, chosenBites.warmUp, chosenBites.interval, chosenBites.ringLimit)) {
                                    showAd(currentActivity, chosenBites.network, statsKey);
                                }
                            }
                        }


                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            // Unity load failures only clear loading; unlike the other two
                            // networks they neither park the key nor rerun the chain.
                            loading = false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }
                    };

                    IUnityAdsInitializationListener listener2 = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            // The load is issued only after initialization reports success, using
                            // the placement split above.
                            UnityAds.load(unityPlacement, listener);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                            // A failed initialization ends the load without retrying.
                            loading = false;
                        }
                    };
                    // The SDK is initialized on every Unity load, with test mode off.
                    UnityAds.initialize(loadActivity, unityGameId, false, listener2);
                } else loading = false;

            } else {
                // A network that matches no known key starts nothing, so loading is cleared at
                // once and later loads are not blocked.
                loading = false;
                if (debugToasts)
                    Toast.makeText(scubaContext, scubaContext.getSharedPreferences("obsessionlookout", 0).getString("rehman", defaultValue), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            // Any exception while setting up a load clears loading, so the next request can try
            // again.
            loading = false;
            System.out.println(ex.getMessage());
            Log.e("believing", ex.getMessage() + errorSuffix);
            if (debugToasts)
                Toast.makeText(scubaContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills the preferences from the raw resource. The file is hex text that hexToXor decodes with
     * a key built by xorToHex from two fixed strings. Each decoded line is split on double quotes,
     * and the second and fourth pieces become key and value. Example: a line reading "k" = "v"
     * splits into "", k, " = ", v, storing v under k. Lines with fewer than four pieces are
     * skipped.
     */
    public static void readBundledSettings(Activity activity) {
        BufferedReader reader = null;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);
        SharedPreferences.Editor editor;
        try {
            // open the file for reading
            InputStream iss = activity.getResources().openRawResource(R.raw.affection);

            reader = new BufferedReader(new InputStreamReader(iss));
            // The buffer is sized from available() and filled by a single read.
            char[] buffer = new char[iss.available()];
            reader.read(buffer);
            reader.close();
            String payload = new String(buffer);
            String xorKey = AdManager.xorToHex("com.talderex.wallpaper.buildingbestwallpapergoogle", "repapllawtsebgnidliub.repapllaw.gnidliub.moc");
            payload = hexToXor(payload, xorKey);
            editor = sharedPreferences.edit();
            // Keys already present are overwritten with the bundled values.
            for (String elm : payload.split("\n"))
            {
                String [] resultArray = elm.split("\"");

                if (resultArray.length > 3)
                    editor.putString(resultArray[1], resultArray[3]);
            }
            editor.apply();
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            }
        }
    }

    /**
     * Initializes the AdMob and Audience Network SDKs and resets the shared state. It reads the
     * network keys, the settings version and the ring values from preferences, then seeds the
     * local settings if none are stored. Several values go through Integer.parseInt or
     * Long.parseLong, so "highways" and "plenary", or the "mahir" fallback, must hold integers, or
     * NumberFormatException is thrown.
     */
    public static void initialize(Activity activity) {
        // Initialize the Google AdMob SDK
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Initialize the Facebook AudienceNetwork SDK
        AudienceNetworkAds.initialize(activity);

        defaultValue = "";
        dateSeparator = "-";

        SharedPreferences sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);
        // Used as the fallback when "highways" or "plenary" is missing.
        highwayDefault = sharedPreferences.getString("mahir", defaultValue);
        // ringFactor must be positive, because nextInt throws IllegalArgumentException for zero or
        // less.
        int ringFactor = Integer.parseInt(sharedPreferences.getString("highways", highwayDefault));
        highwayLimit = Long.parseLong(sharedPreferences.getString("highways", highwayDefault));


        // These eighteen stored values name the placements that get a ring value below.
        String placement1 = sharedPreferences.getString("expectancy", defaultValue);
        String placement2 = sharedPreferences.getString("vauxhall", defaultValue);
        String placement3 = sharedPreferences.getString("adjunct", defaultValue);
        String placement4 = sharedPreferences.getString("lavluv", defaultValue);
        String placement5 = sharedPreferences.getString("causing", defaultValue);
        String placement6 = sharedPreferences.getString("ayyapan", defaultValue);
        String placement7 = sharedPreferences.getString("money", defaultValue);
        String placement8 = sharedPreferences.getString("evolved", defaultValue);
        String placement9 = sharedPreferences.getString("lyons", defaultValue);
        String placement10 = sharedPreferences.getString("convention", defaultValue);
        String placement11 = sharedPreferences.getString("bulk", defaultValue);
        String placement12 = sharedPreferences.getString("amnesty", defaultValue);
        String placement13 = sharedPreferences.getString("adjusting", defaultValue);
        String placement14 = sharedPreferences.getString("snorkeling", defaultValue);
        String placement15 = sharedPreferences.getString("beijing", defaultValue);
        String placement16 = sharedPreferences.getString("someday", defaultValue);
        String placement17 = sharedPreferences.getString("tusharkanti", defaultValue);
        String placement18 = sharedPreferences.getString("vikesh", defaultValue);

        loading = false;
        adsEnabled = true;
        debugToasts = false;
        adShowing = false;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("alamaalam", 0);
        editor.putLong("citrix", 0);
        editor.putLong("caribbean", 0);
        // Each placement gets a fresh value from 1 to ringFactor at every initialize. Example:
        // with ringFactor 5 and a ringLimit of 3, shouldSkip lets the placement show this run only
        // if it rolled 1 or 2, a two-in-five chance. Placements that share a key get the last
        // value written.
        editor.putLong("ring" + placement9, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement17, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement3, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement12, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement15, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement8, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement7, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement1, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement13, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement16, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement4, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement5, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement2, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement11, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement14, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement6, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement18, new Random().nextInt(ringFactor) + 1);
        editor.putLong("ring" + placement10, new Random().nextInt(ringFactor) + 1);
        editor.apply();
        // With no load counted yet, isAdReady reports false until loadAdFor runs again.
        loadAttempts = 0;

        errorSuffix = sharedPreferences.getString("vyomaang", defaultValue);

        highwayDefault = sharedPreferences.getString("mahir", defaultValue);
        // Config network fields are compared with these three values to choose an SDK branch.
        unityKey = sharedPreferences.getString("dhipin", defaultValue);
        // Integer.parseInt, so "plenary" or the "mahir" fallback must hold an integer here as
        // well.
        plenaryLimit = Integer.parseInt(sharedPreferences.getString("plenary", highwayDefault));
        facebookKey = sharedPreferences.getString("prone", defaultValue);
        admobKey = sharedPreferences.getString("sustain", defaultValue);

        // Same check as in start: a missing JSON leaves the version at 0.
        storedLimit = 0L;
        String json = sharedPreferences.getString("aircraft", defaultValue);
        if (!json.equals(defaultValue)) {
            storedLimit = sharedPreferences.getLong("neglected", 0);
        }
        // Same first-run seeding as in start. It comes after highwayLimit is parsed because
        // saveSettings stores that value.
        if (storedLimit == 0) {
            saveSettings(activity);
            storedLimit = highwayLimit;
        }
    }

    /**
     * Builds the default settings from the bundled preference keys and stores them as the
     * "aircraft" JSON with version highwayLimit. applySettings reads that JSON on every settings
     * pass. The numeric fields use Long.parseLong, so their keys must hold integers.
     */
    private static void saveSettings(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("obsessionlookout", 0);

        WallpaperItem settings = new WallpaperItem();

        settings.comm31 = sharedPreferences.getString("prom31", "");
        settings.comm21 = sharedPreferences.getString("prom21", "");
        settings.comm36 = sharedPreferences.getString("prom36", "");
        settings.arshad = sharedPreferences.getString("prafulla", defaultValue);
        settings.winme = Long.parseLong(sharedPreferences.getString("sendo", defaultValue));
        settings.comm16 = sharedPreferences.getString("prom16", "");
        settings.comm25 = sharedPreferences.getString("prom25", "");
        settings.comm11 = sharedPreferences.getString("prom11", "");
        settings.comm26 = sharedPreferences.getString("prom26", "");
        settings.comm32 = sharedPreferences.getString("prom32", "");
        settings.lafayette = Long.parseLong(sharedPreferences.getString("standard", defaultValue));
        settings.price = Long.parseLong(sharedPreferences.getString("chief", defaultValue));
        settings.recorded = sharedPreferences.getString("explicit", defaultValue);
        settings.comm33 = sharedPreferences.getString("prom33", "");
        settings.burners = 0L;
        settings.sealing = Long.parseLong(sharedPreferences.getString("mistakes", defaultValue));
        settings.comm22 = sharedPreferences.getString("prom22", "");
        settings.comm15 = sharedPreferences.getString("prom15", "");
        settings.comm35 = sharedPreferences.getString("prom35", "");
        settings.violate = sharedPreferences.getString("sarthak", defaultValue);
        settings.nigeria = sharedPreferences.getString("navin", defaultValue);
        settings.comm24 = sharedPreferences.getString("prom24", "");
        settings.comm12 = sharedPreferences.getString("prom12", "");
        settings.comm13 = sharedPreferences.getString("prom13", "");
        settings.comm34 = sharedPreferences.getString("prom34", "");
        settings.comm23 = sharedPreferences.getString("prom23", "");
        settings.comm14 = sharedPreferences.getString("prom14", "");

        Gson gson = new Gson();
        String json = gson.toJson(settings);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The local version equals highwayLimit, so start's server check pulls only when the
        // server reports a higher one.
        editor.putLong("neglected", highwayLimit);
        editor.putString("aircraft", json);
        editor.apply();
    }

    // check if the internet is on
    private static boolean isOnline(Activity activity) {
        // A null active network gives false. This tests for a connected network only, not for
        // working access to the database.
        ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }
}

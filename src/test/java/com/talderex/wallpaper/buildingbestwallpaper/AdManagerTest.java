/*
 * Checks how AdManager picks one of three placement keys for an interstitial and counts the show,
 * using the launcher started by AppTestSupport. Each key gets a config string of eight
 * comma-separated fields. The placement keys and the network names come from the launcher's stored
 * settings, read in start. Each test reads the outcome back as today's show counter for a key.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import static com.talderex.wallpaper.buildingbestwallpaper.AppTestSupport.*;
import static org.junit.Assert.*;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private jagan launcher;
    /**
     * google, unity and audience are network names placed in a config's seventh field; first,
     * second and third are the placement keys handed to AdManager, whose counters the tests read.
     */
    private String google, unity, audience, first, second, third;

    @Before
    public void start() {
        // The server is emptied before the launcher starts, so the launcher never meets a record
        // left by an earlier test.
        clearDatabase();
        launcher = startLauncher();
        google = launcherPrefs().getString("sustain", "");
        unity = launcherPrefs().getString("dhipin", "");
        audience = launcherPrefs().getString("prone", "");
        first = launcherPrefs().getString("evolved", "");
        second = launcherPrefs().getString("lavluv", "");
        third = launcherPrefs().getString("adjunct", "");
    }

    /**
     * For example, config("0,1,100", google, "unit-g") gives 5,0,3,0,1,100, then the network name,
     * then unit-g. With pacing 0,1,100 an ad is due on the first request.
     */
    private static String config(String pacing, String network, String unit) {
        return "5,0,3," + pacing + "," + network + "," + unit;
    }

    /**
     * Today's counter lives under a date-stamped key, so a key with no show today reads 0.
     */
    private long shown(String key) {
        return launcherPrefs().getLong(today("roughly", key), 0);
    }

    private boolean showInterstitial(String firstConfig, String secondConfig, String thirdConfig) {
        boolean result = AdManager.showInterstitial(launcher, first, firstConfig, second, secondConfig, third, thirdConfig);
        // Idling runs the queued load callbacks; without it the counters would still hold their
        // old values when the caller asserts.
        idle();
        return result;
    }

    @Test
    public void eachNetworkShowsAndCountsUnderItsKeyAndTheAggregate() {
        // digital holds the name of an aggregate counter that the test expects to rise by one for
        // every show, whatever the network.
        String digital = launcherPrefs().getString("digital", "");
        String[][] networks = {{google, "unit-g"}, {unity, "1#video"}, {audience, "unit-a"}};
        long all = shown(digital);
        for (String[] network : networks) {
            AdManager.initialize(launcher);
            assertTrue(showInterstitial(config("0,1,100", network[0], network[1]), "", ""));
            assertEquals(network[0], 1, shown(first));
            assertEquals(++all, shown(digital));
            // Clearing the first key's counter lets the next network's show be checked as 1 again.
            launcherPrefs().edit().remove(today("roughly", first)).commit();
        }
    }

    @Test
    public void theFirstNetworkUnderItsCapsIsTaken() {
        String a = config("0,1,100", google, "unit-g"), b = config("0,1,100", unity, "1#video"), c = config("0,1,100", audience, "unit-a");
        // 5 shows under roughly for the first key and 3 under online for the second equal the
        // config's first and third fields, 5 and 3. Both keys are expected to be passed over, so
        // the show lands on the third key and the second key's roughly counter stays 0.
        launcherPrefs().edit().putLong(today("roughly", first), 5).putLong(today("online", second), 3).commit();
        assertTrue(showInterstitial(a, b, c));
        assertEquals(0, shown(second));
        assertEquals(1, shown(third));
        // With the third key also at 5, no key is left: selectAndLoad reports false and so does
        // showInterstitial.
        launcherPrefs().edit().putLong(today("roughly", third), 5).commit();
        assertFalse(AdManager.selectAndLoad(launcher, first, a, second, b, third, c, false));
        assertFalse(showInterstitial(a, b, c));

        // A config with text or nothing in a number field counts as no config.
        launcherPrefs().edit().remove(today("roughly", first)).commit();
        // The first key's counter is cleared beforehand, so a false here can come only from the
        // malformed field, not from the cap.
        for (String bad : new String[] {"5,0,3,x,1,100," + google + ",unit-g", "5,0,3,0,1,," + google + ",unit-g"})
            assertFalse(showInterstitial(bad, "", ""));
    }

    @Test
    public void aLoadThatStartsNothingLeavesTheNextLoadFree() {
        String ad = config("0,1,100", google, "unit-g");
        // A unity unit without the # that 1#video has, and a network named other, are loads that
        // start nothing. The valid config that follows must still show once, so such a load must
        // not block the next one the way a running load does in onlyOneLoadRunsAtATime.
        for (String nothing : new String[] {config("0,1,100", unity, "video"), config("0,1,100", "other", "unit-o")}) {
            launcherPrefs().edit().remove(today("roughly", first)).commit();
            showInterstitial(nothing, "", "");
            assertTrue(showInterstitial(ad, "", ""));
            assertEquals(1, shown(first));
        }
    }

    @Test
    public void pacingWaitsForTheWarmUpThenShowsEveryNthUnderTheRingCap() {
        String paced = config("2,3,100", google, "unit-g");
        StringBuilder shows = new StringBuilder();
        // Trace of 2,3,100: requests 1 and 2 show nothing, request 3 shows, requests 4 and 5 show
        // nothing, and request 6 shows again, giving the digits 0,0,1,1,1,2.
        for (int request = 1; request <= 6; request++) {
            showInterstitial(paced, "", "");
            shows.append(shown(first));
        }
        assertEquals("001112", shows.toString());
        // Every placement's ring value is at least 1, so a ring cap of 1 never shows.
        for (int request = 1; request <= 3; request++) showInterstitial(config("0,1,1", google, "unit-g"), "", "");
        assertEquals(2, shown(first));
    }

    @Test
    public void onlyOneLoadRunsAtATime() {
        String ad = config("0,1,100", google, "unit-g");
        // The second call comes before the main looper idles, while the first load is still
        // pending, so it is expected to start nothing and only one show is counted.
        AdManager.showInterstitial(launcher, first, ad, second, "", third, "");
        AdManager.showInterstitial(launcher, first, ad, second, "", third, "");
        idle();
        assertEquals(1, shown(first));
    }

    @Test
    public void noFillAndInvalidRequestParkTheKeyAndFallThrough() {
        String a = config("0,1,100", google, "unit-g"), b = config("0,1,100", unity, "1#video");
        // For these two codes the failed key is parked, its counter set to 9999, far above the cap
        // of 5, and the request falls through to the second key, which shows once.
        int[] codes = {AdRequest.ERROR_CODE_NO_FILL, AdRequest.ERROR_CODE_INVALID_REQUEST};
        for (int code : codes) {
            AdManager.initialize(launcher);
            // Both counters are cleared so each code starts from 0.
            launcherPrefs().edit().remove(today("roughly", first)).remove(today("roughly", second)).commit();
            InterstitialAd.failNextLoad(code);
            AdManager.selectAndLoad(launcher, first, a, second, b, third, "", true);
            idle();
            assertEquals(9999, shown(first));
            assertEquals(1, shown(second));
        }
        // Any other failure code parks nothing and falls through nowhere, so both counters stay 0.
        AdManager.initialize(launcher);
        launcherPrefs().edit().remove(today("roughly", first)).remove(today("roughly", second)).commit();
        InterstitialAd.failNextLoad(2);
        AdManager.selectAndLoad(launcher, first, a, second, b, third, "", true);
        idle();
        assertEquals(0, shown(first));
        assertEquals(0, shown(second));
    }

    @Test
    public void settingsTurnAdsOnByChanceAndToastsByTheMarker() {
        // lafayette is set only to the two ends, 0 and 100, so the chance-based switch gives a
        // fixed answer: off at 0, on at 100.
        WallpaperItem settings = new Gson().fromJson(launcherPrefs().getString("aircraft", ""), WallpaperItem.class);
        settings.lafayette = 0;
        launcherPrefs().edit().putString("aircraft", new Gson().toJson(settings)).commit();
        AdManager.start(launcher, false);
        idle();
        assertFalse(AdManager.adsEnabled);

        settings.lafayette = 100;
        launcherPrefs().edit().putString("aircraft", new Gson().toJson(settings)).commit();
        AdManager.start(launcher, false);
        idle();
        assertTrue(AdManager.adsEnabled);
        // Before the marker is set, a show with the network named other leaves no toast.
        showInterstitial(config("0,1,100", "other", "unit-o"), "", "");
        assertNull(ShadowToast.getTextOfLatestToast());

        // Copying the value stored under mins into arshad sets the marker; the same show then
        // toasts the text stored under rehman.
        settings.arshad = launcherPrefs().getString("mins", "");
        launcherPrefs().edit().putString("aircraft", new Gson().toJson(settings)).commit();
        AdManager.start(launcher, false);
        idle();
        showInterstitial(config("0,1,100", "other", "unit-o"), "", "");
        assertEquals(launcherPrefs().getString("rehman", null), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Runs AdHelper against a Robolectric-built host activity to check interstitial pacing, loading
 * versus preloading, delivery through the message screen, and release. Each test starts from a
 * cleared database and a fresh host. It chooses a network with setAdType, idles after each load,
 * and then reads the outcome from the daily favourite count, isAdReady and the "nitish"
 * preference.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import static com.talderex.wallpaper.buildingbestwallpaper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private blocked host;
    private String key, google, audience, unity;

    @Before
    public void openTheGallery() {
        clearDatabase();
        // Draining the activities the host launched on opening means later
        // getNextStartedActivityForResult calls see only the ones AdHelper starts.
        host = BlockedTest.open();
        while (nextStarted() != null) ;
        // The key and network names are read from the preferences rather than set here, so the
        // tests follow whatever values setup left there.
        key = galleryPrefs().getString("began", "");
        google = galleryPrefs().getString("paragon", "");
        audience = galleryPrefs().getString("says", "");
        unity = galleryPrefs().getString("festive", "");
    }

    private String marker() {
        return galleryPrefs().getString("nitish", "");
    }

    @Test
    public void pacingWaitsForTheWarmUpThenShowsEveryNthUnderTheCap() {
        StringBuilder answers = new StringBuilder();
        for (int call = 1; call <= 6; call++) {
            answers.append(AdHelper.shouldShowInterstitial(host, "pace", 2L, 3L, 1L) ? 'y' : 'n');
        }
        // Calls one to six answer yes only on the third and sixth. After "nederlandpace" is set to
        // 1, calls seven to nine all answer no, although a ninth call would otherwise fall on the
        // every-third rhythm.
        galleryPrefs().edit().putLong("nederlandpace", 1).commit();
        for (int call = 7; call <= 9; call++) {
            answers.append(AdHelper.shouldShowInterstitial(host, "pace", 2L, 3L, 1L) ? 'y' : 'n');
        }
        assertEquals("nnynnynnn", answers.toString());
    }

    @Test
    public void aLoadShowsOnArrival() {
        AdHelper.setAdType(google);
        AdHelper.loadAd("unit-g", host, 0L, key);
        idle();
        // With a zero delay the ad shows as soon as the load finishes, so one favourite is counted
        // and the marker moves to the "nambi" value.
        assertEquals(1, AdHelper.getFavoriteCount(host, key));
        assertEquals(galleryPrefs().getString("nambi", null), marker());
    }

    @Test
    public void unityCountsAPlacementReadyOnceInitialised() {
        AdHelper.setAdType(unity);
        AdHelper.preloadAd("1#video", host, key);
        idle();
        assertTrue(AdHelper.isAdReady(host));
        AdHelper.displayAd(host, 0, key);
        assertEquals(1, AdHelper.getFavoriteCount(host, key));
        assertEquals(galleryPrefs().getString("nambi", null), marker());
    }

    @Test
    public void aLoadWithACategoryShowsAfterTheMessageScreenSaysOk() {
        AdHelper.setAdType(google);
        AdHelper.loadAd("unit-g", host, 300L, key);
        idle();
        // A nonzero value holds the marker at the "limo" value and opens the ranjit screen for a
        // result instead of showing the ad.
        assertEquals(galleryPrefs().getString("limo", null), marker());
        ShadowActivity.IntentForResult message = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ranjit.class.getName(), message.intent.getComponent().getClassName());

        shadowOf(host).receiveResult(message.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(galleryPrefs().getString("limo", null), marker());
        // The real screen is built from the same intent and idled for 300 ms, the value given to
        // loadAd, so it sets its own result. That result is then fed back to the host.
        ranjit screen = Robolectric.buildActivity(ranjit.class, message.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(host).receiveResult(message.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(galleryPrefs().getString("nambi", null), marker());
    }

    @Test
    public void aPreloadedAdShowsOnDisplayForItsOwnScreenOnly() {
        // Removing today's favourites entry at the end of each pass lets the second network also
        // start from a count of zero.
        for (String network : new String[] {google, audience}) {
            AdHelper.setAdType(network);
            AdHelper.preloadAd("unit", host, key);
            idle();
            adjunct other = Robolectric.buildActivity(adjunct.class).setup().get();
            // A display from another activity must neither count nor consume the ad preloaded for
            // the host.
            AdHelper.displayAd(other, 0, key);
            assertEquals(network, 0, AdHelper.getFavoriteCount(host, key));
            assertTrue(AdHelper.isAdReady(host));

            AdHelper.displayAd(host, 0, key);
            assertEquals(network, 1, AdHelper.getFavoriteCount(host, key));
            assertFalse(AdHelper.isAdReady(host));
            galleryPrefs().edit().remove(today("favorites", key)).commit();
        }
    }

    @Test
    public void aDisplayWithACategoryGoesThroughTheMessageScreen() {
        AdHelper.setAdType(google);
        AdHelper.preloadAd("unit", host, key);
        idle();
        AdHelper.displayAd(host, 300, key);
        ShadowActivity.IntentForResult message = shadowOf(host).getNextStartedActivityForResult();
        // The delay reaches the message screen as the "ponnan" extra. The ad stays ready until
        // RESULT_OK comes back.
        assertEquals(300L, message.intent.getLongExtra("ponnan", 0));
        assertTrue(AdHelper.isAdReady(host));
        shadowOf(host).receiveResult(message.intent, Activity.RESULT_OK, new Intent());
        assertFalse(AdHelper.isAdReady(host));
    }

    @Test
    public void destroyReleasesThePreloadedAd() {
        AdHelper.setAdType(google);
        AdHelper.preloadAd("unit", host, key);
        idle();
        // After destroyAd, the host no longer reports an ad ready.
        AdHelper.destroyAd(host);
        assertFalse(AdHelper.isAdReady(host));
    }
}

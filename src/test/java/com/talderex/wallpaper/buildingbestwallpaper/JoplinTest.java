/*
 * Robolectric tests of the joplin screen, which picks its mode from a stored launch count. Each
 * test fakes a launch with openAtLaunch, then checks which texts and buttons show and which intent
 * a tap starts. Expected texts are read from the launcher preferences rather than written out.
 * nextStarted() hands back started intents one at a time, so the setup drains it and each test
 * reads it in the order of its taps.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import static com.talderex.wallpaper.buildingbestwallpaper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JoplinTest {

    /**
     * Clearing the database and draining the launcher's intents (the empty loop body is the drain)
     * leaves nextStarted() holding only intents that the test itself causes.
     */
    @Before
    public void startTheApp() {
        clearDatabase();
        startLauncher();
        while (nextStarted() != null) ;
    }

    /**
     * Stores one less than the launch wanted, so the opening that follows counts as that launch:
     * openAtLaunch(5) stores 4. idle() runs work posted to the main thread before the caller looks
     * at the views.
     */
    private ActivityController<joplin> openAtLaunch(long launch) {
        launcherPrefs().edit().putLong("set_or_save_count", launch - 1).commit();
        ActivityController<joplin> controller = Robolectric.buildActivity(joplin.class).setup();
        idle();
        return controller;
    }

    private static String text(joplin screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theLaunchCountPicksReviewSendOrOpenScreen() {
        joplin review = openAtLaunch(1).get();
        assertEquals(launcherPrefs().getString("kern", null), text(review, R.id.covington));
        assertEquals(launcherPrefs().getString("rest", null), text(review, R.id.friday));
        assertEquals(View.VISIBLE, review.findViewById(R.id.motive).getVisibility());
        // Launches 2 and 4 put different texts in the same view, for the send and open-screen
        // modes.
        assertEquals(launcherPrefs().getString("royalties", null), text(openAtLaunch(2).get(), R.id.friday));
        assertEquals(launcherPrefs().getString("praver", null), text(openAtLaunch(4).get(), R.id.friday));
        // From the fifth launch on, review mode offers no dismiss button.
        assertEquals(View.GONE, openAtLaunch(5).get().findViewById(R.id.burns).getVisibility());
        // Once four ads were shown today only send and open screen alternate.
        launcherPrefs().edit().putLong(today("roughly", launcherPrefs().getString("digital", "")), 4).commit();
        // Today's ad count, under the key built by today(), is now four, so launch 1 gives the
        // send text instead of review.
        assertEquals(launcherPrefs().getString("royalties", null), text(openAtLaunch(1).get(), R.id.friday));
    }

    @Test
    public void okSendsTheLinkAndComingBackClosesTheScreen() {
        ActivityController<joplin> controller = openAtLaunch(2);
        controller.get().findViewById(R.id.pillar).performClick();
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(launcherPrefs().getString("shown", "") + launcherPrefs().getString("navin", ""), sent.getDataString());
        // Pause and resume stand for coming back from the opened link. After the tap this finishes
        // the screen; without a tap it does not, as the last test shows.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());

        // With no app for the link, nothing opens and the screen stays.
        shadowOf(app()).checkActivities(true);
        // checkActivities(true) makes Robolectric start only intents that an installed activity
        // can take, so the link goes nowhere.
        joplin again = openAtLaunch(2).get();
        again.findViewById(R.id.pillar).performClick();
        assertNull(nextStarted());
        assertFalse(again.isFinishing());
    }

    @Test
    public void okOpensTheOtherAppsScreen() {
        openAtLaunch(4).get().findViewById(R.id.pillar).performClick();
        assertEquals(indrakanta.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedReviewOpensTheStoreLinkOnce() {
        joplin review = openAtLaunch(1).get();
        review.findViewById(R.id.pillar).performClick();
        idle();
        Intent store = nextStarted();
        assertEquals(launcherPrefs().getString("amitrasudan", "") + review.getPackageName(), store.getDataString());
        // No second intent follows, and the "sediments" counter is 1, so the store link opens just
        // once.
        assertNull(nextStarted());
        assertEquals(1, launcherPrefs().getLong("sediments", 0));
        review.findViewById(R.id.burns).performClick();
        assertTrue(review.isFinishing());

        // With no app for the store link, nothing opens and the screen stays.
        shadowOf(app()).checkActivities(true);
        launcherPrefs().edit().putLong("sediments", 0).commit();
        joplin again = openAtLaunch(1).get();
        again.findViewById(R.id.pillar).performClick();
        idle();
        assertNull(nextStarted());
        assertFalse(again.isFinishing());
    }

    @Test
    public void dismissShowsAnAdOrCloses() {
        joplin screen = openAtLaunch(2).get();
        screen.findViewById(R.id.burns).performClick();
        idle();
        assertFalse(screen.isFinishing());
        // With ads enabled, the dismiss shows an ad instead of closing, and today's ad count
        // becomes 1.
        assertEquals(1, launcherPrefs().getLong(today("roughly", launcherPrefs().getString("beijing", "")), 0));

        AdManager.adsEnabled = false;
        screen.findViewById(R.id.burns).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void namesClosesAndAComebackFromElsewhereStays() {
        ActivityController<joplin> controller = openAtLaunch(2);
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        controller.get().findViewById(R.id.names).performClick();
        assertTrue(controller.get().isFinishing());
    }
}

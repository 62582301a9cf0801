/*
 * Checks the adjunct screen, opened with the intent the blocked screen starts after its cosponsors
 * button sets a wallpaper, so the screen sees the counters that action stored. Each test rebuilds
 * the screen with open, which idles the looper after setup. Tests change galleryPrefs counters
 * such as gays before reopening to steer which branch the screen takes. Results are read from view
 * texts and visibility, started intents, stored counters and isFinishing.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import static com.talderex.wallpaper.buildingbestwallpaper.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AdjunctTest {
    /**
     * The intent captured once in setup; every open reuses it, so each rebuilt screen starts from
     * the same request.
     */
    private Intent opened;

    @Before
    public void setAWallpaperOnTheGallery() {
        clearDatabase();
        BlockedTest.open().findViewById(R.id.cosponsors).performClick();
        opened = nextStarted();
    }

    private ActivityController<adjunct> open() {
        ActivityController<adjunct> controller = Robolectric.buildActivity(adjunct.class, opened).setup();
        idle();
        return controller;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheTextsAndTheRuleHidesTheSecondButton() {
        adjunct screen = open().get();
        assertEquals(galleryPrefs().getString("reliance", null), ((TextView) screen.findViewById(R.id.noise)).getText().toString());
        // The title must be laid out with a non-empty hit rectangle that does not overlap the
        // close button's.
        Rect title = new Rect(), close = new Rect();
        screen.findViewById(R.id.noise).getHitRect(title);
        screen.findViewById(R.id.gameplay).getHitRect(close);
        assertFalse(title.isEmpty() || Rect.intersects(title, close));
        assertEquals(galleryPrefs().getString("steering", null), ((TextView) screen.findViewById(R.id.schedules)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.diecast).getVisibility());

        // With gays raised to 3, the reopened screen hides the continue button and records 1 under
        // filmed.
        galleryPrefs().edit().putLong("gays", 3).commit();
        assertEquals(View.GONE, open().get().findViewById(R.id.diecast).getVisibility());
        assertEquals(1, galleryPrefs().getLong("filmed", 0));
    }

    @Test
    public void openGoesToTheStoreOnceThenToTheLinkOrTheOtherAppsScreen() {
        ActivityController<adjunct> controller = open();
        controller.get().findViewById(R.id.seek).performClick();
        // The first tap opens the store link built from bloodhound plus this app's package and
        // stores 1 under asin; that mark sends later taps down the other branches.
        assertEquals(galleryPrefs().getString("bloodhound", "") + controller.get().getPackageName(), nextStarted().getDataString());
        assertEquals(1, galleryPrefs().getLong("asin", 0));

        // One wallpaper was set: an odd count of sets and saves opens the other apps' screen.
        controller.get().findViewById(R.id.seek).performClick();
        assertEquals(journalist.class.getName(), nextStarted().getComponent().getClassName());

        // With gays at 2 the count is even, so the tap opens the link built from lacked and dems,
        // started as a new task.
        galleryPrefs().edit().putLong("gays", 2).commit();
        controller = open();
        controller.get().findViewById(R.id.seek).performClick();
        Intent link = nextStarted();
        assertEquals(galleryPrefs().getString("lacked", "") + galleryPrefs().getString("dems", ""), link.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, link.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Coming back after that link finishes the screen.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void continueShowsThePreloadedAdOrCloses() {
        adjunct plain = open().get();
        plain.findViewById(R.id.diecast).performClick();
        assertTrue(plain.isFinishing());

        // Putting ADS into saying32 of the stored record gives the screen a preloaded ad. The tap
        // then keeps the screen open and counts one favorite under the gloucester id.
        Config record = new Gson().fromJson(galleryPrefs().getString("stoves", ""), Config.class);
        record.saying32 = BlockedTest.ADS;
        galleryPrefs().edit().putString("stoves", new Gson().toJson(record)).commit();
        ActivityController<adjunct> controller = open();
        controller.get().findViewById(R.id.diecast).performClick();
        assertFalse(controller.get().isFinishing());
        assertEquals(1, BlockedTest.favorites("gloucester"));
        // Back from the ad: "nitish" holds the ad's marker and the shown id is not this screen's own.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void closeClosesAndAPlainComebackStays() {
        ActivityController<adjunct> controller = open();
        // A pause and resume with no ad or link behind it keeps the screen open.
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        controller.get().findViewById(R.id.gameplay).performClick();
        assertTrue(controller.get().isFinishing());
    }
}

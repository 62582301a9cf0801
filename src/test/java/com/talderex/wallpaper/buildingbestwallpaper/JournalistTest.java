/*
 * Robolectric tests of the journalist screen, run after BlockedTest.open() has set up the gallery
 * side and its intents have been drained. One test walks the texts and the tap targets. The other
 * checks that the screen asks for an ad only once the stored config allows it.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import static com.talderex.wallpaper.buildingbestwallpaper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JournalistTest {

    @Before
    public void startTheGallery() {
        clearDatabase();
        BlockedTest.open();
        while (nextStarted() != null) ;
    }

    private static journalist open() {
        journalist screen = Robolectric.buildActivity(journalist.class).setup().get();
        idle();
        return screen;
    }

    @Test
    public void showsTheTextsOpensEachLinkAndCloses() {
        journalist screen = open();
        assertEquals(galleryPrefs().getString("remortgage", null), ((TextView) screen.findViewById(R.id.stops)).getText().toString());
        assertEquals(galleryPrefs().getString("monte", null), ((TextView) screen.findViewById(R.id.august)).getText().toString());
        screen.findViewById(R.id.employing).performClick();
        String kailas = galleryPrefs().getString("kailas", "");
        // The first tap opens the link built from two gallery preferences; with no store app
        // installed, that link is what starts.
        assertEquals(galleryPrefs().getString("bloodhound", "") + kailas, nextStarted().getDataString());

        String store = galleryPrefs().getString("mentioned", "");
        // Once an app that answers the store link is installed, the same tap goes to that app
        // instead.
        installStoreApp(store, galleryPrefs().getString("monoclonal", "") + kailas);
        screen.findViewById(R.id.employing).performClick();
        assertEquals(store, nextStarted().getComponent().getPackageName());
        // With no app for the fallback link either, the tap does nothing.
        shadowOf(app()).checkActivities(true);
        // With only unresolvable links left, this tap records no intent.
        screen.findViewById(R.id.gamefaqs).performClick();
        assertNull(nextStarted());

        screen.findViewById(R.id.patches).performClick();
        assertTrue(screen.isFinishing());
        journalist other = open();
        // exits(null) is called directly rather than through a tap, and it also finishes the
        // screen.
        other.exits(null);
        assertTrue(other.isFinishing());
    }

    @Test
    public void asksForItsAdWhenTheConfigAllows() {
        open();
        assertEquals(0, BlockedTest.favorites("feng"));
        // The config is kept as Gson JSON under "stoves". It is read, saying41 is set to
        // BlockedTest.ADS, and it is written back before the second open.
        Config record = new Gson().fromJson(galleryPrefs().getString("stoves", ""), Config.class);
        record.saying41 = BlockedTest.ADS;
        galleryPrefs().edit().putString("stoves", new Gson().toJson(record)).commit();
        open();
        assertEquals(1, BlockedTest.favorites("feng"));
    }
}

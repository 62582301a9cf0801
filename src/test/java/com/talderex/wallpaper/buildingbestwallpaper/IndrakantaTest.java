/*
 * Checks the indrakanta screen's texts, its two ways to close, and where its image taps lead. The
 * texts and links are read from launcherPrefs after the launcher has seeded them. Setup drains
 * every activity the launcher and the screen started, so nextStarted in a test sees only what that
 * test's taps launch.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import static com.talderex.wallpaper.buildingbestwallpaper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndrakantaTest {
    private indrakanta screen;

    @Before
    public void openFromTheRatingScreen() {
        clearDatabase();
        startLauncher();
        screen = Robolectric.buildActivity(indrakanta.class).setup().get();
        while (nextStarted() != null) ;
    }

    @Test
    public void showsTheTextsAndClosesByBothButtons() {
        assertEquals(launcherPrefs().getString("heather", null), ((TextView) screen.findViewById(R.id.estonian)).getText().toString());
        assertEquals(launcherPrefs().getString("tittens", null), ((TextView) screen.findViewById(R.id.yuval)).getText().toString());
        screen.findViewById(R.id.favourites).performClick();
        assertTrue(screen.isFinishing());
        indrakanta other = Robolectric.buildActivity(indrakanta.class).setup().get();
        // exits is called directly with a null view and must still finish the screen.
        other.exits(null);
        assertTrue(other.isFinishing());
    }

    @Test
    public void anImageOpensItsLinkInTheStoreAppElseTheFallback() {
        String store = launcherPrefs().getString("pandemic", "");
        String link = launcherPrefs().getString("daarun", "") + launcherPrefs().getString("mike", "");
        screen.findViewById(R.id.protein).performClick();
        // With no app handling the store link, the tap falls back to the amitrasudan link with the
        // same mike suffix.
        assertEquals(launcherPrefs().getString("amitrasudan", "") + launcherPrefs().getString("mike", ""), nextStarted().getDataString());

        installStoreApp(store, link);
        // Once a store app resolves the link, the tap sends it to that package and starts exactly
        // one activity.
        screen.findViewById(R.id.protein).performClick();
        Intent opened = nextStarted();
        assertEquals(link, opened.getDataString());
        assertEquals(store, opened.getComponent().getPackageName());
        assertNull(nextStarted());

        // With no app for the fallback link either, the tap does nothing.
        shadowOf(app()).checkActivities(true);
        // With checks on, an unresolvable start throws ActivityNotFoundException. The tap passing
        // without error, starting nothing and not finishing the screen shows that the screen
        // handles it.
        screen.findViewById(R.id.mutation).performClick();
        assertNull(nextStarted());
        assertFalse(screen.isFinishing());
    }
}

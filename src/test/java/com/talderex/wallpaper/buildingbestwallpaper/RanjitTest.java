/*
 * Robolectric test of the ranjit screen. Given a delay and a message as extras, it shows the
 * message on a dark background and finishes with RESULT_OK once the delay has passed. Given no
 * extras, it stays open.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import static com.talderex.wallpaper.buildingbestwallpaper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RanjitTest {

    @Test
    public void showsTheMessageAndReturnsOkOnceTheDelayHasPassed() {
        clearDatabase();
        BlockedTest.open();
        // ponnan carries the delay in milliseconds, 500 here, and condosaver carries the message.
        Intent intent = new Intent(app(), ranjit.class).putExtra("ponnan", 500L).putExtra("condosaver", "Please wait");
        ranjit screen = Robolectric.buildActivity(ranjit.class, intent).setup().get();
        assertTrue(ShadowView.innerText(screen.getWindow().getDecorView()).contains("Please wait"));
        // The message is white, so the screen behind it must be dark.
        TypedValue background = new TypedValue();
        screen.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertTrue(Color.luminance(background.data) < 0.5f);
        // The main looper's clock moves 400 ms, short of the 500 ms delay, then 200 more to 600
        // ms, past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result intent holds an extra whose key comes from the gallery preference "nicely".
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(galleryPrefs().getString("nicely", null)));

        // Without extras, the screen does not finish even after ten seconds.
        ranjit waiting = Robolectric.buildActivity(ranjit.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(waiting.isFinishing());
    }
}

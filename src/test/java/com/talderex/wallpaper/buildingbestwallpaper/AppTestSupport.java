/*
 * Static helpers the Robolectric tests share for reaching the two SharedPreferences files, the
 * Firebase database, the main looper and started intents. Most outcomes are read back from those
 * preferences, often under date-stamped keys built by today. idle lets queued main-thread work
 * finish before a value is read.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the launcher started as Android starts it, and the stored settings. */
final class AppTestSupport {
    private AppTestSupport() {}

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences launcherPrefs() {
        // Mode 0 is MODE_PRIVATE. The launcher, indrakanta and ad tests read obsessionlookout, and
        // the gallery screens' tests read welding.
        return app().getSharedPreferences("obsessionlookout", 0);
    }

    static SharedPreferences galleryPrefs() {
        return app().getSharedPreferences("welding", 0);
    }

    /** Empties the process's database, which outlives a test. */
    static void clearDatabase() {
        // Nulling the apps node removes the settings and gallery records stored beneath it.
        FirebaseDatabase.getInstance().getReference("apps").setValue(null);
    }

    static jagan startLauncher() {
        // setup drives the activity through create, start and resume until visible; idle then
        // drains what those steps posted.
        jagan launcher = Robolectric.buildActivity(jagan.class).setup().get();
        idle();
        return launcher;
    }

    static void idle() {
        // Runs every task queued on the paused main looper so far, since Robolectric's main looper
        // does not run them on its own.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a background decode to show a wallpaper of this colour, and gives the colour shown. */
    static int shownColour(ImageView view, int expected) throws InterruptedException {
        // Up to 200 rounds of 10 ms, about two seconds, each idling so the decode's posted result
        // is applied. The final colour is returned even on timeout, so the caller's assertEquals
        // shows what was on screen.
        for (int i = 0; i < 200 && colour(view) != expected; i++) {
            Thread.sleep(10);
            idle();
        }
        return colour(view);
    }

    private static int colour(ImageView view) {
        // Images are compared by the one pixel at (5,5). No drawable reads as 0, and the cast
        // expects a BitmapDrawable.
        return view.getDrawable() == null ? 0 : ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(5, 5);
    }

    static int colourOf(int wallpaper) {
        return BitmapFactory.decodeResource(app().getResources(), wallpaper).getPixel(5, 5);
    }

    static String today(String prefix, String key) {
        // java.sql.Date prints yyyy-mm-dd in the default time zone; dropping the dashes gives the
        // prefix, then yyyymmdd, then the key, so a counter stored today reads 0 on another day.
        return prefix + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + key;
    }

    /** Makes an app of this package handle the link, as a store app would. */
    static void installStoreApp(String storePackage, String link) {
        // Registers a resolver entry for this exact ACTION_VIEW link, so only an intent with that
        // action and data resolves to the store package.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "StoreActivity";
        info.activityInfo.packageName = storePackage;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = storePackage;
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
    }

    static Intent nextStarted() {
        // Pops the oldest started intent not yet taken, or null once none is left, which lets a
        // test drain the queue or assert that nothing started.
        return shadowOf(app()).getNextStartedActivity();
    }
}

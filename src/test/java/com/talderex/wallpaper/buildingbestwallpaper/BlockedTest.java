/*
 * Drives the blocked gallery screen under Robolectric with native graphics. It checks what the
 * screen stores in galleryPrefs at start, how its ad configs reach AdHelper, and how its record
 * syncs with Firebase. It also checks what the set, save and share buttons write and start. open
 * builds the screen fully and idles, and recordWithAds builds on it by reading the record that
 * open stored.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import static com.talderex.wallpaper.buildingbestwallpaper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlockedTest {
    /**
     * An eight-field config in the shape AdManagerTest builds, with pacing 0,1,101; 101 lies above
     * the 1 to 100 range that the stored ring value is checked to fall in.
     */
    static final String ADS = "5,0,3,0,1,101,google,unit-g";

    /** Google Play services reported present, so blocked reaches the database. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        /**
         * The test that installs this shadow also instruments com.google.android.gms.common, which
         * Robolectric needs before it can shadow a class outside the Android framework.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Before
    public void emptyServer() {
        clearDatabase();
    }

    static blocked open() {
        blocked screen = Robolectric.buildActivity(blocked.class).setup().get();
        idle();
        return screen;
    }

    /** A gallery record as the server hands it, with ad configs. */
    static Config recordWithAds() {
        // Opening once stores the default record under stoves. Five saying fields are then set to
        // ADS, and the record is returned unsaved, so the caller picks whether it goes to the
        // preferences or to the server.
        open();
        Config record = new Gson().fromJson(galleryPrefs().getString("stoves", ""), Config.class);
        record.saying21 = ADS;
        record.saying22 = ADS;
        record.saying31 = ADS;
        record.saying32 = ADS;
        record.saying41 = ADS;
        return record;
    }

    static long favorites(String key) {
        // The id stored under key is looked up first, then today's favorites counter for that id,
        // which is 0 when absent.
        return galleryPrefs().getLong(today("favorites", galleryPrefs().getString(key, "")), 0);
    }

    @Test
    public void startStoresTheSettingsAndCountersAndFillsTheGallery() throws Exception {
        blocked screen = open();
        assertEquals("google", galleryPrefs().getString("paragon", null));
        assertEquals(1, galleryPrefs().getLong("cdrw", 0));
        // The ring value is stored under nederland followed by the id held in shikha.
        long ring = galleryPrefs().getLong("nederland" + galleryPrefs().getString("shikha", ""), 0);
        assertTrue(ring >= 1 && ring <= 100);
        assertEquals(100, new Gson().fromJson(galleryPrefs().getString("stoves", ""), Config.class).decade);
        assertEquals(100, galleryPrefs().getLong("sundance", 0));
        assertTrue(galleryPrefs().getBoolean("foster", false));
        assertFalse(galleryPrefs().getBoolean("feeds", true));

        Gallery gallery = screen.findViewById(R.id.fishermen);
        assertEquals(4, gallery.getAdapter().getCount());
        // The adapter holds four wallpapers; selecting index 3 shows wall_dusk once the background
        // decode lands.
        gallery.setSelection(3);
        ImageView preview = screen.findViewById(R.id.notably);
        assertEquals(colourOf(R.drawable.wall_dusk), shownColour(preview, colourOf(R.drawable.wall_dusk)));
    }

    @Test
    public void theLocalRecordsAdConfigsAskAdHelperForAds() {
        Config record = recordWithAds();
        // Storing the record before opening makes the screen use its ad configs. One favorite is
        // counted under the rafael id, AdHelper holds a loaded interstitial, and its placement key
        // is the id stored in began.
        galleryPrefs().edit().putString("stoves", new Gson().toJson(record)).commit();
        open();
        assertEquals(1, favorites("rafael"));
        assertTrue(AdHelper.gmsInterstitial.isLoaded());
        assertEquals(galleryPrefs().getString("began", ""), AdHelper.placementKeyAuth);
    }

    @Test
    @org.robolectric.annotation.Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
    public void withPlayServicesTheServerRecordIsSeededOrPulled() {
        open();
        // With Play services reported, the first open against an empty server writes a record
        // there with version 100. It has no ad configs, so no favorite is counted. The one-slot
        // array lets the listener's lambda hand back the value.
        SavedState[] server = new SavedState[1];
        FirebaseDatabase.getInstance().getReference("apps/buildingbestwallpaper/gallery")
                .addListenerForSingleValueEvent(new SnapshotCatcher<>(SavedState.class, value -> server[0] = value));
        idle();
        assertEquals(100, server[0].manages);
        assertEquals(0, favorites("rafael"));

        server[0].josh = recordWithAds();
        // A server record newer than the local 100, at 101 and carrying ADS, replaces the local
        // one on the next open. sundance takes 101, the stored saying21 becomes ADS, and an ad
        // counts one favorite.
        server[0].manages = 101;
        FirebaseDatabase.getInstance().getReference("apps/buildingbestwallpaper/gallery").setValue(server[0]);
        open();
        assertEquals(101, galleryPrefs().getLong("sundance", 0));
        assertEquals(ADS, new Gson().fromJson(galleryPrefs().getString("stoves", ""), Config.class).saying21);
        assertEquals(1, favorites("rafael"));
    }

    @Test
    public void setMakesTheWallpaperAndOpensTheMessageScreen() {
        blocked screen = open();
        screen.findViewById(R.id.cosponsors).performClick();
        // Setting the wallpaper returns RESULT_OK and counts 1 under gays and under webmin. It
        // also stores the steering text under kashif and starts adjunct.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, galleryPrefs().getLong("gays", 0));
        assertEquals(1, galleryPrefs().getLong("webmin", 0));
        assertEquals(galleryPrefs().getString("steering", null), galleryPrefs().getString("kashif", null));
        assertEquals(adjunct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void saveWritesTheJpegThroughMediaStore() {
        blocked screen = open();
        // Row 1 of the external_primary Files collection is the first row a fresh resolver
        // inserts; its output stream is captured so the written bytes can be checked.
        Uri file = Uri.withAppendedPath(MediaStore.Files.getContentUri("external_primary"), "1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(screen.getContentResolver()).registerOutputStream(file, written);
        screen.findViewById(R.id.wesley).performClick();

        // A second byte of 0xD8 belongs to the JPEG start marker FF D8.
        assertEquals((byte) 0xD8, written.toByteArray()[1]);
        assertEquals("Download/BuildingBestWallpaper", shadowOf(screen.getContentResolver()).getInsertStatements()
                .get(0).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("Saved to Downloads/BuildingBestWallpaper/wall_sunrise_hd.jpg", galleryPrefs().getString("kashif", null));
        assertEquals(1, galleryPrefs().getLong("prompts", 0));
        assertEquals(adjunct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void saveAfterTheStoragePermissionCopiesTheImageIntoDownloads() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        blocked screen = open();
        // signatures is set to 1 before the grant, 0 being PERMISSION_GRANTED, is delivered, and
        // the save then copies the image on the file path.
        screen.signatures = 1;
        screen.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0});

        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "BuildingBestWallpaper/wall_sunrise_hd.jpg");
        byte[] original = screen.getResources().openRawResource(R.drawable.wall_sunrise).readAllBytes();
        // The copy must equal the raw resource bytes, so this path writes the file unchanged
        // rather than re-encoding it.
        assertArrayEquals(original, Files.readAllBytes(copy.toPath()));
        assertEquals(adjunct.class.getName(), nextStarted().getComponent().getClassName());

        // Saving it again replaces the copy.
        screen.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0});
        assertArrayEquals(original, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void shareSendsAPngFromTheCacheThroughTheFileProvider() throws Exception {
        blocked screen = open();
        screen.findViewById(R.id.chick).performClick();

        File png = new File(screen.getCacheDir(), "images/wallpaper_hd.png");
        // 0x89 is the first byte of the PNG signature.
        assertEquals((byte) 0x89, Files.readAllBytes(png.toPath())[0]);
        Intent chooser = nextStarted();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a content URI under the app's FileProvider authority, with shared_images
        // standing for the cache's images folder.
        assertEquals("content://com.talderex.wallpaper.buildingbestwallpaper/shared_images/wallpaper_hd.png",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}

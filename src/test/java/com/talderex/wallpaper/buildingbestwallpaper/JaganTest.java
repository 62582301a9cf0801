/*
 * Covers the jagan launcher screen under Robolectric. It checks how settings are seeded locally
 * and in Firebase and how newer server settings are pulled. It also checks wallpaper display, ad
 * pacing over thumbnail binds, and the save, share and set-wallpaper actions. Every test starts
 * against an emptied database with a launcher built by startLauncher. Results are read from
 * launcherPrefs, shadowed storage, WallpaperManager and started intents.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import static com.talderex.wallpaper.buildingbestwallpaper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JaganTest {

    @Before
    public void emptyServer() {
        clearDatabase();
    }

    @Test
    public void startSeedsLocalAndServerSettingsAndFillsTheGallery() {
        jagan launcher = startLauncher();

        assertEquals("google", launcherPrefs().getString("sustain", null));
        WallpaperItem local = new Gson().fromJson(launcherPrefs().getString("aircraft", ""), WallpaperItem.class);
        assertEquals(launcherPrefs().getString("prom11", null), local.comm11);
        // The settings version 90 is kept under neglected and written to the server as sexually,
        // with the same comm11 text.
        assertEquals(90, launcherPrefs().getLong("neglected", 0));
        SettingsRecord[] server = new SettingsRecord[1];
        FirebaseDatabase.getInstance().getReference("apps/buildingbestwallpaper/settings")
                .addListenerForSingleValueEvent(new SnapshotCatcher<>(SettingsRecord.class, value -> server[0] = value));
        idle();
        assertEquals(90, server[0].sexually);
        assertEquals(local.comm11, server[0].loknath.comm11);
        assertEquals(4, ((Gallery) launcher.findViewById(R.id.sinks)).getAdapter().getCount());
    }

    @Test
    public void aNewerServerVersionIsPulledAndAnEqualOneKept() {
        startLauncher();
        SettingsRecord remote = new SettingsRecord();
        remote.loknath = new Gson().fromJson(launcherPrefs().getString("aircraft", ""), WallpaperItem.class);
        remote.loknath.comm11 = "from the server";
        // A server record with the same version, 90, is left unused even though its text differs.
        remote.sexually = 90;
        FirebaseDatabase.getInstance().getReference("apps/buildingbestwallpaper/settings").setValue(remote);
        startLauncher();
        assertNotEquals("from the server", new Gson().fromJson(launcherPrefs().getString("aircraft", ""), WallpaperItem.class).comm11);

        // Raising the server's version to 91 makes the next start take its text and version.
        remote.sexually = 91;
        FirebaseDatabase.getInstance().getReference("apps/buildingbestwallpaper/settings").setValue(remote);
        startLauncher();
        assertEquals("from the server", new Gson().fromJson(launcherPrefs().getString("aircraft", ""), WallpaperItem.class).comm11);
        assertEquals(91, launcherPrefs().getLong("neglected", 0));
    }

    @Test
    public void selectingAThumbnailShowsThatWallpaper() throws Exception {
        jagan launcher = startLauncher();
        ImageView preview = launcher.findViewById(R.id.travels);
        // The first wallpaper shows on start; selecting index 2 switches the preview to
        // wall_ocean.
        assertEquals(colourOf(R.drawable.wall_sunrise), shownColour(preview, colourOf(R.drawable.wall_sunrise)));
        ((Gallery) launcher.findViewById(R.id.sinks)).setSelection(2);
        assertEquals(colourOf(R.drawable.wall_ocean), shownColour(preview, colourOf(R.drawable.wall_ocean)));
    }

    @Test
    public void thumbnailsShowAnAdOnThe33rdAndThenEvery26th() {
        jagan launcher = startLauncher();
        Gallery gallery = launcher.findViewById(R.id.sinks);
        String impressions = today("roughly", launcherPrefs().getString("evolved", ""));
        // viewCount is reset so the binds counted below start from zero.
        launcher.viewCount = 0;
        // Each step binds this many thumbnails, then expects this many ads shown in all.
        int[][] steps = {{32, 0}, {1, 1}, {25, 1}, {1, 2}};
        for (int[] step : steps) {
            for (int i = 0; i < step[0]; i++) gallery.getAdapter().getView(0, null, gallery);
            idle();
            assertEquals(step[1], launcherPrefs().getLong(impressions, 0));
        }
        // With the first two networks at their caps, the next ad is the third network's.
        String second = today("roughly", launcherPrefs().getString("lavluv", "")), third = today("roughly", launcherPrefs().getString("adjunct", ""));
        launcherPrefs().edit().putLong(impressions, 9999).putLong(second, 9999).commit();
        // 26 more binds reach bind 85, which is 59 plus 26, where the next ad falls.
        for (int i = 0; i < 26; i++) gallery.getAdapter().getView(0, null, gallery);
        idle();
        assertEquals(1, launcherPrefs().getLong(third, 0));
    }

    @Test
    public void saveWritesTheJpegIntoDownloadsAndOpensTheRatingScreen() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        jagan launcher = startLauncher();
        launcher.findViewById(R.id.paint).performClick();
        idle();

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "BuildingBestWallpaper_wall_sunrise.jpg");
        byte[] bytes = Files.readAllBytes(saved.toPath());
        // With both storage permissions granted, the file is written straight into Downloads under
        // the prefixed name; FF D8 is the JPEG start marker.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertEquals("Saved to Downloads: BuildingBestWallpaper_wall_sunrise.jpg", launcherPrefs().getString("belts", ""));
        assertEquals(joplin.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void saveWritesNothingWhenStorageIsDenied() {
        jagan launcher = startLauncher();
        launcher.findViewById(R.id.paint).performClick();
        idle();
        // Without a grant, the click starts Dexter's permission activity. Building it from that
        // intent and denying both permissions, -1 being PERMISSION_DENIED, must leave no file and
        // start nothing more.
        Intent request = nextStarted();
        com.karumi.dexter.DexterActivity dexter = Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, request).setup().get();
        idle();
        nextStarted(); // the system's permission dialog
        dexter.onRequestPermissionsResult(42,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {-1, -1});
        idle();

        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "BuildingBestWallpaper_wall_sunrise.jpg").exists());
        assertNull(nextStarted());
    }

    @Test
    public void shareWritesAJpegToMediaStoreAndSendsIt() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        jagan launcher = startLauncher();
        // The first image row a fresh resolver inserts.
        Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(launcher.getContentResolver()).registerOutputStream(image, written);
        launcher.findViewById(R.id.ivory).performClick();
        idle();

        // 0xD8 as the second byte marks a JPEG; the send intent's stream must be that same row's
        // URI.
        assertEquals((byte) 0xD8, written.toByteArray()[1]);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void eachDialogButtonSetsItsScreensAndCorpusOnlyCloses() throws Exception {
        jagan launcher = startLauncher();
        WallpaperManager manager = WallpaperManager.getInstance(launcher);
        // Each row holds a button id, then whether the home screen and the lock screen should end
        // with a bitmap, 1 meaning yes.
        int[][] expected = {{R.id.mates, 1, 0}, {R.id.cheques, 0, 1}, {R.id.turnover, 1, 1}};
        for (int[] button : expected) {
            // reset clears the previous button's bitmaps, so each row is checked on its own.
            ShadowWallpaperManager.reset();
            launcher.findViewById(R.id.rebecca).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button[0]).performClick();
            idle();
            assertFalse(dialog.isShowing());
            assertEquals(button[1] == 1, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
            assertEquals(button[2] == 1, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null);
            assertEquals("Your new wallpaper is set", launcherPrefs().getString("belts", ""));
            assertEquals(joplin.class.getName(), nextStarted().getComponent().getClassName());
        }
        // citrix and arivumani each rise by one per button, giving 3 after the loop.
        assertEquals(3, launcherPrefs().getLong("citrix", 0));
        assertEquals(3, launcherPrefs().getLong("arivumani", 0));

        launcher.findViewById(R.id.rebecca).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // corpus only closes the dialog: it sets nothing, starts nothing and counts nothing.
        dialog.findViewById(R.id.corpus).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
        assertEquals(3, launcherPrefs().getLong("citrix", 0));
    }
}

package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in its methods,
 * and android-all 35 lacks it, so without it WallpaperManager can't load under Robolectric.
 */
public final class WallpaperDescription {}

/*
 * Holds a WallpaperItem paired with a long value, with no behavior of its own.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

public class SettingsRecord {
    public WallpaperItem loknath;
    public long sexually;
}

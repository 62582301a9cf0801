/*
 * Pairs one Config with one long value and holds no logic.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

public class SavedState {

    public Config josh;
    public long manages;
}

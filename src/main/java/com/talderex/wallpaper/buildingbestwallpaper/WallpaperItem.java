package com.talderex.wallpaper.buildingbestwallpaper;

// Field names are kept as-is since they may be mapped by name.
public class WallpaperItem {
    /**
     * Java defaults apply until set: the String fields start null and the long fields start 0.
     */
    public String arshad;
    public long burners;
    public String comm11;
    public String comm12;
    public String comm13;
    public String comm14;
    public String comm15;
    public String comm16;
    public String comm21;
    public String comm22;
    public String comm23;
    public String comm24;
    public String comm25;
    public String comm26;
    public String comm31;
    public String comm32;
    public String comm33;
    public String comm34;
    public String comm35;
    public String comm36;
    public long lafayette;
    public String nigeria;
    public long price;
    public String recorded;
    public long sealing;
    public String violate;
    public long winme;
}

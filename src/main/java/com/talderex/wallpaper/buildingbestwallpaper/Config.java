package com.talderex.wallpaper.buildingbestwallpaper;

// Field names are the keys of the stored JSON read through Gson.
public class Config {

    public String saying31;
    public String saying32;
    public String saying41;
    public String saying42;
    public String saying11;
    public String saying12;
    public String saying21;
    public String saying22;

    public String premier;
    public String labels;
    public String ramkrishna;
    public String sauvignon;

    public long putin;
    public long maid;
    public long trays;
    public long breast;
    public long decade;
}

/*
 * Parses one comma-separated settings string into six long limits, a network name and an ad unit
 * id. If there are fewer than eight fields, or any of the first six fails to parse as a long once
 * spaces are removed, every limit stays 0 and both strings stay empty.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

public class ConfigParser {

    long impressionLimit;
    long interval;
    long messageDelay;
    long clickLimit;
    long warmUp;
    long ringLimit;
    String network;
    String adUnitId;

    public ConfigParser(String config){
        String[] lines = config.split(",");

        // At least eight fields are needed, and any past the eighth are ignored. For example, "3,
        // 500, 2, 1, 0, 4, Net, id7" gives impressionLimit 3, messageDelay 500, clickLimit 2,
        // warmUp 1, interval 1 after the clamp, ringLimit 4, network "net" and adUnitId "id7".
        if(lines.length>7) {
            if( isNumeric(lines[0].replace(" ", "")) &&
                    isNumeric(lines[1].replace(" ", "")) &&
                    isNumeric(lines[2].replace(" ", "")) &&
                    isNumeric(lines[3].replace(" ", "")) &&
                    isNumeric(lines[4].replace(" ", "")) &&
                    isNumeric(lines[5].replace(" ", "")) ) {

                impressionLimit = Long.parseLong(lines[0].replace(" ", ""));
                messageDelay = Long.parseLong(lines[1].replace(" ", ""));
                clickLimit = Long.parseLong(lines[2].replace(" ", ""));
                warmUp = Long.parseLong(lines[3].replace(" ", ""));
                interval = Long.parseLong(lines[4].replace(" ", ""));

                // The clamp is applied only on this path, so both fallback branches leave interval
                // at 0.
                if (interval<1) interval=1;

                ringLimit = Long.parseLong(lines[5].replace(" ", ""));
                network = lines[6].replace(" ", "").toLowerCase();
                adUnitId = lines[7].replace(" ", "");
            }
            else {
                impressionLimit = 0;
                messageDelay = 0;
                clickLimit = 0;
                warmUp = 0;
                interval = 0;
                ringLimit = 0;
                network = "";
                adUnitId = "";
            }
        } else {
            impressionLimit = 0;
            messageDelay = 0;
            clickLimit = 0;
            warmUp = 0;
            interval = 0;
            ringLimit = 0;
            network = "";
            adUnitId = "";
        }
    }


    /**
     * Anything Long.parseLong accepts passes, including a leading sign, so negative limits are
     * kept as parsed.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}

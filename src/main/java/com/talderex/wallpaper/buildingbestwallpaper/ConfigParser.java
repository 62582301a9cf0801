package com.talderex.wallpaper.buildingbestwallpaper;

public class ConfigParser {

    long limitA;
    long countMin;
    long numberB;
    long limitB;
    long valueA;
    long valueC;
    String tagName;
    String urlSuffix;

    public ConfigParser(String config){
        String[] lines = config.split(",");

        if(lines.length>7) {
            if( isNumeric(lines[0].replace(" ", "")) &&
                    isNumeric(lines[1].replace(" ", "")) &&
                    isNumeric(lines[2].replace(" ", "")) &&
                    isNumeric(lines[3].replace(" ", "")) &&
                    isNumeric(lines[4].replace(" ", "")) &&
                    isNumeric(lines[5].replace(" ", "")) ) {

                limitA = Long.parseLong(lines[0].replace(" ", ""));
                numberB = Long.parseLong(lines[1].replace(" ", ""));
                limitB = Long.parseLong(lines[2].replace(" ", ""));
                valueA = Long.parseLong(lines[3].replace(" ", ""));
                countMin = Long.parseLong(lines[4].replace(" ", ""));

                if (countMin<1) countMin=1;

                valueC = Long.parseLong(lines[5].replace(" ", ""));
                tagName = lines[6].replace(" ", "").toLowerCase();
                urlSuffix = lines[7].replace(" ", "");
            }
            else {
                limitA = 0;
                numberB = 0;
                limitB = 0;
                valueA = 0;
                countMin = 0;
                valueC = 0;
                tagName = "";
                urlSuffix = "";
            }
        } else {
            limitA = 0;
            numberB = 0;
            limitB = 0;
            valueA = 0;
            countMin = 0;
            valueC = 0;
            tagName = "";
            urlSuffix = "";
        }
    }


    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}

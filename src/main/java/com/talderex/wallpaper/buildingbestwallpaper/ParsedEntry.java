package com.talderex.wallpaper.buildingbestwallpaper;

public class ParsedEntry {
    long firstValue;
    long secondValue;
    long thirdValue;
    long fourthValue;
    long minimumValue;
    long sixthValue;
    String lowerCaseName;
    String trimmedText;

    /**
     * True only when Long.parseLong accepts the text, so empty text, a sign alone, a decimal point
     * or a value beyond the long range all give false.
     */
    public boolean isNumeric(String text) {
        try {
            Long.parseLong(text);
            return true;
        } catch (NumberFormatException exception) {
            return false;
        }
    }

    public ParsedEntry(String source) {
        String[] parts = source.split(",");
        // At least eight comma-separated fields are needed, and any fields after the eighth are
        // ignored. Spaces are stripped before each check and parse, so " 1 2" reads as 12.
        if (parts.length > 7) {
            if (isNumeric(parts[0].replace(" ", "")) && isNumeric(parts[1].replace(" ", "")) &&
                    isNumeric(parts[2].replace(" ", "")) && isNumeric(parts[3].replace(" ", "")) &&
                    isNumeric(parts[4].replace(" ", "")) && isNumeric(parts[5].replace(" ", ""))) {
                firstValue = Long.parseLong(parts[0].replace(" ", ""));
                secondValue = Long.parseLong(parts[1].replace(" ", ""));
                thirdValue = Long.parseLong(parts[2].replace(" ", ""));
                fourthValue = Long.parseLong(parts[3].replace(" ", ""));
                minimumValue = Long.parseLong(parts[4].replace(" ", ""));
                // Only a parsed entry is raised to at least 1, so "1,2,3,4,0,6,Name,x" gives
                // minimumValue 1 and lowerCaseName "name".
                if (minimumValue < 1L) {
                    minimumValue = 1L;
                }
                sixthValue = Long.parseLong(parts[5].replace(" ", ""));
                lowerCaseName = parts[6].replace(" ", "").toLowerCase();
                trimmedText = parts[7].replace(" ", "");
            } else {
                // A failed check resets every field, so no partly parsed entry survives, and
                // minimumValue stays 0 here.
                firstValue = 0L;
                secondValue = 0L;
                thirdValue = 0L;
                fourthValue = 0L;
                minimumValue = 0L;
                sixthValue = 0L;
                lowerCaseName = "";
                trimmedText = "";
            }
        } else {
            firstValue = 0L;
            secondValue = 0L;
            thirdValue = 0L;
            fourthValue = 0L;
            minimumValue = 0L;
            sixthValue = 0L;
            lowerCaseName = "";
            trimmedText = "";
        }
    }
}

/*
 * Small helpers for form text: null-safe strings, one-line fields and two-decimal rounding.
 */
package com.sl.animalquarantine.util;

import android.widget.EditText;

public class EditTextUtils {

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Form fields take one line each.
     */
    public static void setup(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.setSingleLine();
        }
    }

    /**
     * Rounded to two decimals, so sums of typed amounts show no float noise (0.1 + 0.2 gives 0.3).
     */
    public static double roundValue(double value) {
        // The value times 100 is rounded to the nearest long, then divided by 100.0: 12.3456
        // becomes 1234.56, rounds to 1235, and comes back as 12.35.
        return Math.round(value * 100) / 100.0;
    }

    /**
     * A name as part of a longer one: trimmed, "" for none.
     */
    public static String formatName(String name) {
        // Null becomes "" before trimming, so the result is never null.
        return nullToEmpty(name).trim();
    }
}

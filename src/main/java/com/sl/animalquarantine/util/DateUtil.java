/*
 * Turns the clock and the ID card's dates into the text forms the app stores and shows. Each call
 * makes a fresh SimpleDateFormat, so the methods share no state and can run on any thread.
 */
package com.sl.animalquarantine.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * A date as the ID card reads ("20150301") written as the date pickers write it ("2015.3.1");
     * other text (e.g. "长期") stays as it is.
     */
    public static String formatDate(String date) {
        // Only exactly eight digits are converted; anything else, such as a seven-digit text,
        // comes back unchanged.
        if (!date.matches("\\d{8}")) {
            return date;
        }
        // Integer.parseInt drops the leading zeros of month and day: "20150301" splits into 2015,
        // 3 and 1, giving "2015.3.1".
        return Integer.parseInt(date.substring(0, 4)) + "." + Integer.parseInt(date.substring(4, 6)) + "." + Integer.parseInt(date.substring(6));
    }

    /**
     * Now as "yyyyMMddHHmmssSSS", which groups the declarations made in one go.
     */
    public static String getBatchCode() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    /**
     * Today as "yyyyMMdd", the start of a declaration number.
     */
    public static String getDateCode() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}

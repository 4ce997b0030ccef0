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

/*
 * Static helpers that build the pieces of upload keys: fixed folder names, a dated folder, a
 * millisecond timestamp, four random digits and a dash-free UUID. Each call stands alone and reads
 * the clock or a fresh random source.
 */
package com.sl.animalquarantine.qiniu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * The parts of the upload keys.
 */
public class UploadKeyUtil {

    /**
     * The folder of the app's own uploads (profiles, targets).
     */
    public static String getRootPath() {
        return "aq";
    }

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Four random digits.
     */
    public static String getRandomNumber() {
        // nextInt(9000) gives 0..8999, so the sum runs from 1000 to 9999 and always has four
        // digits.
        return String.valueOf(1000 + new Random().nextInt(9000));
    }

    /**
     * Today as "yyyyMMdd", the folder the day's uploads go to.
     */
    public static String getDateDir() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /**
     * The folder of the quarantine photos, dated.
     */
    public static String getRootKey() {
        return "QCImage/" + getDateDir();
    }

    public static String getRandomKey() {
        // A UUID's 36 characters less its four dashes leave 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getSecondKey() {
        return getTimestamp();
    }
}

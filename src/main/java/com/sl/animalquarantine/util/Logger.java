/*
 * Writes info-level messages to Logcat; String.valueOf turns a null msg into "null" rather than
 * failing.
 */
package com.sl.animalquarantine.util;

import android.util.Log;

public class Logger {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}

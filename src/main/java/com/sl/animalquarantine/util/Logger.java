package com.sl.animalquarantine.util;

import android.util.Log;

public class Logger {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }
}

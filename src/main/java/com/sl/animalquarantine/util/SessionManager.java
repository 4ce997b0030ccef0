package com.sl.animalquarantine.util;

import android.content.Context;

/**
 * The name LoginActivity uses for AppStateTracker.
 */
public class SessionManager {

    public static AppStateTracker getInstance(Context context) {
        return AppStateTracker.getInstance();
    }
}

/*
 * Keeps, in a single shared instance, the System.currentTimeMillis value of the most recent
 * refresh call; each call overwrites the previous value.
 */
package com.sl.animalquarantine.util;

/**
 * Notes when a screen of the app last came to the front.
 */
public class AppStateTracker {

    private static final AppStateTracker instance = new AppStateTracker();
    private long lastResumed;

    public static AppStateTracker getInstance() {
        return instance;
    }

    public void refresh() {
        lastResumed = System.currentTimeMillis();
    }
}

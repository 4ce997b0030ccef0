/*
 * Keeps one application-wide Context and a registry of live activities. Lifecycle callbacks
 * registered in onCreate fill the registry, so static helpers can reach the context and close
 * every screen at once. getContext returns null until onCreate has run.
 */
package com.sl.animalquarantine.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private static Context context;
    /**
     * An activity is added when created and removed when destroyed, so the list holds only
     * activities that are not yet destroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Finishes every open screen.
     */
    public static void exitApp() {
        // Walks a copy of the list, because finish() can lead to onActivityDestroyed removing
        // entries from the live list while the loop is still going through it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}

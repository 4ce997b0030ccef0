/*
 * Resolves a plug-in file name to a path inside the app's private files directory and hands that
 * path, with the fixed package name, to the caller's callback.
 */
package com.sl.animalquarantine.plugin;

import android.app.Activity;

import java.io.File;

/**
 * Hands a plug-in of the epidemic-prevention app to the caller, which starts its screens through
 * RePlugin.
 */
public class PluginManager {

    public static final String PLUGIN_PACKAGE = "com.sl.tj.epidemicapp";
    private static final PluginManager instance = new PluginManager();

    public interface PluginCallback {
        void onPluginReady(String path, String pkgName, String version);
    }

    public static PluginManager getInstance() {
        return instance;
    }

    /**
     * source names the plug-in file of the server in use (Constants.PLUGIN_IN_NET / PLUGIN_OUT_NET).
     */
    public void loadPlugin(Activity activity, String source, PluginCallback callback) {
        File file = new File(activity.getFilesDir(), source);
        // The callback runs on the caller's thread before loadPlugin returns. The file's existence
        // is not checked, and the version argument is always empty.
        callback.onPluginReady(file.getPath(), PLUGIN_PACKAGE, "");
    }
}

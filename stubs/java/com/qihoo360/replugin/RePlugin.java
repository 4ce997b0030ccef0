// Stand-in for the RePlugin host library's RePlugin (com.qihoo360.replugin), which is not served
// here. No plug-in is installed in this build, so starting a plug-in screen always fails.
package com.qihoo360.replugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class RePlugin {

    /**
     * An intent naming the plug-in package and the class of the screen inside it.
     */
    public static Intent createIntent(String pluginName, String className) {
        return new Intent().setComponent(new ComponentName(pluginName, className));
    }

    /**
     * Returns whether the plug-in screen was started: never, as no plug-in is installed.
     */
    public static boolean startActivity(Context context, Intent intent) {
        return false;
    }
}

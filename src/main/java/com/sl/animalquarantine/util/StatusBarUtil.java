/*
 * Sets an activity's status bar colour and, when asked, switches its icons to dark, each step only
 * on Android versions that support it.
 */
package com.sl.animalquarantine.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class StatusBarUtil {

    /**
     * Colours the status bar; darkText asks for dark icons on a light bar.
     */
    public static void setStatusBar(Activity activity, boolean darkText, int colorRes) {
        // setStatusBarColor exists from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The light flag is ORed into the existing flags so other system UI settings survive;
            // nothing here clears it when darkText is false.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}

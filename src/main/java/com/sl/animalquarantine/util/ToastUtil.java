/*
 * Application-wide helpers that need no screen: toasts, resources, screen size and version through
 * the application context, plus a phone number check, a double-tap guard, the shared progress
 * dialog and the soft keyboard.
 */
package com.sl.animalquarantine.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.sl.animalquarantine.base.MyApplication;

public class ToastUtil {

    /**
     * The time of the last tap let through, shared by every caller of isFastClick, so a tap on one
     * button can block a tap on another within the window.
     */
    private static long lastClickTime;

    public static void showToast(String msg) {
        // Uses the application context, so the toast does not depend on the calling screen staying
        // open.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static int getScreenWidth() {
        // Pixels from the current display metrics, which follow the orientation.
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found gives "", never null.
            return "";
        }
    }

    /**
     * The application id, which tells the trafficker and farmer builds apart.
     */
    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * True unless the text is a mainland mobile number (11 digits starting with 1).
     */
    public static boolean isPhoneInvalid(String phone) {
        // "12345678901" passes; a 10-digit number, a "+86" prefix or null counts as invalid.
        return phone == null || !phone.matches("1\\d{10}");
    }

    /**
     * True for a second tap within 800 ms of the last one taken.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // With taps at 0, 500 and 1000 ms, the second is fast and does not move lastClickTime, so
        // the third, 1000 ms after the first, passes.
        if (now - lastClickTime < 800) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void showProgress(Context context) {
        // The cast needs an Activity; any other Context type throws ClassCastException.
        ProgressDialogManager.getInstance().show((Activity) context, "加载中...");
    }

    public static void dismissProgress() {
        ProgressDialogManager.getInstance().dismiss();
    }

    public static void setSoftInputVisible(View view, boolean visible) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            manager.showSoftInput(view, 0);
        } else {
            // Hiding goes through the view's window token, so the view has to be attached to a
            // window.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

/*
 * Runs the app in Robolectric from its manifest launcher activity, connected to the StubServer set
 * up by AppTestBase. Each screen it reaches is reported as its visible texts on standard output
 * plus a PNG under target. The launcher class is found through the package manager rather than
 * named. An optional login property drives LoginActivity through logIn, then shows either the
 * screen the login started or a dialog it left open.
 */
package com.sl.animalquarantine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start, doing the host's part: launches the manifest's launcher activity against the
 * stand-in server, prints the texts on the screen and saves a screenshot. With
 * -Dlogin=NAME:PASSWORD it also logs in and shows the next screen (or the dialog the login leaves open) the same way.
 * Run: mvn -q test -Dtest=AppStart (README).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // This is the address pointAtServer stored as BASE_URL.
        System.out.println("stand-in server: " + server.url("api"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first match is taken. If the manifest declares no launcher activity, get(0) throws
        // and the run fails.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        // A condition that is already true still idles the main looper once, so pending posted
        // work runs before the screen is captured.
        waitFor(() -> true);
        show(activity, "start");
        // The value is split at its first colon, so the password may contain colons: "a:b:c" gives
        // name "a" and password "b:c". Without a colon, only the start screen is shown.
        String login = System.getProperty("login", "");
        if (login.contains(":")) {
            // The cast assumes the launcher activity is LoginActivity; any other launcher class
            // throws ClassCastException here.
            activity = logIn((com.sl.animalquarantine.ui.login.LoginActivity) activity, login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
            System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity consumes the recorded intent, so a second call would return
            // null.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                Activity second = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                // The sleep gives the new screen's background requests time to answer before the
                // looper is drained.
                Thread.sleep(500);
                waitFor(() -> true);
                show(second, "next");
            } else if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                show("dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView(), "next");
            }
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView(), name);
    }

    private static void show(String title, View root, String name) throws Exception {
        System.out.println("== " + title);
        printTexts(root);
        // The root must already be laid out, since createBitmap rejects a zero size. setup() and
        // idling provide that for an activity's decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must exist there
        // for the stream to open.
        File file = new File("target/screenshot-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped along with its whole subtree, so its children are
        // never printed even when they are VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews too, so their labels and entered text are printed as
        // well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

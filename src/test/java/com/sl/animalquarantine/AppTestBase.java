/*
 * Provides shared setup and user-like helpers for Robolectric tests of the app. Before each test
 * it starts one StubServer for the JVM, grants runtime permissions and writes the server's
 * addresses into SpHelper, where network code reads them. The helpers type, tap, drag, answer the
 * camera and pick from dialogs, then call waitFor. waitFor drains the main looper until a
 * condition holds, because server answers arrive on that looper. Robolectric only records the
 * screens a tap starts, so openNext and nextStarted build them from the recorded intent.
 */
package com.sl.animalquarantine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;


import com.baidu.ocr.ui.camera.CameraActivity;
import com.sl.animalquarantine.ui.login.LoginActivity;
import com.sl.animalquarantine.util.SpHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stand-in server once, points the app's server settings at it and grants the
 * permissions the screens ask for, as a person would on the device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The bytes of a photo the tests take. */
    protected static final byte[] PHOTO = "a photo".getBytes();
    /**
     * Static, so one server serves every test instance and class in the JVM. It is never stopped
     * here.
     */
    protected static StubServer server;
    protected Application app;
    /**
     * The app's preference store. Tests write to it to change what screens read.
     */
    protected SpHelper store;

    @Before
    public void pointAtServer() throws Exception {
        // JUnit makes a new instance for each test, so this null check on the static field keeps
        // the server to a single start.
        if (server == null) {
            server = StubServer.start();
        }
        app = RuntimeEnvironment.getApplication();
        // Granting these up front lets permission checks pass without any dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        store = SpHelper.getInstance(app);
        // Each base gets its own path on the one server, so requests to different bases can be
        // told apart. UPLOAD_URL is host:port with no scheme; H5_URL is a full URL ending in a
        // slash.
        store.putString("BASE_URL", server.url("api"));
        store.putString("BASE_URL2", server.url("api2"));
        store.putString("YQPC_URL", server.url("yqpc"));
        store.putString("UPLOAD_URL", "127.0.0.1:" + server.port());
        store.putString("H5_URL", "http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * Logs in on the login screen as a person would and returns it once the server has answered.
     */
    protected LoginActivity logIn(String name, String password) {
        // A fresh LoginActivity is built and set up, so the result does not depend on what the
        // test opened before.
        return logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), name, password);
    }

    protected static LoginActivity logIn(LoginActivity activity, String name, String password) {
        // Clearing the last toast and dialog first makes the wait below end only on this login's
        // own outcome.
        ShadowToast.reset();
        ShadowDialog.reset();
        ((EditText) activity.findViewById(R.id.et_login_username)).setText(name);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        // Login counts as done when the screen finishes, a toast appears, or an AlertDialog opens.
        // ProgressDialog extends AlertDialog, so it is excluded explicitly; otherwise the wait
        // would end on the progress spinner.
        waitFor(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null
                || ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return activity;
    }

    /**
     * Logs in and opens the screen the login screen started.
     */
    protected Activity logInAndOpenNext(String name, String password) throws Exception {
        // Throws if the login screen started nothing, for example when the login failed.
        return openNext(logIn(name, password));
    }

    /**
     * Opens the screen the given one started last.
     */
    protected static Activity openNext(Activity from) throws Exception {
        // Throws NullPointerException if nothing was started. The intent is consumed, so each
        // started screen can be opened only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // setup() runs the lifecycle through resume and makes the screen visible, so it is ready
        // for taps.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    /**
     * Taps a view of the screen and opens the screen the tap started.
     */
    protected static Activity tapAndOpen(Activity from, int viewId) throws Exception {
        from.findViewById(viewId).performClick();
        return openNext(from);
    }

    /**
     * Answers the card camera the screen opened last as a person taking the photo would: the photo
     * is written where the screen asked, the camera returns RESULT_OK with the content type.
     */
    protected static void takeCardPhoto(Activity activity, String contentType) throws IOException {
        // Consumes the last startActivityForResult intent. That intent must be the camera request,
        // because its output path extra is read next.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The screen reads the photo from the path it passed, so the bytes must be on disk before
        // the result is delivered.
        Files.write(Paths.get(camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH)), PHOTO);
        // receiveResult matches the intent to its recorded request code and calls the screen's
        // onActivityResult with RESULT_OK.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, contentType));
        waitFor(() -> true);
    }

    /**
     * Picks the entry with this text in the list dialog on top (the app's pickers).
     */
    protected static void pick(String text) {
        // The latest dialog must be an AlertDialog with a list; any other dialog fails the cast.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are compared by the adapter item's toString, so items must render as the
            // text shown.
            if (text.equals(list.getAdapter().getItem(i).toString())) {
                // With a null view, performItemClick still runs the list's click listener for that
                // position. The id passed equals the position.
                list.performItemClick(null, i, i);
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /**
     * Runs the main looper until the condition holds (answers from the server arrive on it).
     */
    protected static void waitFor(BooleanSupplier condition) {
        // 30-second limit. The assertion fails the test with "timed out" instead of letting it
        // hang.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Runs everything queued on the main looper. Answers from background threads are
            // posted there, so the condition can only change between idles.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets background threads make progress between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The final idle runs work posted by the step that made the condition true. It also means
        // a condition that is already true still drains the looper once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the app asked for last (Robolectric only records it), as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> nextStarted(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Unlike openNext, this returns the controller, so the test can later drive the lifecycle,
        // for example pause().resume() to make a screen reload. The cast to T is unchecked, so a
        // wrong type fails only where the caller uses the result.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /** Taps the view with the id in the list's row at the position, once the row is there and scrolled to. */
    protected static void tapInRow(RecyclerView list, int position, int id) {
        // The row's data is awaited before scrolling, because a position past the item count has
        // no holder.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // Scrolling lays the row out on a later looper pass, so the holder is awaited rather than
        // read straight away.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** What the server answers to the page request a web view made (postData null for a GET). */
    protected static String page(String url, String postData) throws Exception {
        // The request is opened from the JVM itself, outside the app, to see what the server
        // returns for a web view's request.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (postData != null) {
            // setDoOutput makes the request a POST with the UTF-8 body.
            connection.setDoOutput(true);
            connection.getOutputStream().write(postData.getBytes(StandardCharsets.UTF_8));
        }
        // An error status of 400 or above makes getInputStream throw an IOException instead of
        // returning a body.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A finger dragged over the view from one height to another. */
    protected static void drag(View view, float fromY, float toY) {
        // All three events share one timestamp, so the gesture takes no time. x is fixed at 50 px
        // and only y moves.
        long t = SystemClock.uptimeMillis();
        // The gesture is DOWN at fromY, one MOVE to toY, then UP there. A fromY larger than toY
        // drags upward; the reverse pulls down.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, (int) fromY}, {MotionEvent.ACTION_MOVE, (int) toY}, {MotionEvent.ACTION_UP, (int) toY}}) {
            // The events enter at this view, so they reach its children but pass through none of
            // its parents.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
    }
}

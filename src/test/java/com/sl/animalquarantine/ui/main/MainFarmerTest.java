/*
 * Covers the farmer build's main screen. open() logs one farmer in, picks a stored identity from
 * the login screen's identity list, confirms its dialog, and starts MainActivity from the intent
 * that login produced. It then waits until both Login requests are answered and the grid holds the
 * expected number of entries, plug-in entries included. The single test opens the screen twice
 * with different identities and checks that each plug-in entry answers with the re-login toast.
 */
package com.sl.animalquarantine.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.ui.login.LoginActivity;
import com.sl.animalquarantine.ui.login.LoginFarmerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The farmer build's main screen (mvn test -Pfarmer): its auto-login applies the stored identity of
 * several, and the YQPC login adds the plug-in entries.
 */
public class MainFarmerTest extends AppTestBase {

    /** Logs nonghu2 in as the identity at that position and opens the main screen once its logins are answered. */
    private MainActivity open(int identity, int menuSize) {
        int logins = server.received("Login").size();
        LoginActivity login = logIn("nonghu2", "123456");
        // The identity index is a child position in the list that LoginFarmerTest.identities()
        // returns.
        LoginFarmerTest.identities().getChildAt(identity).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // MainActivity is built from the intent the login screen started, so it receives the
        // extras of the identity just chosen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Plug-in entries join the menu after loading, so waiting on the Login count alone could
        // return a grid that is still short.
        waitFor(() -> server.received("Login").size() == logins + 2 && activity.adapter.getItemCount() == menuSize);
        return activity;
    }

    /** Taps the menu entry at that position and returns its title. */
    private static String tap(MainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rv_main);
        // The entry is scrolled into view first, because unbound positions have no view holder and
        // the lookup would return null.
        grid.scrollToPosition(position);
        waitFor(() -> true);
        RecyclerView.ViewHolder entry = grid.findViewHolderForAdapterPosition(position);
        entry.itemView.performClick();
        // The title comes from the same item view that was clicked, so the returned name is the
        // entry actually tapped.
        return ((TextView) entry.itemView.findViewById(R.id.tv_item_main_title)).getText().toString();
    }

    @Test
    public void autoLoginAppliesTheStoredIdentityAndYqpcAddsPluginEntries() {
        // With identity 1 the menu has five entries, and the last one, at position 4, is a plug-in
        // entry.
        MainActivity activity = open(1, 5);
        assertEquals("动物卫生监督所", ((TextView) activity.findViewById(R.id.tv_main_type)).getText().toString());
        assertEquals("武清区动物卫生监督所", ((TextView) activity.findViewById(R.id.tv_main_name)).getText().toString());
        assertEquals("疫病排查登记", tap(activity, 4));
        assertEquals("需要退出，重新登录！", ShadowToast.getTextOfLatestToast());

        // Identity 0 gets six entries, with two plug-in entries at positions 4 and 5.
        activity = open(0, 6);
        assertEquals("武清区丰收养殖场", ((TextView) activity.findViewById(R.id.tv_main_name)).getText().toString());
        assertEquals("防疫档案", tap(activity, 4));
        assertEquals("需要退出，重新登录！", ShadowToast.getTextOfLatestToast());
        // Both plug-in entries show the same toast text, so the toast is cleared first; otherwise
        // the next assertion could pass on the earlier toast.
        ShadowToast.reset();
        assertEquals("疫病排查登记", tap(activity, 5));
        assertEquals("需要退出，重新登录！", ShadowToast.getTextOfLatestToast());
    }
}

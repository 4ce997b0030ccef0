/*
 * Checks the login screen against the test server and the shared store: fields filled from saved
 * values, empty-field checks that send nothing, the server's error text on a wrong password, and
 * which profile data and menu each kind of account leaves in the store. It also covers the
 * identity dialog shown when an account has more than one role. logIn comes from the base class
 * and returns the login screen after the attempt.
 */
package com.sl.animalquarantine.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.login.PlatMenuBean;
import com.sl.animalquarantine.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void startShowsVersionAndSavedLogin() {
        // LoginName and PASSWORD are the store keys the login screen reads at startup to fill its
        // two fields.
        store.putString("LoginName", "fanyun1");
        store.putString("PASSWORD", "123456");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("当前版本：1.0", ((TextView) activity.findViewById(R.id.tv_login_version)).getText().toString());
        assertEquals("fanyun1", ((EditText) activity.findViewById(R.id.et_login_username)).getText().toString());
        assertEquals("123456", ((EditText) activity.findViewById(R.id.et_login_password)).getText().toString());
    }

    @Test
    public void emptyFieldsShowTheirErrorAndSendNothing() {
        // Counting Login requests first keeps earlier tests' logins out of the comparison.
        int sent = server.received("Login").size();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_login_username);
        EditText password = activity.findViewById(R.id.et_login_password);
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("用户名不能为空", name.getError().toString());
        name.setText("fanyun1");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("密码不能为空", password.getError().toString());
        // Waiting before the final count gives any request that was started time to reach the
        // server, so an equal count proves none was sent.
        waitFor(() -> true);
        assertEquals(sent, server.received("Login").size());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = logIn("fanyun1", "wrong");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ownProfileIsStoredAndOpensTheMainScreen() {
        LoginActivity activity = logIn("fanyun1", "123456");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张伟", store.getString("ObjName", ""));
        assertEquals("30", store.getString("ObjType", ""));
        assertEquals(0, store.getInt("IsAgent", -1));
        assertEquals("武清区", store.getString("CountyRegionName", ""));
        // The account's 11 menu entries are stored under Menu for the main screen.
        assertEquals(11, store.getList("Menu", PlatMenuBean.ObjMenusBean.class).size());
    }

    @Test
    public void aProfileWithoutItsMenuGroupLogsInWithAnEmptyMenu() {
        // A profile with no matching menu group still logs in and opens the main screen, with an
        // empty stored menu.
        LoginActivity activity = logIn("13800000032", "123456");
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("钱涛", store.getString("ObjName", ""));
        assertTrue(store.getList("Menu", PlatMenuBean.ObjMenusBean.class).isEmpty());
    }

    @Test
    public void agentsOnlyStoresTheAgentList() {
        LoginActivity activity = logIn("13800000021", "123456");
        // An agent account finishes the login screen directly, marks IsAgent 1 and stores its two
        // agent entries with the same 11-entry menu.
        assertTrue(activity.isFinishing());
        assertEquals(1, store.getInt("IsAgent", -1));
        assertEquals(2, store.getList("myProfileAgentModelList", Object.class).size());
        assertEquals(11, store.getList("Menu", PlatMenuBean.ObjMenusBean.class).size());
    }

    @Test
    public void bothAsksForTheIdentity() {
        LoginActivity activity = logIn("fanyun2", "123456");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        // Confirming without choosing shows a toast and starts nothing.
        assertEquals("请选择一个身份", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A second login builds a fresh screen, and with it a new identity dialog, so the choice
        // starts clean.
        activity = logIn("fanyun2", "123456");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView identities = dialog.findViewById(R.id.rv_dialog_login);
        // measure(0, 0) uses unspecified specs and the layout at 600×200 creates the rows, so
        // child 1, the agent identity, can be read and tapped.
        identities.measure(0, 0);
        identities.layout(0, 0, 600, 200);
        assertEquals("代理人", ((TextView) identities.getChildAt(1)).getText().toString());
        identities.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals(1, store.getInt("IsAgent", -1));
        assertEquals(11, store.getList("Menu", PlatMenuBean.ObjMenusBean.class).size());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Covers changing a password with an SMS code, both from the forced-change prompt after login and
 * from the login screen's 忘记密码 link. sendCode() and submit() are the two halves of the form: a
 * code must be requested for the phone before submit() can send the code the stub server issued.
 * The first test changes the seeded password and then sets it back, so other tests that log in
 * with it still pass.
 */
package com.sl.animalquarantine.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.OtherApi;

public class ChangePasswordActivityTest extends AppTestBase {

    /**
     * PHONE is used only for the wrong-code case. MUST_CHANGE is the seeded account whose login
     * brings up the change-password prompt.
     */
    private static final String PHONE = "13800000031";
    private static final String MUST_CHANGE = "13800000021";

    /** 忘记密码 on the login screen. */
    private static ChangePasswordActivity open() {
        // Starting from the login screen keeps the same path a user takes, and the next started
        // intent carries whatever the login screen adds.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget).performClick();
        return Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** The phone typed and a code asked for. */
    private static ChangePasswordActivity sendCode(ChangePasswordActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.et_change_phone)).setText(phone);
        activity.findViewById(R.id.tv_change_send).performClick();
        // Waits for the success toast, after which the send button must be disabled.
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(R.id.tv_change_send).isEnabled());
        return activity;
    }

    private static void submit(ChangePasswordActivity activity, String code, String password) {
        ((EditText) activity.findViewById(R.id.et_change_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_change_pwd)).setText(password);
        // Clearing the toast first lets the wait below return only on a toast raised by this
        // submission.
        ShadowToast.reset();
        activity.findViewById(R.id.bt_change).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    /** The seeded user who must change the password logs in with the phone, as registered accounts do. */
    @Test
    public void aPasswordThatMustChangeIsChangedAndTheOldOneIsRefused() throws Exception {
        Activity main = logInAndOpenNext(MUST_CHANGE, "123456");
        // The prompt shows only after the main screen has finished loading, so the test waits for
        // it to be showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("为了您的账号安全，请修改登录密码", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Confirming the prompt starts ChangePasswordActivity, which openNext then builds from the
        // main screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        ChangePasswordActivity activity = sendCode((ChangePasswordActivity) openNext(main), MUST_CHANGE);
        // OtherApi.sentCode reads back the code the stub server issued for that phone, so the test
        // submits the correct one.
        submit(activity, OtherApi.sentCode(server, MUST_CHANGE), "654321");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // With the old password the login screen stays open and shows the error toast. The new
        // password logs in and finishes it.
        assertFalse(logIn(MUST_CHANGE, "123456").isFinishing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn(MUST_CHANGE, "654321").isFinishing());
        // 忘记密码 sets the seeded password back for the other tests
        submit(sendCode(open(), MUST_CHANGE), OtherApi.sentCode(server, MUST_CHANGE), "123456");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCodeOrPhoneIsRefused() {
        ChangePasswordActivity activity = open();
        int sent = server.received("SendVerCode").size();
        EditText phone = activity.findViewById(R.id.et_change_phone);
        // A seven-digit number fails the local check. The field shows an error and no SendVerCode
        // request goes out, so the count stays the same.
        phone.setText("1380000");
        activity.findViewById(R.id.tv_change_send).performClick();
        assertEquals("请输入正确的手机号", phone.getError().toString());
        waitFor(() -> true);
        assertEquals(sent, server.received("SendVerCode").size());

        // Appending one digit makes a code one character longer than the issued one, so it can
        // never match.
        submit(sendCode(activity, PHONE), OtherApi.sentCode(server, PHONE) + "9", "111111");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}

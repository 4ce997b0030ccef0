package com.sl.animalquarantine.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.OtherApi;

public class ChangePasswordActivityTest extends AppTestBase {

    private static final String PHONE = "13800000031";

    /** 忘记密码 on the login screen. */
    private static ChangePasswordActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget).performClick();
        return Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** The phone typed and a code asked for. */
    private static ChangePasswordActivity sendCode(ChangePasswordActivity activity) {
        ((EditText) activity.findViewById(R.id.et_change_phone)).setText(PHONE);
        activity.findViewById(R.id.tv_change_send).performClick();
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(R.id.tv_change_send).isEnabled());
        return activity;
    }

    private static void submit(ChangePasswordActivity activity, String code, String password) {
        ((EditText) activity.findViewById(R.id.et_change_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_change_pwd)).setText(password);
        ShadowToast.reset();
        activity.findViewById(R.id.bt_change).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneIsRefused() {
        ChangePasswordActivity activity = sendCode(open());
        submit(activity, OtherApi.sentCode(server, PHONE), "654321");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        ShadowToast.reset();
        assertFalse(logIn(PHONE, "123456").isFinishing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertTrue(logIn(PHONE, "654321").isFinishing());
    }

    @Test
    public void aWrongCodeOrPhoneIsRefused() {
        ChangePasswordActivity activity = open();
        int sent = server.received("SendVerCode").size();
        EditText phone = activity.findViewById(R.id.et_change_phone);
        phone.setText("1380000");
        activity.findViewById(R.id.tv_change_send).performClick();
        assertEquals("请输入正确的手机号", phone.getError().toString());
        waitFor(() -> true);
        assertEquals(sent, server.received("SendVerCode").size());

        submit(sendCode(activity), OtherApi.sentCode(server, PHONE) + "9", "111111");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}

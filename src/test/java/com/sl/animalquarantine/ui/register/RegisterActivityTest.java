/*
 * Walks the four-step registration opened from the login screen: the role list, the ID card form,
 * the address and animals, then phone, password and SMS code. Each helper fills one step and taps
 * 下一步. Helpers are public and static so other tests can reuse them, and tap() waits after every
 * click so each step's views are in place before the next one is used. The second test restarts
 * the stub server so that no SMS code exists, then binds a profile to an already registered phone
 * using that account's password.
 */
package com.sl.animalquarantine.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.ui.login.LoginActivity;
import com.sl.animalquarantine.ui.person.PersonActivity;
import com.sl.animalquarantine.ui.person.PersonActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.OtherApi;
import stubserver.StubServer;

public class RegisterActivityTest extends AppTestBase {

    /**
     * PHONE is registered from scratch in the first test, while BOUND already has an account and
     * is bound in the second.
     */
    private static final String PHONE = "13800000061";
    /** An account with no profile yet (seed-person.json). */
    private static final String BOUND = "13800000071";

    public static void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void tap(RegisterActivity activity, int id) {
        activity.findViewById(id).performClick();
        // The always-true wait lets the UI settle after each click before the next view lookup.
        waitFor(() -> true);
    }

    public static void register(RegisterActivity activity, String code) {
        type(activity, R.id.et_register_four_yzm, code);
        // The toast is cleared first so that the wait returns only on a toast raised by this
        // submission.
        ShadowToast.reset();
        tap(activity, R.id.bt_register_next);
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    /** 注册 from the login screen, on to step two. */
    private static RegisterActivity open() throws Exception {
        RegisterActivity activity = (RegisterActivity) tapAndOpen(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.tv_login_register);
        // The first row of step one's list must be 贩运经纪人 before 下一步 moves on to step two.
        assertEquals("贩运经纪人", ((TextView) ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.lv_register_one)).getChildAt(0)).getText().toString());
        tap(activity, R.id.bt_register_next);
        return activity;
    }

    /** Fills step two's ID card form, then 下一步. */
    public static void stepTwo(RegisterActivity activity, String name) {
        type(activity, R.id.et_sfz_card_name, name);
        type(activity, R.id.et_sfz_card_number, "120114199002023456");
        type(activity, R.id.et_sfz_card_address, "天津市武清区杨村街道南关村3号");
        type(activity, R.id.et_sfz_card_qfjg, "天津市公安局武清分局");
        // Each date field opens a DatePickerDialog, and confirming it with the positive button
        // accepts the date it shows.
        for (int id : new int[]{R.id.et_sfz_card_time_start, R.id.et_sfz_card_time_end}) {
            tap(activity, id);
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> true);
        }
        tap(activity, R.id.bt_register_next);
    }

    /** Picks step three's address down to a town of 武清区, then the town's village. */
    public static void address(RegisterActivity activity, String town, String village) {
        tap(activity, R.id.et_register_three_zcdz);
        pick("天津市");
        pick("市辖区");
        pick("武清区");
        pick(town);
        // The village row appears only once a town has been chosen, so the wait comes before
        // tapping it.
        waitFor(() -> activity.findViewById(R.id.ll_three_address_village2).isShown());
        tap(activity, R.id.tv_sfz_three_village);
        pick(village);
    }

    /** Picks step three's address, village and animal, then 下一步. */
    private static void stepThree(RegisterActivity activity) {
        address(activity, "杨村街道", "南关村");
        tap(activity, R.id.tv_add_animal);
        pick("家畜");
        pick("羊");
        tap(activity, R.id.bt_register_next);
    }

    @Test
    public void registersThroughTheFourStepsAndTheNewAccountLogsIn() throws Exception {
        RegisterActivity activity = open();
        // Steps two and three go on only with their fields filled.
        tap(activity, R.id.bt_register_next);
        assertEquals("请输入姓名", String.valueOf(((EditText) activity.findViewById(R.id.et_sfz_card_name)).getError()));
        stepTwo(activity, "郑浩");
        // With step three empty, the refusal comes as a toast instead of a field error.
        tap(activity, R.id.bt_register_next);
        assertEquals("请选择注册地址", ShadowToast.getTextOfLatestToast());
        stepThree(activity);
        // On step four the button reads 注册.
        assertEquals("注册", ((TextView) activity.findViewById(R.id.bt_register_next)).getText().toString());

        // A phone that is already an account's login name gets no code.
        type(activity, R.id.et_register_four_phone, "13800000051");
        tap(activity, R.id.tv_register_four_send);
        waitFor(() -> "该手机号已注册，请输入密码进行数据绑定".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertFalse(activity.findViewById(R.id.et_register_four_yzm).isEnabled());

        type(activity, R.id.et_register_four_phone, PHONE);
        tap(activity, R.id.tv_register_four_send);
        waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.et_register_pwd, "abc123");
        type(activity, R.id.et_register_pwd2, "abc123");
        // Both an empty code and the issued code with one digit added are refused, and the screen
        // stays open.
        register(activity, "");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        register(activity, OtherApi.sentCode(server, PHONE) + "1");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        register(activity, OtherApi.sentCode(server, PHONE));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // The last Register request is the one that succeeded, and its myModel carries the role,
        // name, town, village and animal picked in the earlier steps.
        JsonObject sent = server.received("Register").get(server.received("Register").size() - 1).getAsJsonObject().getAsJsonObject("myModel");
        assertEquals(30, sent.get("ObjType").getAsInt());
        assertEquals("郑浩", sent.get("ObjName").getAsString());
        assertEquals(120114001, sent.get("RegisteredTownID").getAsInt());
        assertEquals("南关村", sent.get("RegisteredVillage").getAsString());
        assertEquals("103", sent.get("AnimalType").getAsString());
        // The new account's 个人信息 loads.
        Activity setting = tapAndOpen(logInAndOpenNext(PHONE, "abc123"), R.id.iv_main_setting);
        PersonActivity person = PersonActivityTest.open(setting);
        assertEquals("郑浩", person.sfzHolder.etSfzCardName.getText().toString());
    }

    @Test
    public void aRegisteredPhoneBindsTheProfileWithItsAccountsPassword() throws Exception {
        // A fresh start, where no SMS code has been sent yet.
        server.stop();
        server = StubServer.start();
        pointAtServer();
        RegisterActivity activity = open();
        stepTwo(activity, "周敏");
        stepThree(activity);
        type(activity, R.id.et_register_four_phone, "13800000062");
        type(activity, R.id.et_register_pwd, "abc123");
        type(activity, R.id.et_register_pwd2, "abc123");
        register(activity, "123456");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_register_four_phone, BOUND);
        tap(activity, R.id.tv_register_four_send);
        waitFor(() -> "该手机号已注册，请输入密码进行数据绑定".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        type(activity, R.id.et_register_pwd, "654321");
        // For a bound phone no code is needed, and the password decides: the wrong one is refused,
        // the account's own password binds the profile.
        register(activity, "");
        assertEquals("密码错误，无法绑定", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_register_pwd, "123456");
        register(activity, "");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // The bound account now logs in, and the name stored under ObjName is the one entered in
        // step two.
        assertTrue(logIn(BOUND, "123456").isFinishing());
        assertEquals("周敏", store.getString("ObjName", ""));
    }
}

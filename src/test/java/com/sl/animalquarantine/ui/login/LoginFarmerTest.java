/*
 * Runs the farmer build's login and registration flows. It checks the login title, the "already
 * have an account" question before registering, and a single-profile login that opens the main
 * screen and edits its personal details. It also covers picking one of several identities, and a
 * full registration with a card photo, SMS code and password that is then used to log in. A second
 * registration binds to an existing phone number. Register steps reuse the static helpers of
 * RegisterActivityTest, and logIn, openNext, tapAndOpen and takeCardPhoto come from the base
 * class.
 */
package com.sl.animalquarantine.ui.login;

import static com.sl.animalquarantine.ui.register.RegisterActivityTest.address;
import static com.sl.animalquarantine.ui.register.RegisterActivityTest.register;
import static com.sl.animalquarantine.ui.register.RegisterActivityTest.stepTwo;
import static com.sl.animalquarantine.ui.register.RegisterActivityTest.tap;
import static com.sl.animalquarantine.ui.register.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.login.PlatMenuBean;
import com.sl.animalquarantine.ui.main.MainActivity;
import com.sl.animalquarantine.ui.person.PersonActivity;
import com.sl.animalquarantine.ui.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.OtherApi;

/**
 * The farmer build (mvn test -Pfarmer): its login title, register question and profiles.
 */
public class LoginFarmerTest extends AppTestBase {

    /**
     * The first registration creates this login name; the second registration binds to it, and
     * both logins use it, so the two halves of the test depend on each other.
     */
    private static final String PHONE = "13800000081";

    /** The identity dialog's list, laid out so its entries can be read and tapped. */
    public static RecyclerView identities() {
        // Reads the latest alert dialog at call time, so it must be called after the identity
        // dialog is shown. measure(0, 0) and layout(0, 0, 600, 200) create its rows.
        RecyclerView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rv_dialog_login);
        list.measure(0, 0);
        list.layout(0, 0, 600, 200);
        return list;
    }

    private static String message(AlertDialog dialog) {
        // The dialog's body text sits in the platform's android.R.id.message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void titleAndRegisterAskFirstWhetherAnAccountExists() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("申报端软件—管理相对人版", ((TextView) activity.findViewById(R.id.tv_login_title_2)).getText().toString());
        activity.findViewById(R.id.tv_login_register).performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.login_tip1), message(question));
        // The negative answer means no account yet and starts RegisterActivity; the positive
        // answer below shows the second tip and starts nothing.
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tv_login_register).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals(activity.getString(R.string.login_tip2), message(ShadowAlertDialog.getLatestAlertDialog()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void oneProfileOpensTheMainScreenOfItsTypeAndItsPersonalInformation() throws Exception {
        // One profile goes straight to the main screen, storing type 10, its name and a menu that
        // starts with 检疫申报.
        Activity main = openNext(logIn("yangzhi1", "123456"));
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("10", store.getString("ObjType", ""));
        assertEquals("武清区兴旺养殖场", store.getString("ObjName", ""));
        assertEquals("检疫申报", store.getList("Menu", PlatMenuBean.ObjMenusBean.class).get(0).getTitle());

        PersonActivity person = (PersonActivity) tapAndOpen(tapAndOpen(main, R.id.iv_main_setting), R.id.tv_setting_person);
        // The village field fills once the profile arrives from the server, marking the personal
        // screen as loaded.
        waitFor(() -> ((TextView) person.findViewById(R.id.et_sfz_three_village)).length() > 0);
        assertEquals("武清区兴旺养殖场", person.yyzzHolder.etYyzzCardName.getText().toString());

        // A farm's 存栏量 is required as a 养殖户's is; filled in, the profile saves.
        person.findViewById(R.id.toolbar_right).performClick();
        // The license image is tapped and a general-type photo taken before saving; the later
        // toolbar taps are the two save attempts, empty and filled.
        person.yyzzHolder.ivYyzz.performClick();
        takeCardPhoto(person, CameraActivity.CONTENT_TYPE_GENERAL);
        ((EditText) person.findViewById(R.id.et_sfz_three)).setText("");
        person.findViewById(R.id.toolbar_right).performClick();
        assertEquals("请输入存栏量", ShadowToast.getTextOfLatestToast());
        ((EditText) person.findViewById(R.id.et_sfz_three)).setText("120");
        person.findViewById(R.id.toolbar_right).performClick();
        // A valid save closes the personal screen and shows 修改成功.
        waitFor(person::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void severalProfilesAskForTheIdentity() {
        LoginActivity activity = logIn("nonghu2", "123456");
        RecyclerView list = identities();
        assertEquals("养殖场", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("动物卫生监督所", ((TextView) list.getChildAt(1)).getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals("请选择一个身份", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Resetting clears the dialogs tracked from the first login, so the latest dialog read
        // next belongs to the second login.
        ShadowDialog.reset();
        activity = logIn("nonghu2", "123456");
        // Child 1 is 动物卫生监督所; choosing it stores type 40, its type name and a menu starting with
        // 收证.
        identities().getChildAt(1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals("40", store.getString("ObjType", ""));
        assertEquals("动物卫生监督所", store.getString("ObjTypeName", ""));
        assertEquals("收证", store.getList("Menu", PlatMenuBean.ObjMenusBean.class).get(0).getTitle());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** 注册 from the login screen, as one with no account yet, on to step two. */
    private static RegisterActivity openRegister() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_register).performClick();
        // The negative answer is "no account yet", which opens registration; bt_register_next then
        // leaves step one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        RegisterActivity activity = (RegisterActivity) openNext(login);
        tap(activity, R.id.bt_register_next);
        return activity;
    }

    /** Step three of a 养殖户: address, village, animal, its number and the farm's address, then 下一步. */
    private static void stepThree(RegisterActivity activity) {
        address(activity, "崔黄口镇", "东村");
        tap(activity, R.id.et_sfz_three_animal);
        // Each pick chooses, by its label, an entry of the list dialog shown after the previous
        // tap: category, then animal.
        pick("家畜");
        pick("猪");
        type(activity, R.id.et_sfz_three, "50");
        type(activity, R.id.et_sfz_three_address, "东村6号");
        tap(activity, R.id.bt_register_next);
    }

    /** Step four on a phone that is already an account's login name: its password binds. */
    private static void bind(RegisterActivity activity, String phone, String password) {
        type(activity, R.id.et_register_four_phone, phone);
        tap(activity, R.id.tv_register_four_send);
        // The send button shows this message when the phone is already a login name; the wait
        // holds until it appears, and only then is the password typed.
        waitFor(() -> "该手机号已注册，请输入密码进行数据绑定".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        type(activity, R.id.et_register_pwd, password);
        // Binding goes by password, so register is called with an empty SMS code.
        register(activity, "");
    }

    @Test
    public void aNewFarmerTakesACardPhotoRegistersAndLogsIn() throws Exception {
        RegisterActivity activity = openRegister();
        // The card camera asks the app's FileProvider for the photo's address.
        tap(activity, R.id.iv_sfz_font);
        // The camera screen is built from the intent started for result so its setup runs as it
        // would on a device.
        Robolectric.buildActivity(CameraActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup();
        stepTwo(activity, "马林");
        stepThree(activity);

        type(activity, R.id.et_register_four_phone, PHONE);
        tap(activity, R.id.tv_register_four_send);
        // The wait holds until the SMS toast confirms sending; sentCode then reads the code the
        // server issued for PHONE, and it is passed to register.
        waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.et_register_pwd, "abc123");
        type(activity, R.id.et_register_pwd2, "abc123");
        register(activity, OtherApi.sentCode(server, PHONE));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // A farmer with a single profile logs in straight through, so the login screen finishes;
        // the new account is stored as 养殖户 with a menu starting with 检疫申报.
        assertTrue(logIn(PHONE, "abc123").isFinishing());
        assertEquals("养殖户", store.getString("ObjTypeName", ""));
        assertEquals("检疫申报", store.getList("Menu", PlatMenuBean.ObjMenusBean.class).get(0).getTitle());

        // Registering again binds to an account of this build, not to one of the trafficker build.
        activity = openRegister();
        stepTwo(activity, "马森");
        stepThree(activity);
        // A phone registered in the trafficker build is refused with a toast and registration
        // stays open, so the same screen can retry with PHONE.
        bind(activity, "13800000071", "123456");
        assertEquals("该手机号已在另一版本注册，无法绑定", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        bind(activity, PHONE, "abc123");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn(PHONE, "abc123").isFinishing());
        // Binding replaces the account's name with the one entered in this second registration.
        assertEquals("马森", store.getString("ObjName", ""));
    }
}

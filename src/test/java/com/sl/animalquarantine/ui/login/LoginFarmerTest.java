package com.sl.animalquarantine.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.login.PlatMenuBean;
import com.sl.animalquarantine.ui.main.MainActivity;
import com.sl.animalquarantine.ui.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The farmer build (mvn test -Pfarmer): its login title, register question and profiles.
 */
public class LoginFarmerTest extends AppTestBase {

    /** The identity dialog's list, laid out so its entries can be read and tapped. */
    public static RecyclerView identities() {
        RecyclerView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rv_dialog_login);
        list.measure(0, 0);
        list.layout(0, 0, 600, 200);
        return list;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void titleAndRegisterAskFirstWhetherAnAccountExists() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("申报端软件—管理相对人版", ((TextView) activity.findViewById(R.id.tv_login_title_2)).getText().toString());
        activity.findViewById(R.id.tv_login_register).performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.login_tip1), message(question));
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
    public void oneProfileOpensTheMainScreenOfItsType() {
        LoginActivity activity = logIn("yangzhi1", "123456");
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("10", store.getString("ObjType", ""));
        assertEquals("武清区兴旺养殖场", store.getString("ObjName", ""));
        assertEquals("检疫申报", store.getList("Menu", PlatMenuBean.ObjMenusBean.class).get(0).getTitle());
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

        ShadowDialog.reset();
        activity = logIn("nonghu2", "123456");
        identities().getChildAt(1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals("40", store.getString("ObjType", ""));
        assertEquals("动物卫生监督所", store.getString("ObjTypeName", ""));
        assertEquals("收证", store.getList("Menu", PlatMenuBean.ObjMenusBean.class).get(0).getTitle());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

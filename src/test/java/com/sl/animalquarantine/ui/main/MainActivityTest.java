/*
 * Drives the main screen end to end: each test logs in through the real login screen against the
 * stub server, then checks the profile header, the menu grid, the screen each entry starts, the
 * broadcast-driven badge and bar, and the double-back exit. open() is the shared entry point for
 * most tests and returns only after the main screen's own requests have come back. Tests in this
 * package read MainActivity.menuList directly and build MainMenuClickListener themselves, so they
 * can add entries the server never sends.
 */
package com.sl.animalquarantine.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.login.PlatMenuBean;
import com.sl.animalquarantine.ui.assign.AssignUserListActivity;
import com.sl.animalquarantine.ui.declare.DeclareRecordLocalActivity;
import com.sl.animalquarantine.ui.ear.ReadEarMarkActivity;
import com.sl.animalquarantine.ui.fenpei.BindBreedActivity;
import com.sl.animalquarantine.ui.fenxiao.FenXiaoActivity;
import com.sl.animalquarantine.ui.login.LoginActivity;
import com.sl.animalquarantine.ui.message.MessageActivity;
import com.sl.animalquarantine.ui.message.MessageNotifyActivity;
import com.sl.animalquarantine.ui.product.ProductListLocalActivity;
import com.sl.animalquarantine.ui.record.CarListActivity;
import com.sl.animalquarantine.ui.setting.SettingActivity;
import com.sl.animalquarantine.ui.shouzheng.ShouZhengMainActivity;
import com.sl.animalquarantine.ui.transfer.TransferMenuActivity;
import com.sl.animalquarantine.ui.wuhaihua.WhhReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    private MainActivity open(String name) throws Exception {
        // The Login count is taken before logging in, so the wait below is relative. If three
        // Login requests are already recorded from earlier tests, it waits for five.
        int logins = server.received("Login").size();
        MainActivity activity = (MainActivity) logInAndOpenNext(name, "123456");
        // Returning only after two new Login requests and a non-empty ImageConfig list means
        // callers see a settled screen instead of racing its background loading.
        waitFor(() -> server.received("Login").size() == logins + 2 && !store.getList("ImageConfig", Object.class).isEmpty());
        return activity;
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileAndItsMenu() throws Exception {
        MainActivity activity = open("fanyun1");
        // The header fills in after open() returns, so the test waits for the type field before
        // reading any header text.
        waitFor(() -> text(activity, R.id.tv_main_type).length() > 0);
        assertEquals("张伟", text(activity, R.id.tv_main_name));
        assertEquals("武清区", text(activity, R.id.tv_main_address));
        assertEquals("贩运人", text(activity, R.id.tv_main_type));
        // This account's menu has eleven entries, the same count eachMenuEntryOpensItsScreen walks
        // through.
        assertEquals(11, ((RecyclerView) activity.findViewById(R.id.rv_main)).getAdapter().getItemCount());
        assertEquals(3, store.getInt("EnumsVersion", 0));
        assertFalse(store.getList("ImageConfig", Object.class).isEmpty());
    }

    /** The saved login is of an account the server now gives no rights: back to the login screen. */
    @Test
    public void anAccountWithoutRightsIsSentBackToTheLoginScreen() throws Exception {
        // The store's LoginName is overwritten after the login succeeds, so the main screen's own
        // login runs as an account without rights.
        LoginActivity login = logIn("fanyun1", "123456");
        store.putString("LoginName", "13800000033");
        MainActivity activity = (MainActivity) openNext(login);
        // The main screen finishes itself, and only then are its toast and the intent it started
        // checked.
        waitFor(activity::isFinishing);
        assertEquals("无权访问或账号被禁用，请联系管理员", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** An agent (agent list only) gets the menu of the stored ObjType; 新增 declares for the agent's principals. */
    @Test
    public void anAgentSeesItsMenuAndDeclaresForItsPrincipals() throws Exception {
        MainActivity activity = open("13800000021");
        RecyclerView grid = activity.findViewById(R.id.rv_main);
        assertEquals(11, grid.getAdapter().getItemCount());
        assertEquals("检疫申报", activity.menuList.get(0).getTitle());
        // Right after loading, the grid may not have bound position 0 yet, so the click waits for
        // its view holder.
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first entry opens a list screen, and its toolbar button opens the declare form.
        Activity form = tapAndOpen(nextStarted(activity).get(), R.id.toolbar_right);
        // Tapping the owner field lists the agent's principals; picking one fills both the owner
        // and the phone field.
        form.findViewById(R.id.et_declare_huozhu).performClick();
        pick("赵磊");
        assertEquals("赵磊", text(form, R.id.et_declare_huozhu));
        assertEquals("13800000003", text(form, R.id.et_declare_phone));
    }

    @Test
    public void eachMenuEntryOpensItsScreen() throws Exception {
        MainActivity activity = open("fanyun1");
        // Entries are ordered by grid position. Positions 4 and 5 both open
        // ProductListLocalActivity.
        Class<?>[] screens = {DeclareRecordLocalActivity.class, CarListActivity.class, ShouZhengMainActivity.class,
                FenXiaoActivity.class, ProductListLocalActivity.class, ProductListLocalActivity.class,
                ReadEarMarkActivity.class, WhhReportActivity.class, AssignUserListActivity.class,
                TransferMenuActivity.class, BindBreedActivity.class};
        RecyclerView grid = activity.findViewById(R.id.rv_main);
        for (int i = 0; i < screens.length; i++) {
            // Off-screen positions have no view holder until the grid scrolls to them. The
            // always-true wait lets that layout happen before the lookup.
            grid.scrollToPosition(i);
            waitFor(() -> true);
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent its own tap started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The entry's title is the failure message, so a mismatch names the menu entry that
            // opened the wrong screen.
            assertEquals(activity.menuList.get(i).getTitle(), screens[i].getName(), next.getComponent().getClassName());
        }
        // The header's phone text, the settings icon and the message icon each start a fixed
        // screen outside the grid.
        activity.findViewById(R.id.tv_main_tel).performClick();
        assertEquals(MyWebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_main_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_main_message).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pluginEntriesReportThatNoPluginStarts() throws Exception {
        MainActivity activity = open("fanyun1");
        PlatMenuBean.ObjMenusBean archives = new PlatMenuBean.ObjMenusBean();
        archives.setTitle("防疫档案");
        // The entry is appended to the live menuList and clicked by position. The listener gets a
        // null view, so it finds the entry through menuList alone.
        activity.menuList.add(archives);
        new MainMenuClickListener(activity).onItemClick(null, activity.menuList.size() - 1);
        assertEquals("需要退出，重新登录！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationsUpdateTheBadgeAndTheBar() throws Exception {
        MainActivity activity = open("fanyun1");
        // The unread count goes into the store before the broadcast, because NotifyMain1 reads the
        // badge number from there.
        store.put("un_read_count", 4);
        activity.sendBroadcast(new Intent("NotifyMain1"));
        waitFor(() -> true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_main).getVisibility());
        assertEquals("4", text(activity, R.id.iv_main_message_tip));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_main_message_tip).getVisibility());
        // NotifyMain2 hides the bar that NotifyMain1 showed.
        activity.sendBroadcast(new Intent("NotifyMain2"));
        waitFor(() -> true);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_main).getVisibility());
        // NotifyMain4 passes its bean extra on to MessageNotifyActivity unchanged.
        activity.sendBroadcast(new Intent("NotifyMain4").putExtra("bean", "消息"));
        waitFor(() -> true);
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageNotifyActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("消息", message.getSerializableExtra("bean"));
        // NotifyMain6 makes the main screen finish.
        activity.sendBroadcast(new Intent("NotifyMain6"));
        waitFor(() -> true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceExits() throws Exception {
        MainActivity activity = open("fanyun1");
        // The first back press only warns with a toast. A second press, with no time advanced
        // between them, finishes the screen.
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

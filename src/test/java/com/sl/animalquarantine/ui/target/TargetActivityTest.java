/*
 * Walks the target settings flow as a logged-in user. The type list opens a search list, a swiped
 * row's menu opens a read-only detail, and the search toolbar opens a form for adding a target.
 * The add form needs an SMS code read back from the test server, two ID card photos, chained
 * address and animal picks, and a gallery photo; submitting uploads the three images, then posts
 * AddTarget. The new target is then found by name and edited, and the second AddTarget is compared
 * with the first. The same search activity is reused after each form.
 */
package com.sl.animalquarantine.ui.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.OtherApi;

public class TargetActivityTest extends AppTestBase {

    /**
     * The new target's phone number: the verification code is fetched for it, and the search row
     * shows it.
     */
    private static final String PHONE = "13900000041";

    /**
     * Holds the gallery photo file, which JUnit deletes after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reads only the children the list has laid out, not the adapter's count, so callers wait on
     * this size. Each row is expected to be a TextView.
     */
    private static List<String> rows(Activity search) {
        RecyclerView list = search.findViewById(R.id.rv_search_target);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Swipes a row to the right, where its menu shows, and taps the menu's entry. */
    private void openRowMenu(View row) {
        // The gesture runs at the row's vertical middle from x=100 to x=300, a 200-pixel swipe to
        // the right. Its events are stamped 0, 10 and 20 ms.
        RecyclerView list = (RecyclerView) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 300, y, 0));
        // waitFor lets the swipe open its popup; the popup's first child is then the entry that is
        // tapped.
        waitFor(() -> true);
        ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
    }

    @Test
    public void findsOpensAddsAndChangesTargets() throws Exception {
        Activity setting = tapAndOpen(logInAndOpenNext("13800000051", "123456"), R.id.iv_main_setting);
        TargetActivity types = (TargetActivity) tapAndOpen(setting, R.id.tv_setting_target);
        RecyclerView typeList = types.findViewById(R.id.rv_target);
        // The type list loads asynchronously and is expected to hold two types. Its first row
        // opens the search list.
        waitFor(() -> typeList.getChildCount() == 2);
        typeList.getChildAt(0).performClick();
        Activity search = openNext(types);
        waitFor(() -> rows(search).size() == 1);
        assertEquals("李强养殖户  13900000031", rows(search).get(0));

        // A row menu on an existing target opens the detail screen read-only: the title is 查看详情
        // and the name field is disabled.
        openRowMenu(((RecyclerView) search.findViewById(R.id.rv_search_target)).getChildAt(0));
        AddTargetActivity view = (AddTargetActivity) openNext(search);
        assertEquals("查看详情", ((TextView) view.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("李强养殖户", view.etNewTargetName.getText().toString());
        assertFalse(view.etNewTargetName.isEnabled());

        AddTargetActivity add = (AddTargetActivity) tapAndOpen(search, R.id.toolbar_right);
        waitFor(() -> true);
        type(add, R.id.et_new_target_name, "王刚养殖户");
        type(add, R.id.et_new_target_person, "王刚");
        type(add, R.id.et_new_target_phone, PHONE);
        tap(add, R.id.et_target_send_code);
        // The code can only be read once the server has sent it, so the test waits for the success
        // toast first.
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.et_new_target_yzm, OtherApi.sentCode(server, PHONE));
        type(add, R.id.et_new_target_id, "120114198505054411");
        // Each ID card side is tapped and then answered by takeCardPhoto with its own label. These
        // two photos account for two of the three uploads counted later.
        tap(add, R.id.iv_sfz_font);
        takeCardPhoto(add, "IDCardFront");
        tap(add, R.id.iv_sfz_back);
        takeCardPhoto(add, "IDCardBack");
        // The address picker goes province, city, district, town. Only after the town is picked
        // does the separate village row appear, so the test waits for it.
        tap(add, R.id.et_new_target_address);
        pick("天津市");
        pick("市辖区");
        pick("武清区");
        pick("崔黄口镇");
        waitFor(() -> add.findViewById(R.id.ll_three_address_village2).isShown());
        tap(add, R.id.tv_sfz_three_village);
        pick("东村");
        // 家畜 then 牛 is sent as AnimalType 102 in the AddTarget model.
        tap(add, R.id.et_new_target_animal);
        pick("家畜");
        pick("牛");
        type(add, R.id.et_new_target_address_detail, "东村8号");
        type(add, R.id.et_new_target_cll, "30");
        tap(add, R.id.iv_add_target_image);
        pick("从相册选择");
        // The gallery is started for a result. It is answered with a real file path under
        // select_result, the extra the form reads its chosen images from.
        Intent selector = shadowOf(add).getNextStartedActivityForResult().intent;
        File site = folder.newFile("site.jpg");
        Files.write(site.toPath(), PHOTO);
        ArrayList<String> selected = new ArrayList<>(List.of(site.getPath()));
        shadowOf(add).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));

        // Uploads are counted before the submit. Two card photos plus the site photo make the
        // three added, and the same total must hold after the edit.
        int uploads = server.received("upload").size();
        ShadowToast.reset();
        tap(add, R.id.bt_new_target);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals(uploads + 3, server.received("upload").size());
        // The last AddTarget request is this submission; LivePhotos carries the uploaded URL on
        // the local test server.
        JsonObject sent = server.received("AddTarget").get(server.received("AddTarget").size() - 1).getAsJsonObject().getAsJsonObject("myModel");
        assertEquals("东村", sent.get("RegisteredVillage").getAsString());
        assertEquals(102, sent.get("AnimalType").getAsInt());
        assertTrue(sent.get("LivePhotos").getAsString().startsWith("http://127.0.0.1:"));

        // The search now finds the new target by name. The row shows the name and phone separated
        // by two spaces.
        type(search, R.id.et_search_target, "王刚");
        tap(search, R.id.tv_search_target);
        waitFor(() -> rows(search).size() == 1 && rows(search).get(0).startsWith("王刚"));
        assertEquals("王刚养殖户  " + PHONE, rows(search).get(0));

        // The unreviewed target changes; its photos, already uploaded, go back as they are.
        openRowMenu(((RecyclerView) search.findViewById(R.id.rv_search_target)).getChildAt(0));
        AddTargetActivity edit = (AddTargetActivity) openNext(search);
        type(edit, R.id.et_new_target_cll, "40");
        type(edit, R.id.et_sfz_three_village, "东村");
        ShadowToast.reset();
        Thread.sleep(800); // the submit button ignores a second tap within 800 ms
        tap(edit, R.id.bt_new_target);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals(uploads + 3, server.received("upload").size());
        JsonObject changed = server.received("AddTarget").get(server.received("AddTarget").size() - 1).getAsJsonObject().getAsJsonObject("myModel");
        // The inventory typed as 40 in the cll field goes up as ActualInventory.
        assertEquals(40, changed.get("ActualInventory").getAsInt());
        assertEquals(sent.get("LivePhotos"), changed.get("LivePhotos"));
    }
}

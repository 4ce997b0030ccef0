/*
 * Drives the ear-mark assignment screens end to end against StubServer. It covers paging and
 * refreshing the feed-record list, creating a feed record, and choosing ear marks by code range,
 * one by one or by box and assigning them. It also covers pack and record totals with deletion,
 * the grouped details and a failed fetch. Each test logs in as fanyun1, optionally sets a
 * UnifiedCode so the list is answered as for a farm, opens AssignUserListActivity and follows the
 * screens it starts through nextStarted. Progress is judged by counting the requests StubServer
 * received on an endpoint before and after an action, plus fields the screens expose.
 */
package com.sl.animalquarantine.ui.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AssignUserListActivityTest extends AppTestBase {

    /** 放养户管理 of fanyun1, or (farm) of a user whose profile is the farm 武清区兴旺养殖场 (F1001). */
    private AssignUserListActivity openList(boolean farm) {
        // Logging in fills SpHelper with the user's profile, which the list screen reads.
        logIn("fanyun1", "123456");
        if (farm) {
            // Setting UnifiedCode after login makes the list load the farm's records. The first
            // test checks that this load also stores FARMID.
            store.putString("UnifiedCode", "91120114MA05K1X01A");
        }
        // Drops the screen the login started, so nextStarted later sees only intents from the
        // screens under test.
        shadowOf(app).clearNextStartedActivities();
        // Counting before the screen is built makes the wait end on this screen's own load rather
        // than an earlier one.
        int loads = server.received("GetBigFarmBindList").size();
        AssignUserListActivity activity = Robolectric.buildActivity(AssignUserListActivity.class).setup().get();
        // refreshAssign is awaited too, because the tests use it straight away.
        waitFor(() -> server.received("GetBigFarmBindList").size() > loads && activity.refreshAssign != null);
        return activity;
    }

    /** 分配记录 on a feed record's row. */
    private static <T extends Activity> ActivityController<T> openRecords(AssignUserListActivity list, int row, String load) throws Exception {
        // The record button of the row at this position is tapped once the row exists.
        tapInRow(list.findViewById(R.id.rv_assign), row, R.id.tv_item_user_record);
        // The count is taken after the tap but before the screen is built, because the records
        // screen sends its query during setup.
        int loads = server.received(load).size();
        ActivityController<T> records = nextStarted(list);
        waitFor(() -> server.received(load).size() > loads);
        return records;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tapCode(ChoiceEarMarkActivity choice, int position) {
        // The grid exists only after the codes have loaded and the groups are built, so it is
        // awaited before tapping.
        waitFor(() -> choice.findViewById(R.id.Gv) != null);
        ((GridView) choice.findViewById(R.id.Gv)).performItemClick(null, position, position);
    }

    @Test
    public void listsPagesAndRefreshesTheFeedRecords() {
        AssignUserListActivity activity = openList(true);
        // The first page holds 10 records.
        waitFor(() -> activity.userList.size() == 10);
        assertEquals("F1001", store.getString("FARMID", ""));
        assertEquals("王大山", activity.userList.get(0).getContractFarmName());
        // The no-data text stays hidden while there are records.
        assertEquals(View.GONE, activity.tvAssignNo.getVisibility());
        RecyclerView list = activity.findViewById(R.id.rv_assign);
        list.scrollToPosition(9);
        // Waiting until the list can no longer scroll down leaves nothing to scroll, so the upward
        // drag that follows loads the next page.
        waitFor(() -> !list.canScrollVertically(1));
        drag(activity.refreshAssign, 300, 100);
        // More than 10 shows the second page was appended to the first rather than replacing it.
        waitFor(() -> activity.userList.size() > 10);
        list.scrollToPosition(0);
        waitFor(() -> !list.canScrollVertically(-1));
        int loads = server.received("GetBigFarmBindList").size();
        // Pulling down at the top sends a new request and brings the list back to exactly one
        // page, so a refresh replaces the records instead of adding to them.
        drag(activity.refreshAssign, 100, 300);
        waitFor(() -> server.received("GetBigFarmBindList").size() > loads && activity.userList.size() == 10);
    }

    @Test
    public void anEmptyListShowsTheNoDataText() {
        logIn("fanyun1", "123456");
        // With this UnifiedCode the server returns no records for the list.
        store.putString("UnifiedCode", "91120114MA05K1X02B");
        AssignUserListActivity activity = Robolectric.buildActivity(AssignUserListActivity.class).setup().get();
        waitFor(() -> activity.tvAssignNo.getVisibility() == View.VISIBLE);
    }

    @Test
    public void newFeedRecordWithEitherEarMarkSource() throws Exception {
        AssignUserListActivity list = openList(true);
        // The siyang action of row 0 starts SiYangManagerActivity.
        tapInRow(list.findViewById(R.id.rv_assign), 0, R.id.tv_item_user_siyang);
        SiYangManagerActivity screen = AppTestBase.<SiYangManagerActivity>nextStarted(list).get();
        // A non-empty farmList shows that the screen's farm query has been answered.
        waitFor(() -> !screen.farmList.isEmpty());
        // rb_siyang_2 fills the source with a fixed name and disables it. rb_siyang_1 resets it to
        // 请选择 and makes it a picker again.
        screen.findViewById(R.id.rb_siyang_2).performClick();
        assertEquals("张伟", screen.tvSiyangEar.getText().toString());
        assertFalse(screen.tvSiyangEar.isEnabled());
        screen.findViewById(R.id.rb_siyang_1).performClick();
        assertEquals("请选择", screen.tvSiyangEar.getText().toString());
        screen.tvSiyangEar.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Index 1 of the picker sets the source shown here. The body checked below carries that
        // farm's id.
        assertEquals("宝坻区仔猪场", screen.tvSiyangEar.getText().toString());

        int sent = server.received("CreateFeedRecord").size();
        // Submitting without a quantity only shows a toast: the request count stays at sent, so
        // nothing reached the server.
        screen.findViewById(R.id.bt_siyang_submit).performClick();
        assertEquals("请输入饲养数量", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.received("CreateFeedRecord").size());
        ((EditText) screen.findViewById(R.id.et_siyang_number)).setText("25");
        screen.findViewById(R.id.bt_siyang_submit).performClick();
        // The screen finishes once the server has accepted the record.
        waitFor(screen::isFinishing);
        // get(sent) is this submission's body, because sent was the count just before it.
        JsonObject body = server.received("CreateFeedRecord").get(sent).getAsJsonObject();
        // The picked source farm goes out as SourceFarmID with IsFromOtherPlace 0. The row's
        // contract farm goes out as ContractFarmid and the typed quantity as ContractQty.
        assertEquals("S6002", body.get("SourceFarmID").getAsString());
        assertEquals(0, body.get("IsFromOtherPlace").getAsInt());
        assertEquals("C4001", body.get("ContractFarmid").getAsString());
        assertEquals(25, body.get("ContractQty").getAsInt());
    }

    @Test
    public void choosesEarMarksByRangeAndSubmits() throws Exception {
        // Row 0 opens the pack screen, which loads through QueryThirdUsePack. The controller is
        // kept so the screen can be paused and resumed later.
        ActivityController<AssignEarItemAcitivty> controller = openRecords(openList(true), 0, "QueryThirdUsePack");
        AssignEarItemAcitivty packs = controller.get();
        // The toolbar's right action starts the code chooser.
        packs.findViewById(R.id.toolbar_right).performClick();
        ChoiceEarMarkActivity choice = AppTestBase.<ChoiceEarMarkActivity>nextStarted(packs).get();
        // adapter is set once the codes have loaded.
        waitFor(() -> choice.adapter != null);
        // Submitting with no codes chosen only shows a toast.
        choice.findViewById(R.id.rg_btn_choice_earmark).performClick();
        assertEquals("请先选择耳标", ShadowToast.getTextOfLatestToast());
        // Two taps choose every code between them, inclusive. Positions 0 and 19 give 20 codes,
        // more than this record's feed quantity allows, so the submit is refused.
        tapCode(choice, 0);
        tapCode(choice, 19);
        choice.findViewById(R.id.rg_btn_choice_earmark).performClick();
        assertEquals("分配的耳标数量不能大于饲养数量", ShadowToast.getTextOfLatestToast());

        // Close_btn clears the choice before a second range is tapped.
        choice.findViewById(R.id.Close_btn_choice_earmark).performClick();
        // Positions 2 and 6 give 5 codes, the quantity the saved pack shows below.
        tapCode(choice, 2);
        tapCode(choice, 6);
        choice.findViewById(R.id.rg_btn_choice_earmark).performClick();
        waitFor(choice::isFinishing);
        // The chooser has finished. Pausing and resuming the pack screen makes it query again,
        // which brings the new pack into dataList.
        controller.pause().resume();
        waitFor(() -> packs.dataList.size() == 1);
        assertEquals(5, packs.dataList.get(0).getEarmarkQty());
        // tvAssignQtyFp shows the total ear-mark quantity of the listed packs.
        assertEquals("5", packs.tvAssignQtyFp.getText().toString());
    }

    @Test
    public void choosesBoxesWithCheckAllAndSubmits() throws Exception {
        // Row 1 opens the record screen, which loads through QueryBizDeptUsePack.
        ActivityController<AssignRecordActivity> controller = openRecords(openList(true), 1, "QueryBizDeptUsePack");
        AssignRecordActivity records = controller.get();
        records.findViewById(R.id.toolbar_right).performClick();
        ChoiceModeActivity mode = AppTestBase.<ChoiceModeActivity>nextStarted(records).get();
        // bt_choice_2 is the box route: the mode screen, then the box allotment screen, then the
        // box chooser.
        mode.findViewById(R.id.bt_choice_2).performClick();
        AllotmentEarMarkBoxActivity box = AppTestBase.<AllotmentEarMarkBoxActivity>nextStarted(mode).get();
        box.findViewById(R.id.bt_allotment_box).performClick();
        ChoiceBoxActivity boxes = AppTestBase.<ChoiceBoxActivity>nextStarted(box).get();
        waitFor(() -> boxes.boxList.size() == 2);
        CheckBox all = boxes.findViewById(R.id.cb_choice_box_all);
        // Checking 全选 checks both boxes.
        all.performClick();
        // Unchecking one box takes the mark off 全选 and leaves the other box checked; checking it again puts it back.
        ListView list = boxes.findViewById(R.id.lv_choice_box);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.cb_item_choice_box).performClick();
        assertFalse(all.isChecked());
        assertTrue(boxes.boxList.get(1).isChecked());
        list.getChildAt(0).findViewById(R.id.cb_item_choice_box).performClick();
        assertTrue(all.isChecked());
        // Both boxes are checked again after the round trip. The info line shows 10 chosen of the
        // 30 still to assign.
        assertEquals("当前保单承保数量30头,已分配0头,待分配30头,已选择10头", boxes.mInfo.getText().toString());
        boxes.findViewById(R.id.bt_choice_box_submit).performClick();
        waitFor(boxes::isFinishing);
        controller.pause().resume();
        waitFor(() -> records.dataList.size() == 1);
        // The single new record carries the 10 ear marks of the chosen boxes.
        assertEquals("10", records.tvAssignQtyFp.getText().toString());
    }

    @Test
    public void ownStockEarMarksAreChosenOneByOneAndAssigned() throws Exception {
        // Without a UnifiedCode the list holds the user's own two records.
        AssignUserListActivity list = openList(false);
        waitFor(() -> list.userList.size() == 2);
        ActivityController<AssignRecordActivity> controller = openRecords(list, 1, "QueryBizDeptUsePack");
        AssignRecordActivity records = controller.get();
        records.findViewById(R.id.toolbar_right).performClick();
        ChoiceModeActivity mode = AppTestBase.<ChoiceModeActivity>nextStarted(records).get();
        // bt_choice_1 is the route where codes are chosen one by one from stock.
        mode.findViewById(R.id.bt_choice_1).performClick();
        ChoiceEarMarkActivity choice = AppTestBase.<ChoiceEarMarkActivity>nextStarted(mode).get();
        // Taps position 2 in the first group's grid.
        tapCode(choice, 2);
        // The stock's codes of another first 12 digits stand in a group of their own.
        ExpandableListView groups = choice.findViewById(R.id.expandableList_choice_earmark);
        assertEquals("112011400101", groups.getExpandableListAdapter().getGroup(1));
        // Four children means both groups are expanded, each shown as a header plus its grid.
        // Child 3 holds the second group's grid.
        waitFor(() -> groups.getChildCount() == 4);
        ((GridView) groups.getChildAt(3).findViewById(R.id.Gv)).performItemClick(null, 0, 0);
        // The count before the submit, so get(sent) below is this submission.
        int sent = server.received("AssignBindFarm").size();
        choice.findViewById(R.id.rg_btn_choice_earmark).performClick();
        waitFor(choice::isFinishing);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        // One code from each group gives two codes in all. The codes are sent as JSON numbers,
        // which is why a long primitive matches.
        JsonArray codes = server.received("AssignBindFarm").get(sent).getAsJsonObject().getAsJsonArray("Earmarks");
        assertEquals(2, codes.size());
        assertTrue(codes.toString(), codes.contains(new JsonPrimitive(112011400101001L)));
        // Resuming the record screen makes it reload.
        controller.pause().resume();
        RecyclerView rows = records.findViewById(R.id.rv_assign_ear_item);
        waitFor(() -> records.dataList.size() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        // The record row shows its codes as a range, one code from each prefix group.
        assertEquals("112011400100003 - 112011400101001", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_record_code));
        assertEquals("2", records.tvAssignQtyFp.getText().toString());

        // Deleting the only record leaves 0 assigned, shown and handed on to 新增.
        tapInRow(rows, 0, R.id.tv_item_record_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button confirms the delete. dataList empties once the reload reflects it.
        waitFor(() -> records.dataList.isEmpty());
        assertEquals("0", records.tvAssignQtyFp.getText().toString());
        records.findViewById(R.id.toolbar_right).performClick();
        // 新增 passes the assigned total as the fenpei extra. The default of -1 would show the extra
        // was missing.
        assertEquals(0, shadowOf(records).getNextStartedActivity().getIntExtra("fenpei", -1));
    }

    @Test
    public void packsShowTheirTotalAndRemovingOneUpdatesIt() throws Exception {
        // Row 2's packs total 5 ear marks. Deleting the first pack leaves 2, which shows the total
        // is recomputed from the remaining packs.
        AssignEarItemAcitivty packs = AssignUserListActivityTest.<AssignEarItemAcitivty>openRecords(openList(true), 2, "QueryThirdUsePack").get();
        waitFor(() -> packs.dataList.size() == 2);
        assertEquals("5", packs.tvAssignQtyFp.getText().toString());
        tapInRow(packs.findViewById(R.id.rv_assign_ear_item), 0, R.id.tv_item_record_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> packs.dataList.size() == 1);
        assertEquals("2", packs.tvAssignQtyFp.getText().toString());
    }

    @Test
    public void recordsShowTheirTotalAndDetailsGroupedByPrefix() throws Exception {
        // Row 3's records total 7.
        AssignRecordActivity records = AssignUserListActivityTest.<AssignRecordActivity>openRecords(openList(true), 3, "QueryBizDeptUsePack").get();
        waitFor(() -> records.dataList.size() == 2);
        assertEquals("7", records.tvAssignQtyFp.getText().toString());
        tapInRow(records.findViewById(R.id.rv_assign_ear_item), 0, R.id.tv_item_record_detail);
        EarmarkDetailActivity detail = AppTestBase.<EarmarkDetailActivity>nextStarted(records).get();
        // groupNames holds one 12-digit prefix per group, and groupedCodes holds the codes under
        // each prefix in the same order.
        waitFor(() -> detail.groupNames.size() == 2);
        assertEquals("[112011400300, 112011400301]", detail.groupNames.toString());
        assertEquals("999", detail.groupedCodes.get(0).get(1).CodeInfo);
        assertEquals(2, detail.groupedCodes.get(1).size());
    }

    @Test
    public void aLongPressInTheDetailsDoesNothing() throws Exception {
        AssignRecordActivity records = AssignUserListActivityTest.<AssignRecordActivity>openRecords(openList(true), 3, "QueryBizDeptUsePack").get();
        tapInRow(records.findViewById(R.id.rv_assign_ear_item), 0, R.id.tv_item_record_detail);
        EarmarkDetailActivity detail = AppTestBase.<EarmarkDetailActivity>nextStarted(records).get();
        waitFor(() -> detail.findViewById(R.id.Gv) != null && ((GridView) detail.findViewById(R.id.Gv)).getChildCount() > 0);
        ((GridView) detail.findViewById(R.id.Gv)).getChildAt(0).performLongClick();
        // Idling lets any reaction to the long press run before the screen is checked.
        waitFor(() -> true);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aListThatCannotBeFetchedStopsItsProgress() {
        logIn("fanyun1", "123456");
        store.putString("FARMID", "F3001");
        // A preset FARMID and an unreachable BASE_URL2 make the list's fetch fail at connection
        // time.
        store.putString("BASE_URL2", "http://127.0.0.1:1/api2/");
        // The toast left by login is cleared, so the wait below ends only on the failure toast.
        ShadowToast.reset();
        Robolectric.buildActivity(AssignUserListActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failure toast starts with 请检查网络: followed by the error.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请检查网络:"));
        // The progress dialog shown for the fetch is closed on failure as well as on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

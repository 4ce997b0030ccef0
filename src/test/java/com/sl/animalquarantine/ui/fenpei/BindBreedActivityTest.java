/*
 * Drives the farm binding and ear-mark assignment screens under Robolectric and checks what they
 * show and the requests the inherited server received. Every flow starts from openFarms, which
 * logs in and waits for the farm rows. openPolicies and openWithoutPolicy then pass through the
 * distribution choice screen, and openScan and show feed the assignment screen's camera. Request
 * counts are read before an action and compared after it. A records screen is paused before the
 * scan screen opens and resumed afterwards, which makes it load again; the assignment tests rely
 * on that reload.
 */
package com.sl.animalquarantine.ui.fenpei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.ui.input.InputActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class BindBreedActivityTest extends AppTestBase {

    private BindBreedActivity openFarms() {
        logIn("fanyun1", "123456");
        // Anything started before this point is cleared, so nextStarted and getNextStartedActivity
        // later see only what this screen starts.
        shadowOf(app).clearNextStartedActivities();
        BindBreedActivity activity = Robolectric.buildActivity(BindBreedActivity.class).setup().get();
        // rows fills asynchronously. Returning before it has rows would leave tapInRow with
        // nothing to tap.
        waitFor(() -> activity.rows.size() > 0);
        return activity;
    }

    /** 分配耳标 on a farm's row, then 按投保单分配: the farm's policy list. */
    private OfficerDistributionActivity openPolicies(BindBreedActivity farms, int row) throws Exception {
        tapInRow(farms.mRecyclerView, row, R.id.tv_item_assign_ear);
        EarmarkDistributionActivity choice = AppTestBase.<EarmarkDistributionActivity>nextStarted(farms).get();
        // The count is taken before the choice, so the wait below ends on the policy list's own
        // QueryBindBreed request.
        int queries = server.received("QueryBindBreed").size();
        Thread.sleep(800);
        choice.findViewById(R.id.lila_check_yes).performClick();
        OfficerDistributionActivity policies = AppTestBase.<OfficerDistributionActivity>nextStarted(choice).get();
        waitFor(() -> server.received("QueryBindBreed").size() > queries);
        Thread.sleep(800);
        return policies;
    }

    @Test
    public void looksUpTheFarmThenListsPagesAndRefreshes() {
        BindBreedActivity activity = openFarms();
        // The farm lookup saves the farm id under FARMID in the shared store before the list is
        // shown.
        assertEquals("F3001", store.getString("FARMID", ""));
        // The first page holds ten rows.
        assertEquals(10, activity.adapter.getItemCount());
        assertEquals("武清区良种猪繁育场", activity.rows.get(0).getFarmName());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_bind_no).getVisibility());
        activity.mRecyclerView.scrollToPosition(9);
        waitFor(() -> !activity.mRecyclerView.canScrollVertically(1));
        // Once the list is at the bottom, dragging upward loads the next page, which brings the
        // row count to 12.
        drag(activity.refreshBind, 300, 100);
        waitFor(() -> activity.rows.size() == 12);
        activity.mRecyclerView.scrollToPosition(0);
        waitFor(() -> !activity.mRecyclerView.canScrollVertically(-1));
        int queries = server.received("QueryBindBreed").size();
        // The row view is kept before the refresh, so the click below hits a view from the old
        // page.
        View staleRow = activity.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_assign_ear);
        // Once the list is back at the top, dragging downward reloads from the first page, which
        // drops the count back to 10.
        drag(activity.refreshBind, 100, 300);
        // A row still on screen while the refreshed page is on its way is tapped: nothing opens.
        staleRow.performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        waitFor(() -> server.received("QueryBindBreed").size() > queries && activity.rows.size() == 10);
    }

    @Test
    public void anUnknownUnifiedCodeShowsTheServersMessage() {
        logIn("fanyun1", "123456");
        // The server does not know this unified code, so its message is toasted and FARMID stays
        // empty.
        store.putString("UnifiedCode", "000000000000000000");
        Robolectric.buildActivity(BindBreedActivity.class).setup();
        waitFor(() -> "未找到场户信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", store.getString("FARMID", ""));
    }

    @Test
    public void policyRecordsAreListedAndOneIsRevoked() throws Exception {
        OfficerDistributionActivity policies = openPolicies(openFarms(), 1);
        RecyclerView list = policies.findViewById(R.id.lv_search_distribution);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("10", ((TextView) row.findViewById(R.id.tv_item_distribution_have_number)).getText().toString());
        row.findViewById(R.id.btn_item_distribution_record).performClick();

        ActivityController<BindAssignEarAcitivty> controller = nextStarted(policies);
        BindAssignEarAcitivty records = controller.get();
        // Opened from a policy's record button, the records screen gets type 3.
        assertEquals(3, records.getIntent().getIntExtra("type", 0));
        waitFor(() -> records.records.size() == 2);
        // Revoking asks first. The list shrinks only after the positive button.
        tapInRow(records.mRecyclerView, 0, R.id.tv_item_assign_ear_back);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> records.records.size() == 1);

        int queries = server.received("QueryBizDeptUsePack").size();
        // Pausing and resuming sends a new QueryBizDeptUsePack request. The revoked record stays
        // gone and the remaining one is listed.
        controller.pause().resume();
        waitFor(() -> server.received("QueryBizDeptUsePack").size() > queries && records.records.size() == 1);
        assertEquals("U2002", records.records.get(0).getUseId());

        // A load-more that fails is asked for again by the next one.
        String api2 = store.getString("BASE_URL2", "");
        // BASE_URL2 is pointed at port 1 on the loopback address, where nothing listens, so the
        // next load-more fails. The saved value is put back right after the failure toast.
        store.putString("BASE_URL2", "http://127.0.0.1:1/api2/");
        drag(records.refreshBind, 300, 100);
        waitFor(() -> "获取信息失败".equals(ShadowToast.getTextOfLatestToast()));
        store.putString("BASE_URL2", api2);
        int pages = server.received("QueryBizDeptUsePack").size();
        drag(records.refreshBind, 300, 100);
        waitFor(() -> server.received("QueryBizDeptUsePack").size() > pages);
        // reduce keeps the last QueryBizDeptUsePack request. Its page is still 2 after the
        // failure, so a failed page is not counted as loaded.
        assertEquals("2", server.received().stream().filter(r -> r.method.equals("QueryBizDeptUsePack"))
                .reduce((first, last) -> last).get().query.get("page"));
    }

    /** 新增 on the records: the scan screen, its camera running on its preview surface. */
    private static AssignEarMarkActivity openScan(BindAssignEarAcitivty records) throws Exception {
        // toolbarRight on the records screen opens the scan screen.
        records.toolbarRight.performClick();
        AssignEarMarkActivity scan = AppTestBase.<AssignEarMarkActivity>nextStarted(records).get();
        // Firing surfaceCreated on the fake holder is what gives the scan screen the running
        // camera that show uses.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(R.id.sv_scan)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return scan;
    }

    /** The camera focuses and its next frame shows the code. */
    private static void show(AssignEarMarkActivity scan, String code) throws Exception {
        // The frame must match the reported preview size, because frame sizes its byte layout from
        // it.
        Camera.Size size = scan.camera.getParameters().getPreviewSize();
        // Focus success is reported first, and the frame follows as the next preview callback.
        shadowOf(scan.camera).invokeAutoFocusCallback(true, scan.camera);
        shadowOf(scan.camera).invokePreviewCallback(frame(code, size.width, size.height));
    }

    @Test
    public void aScannedEarMarkIsAssignedAndListed() throws Exception {
        OfficerDistributionActivity policies = openPolicies(openFarms(), 0);
        RecyclerView list = policies.findViewById(R.id.lv_search_distribution);
        tapInRow(list, 0, R.id.btn_item_distribution_allotment);
        ActivityController<BindAssignEarAcitivty> controller = nextStarted(policies);
        BindAssignEarAcitivty records = controller.get();
        // tvBindNo becomes visible when the policy has no records yet.
        waitFor(() -> records.tvBindNo.getVisibility() == View.VISIBLE);

        // Pausing now means the resume after the scan reloads the list.
        controller.pause();
        AssignEarMarkActivity scan = openScan(records);
        show(scan, "112011400100099");
        // An unknown code is toasted and the camera keeps previewing, so a second code can be
        // shown on the same screen.
        waitFor(() -> "耳标112011400100099不在库存中".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(scan.camera).isPreviewing());
        // A code that is in stock is assigned, and the scan screen finishes.
        show(scan, "112011400100001");
        waitFor(scan::isFinishing);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());

        controller.resume();
        waitFor(() -> records.records.size() == 1);
        waitFor(() -> records.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = records.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("112011400100001", ((TextView) row.findViewById(R.id.tv_item_assign_ear_start)).getText().toString());
    }

    /** 分配耳标 on a farm's row, then 不按投保单分配: the farm's records without a policy. */
    private static ActivityController<BindAssignEarAcitivty> openWithoutPolicy(BindBreedActivity farms, int row) throws Exception {
        tapInRow(farms.mRecyclerView, row, R.id.tv_item_assign_ear);
        EarmarkDistributionActivity choice = AppTestBase.<EarmarkDistributionActivity>nextStarted(farms).get();
        Thread.sleep(800);
        choice.findViewById(R.id.lila_check_no).performClick();
        return nextStarted(choice);
    }

    /** Box mode, the box HB300102 scanned, the first of its ear marks chosen and assigned: the request. */
    private static JsonObject assignFromBox(AssignEarMarkActivity scan) throws Exception {
        // Box mode changes the scan label. A box code then opens a screen listing that box's ear
        // marks.
        scan.findViewById(R.id.rb_box_allotment).performClick();
        assertEquals("扫描盒标签溯源码", scan.scanTypeText.getText().toString());
        show(scan, "HB300102");
        Activity choice = nextStarted(scan).get();
        waitFor(() -> choice.findViewById(R.id.Gv) != null);
        ((GridView) choice.findViewById(R.id.Gv)).performItemClick(null, 0, 0);
        int sent = server.received("AssignBindBreed").size();
        choice.findViewById(R.id.rg_btn_choice_earmark).performClick();
        waitFor(choice::isFinishing);
        JsonObject body = server.received("AssignBindBreed").get(sent).getAsJsonObject();
        assertEquals("HB300102", body.get("PackCode").getAsString());
        assertEquals(1, body.getAsJsonArray("Earmarks").size());
        // The body is returned so that callers can check whether it names a policy or a farm.
        return body;
    }

    @Test
    public void aScannedBoxOpensItsEarMarksToAssignUnderThePolicy() throws Exception {
        OfficerDistributionActivity policies = openPolicies(openFarms(), 2);
        tapInRow(policies.findViewById(R.id.lv_search_distribution), 0, R.id.btn_item_distribution_allotment);
        // The policy of farm row 2 is sent as PolicyId.
        assertEquals("P3", assignFromBox(openScan(AppTestBase.<BindAssignEarAcitivty>nextStarted(policies).get())).get("PolicyId").getAsString());
    }

    @Test
    public void aScannedBoxWithoutAPolicyOpensTheBreedingFarmsChoice() throws Exception {
        // Without a policy, the request names the breeding farm and has no PolicyId field.
        JsonObject body = assignFromBox(openScan(openWithoutPolicy(openFarms(), 3).get()));
        assertEquals("F2005", body.get("BindBreedFarmId").getAsString());
        assertFalse(body.has("PolicyId"));
    }

    @Test
    public void typedEarMarksAreAssignedTogetherAndListed() throws Exception {
        ActivityController<BindAssignEarAcitivty> controller = openWithoutPolicy(openFarms(), 4);
        BindAssignEarAcitivty records = controller.get();
        // Pausing here lets the resume at the end reload the records.
        controller.pause();
        records.toolbarRight.performClick();
        AssignEarMarkActivity scan = AppTestBase.<AssignEarMarkActivity>nextStarted(records).get();
        scan.findViewById(R.id.bt_assign_input).performClick();
        // The input screen is opened for a result. That result is delivered by hand below, because
        // Robolectric does not pass results between activities built separately.
        Intent opened = shadowOf(scan).getNextStartedActivityForResult().intent;
        InputActivity input = Robolectric.buildActivity(InputActivity.class, opened).setup().get();
        assertEquals("请输入耳标号", ((TextView) input.findViewById(R.id.tv_input_hint)).getText().toString());
        // An empty submit only toasts and leaves the screen open.
        input.findViewById(R.id.bt_input).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Each typed code raises a dialog. The first is answered with the positive button and the
        // second with the negative, yet the row below shows both codes, 7 as the start and 8 as
        // the end.
        for (String code : new String[]{"112011400100007", "112011400100008"}) {
            ((EditText) input.findViewById(R.id.et_input)).setText(code);
            input.findViewById(R.id.bt_input).performClick();
            ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(code.endsWith("7")
                    ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            waitFor(() -> true);
        }
        // The input screen's result carries the typed codes back to the scan screen, which assigns
        // them together and finishes.
        shadowOf(scan).receiveResult(opened, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        waitFor(scan::isFinishing);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());

        controller.resume();
        waitFor(() -> records.records.size() == 1 && records.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = records.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("112011400100007", ((TextView) row.findViewById(R.id.tv_item_assign_ear_start)).getText().toString());
        assertEquals("112011400100008", ((TextView) row.findViewById(R.id.tv_item_assign_ear_end)).getText().toString());
    }

    /** A camera preview frame (NV21) showing the code as a CODE_128 barcode. */
    private static byte[] frame(String code, int width, int height) throws Exception {
        // Each column of the CODE_128 matrix is a full bar or a full gap, so every frame row
        // repeats the same line.
        BitMatrix bars = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, width, height);
        // For width w and height h this is w*h luma bytes plus w*h/2 chroma bytes. For example,
        // 320 by 240 gives 76800 + 38400 = 115200 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Neutral chroma 128 fills the buffer, and only the luma plane is rewritten below.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Bars are stored as 0 and gaps as 255. (byte) 255 is held as -1, which read as
                // unsigned luma is white.
                nv21[y * width + x] = bars.get(x, y) ? 0 : (byte) 255;
            }
        }
        return nv21;
    }
}

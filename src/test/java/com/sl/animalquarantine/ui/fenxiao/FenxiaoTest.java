/*
 * Drives the 分销申请 (distribution application) flow through real activities against the test server.
 * It logs in, opens menu entries, picks a certificate, fills in the owner, destination and product
 * amounts, submits, and then checks both the screens and the JSON the server received. Small
 * static helpers chain the screens: next builds whichever activity was started last, and back
 * hands a finished child's result to its parent. Each action helper calls waitFor right after
 * acting so that queued work can run. Tests count server.received(...) before acting and compare
 * afterwards, so requests from earlier steps or tests never shift an assertion.
 */
package com.sl.animalquarantine.ui.fenxiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.ui.declare.YLWebViewActivity;
import com.sl.animalquarantine.ui.destination.DestinationProductAddActivity;
import com.sl.animalquarantine.ui.main.MainActivity;
import com.sl.animalquarantine.ui.product.ProductListLocalActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FenxiaoTest extends AppTestBase {

    /** Builds the screen the given one started last. */
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity takes the started intent off the shadow's queue, so each started
        // screen can be built only once; with nothing started, intent is null and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent is passed to the builder so the new screen sees its extras; setup() runs it
        // through create, start and resume before it is returned.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void back(Activity from, Activity child) {
        // Only a finished child has a result to hand back, so a child that did not finish fails
        // here rather than silently delivering nothing.
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog on screen (not a progress dialog). */
    private static AlertDialog dialog() {
        // ProgressDialog is itself an AlertDialog, so without the instanceof check a loading
        // spinner shown during a request could be returned instead of the list or confirm dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks an entry of the list dialog on screen. */
    private static void pick(int item) {
        // item is the zero-based index into the list dialog's entries, as clickOnItem expects.
        shadowOf(dialog()).clickOnItem(item);
        waitFor(() -> true);
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        waitFor(() -> true);
    }

    /** Lays a list out in full so its rows exist. */
    private static void layOut(View list) {
        // A RecyclerView only creates child views during layout, so it is measured exactly at
        // 1080×2000 and laid out at that size. getChildAt then reaches the rows that fit in those
        // 2000 pixels, indexed in screen order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    private static void drag(View view, float x, float y, float dx, float dy) {
        // Down, one move and up at times 0, 10 and 20 ms form a single drag by (dx, dy). A
        // negative dy pulls the content up (load more at the bottom), and a positive dy pulls it
        // down (refresh at the top).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        waitFor(() -> true);
    }

    /** Logs in as fanyun1, waits for the main screen's menu and dictionaries. */
    private MainActivity logIn() throws Exception {
        MainActivity main = (MainActivity) logInAndOpenNext("fanyun1", "123456");
        RecyclerView grid = main.findViewById(R.id.rv_main);
        // Login is only usable once the ServerEnums dictionary is stored and the menu grid has
        // entries; later screens read both.
        waitFor(() -> !store.getList("ServerEnums", Object.class).isEmpty() && grid.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Taps the main screen's menu entry with this title and builds the screen it starts. */
    private static Activity openMenu(MainActivity main, String title) throws Exception {
        RecyclerView grid = main.findViewById(R.id.rv_main);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // each position is scrolled into view and allowed to settle before it is read.
            grid.scrollToPosition(i);
            waitFor(() -> true);
            View item = grid.findViewHolderForAdapterPosition(i).itemView;
            // Titles must match exactly; if no entry matches, the loop ends and the AssertionError
            // names the missing title.
            if (((TextView) item.findViewById(R.id.tv_item_main_title)).getText().toString().equals(title)) {
                item.performClick();
                return next(main);
            }
        }
        throw new AssertionError("no menu " + title);
    }

    /** 分销申请 from the main screen, once its certificates are listed. */
    private Activity openFenxiao() throws Exception {
        Activity list = openMenu(logIn(), "分销申请");
        // The certificate list fills after a server reply, so the wait holds until at least one
        // row is shown.
        waitFor(() -> ((ListView) list.findViewById(R.id.lv_list)).getCount() > 0);
        return list;
    }

    /** Taps the certificate with this number and waits for its details. */
    private static Activity openCertificate(Activity list, String code) throws Exception {
        ListView rows = list.findViewById(R.id.lv_list);
        for (int i = 0; i < rows.getCount(); i++) {
            // Rows are matched on the start of their text, so the code must be a prefix that only
            // the intended certificate's row has.
            if (rows.getItemAtPosition(i).toString().startsWith(code)) {
                rows.performItemClick(rows, i, i);
            }
        }
        Activity detail = next(list);
        // The animal type field fills once the certificate's details arrive, so its text being
        // non-empty marks the screen as loaded.
        waitFor(() -> text(detail, R.id.tv_fx_dwzl).length() > 0);
        return detail;
    }

    /** Types amounts into the product dialog's rows ("row:amount", in this order), then confirms. */
    private static void products(Activity detail, String... entries) {
        // Entries are applied in the order given, each as row index and amount split on the colon;
        // "2:20" types 20 into the third visible row. An entry without a colon fails at
        // rowAndAmount[1].
        tap(detail, R.id.tv_item_fx_number);
        AlertDialog dialog = dialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_product);
        layOut(rows);
        for (String entry : entries) {
            String[] rowAndAmount = entry.split(":");
            ((EditText) rows.getChildAt(Integer.parseInt(rowAndAmount[0])).findViewById(R.id.et_dialog_product)).setText(rowAndAmount[1]);
        }
        press(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Row 2 of the list shows 120.0 kg left. The details for 120114B8003 then show animal,
     * product, unit, producer, distribution type and validity, and the amount screen repeats the
     * same 120.0 remaining.
     */
    @Test
    public void aPickedCertificateShowsWhatItIsAndWhatIsLeft() throws Exception {
        Activity list = openFenxiao();
        assertTrue(((ListView) list.findViewById(R.id.lv_list)).getItemAtPosition(2).toString().endsWith("可分销数量：120.0公斤"));
        Activity detail = openCertificate(list, "120114B8003");
        assertEquals("牛", text(detail, R.id.tv_fx_dwzl));
        assertEquals("分割肉", text(detail, R.id.tv_fx_cpzl));
        assertEquals("公斤", text(detail, R.id.tv_fx_danwei));
        assertEquals("北辰区牛羊屠宰场天津市市辖区北辰区京津路8号屠宰场", text(detail, R.id.tv_fx_scdw));
        assertTrue(((android.widget.CompoundButton) detail.findViewById(R.id.rb_fx_type_2)).isChecked());
        assertEquals("壹天", text(detail, R.id.tv_ddr));
        tap(detail, R.id.tv_fx_number);
        assertEquals("可分销数量：120.0", text(next(detail), R.id.tv_number_amount));
    }

    /**
     * Submits one declaration, then reopens the same certificate and restores that declaration
     * through the toolbar menu. An over-limit amount is refused locally, and a two-copy split is
     * saved as local records whose printed page carries the first declaration's GUID.
     */
    @Test
    public void sentDeclarationsAreRestoredAsTheLastOneAndListedUnderCertificateApplication() throws Exception {
        Activity list = openFenxiao();
        Activity detail = openCertificate(list, "120114A8001");
        tap(detail, R.id.tv_item_fx_hz);
        Activity owners = next(detail);
        type(owners, R.id.et_hz_search, "赵");
        tap(owners, R.id.tv_hz_search);
        ListView found = owners.findViewById(R.id.lv_hz);
        waitFor(() -> found.getCount() > 0);
        // The first search result is tapped; back() then returns it to the detail screen, which
        // shows it as the owner.
        found.performItemClick(found, 0, 0);
        back(detail, owners);
        assertEquals("赵刚", text(detail, R.id.tv_item_fx_hz));
        tap(detail, R.id.tv_item_fx_mdd);
        DestinationProductAddActivity destination = (DestinationProductAddActivity) next(detail);
        tap(destination, R.id.bt_new_choice);
        // The saved destinations are listed in a popup, so the list is read from the latest popup
        // window rather than from the activity.
        RecyclerView saved = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rvList);
        waitFor(() -> saved.getAdapter().getItemCount() > 0);
        layOut(saved);
        for (int i = 0; i < saved.getChildCount(); i++) {
            if (((TextView) saved.getChildAt(i).findViewById(R.id.tv_item_des_name)).getText().toString().equals("果园新村市场")) {
                saved.getChildAt(i).performClick();
            }
        }
        waitFor(() -> true);
        assertEquals("交易市场", text(destination, R.id.et_new_des_type));
        tap(destination, R.id.bt_new_des);
        back(detail, destination);
        assertEquals("天津市市辖区北辰区果园新村市场", text(detail, R.id.tv_item_fx_mdd));
        // Amounts are typed into rows 0, 2 and 1 in that order. The detail screen then reports a
        // single 50.0 with 二分体 as its product note, and the second amount row becomes visible.
        products(detail, "0:100", "2:20", "1:50");
        assertEquals("50.0", text(detail, R.id.tv_item_fx_number));
        assertEquals("二分体:50.0公斤 ", text(detail, R.id.tv_fx_bz));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_number2).getVisibility());
        type(detail, R.id.et_fx_yzgjph, "津A12345");
        tap(detail, R.id.tv_fx_xd);
        pick(0);
        tap(detail, R.id.tv_ddr);
        pick(1);
        ((CheckBox) detail.findViewById(R.id.cb_declare)).setChecked(true);
        // The count before the tap makes get(submits) the request this tap sends, whatever earlier
        // tests sent.
        int submits = server.received("AddDeclarationProduct").size();
        tap(detail, R.id.bt_fx);
        waitFor(detail::isFinishing);
        // The declaration sits under myModel.DeclarationProduct in the request body; sent is kept
        // and used again at the end to match the printed page.
        JsonObject sent = server.received("AddDeclarationProduct").get(submits).getAsJsonObject().getAsJsonObject("myModel").getAsJsonObject("DeclarationProduct");
        assertEquals("赵刚", sent.get("OwnerName").getAsString());
        assertEquals(50.0, sent.get("Amount").getAsDouble(), 0);
        assertEquals(102, sent.get("ProductSecondType").getAsInt());
        assertEquals(8001, sent.get("SourceQCProductID").getAsInt());
        assertEquals("果园新村市场", sent.get("EndPlaceName").getAsString());
        assertEquals(3, sent.get("EndPlaceType").getAsInt());
        assertEquals(2, sent.get("ValidityPeriodType").getAsInt());
        // Resuming the list makes it reload, and the wait holds until the first row shows 450.0 kg
        // left after the 50.0 submitted above.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitFor(() -> ((ListView) list.findViewById(R.id.lv_list)).getItemAtPosition(0).toString().endsWith("可分销数量：450.0公斤"));

        Activity again = openCertificate(list, "120114A8001");
        // The toolbar's popup entry fills the form with the last sent declaration: owner,
        // destination, disinfectant and validity all come back.
        tap(again, R.id.toolbar_right);
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_popup_add).performClick();
        waitFor(() -> true);
        assertEquals("赵刚", text(again, R.id.tv_item_fx_hz));
        assertEquals("天津市市辖区北辰区果园新村市场", text(again, R.id.tv_item_fx_mdd));
        assertEquals("二氧化氯", text(again, R.id.tv_fx_xd));
        assertEquals("贰天", text(again, R.id.tv_ddr));
        products(again, "2:451");
        ((CheckBox) again.findViewById(R.id.cb_declare)).setChecked(true);
        tap(again, R.id.bt_fx);
        assertEquals("可用数量不足", ShadowToast.getTextOfLatestToast());
        // 451 exceeds the 450.0 left, so the toast appears and no request is sent; the count still
        // includes only the first submission.
        assertEquals(submits + 1, server.received("AddDeclarationProduct").size());

        products(again, "2:30");
        type(again, R.id.et_fx_cyr, "李师傅");
        type(again, R.id.et_fx_cyr_tel, "13900000010");
        // 分多条 sends the form to a count screen; a count of 2 splits the 30.0 into copies.
        tap(again, R.id.bt_fx_many);
        Activity number = next(again);
        type(number, R.id.et_number_count, "2");
        tap(number, R.id.bt_number);
        waitFor(number::isFinishing);
        Activity local = Robolectric.buildActivity(ProductListLocalActivity.class).setup().get();
        ListView rows = local.findViewById(R.id.lv_list);
        // Three local rows: the two 30.0 copies come first, and the 50.0 declaration sent earlier
        // is at index 2.
        assertEquals(3, rows.getCount());
        assertEquals("白条  30.0\n果园新村市场", rows.getItemAtPosition(0));
        assertEquals("二分体  50.0\n果园新村市场", rows.getItemAtPosition(2));
        rows.performItemClick(rows, 2, 2);
        YLWebViewActivity page = (YLWebViewActivity) next(local);
        // url and postData are private fields of the web view screen, so they are read by
        // reflection and passed to page() to get the HTML it would load.
        Field url = YLWebViewActivity.class.getDeclaredField("url");
        Field postData = YLWebViewActivity.class.getDeclaredField("postData");
        url.setAccessible(true);
        postData.setAccessible(true);
        String html = page((String) url.get(page), (String) postData.get(page));
        assertTrue(html, html.contains(sent.get("DeclarationGuid").getAsString()) && html.contains("赵刚") && html.contains("<td>50.0</td>"));
    }

    @Test
    public void multipleSplitsSendCopiesAndCloseTheDetail() throws Exception {
        Activity detail = openCertificate(openFenxiao(), "120114A8002");
        tap(detail, R.id.tv_item_fx_hz);
        Activity owners = next(detail);
        tap(owners, R.id.toolbar_right);
        Activity add = next(owners);
        type(add, R.id.et_hz_name, "孙丽");
        type(add, R.id.et_hz_phone, "13900000009");
        tap(add, R.id.tv_hz_commit);
        waitFor(add::isFinishing);
        back(owners, add);
        back(detail, owners);
        assertEquals("孙丽", text(detail, R.id.tv_item_fx_hz));
        products(detail, "3:30");
        type(detail, R.id.et_fx_yzgjph, "津A12345");
        type(detail, R.id.et_fx_cyr, "李师傅");
        type(detail, R.id.et_fx_cyr_tel, "13900000010");
        tap(detail, R.id.tv_ddr);
        pick(0);
        ((CheckBox) detail.findViewById(R.id.cb_declare)).setChecked(true);
        tap(detail, R.id.bt_fx_many);
        Activity number = next(detail);
        // The count screen shows the certificate's full 300.0 available, not the 30 typed into row
        // 3.
        assertEquals("可分销数量：300.0", text(number, R.id.tv_number_amount));
        type(number, R.id.et_number_count, "2");
        int submits = server.received("AddDeclarationProduct").size();
        tap(number, R.id.bt_number);
        waitFor(number::isFinishing);
        // Two copies mean exactly two new AddDeclarationProduct requests, and the detail screen
        // closes once the count screen's result comes back.
        assertEquals(submits + 2, server.received("AddDeclarationProduct").size());
        back(detail, number);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void destinationsAreSavedPagedRefreshedAndDeleted() throws Exception {
        logIn();
        DestinationProductAddActivity form = Robolectric.buildActivity(DestinationProductAddActivity.class).setup().get();
        // The region picker opens three list dialogs in a row, one per level; pick(1), pick(0) and
        // pick(0) choose in each as it appears.
        tap(form, R.id.et_new_des_qh);
        pick(1);
        pick(0);
        pick(0);
        tap(form, R.id.et_new_des_type);
        pick(0);
        type(form, R.id.et_new_des_name, "安次区冷库");
        ((CheckBox) form.findViewById(R.id.cb_product_des)).setChecked(true);
        tap(form, R.id.bt_new_des);
        waitFor(form::isFinishing);
        assertEquals(1001, shadowOf(form).getResultCode());

        DestinationProductAddActivity list = Robolectric.buildActivity(DestinationProductAddActivity.class).setup().get();
        tap(list, R.id.bt_new_choice);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView rows = popup.findViewById(R.id.rvList);
        View pull = popup.findViewById(R.id.smart_destination);
        waitFor(() -> rows.getChildCount() > 0);
        // The first page holds 10 destinations.
        assertEquals(10, rows.getAdapter().getItemCount());
        int pages = server.received("GetProductDestinationsList").size();
        // Scrolling far past the end puts the list at its bottom so that the upward drag on the
        // pull layout triggers loading the next page.
        rows.scrollBy(0, 100000);
        drag(pull, 500, 100, 0, -600);
        // Loading more sends exactly one more list request and grows the adapter beyond the first
        // 10 items.
        waitFor(() -> server.received("GetProductDestinationsList").size() == pages + 1 && rows.getAdapter().getItemCount() > 10);
        rows.scrollBy(0, 100000);
        waitFor(() -> true);
        // The destination just saved appears only after paging, at the bottom of the list.
        assertTrue(names(rows).contains("安次区冷库"));
        rows.scrollBy(0, -100000);
        drag(pull, 500, 100, 0, 600);
        // Refreshing from the top sends a second request and resets to one page. The wait also
        // needs layout finished so that names() reads rows bound to the refreshed data.
        waitFor(() -> server.received("GetProductDestinationsList").size() == pages + 2 && rows.getAdapter().getItemCount() > 0
                && !rows.isLayoutRequested() && names(rows).contains("杨村冷库"));
        assertEquals(10, rows.getAdapter().getItemCount());
        int deletes = server.received("DeleteProductDestination").size();
        // names() and getChildAt share child order, so the index of a name picks that row's view.
        View row = rows.getChildAt(names(rows).indexOf("杨村冷库"));
        // Starting 20 px below the row's top keeps the touch inside that row; the 200 px sideways
        // drag opens its popup menu.
        drag(rows, 100, row.getTop() + 20, 200, 0);
        ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("删除", ((TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(0).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(deletes + 1, server.received("DeleteProductDestination").size());
        // Deleting sends one request and removes the row locally, leaving 9 of the refreshed 10.
        assertEquals(9, rows.getAdapter().getItemCount());
        assertTrue(!names(rows).contains("杨村冷库"));
    }

    /**
     * Reads only the rows currently attached as children, in screen order, not every adapter item.
     */
    private static java.util.List<String> names(RecyclerView rows) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_item_des_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void certificateApplicationsOpenTheirScreens() throws Exception {
        MainActivity main = logIn();
        for (String title : new String[]{"出证申请", "特殊产品申请"}) {
            Activity screen = openMenu(main, title);
            assertEquals(title, text(screen, R.id.toolbar_title));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_list_nodata).getVisibility());
        }
    }
}

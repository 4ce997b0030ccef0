/*
 * Exercises the 无害化 report screen and the 病死畜申报受理 screen it opens, against the test server and a
 * stored upload address. Each test logs in, waits for the screen's lists to load, and fills fields
 * through popup lists whose position picks the animal type, policy or feed record. The screen's
 * fields are read directly to check how a pick sets the policy number, transfer number and
 * quantity. Photos go through a camera intent answered with a written file, a submit uploads every
 * photo before sending AddHarmlessReport, and a record row opens a QR screen whose bitmap is
 * decoded.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;


public class WuhaihuaTest extends AppTestBase {

    /** FileProvider keeps the folders it first saw in a static cache; each test has its own. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is private and static, so it is reached by reflection and read with a null
        // instance. The map is then cleared in place.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Logs in as fanyun1 (farm F3001) and opens 无害化申报 once its lists have loaded. */
    private WhhReportActivity open() {
        logIn("fanyun1", "123456");
        WhhReportActivity activity = Robolectric.buildActivity(WhhReportActivity.class).setup().get();
        // insuranceList only has to be non-null, since it may be empty, while the animal type and
        // feed record lists must hold entries before any pick is made.
        waitFor(() -> activity.insuranceList != null && !activity.animalTypeList.isEmpty() && !activity.feedRecordList.isEmpty());
        return activity;
    }

    private static void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /** Taps a field and picks an entry of the popup list it opens. */
    private static void pick(View field, ListView list, int position) {
        tap(field);
        // Only the position matters to the list's listener here, so no row view and an id of 0 are
        // passed.
        list.performItemClick(null, position, 0);
        waitFor(() -> true);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Takes a photo through the camera the screen starts. */
    private static void photo(Activity activity, View field, Supplier<File> file) throws Exception {
        tap(field);
        // The screen starts the camera for a result. The file is taken from the Supplier only
        // after the tap, because the screen sets photoFile when it starts the camera; reading it
        // earlier would give the previous photo's file or none.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(file.get())) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 7, 8, 9});
        }
        // RESULT_OK with no data, as a camera that writes to its output file returns; the screen
        // then adds photoFile to its images.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> true);
    }

    /** The reports the server has taken, oldest first. */
    private static List<JsonObject> reports() {
        // Keeps the requests to AddHarmlessReport in the order the server received them, and
        // parses the report query parameter of each as JSON.
        return server.received().stream().filter(r -> r.method.equals("AddHarmlessReport"))
                .map(r -> JsonParser.parseString(r.query.get("report")).getAsJsonObject()).collect(Collectors.toList());
    }

    @Test
    public void inInsuranceModeAnAnimalTypeWithOnePolicyFillsItAndOneWithNoneSaysSo() {
        WhhReportActivity activity = open();
        // In insurance mode the policy label reads 保单号：.
        tap(activity.findViewById(R.id.rb_wuhaihua_on));
        assertEquals("保单号：", text(activity.tvWuBaodan));
        // Type 0 (猪) has exactly one policy, so the number, a quantity of 20 and the visible
        // policy row all fill in at once. Type 2 has none, which clears insuranceCode and hides
        // the row.
        pick(activity.etWuDwzl, activity.popupListView, 0);
        assertEquals("猪", text(activity.etWuDwzl));
        assertEquals("BX2026120001", text(activity.etWuBaodanhao));
        assertEquals(20, activity.quantity);
        assertEquals(View.VISIBLE, activity.llWu.getVisibility());
        pick(activity.etWuDwzl, activity.popupListView, 2);
        assertEquals("您目前无有效保单。如有理赔需求，请确定投保信息。", text(activity.tvBaoaoTip));
        assertEquals(View.GONE, activity.llWu.getVisibility());
        assertEquals("", activity.insuranceCode);
    }

    @Test
    public void ofTwoPoliciesTheTransferredOneKeepsNoCodeOfItsOwn() {
        WhhReportActivity activity = open();
        // Type 1 has two policies, so nothing fills in until one is picked from the drop list. The
        // second is a transferred policy: its number shows and transferSn is set, but
        // insuranceCode stays empty and the quantity is 5.
        pick(activity.etWuDwzl, activity.popupListView, 1);
        assertEquals("", text(activity.etWuBaodanhao));
        assertEquals(2, activity.filteredInsuranceList.size());
        pick(activity.ivWuhaihuaDrop, activity.popupListView, 1);
        assertEquals("BX2026120003", text(activity.etWuBaodanhao));
        assertEquals("ZY2026001", activity.transferSn);
        assertEquals("", activity.insuranceCode);
        assertEquals(5, activity.quantity);
    }

    @Test
    public void aFeedRecordGivesTheQuantityAndThePolicy() {
        WhhReportActivity activity = open();
        // The first feed record fills the field with its policy number and sets insuranceCode,
        // feedRecordId and farmId from the record. The quantity expected is 10 − 2 − 3 = 5.
        pick(activity.etWuSiyang, activity.popupListView, 0);
        assertEquals("BX2026120002", text(activity.etWuSiyang));
        assertEquals(10 - 2 - 3, activity.quantity);
        assertEquals("BX2026120002", activity.insuranceCode);
        assertEquals("FR3001", activity.feedRecordId);
        assertEquals("F3001", activity.farmId);
    }

    @Test
    public void aReportGoesUpAfterItsPhotosAndAFailedUploadSaysSo() throws Exception {
        WhhReportActivity activity = open();
        pick(activity.etWuDwzl, activity.popupListView, 1);
        pick(activity.etWuJg, activity.popupListView, 0);
        // Submitting before a number is entered only shows the 请输入数量 toast.
        tap(activity.findViewById(R.id.bt_whh_submit));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        activity.etWuNum.setText("3");
        photo(activity, activity.tvWhhImages, () -> activity.photoFile);
        photo(activity, activity.tvWhhImages, () -> activity.photoFile);
        assertEquals(2, activity.imageList.size());

        // Port 1 on the loopback address takes no uploads. The photo upload fails, the error toast
        // shows, and the screen stays open with nothing reported.
        store.putString("UPLOAD_URL", "127.0.0.1:1");
        tap(activity.findViewById(R.id.bt_whh_submit));
        waitFor(() -> "上传图片失败,请检查手机上的日期时间和图片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // The upload address is pointed back at the test server. Uploads and reports are counted,
        // so the new ones can be told from those of the failed attempt.
        store.putString("UPLOAD_URL", "127.0.0.1:" + server.port());
        int uploads = server.received("upload").size();
        int reports = reports().size();
        tap(activity.findViewById(R.id.bt_whh_submit));
        waitFor(activity::isFinishing);
        assertEquals("申报成功", ShadowToast.getTextOfLatestToast());
        // One upload per photo, then one report. ImageKeys joins the two uploaded URLs with a
        // comma, and each sits under /WHHImage/ on the test server.
        assertEquals(uploads + 2, server.received("upload").size());
        JsonObject report = reports().get(reports);
        assertEquals("牛", report.get("AnimalTypeName").getAsString());
        assertEquals("3", report.get("Amount").getAsString());
        assertEquals("头", report.get("Unit").getAsString());
        String[] keys = report.get("ImageKeys").getAsString().split(",");
        assertEquals(2, keys.length);
        assertTrue(keys[1], keys[1].startsWith("http://127.0.0.1:" + server.port() + "/WHHImage/"));
    }

    @Test
    public void withNoFarmKnownAPolicyNumberIsTypedInAndGoesUpWithTheReport() throws Exception {
        // fanyun2 has no farm, so the screen shows 未找到场户信息 and fills no policy; the policy field
        // is left focusable for typing, and the typed number goes up as InsuranceCode.
        logIn("fanyun2", "123456");
        WhhReportActivity activity = Robolectric.buildActivity(WhhReportActivity.class).setup().get();
        waitFor(() -> "未找到场户信息".equals(ShadowToast.getTextOfLatestToast()) && !activity.animalTypeList.isEmpty());
        tap(activity.findViewById(R.id.rb_wuhaihua_on));
        pick(activity.etWuDwzl, activity.popupListView, 1);
        assertTrue(activity.etWuBaodanhao.isShown() && activity.etWuBaodanhao.isFocusable());
        activity.etWuBaodanhao.setText("BX-7001");
        activity.etWuNum.setText("2");
        photo(activity, activity.tvWhhImages, () -> activity.photoFile);
        int reports = reports().size();
        tap(activity.findViewById(R.id.bt_whh_submit));
        waitFor(activity::isFinishing);
        assertEquals("BX-7001", reports().get(reports).get("InsuranceCode").getAsString());
    }

    @Test
    public void theAcceptScreenSwitchesTabsAndItsReportTabFilesAReport() throws Exception {
        WuHaiHuaShenBaoActivity accept = accept(open());
        assertEquals("病死畜申报受理", text(accept.findViewById(R.id.toolbar_title)));
        // The two arrays pair each tab with the fragment it puts into frame_whh. The last pair
        // leaves the report fragment showing, and the rest of the test uses that fragment.
        int[] tabs = {R.id.rb_whh_jilu_cl, R.id.rb_whh_jilu_dai, R.id.rb_whh_jilu_bo, R.id.rb_whh_shenbao};
        Class<?>[] shown = {WhhJiLuFragment.class, WhhDaiFragment.class, WhhBohuiFragment.class, WhhShenBaoFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(accept.findViewById(tabs[i]));
            assertEquals(shown[i], accept.getSupportFragmentManager().findFragmentById(R.id.frame_whh).getClass());
        }
        WhhShenBaoFragment form = (WhhShenBaoFragment) accept.getSupportFragmentManager().findFragmentById(R.id.frame_whh);
        // The fragment loads its own lists, so the test waits for them before picking.
        waitFor(() -> form.baoDanList != null && !form.animalTypeList.isEmpty());
        pick(form.etWuDwzl, form.popupListView, 0);
        assertEquals(View.VISIBLE, form.llWu.getVisibility());
        // In the fragment the policy is picked from a list opened on the policy field itself, not
        // filled from the animal type.
        pick(form.etWuBaodanhao, form.popupListView, 0);
        assertEquals("BX2026120001", text(form.etWuBaodanhao));
        form.etWuNum.setText("2");
        // The fragment's camera start is recorded on its host activity, so the photo helper is
        // given the accept screen.
        photo(accept, form.tvWhhImages, () -> form.photoFile);
        photo(accept, form.tvWhhImages, () -> form.photoFile);

        int uploads = server.received("upload").size();
        int reports = reports().size();
        tap(form.getView().findViewById(R.id.bt_whh_submit));
        waitFor(accept::isFinishing);
        assertEquals("申报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(uploads + 2, server.received("upload").size());
        JsonObject sent = reports().get(reports);
        assertEquals("BX2026120001", sent.get("InsuranceCode").getAsString());
        assertEquals(2, sent.get("ImageKeys").getAsString().split(",").length);
    }

    /** What the QR dialog's code reads as, once it shows. */
    private static String decoded(QrCodeActivity qr) throws Exception {
        // The drawable is set once the code is generated, so the test waits for it. Decoding then
        // needs real pixels, which is why the tests that call this run in native graphics mode.
        ImageView image = qr.findViewById(R.id.iv_code_ac);
        waitFor(() -> image.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the bitmap into one ARGB int per pixel, row by row, in the form
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Opens 病死畜申报受理 from 无害化申报. */
    private static WuHaiHuaShenBaoActivity accept(WhhReportActivity report) {
        tap(report.findViewById(R.id.toolbar_right));
        // The intent the report screen started is passed on, so the accept screen gets its extras.
        return Robolectric.buildActivity(WuHaiHuaShenBaoActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
    }

    /** The rows of a record tab of 病死畜申报受理 once it has loaded. */
    private static ListView records(WuHaiHuaShenBaoActivity accept, int tab) {
        tap(accept.findViewById(tab));
        ListView list = accept.findViewById(R.id.lv_whh_record);
        // A tab's list is only usable once its adapter is set after the records load.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static List<String> rows(ListView list) {
        // Each row is compared by its item's toString, which the assertions below expect as type
        // and amount, policy line, then time.
        return IntStream.range(0, list.getCount()).mapToObj(i -> list.getAdapter().getItem(i).toString()).collect(Collectors.toList());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRecordTabsListTheUsersReportsByStateAndARowShowsItsQrCode() throws Exception {
        WhhReportActivity report = open();
        // Each submit finishes its accept screen, so a fresh one is opened for each of the two
        // amounts. Both use type 1 (牛) with no policy.
        for (String amount : new String[]{"41", "42"}) {
            WuHaiHuaShenBaoActivity screen = accept(report);
            WhhShenBaoFragment form = (WhhShenBaoFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_whh);
            waitFor(() -> form.baoDanList != null && !form.animalTypeList.isEmpty());
            pick(form.etWuDwzl, form.popupListView, 1);
            form.etWuNum.setText(amount);
            tap(form.getView().findViewById(R.id.bt_whh_submit));
            waitFor(screen::isFinishing);
        }
        WuHaiHuaShenBaoActivity accept = accept(report);
        List<String> pending = rows(records(accept, R.id.rb_whh_jilu_dai));
        // Reports without a policy show 保单号：--. Their timestamps are not fixed, so only the start
        // of a row is matched.
        assertTrue(pending.toString(), pending.stream().anyMatch(r -> r.startsWith("牛 41\n保单号：--\n20")));
        assertTrue(pending.toString(), pending.stream().anyMatch(r -> r.startsWith("牛 42\n")));
        assertEquals(Arrays.asList("猪 3头\n保单号：BX2026120001\n2026-12-01 09:30:00"), rows(records(accept, R.id.rb_whh_jilu_cl)));
        ListView rejected = records(accept, R.id.rb_whh_jilu_bo);
        assertEquals(Arrays.asList("鸡 12.5公斤\n保单号：--\n2026-12-03 15:10:00"), rows(rejected));

        // Tapping the rejected row opens the QR screen, whose title and decoded code both read
        // WHH2.
        rejected.performItemClick(null, 0, 0);
        QrCodeActivity qr = (QrCodeActivity) openNext(accept);
        assertEquals("WHH2", text(qr.findViewById(R.id.tv_qr_code_title)));
        assertEquals("WHH2", decoded(qr));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theQrDialogShowsTheCodeOfItsIdAndCloses() throws Exception {
        // The QR screen is opened directly with an id extra, and both its title and its code are
        // expected to carry that id.
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class,
                new Intent(app, QrCodeActivity.class).putExtra("id", "WHH20261215001")).setup().get();
        assertEquals("WHH20261215001", decoded(qr));
        assertEquals("WHH20261215001", text(qr.findViewById(R.id.tv_qr_code_title)));
        tap(qr.findViewById(R.id.iv_code_close));
        assertTrue(qr.isFinishing());
    }
}

/*
 * Drives the ear-mark distribution screens under Robolectric and checks both the local
 * EarmarkDaoHelper store and the requests the inherited server received. Each screen is opened by
 * building the Intent that the previous screen started. Screens opened for a result are answered
 * through answer, which needs the caller to have only peeked at that Intent. Camera input is
 * faked: the surface callbacks are fired first, then the auto-focus and preview callbacks with
 * frames built by frame. Request counts are read before an action, so assertions look only at what
 * that action sent.
 */
package com.sl.animalquarantine.ui.distribute.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.greendao.EarmarkBean;
import com.sl.animalquarantine.greendao.EarmarkDaoHelper;
import com.sl.animalquarantine.ui.declare.DeclareRecordActivity;
import com.sl.animalquarantine.ui.distribute.record.CodeActivity;
import com.sl.animalquarantine.ui.distribute.SelectFarmActivity;
import com.sl.animalquarantine.ui.distribute.record.DistributeRecordActivity;
import com.sl.animalquarantine.view.SecurityCodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DistributeTest extends AppTestBase {

    /** The declaration (已受理, fanyun2's) and its farmers, as seed-distribute.json has them. */
    private static final String DECLARATION = "dist-declaration-31";

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and any
        // loading it starts has begun before the test touches it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** What DistributeRecordActivity hands to the add screen for the farmer. */
    private Intent addIntent(String farmerGuid, String unifiedCode) {
        // The extras match those the first test asserts DistributeRecordActivity sends, so the
        // other tests enter the add screen the way that flow would.
        return new Intent(app, AddDistributeActivity.class).putExtra("id", DECLARATION)
                .putExtra("DeclarationAndFarmerGuid", farmerGuid).putExtra("unifiedCode", unifiedCode);
    }

    /**
     * Reads the farmer's ear marks back from the local store as strings, in the order the query
     * returns them. Tests compare against ordered lists, so that order is part of what they check.
     * No stored codes gives an empty list.
     */
    private static List<String> stored(String farmerGuid) {
        List<String> codes = new ArrayList<>();
        for (EarmarkBean bean : EarmarkDaoHelper.getInstance().queryEarmarkBeanListForFarmer(farmerGuid)) {
            codes.add(String.valueOf(bean.getEarmark()));
        }
        return codes;
    }

    /** Answers the screen the given one opened for a result with what that screen set. */
    private static void answer(Activity from, Activity opened) {
        ShadowActivity shadow = shadowOf(opened);
        // The Intent is taken here with getNextStartedActivityForResult, so callers must open the
        // screen from peekNextStartedActivityForResult. Taking it earlier would leave nothing for
        // this call. The result code and Intent are whatever the opened screen set before it
        // finished.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void aFarmersTagOpensItsRecordAndAnEmptyRecordTheAddScreen() {
        logIn("fanyun2", "123456");
        DeclareRecordActivity records = open(DeclareRecordActivity.class, new Intent(app, DeclareRecordActivity.class));
        RecyclerView declarations = records.findViewById(R.id.rv_declare_record);
        waitFor(() -> declarations.getAdapter().getItemCount() > 0);
        // Under Robolectric a RecyclerView has no children until it is measured and laid out. This
        // pass, 1080 wide and at most 4000 high, lets getChildAt(0) return the first declaration's
        // row.
        declarations.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        declarations.layout(0, 0, 1080, 4000);
        ViewGroup tags = declarations.getChildAt(0).findViewById(R.id.fly);
        // The last tag in the row's tag layout is the one that starts SelectFarmActivity, which
        // the next line builds.
        tags.getChildAt(tags.getChildCount() - 1).performClick();
        SelectFarmActivity select = open(SelectFarmActivity.class, shadowOf(records).getNextStartedActivity());
        RecyclerView list = select.findViewById(R.id.rv_select_farmer);
        // The second farmer, position 1, is used. Its row is bound only once loading ends, hence
        // the wait before reading it.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("武清区丰源养殖场", ((TextView) row.findViewById(R.id.et_item_target_name)).getText().toString());
        row.findViewById(R.id.tv_item_farm_choice).performClick();

        DistributeRecordActivity record = open(DistributeRecordActivity.class, shadowOf(select).getNextStartedActivity());
        // The record screen starts the add screen by itself as soon as it opens, and passes the
        // three extras that addIntent copies.
        Intent add = shadowOf(record).getNextStartedActivity();
        assertEquals(AddDistributeActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("dist-farmer-31b", add.getStringExtra("DeclarationAndFarmerGuid"));
        assertEquals("91120114MA05K1X02B", add.getStringExtra("unifiedCode"));
        assertEquals(DECLARATION, add.getStringExtra("id"));
    }

    @Test
    public void earMarksAreAddedByScanningAndByARange() throws Exception {
        AddDistributeActivity add = open(AddDistributeActivity.class, addIntent("dist-farmer-31a", "91120114MA05K1X01A"));
        SurfaceView preview = add.findViewById(R.id.sv_add_distribute);
        // The fake surface never calls its callbacks by itself, so surfaceCreated is fired here to
        // give the screen's fragment a camera.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = add.fragment.camera;
        ShadowCamera shadow = shadowOf(camera);
        // Frames must match the preview size the camera reports, because frame sizes its NV21
        // buffer from width and height.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The CheckEarmark count is taken before the first scan, so the assertion below can show
        // that this scan sent no request.
        int checks = server.received("CheckEarmark").size();
        shadow.invokeAutoFocusCallback(true, camera);
        // This code has 14 digits, one fewer than every other code here. The screen sends no
        // CheckEarmark for it and keeps previewing.
        shadow.invokePreviewCallback(frame("11201140030001", size.width, size.height));
        waitFor(() -> true);
        assertEquals(checks, server.received("CheckEarmark").size());
        assertTrue(shadow.isPreviewing());

        shadow.invokeAutoFocusCallback(true, camera);
        shadow.invokePreviewCallback(frame("112011400200009", size.width, size.height));
        // This code brings up a support-library AlertDialog. It is closed with the negative button
        // before the next frame is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        shadow.invokeAutoFocusCallback(true, camera);
        shadow.invokePreviewCallback(frame("112011400300001", size.width, size.height));
        // The third code is stored for the farmer, and the result line names it.
        waitFor(() -> stored("dist-farmer-31a").size() == 1);
        assertEquals("已添加：112011400300001", ((TextView) add.findViewById(R.id.tv_add_distribute_result)).getText().toString());

        add.findViewById(R.id.bt_add_distribute_many).performClick();
        // Peeking leaves the started Intent in place for answer to take later.
        InputEarMarkManyActivity range = open(InputEarMarkManyActivity.class, shadowOf(add).peekNextStartedActivityForResult().intent);
        SecurityCodeView start = range.findViewById(R.id.edt_inputcode_code);
        SecurityCodeView end = range.findViewById(R.id.edt_inputcode_code2);
        start.setText("112011400300");
        // Typing into the start field also fills the end field with the same digits.
        assertEquals("112011400300", end.getEditText());
        // Three refused inputs follow, each with its own toast: a start the screen rejects, a
        // start larger than the end, and an end the screen rejects. The screen stays open through
        // all three.
        start.setText("712011400300002");
        range.findViewById(R.id.ll_inputcode_commit).performClick();
        assertEquals("请输入正确的开始耳标号", ShadowToast.getTextOfLatestToast());
        start.setText("112011400300005");
        end.setText("112011400300002");
        range.findViewById(R.id.ll_inputcode_commit).performClick();
        assertEquals("请输入起始耳标号大于结束耳标号", ShadowToast.getTextOfLatestToast());
        start.setText("112011400300002");
        end.setText("112011400400001");
        range.findViewById(R.id.ll_inputcode_commit).performClick();
        assertEquals("请输入正确的结束耳标号", ShadowToast.getTextOfLatestToast());
        assertFalse(range.isFinishing());
        // Only this pair, 002 to 004 after the same twelve digits, is accepted and finishes the
        // screen.
        end.setText("112011400300004");
        range.findViewById(R.id.ll_inputcode_commit).performClick();
        assertTrue(range.isFinishing());
        answer(add, range);
        waitFor(() -> stored("dist-farmer-31a").size() == 4);
        // The range adds three codes to the one scanned earlier: 1 + 3 = 4, all in ascending
        // order.
        assertEquals(Arrays.asList("112011400300001", "112011400300002", "112011400300003", "112011400300004"), stored("dist-farmer-31a"));
    }

    @Test
    public void theFarmsEarMarksArePickedAsARun() {
        AddDistributeActivity add = open(AddDistributeActivity.class, addIntent("dist-farmer-31c", "91120114MA05K1X02B"));
        add.findViewById(R.id.bt_add_distribute_all).performClick();
        AllEarmarkActivity all = open(AllEarmarkActivity.class, shadowOf(add).peekNextStartedActivityForResult().intent);
        ExpandableListView list = all.findViewById(R.id.elv_all_earmark);
        // Two children are expected: index 0 is a group row and index 1 holds that group's grid.
        waitFor(() -> list.getChildCount() == 2);
        GridView grid = list.getChildAt(1).findViewById(R.id.Gv);
        // Picking item 0 and then item 2 selects the run from 0 to 2, so item 1 is taken too and
        // three codes are stored.
        grid.performItemClick(null, 0, 0);
        waitFor(() -> true);
        // The grid is looked up again after the first pick, so the second click reaches the grid
        // the list shows at that moment.
        grid = list.getChildAt(1).findViewById(R.id.Gv);
        grid.performItemClick(null, 2, 2);
        waitFor(() -> true);
        // The toolbar's right button finishes the chooser, and its result is handed to the add
        // screen by answer.
        all.findViewById(R.id.toolbar_right).performClick();
        answer(add, all);
        waitFor(() -> stored("dist-farmer-31c").size() == 3);
        assertEquals(Arrays.asList("112011400200001", "112011400200002", "112011400200003"), stored("dist-farmer-31c"));
    }

    @Test
    public void aCodeIsDeletedOnceConfirmedAndTheRestAreSubmitted() {
        logIn("fanyun2", "123456");
        // Three codes are seeded straight into the local store with both the farmer and
        // declaration ids, so the record screen lists them without any scanning.
        for (String code : Arrays.asList("112011400400001", "112011400400002", "112011400400003")) {
            EarmarkBean bean = new EarmarkBean();
            bean.setEarmark(Long.parseLong(code));
            bean.setDeclarationAndFarmerGuid("dist-farmer-31b");
            bean.setDeclarationGuid(DECLARATION);
            EarmarkDaoHelper.getInstance().addEarmarkBean(bean);
        }
        // These extras carry the numeric farmer id that later appears in the AddDeclarationEarmark
        // body.
        DistributeRecordActivity record = open(DistributeRecordActivity.class, new Intent(app, DistributeRecordActivity.class)
                .putExtra("id", DECLARATION).putExtra("type", 3).putExtra("DeclarationAndFarmerID", 9312).putExtra("ObjSSOUserID", 202)
                .putExtra("unifiedCode", "91120114MA05K1X02B").putExtra("DeclarationAndFarmerGuid", "dist-farmer-31b"));
        ExpandableListView list = record.findViewById(R.id.expandableList);
        waitFor(() -> list.getChildCount() == 2);
        GridView grid = list.getChildAt(1).findViewById(R.id.Gv);
        // The first cell's delete icon only asks. The code is removed only when the dialog's
        // positive button is pressed.
        grid.getChildAt(0).findViewById(R.id.iv_gv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> stored("dist-farmer-31b").size() == 2);
        assertEquals(Arrays.asList("112011400400002", "112011400400003"), stored("dist-farmer-31b"));

        // Counting requests before submitting lets get(submits) pick out the request this tap
        // sends.
        int submits = server.received("AddDeclarationEarmark").size();
        record.findViewById(R.id.bt_dis_single).performClick();
        waitFor(record::isFinishing);
        assertEquals(app.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        // The body wraps its data in myModel. DeclarationEarmarks keeps the two remaining codes in
        // stored order, so index 1 is the third seeded code.
        JsonObject sent = server.received("AddDeclarationEarmark").get(submits).getAsJsonObject().getAsJsonObject("myModel");
        assertEquals(9312, sent.get("DeclarationAndFarmerID").getAsInt());
        assertEquals(2, sent.getAsJsonArray("DeclarationEarmarks").size());
        assertEquals("112011400400003", sent.getAsJsonArray("DeclarationEarmarks").get(1).getAsJsonObject().get("Earmark").getAsString());
    }

    @Test
    public void aLongPressDeleteUpdatesTheGroupsCount() {
        // These beans have no declaration id, unlike the previous test. The record screen still
        // lists them by farmer guid.
        for (String code : Arrays.asList("112011400500001", "112011400500002", "112011400500003")) {
            EarmarkBean bean = new EarmarkBean();
            bean.setEarmark(Long.parseLong(code));
            bean.setDeclarationAndFarmerGuid("dist-farmer-31d");
            EarmarkDaoHelper.getInstance().addEarmarkBean(bean);
        }
        DistributeRecordActivity record = open(DistributeRecordActivity.class, new Intent(app, DistributeRecordActivity.class)
                .putExtra("id", DECLARATION).putExtra("DeclarationAndFarmerGuid", "dist-farmer-31d"));
        ExpandableListView list = record.findViewById(R.id.expandableList);
        waitFor(() -> list.getChildCount() == 2);
        // group_select on the group row shows how many codes the group holds: 3 before the delete,
        // 2 after it.
        assertEquals("3", ((TextView) list.getChildAt(0).findViewById(R.id.group_select)).getText().toString());
        ((GridView) list.getChildAt(1).findViewById(R.id.Gv)).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> stored("dist-farmer-31d").size() == 2);
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.group_select)).getText().toString());
    }

    /**
     * NATIVE graphics mode renders real pixels into the bitmap, which ZXing needs in order to
     * decode it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theQrDialogShowsACodeOfItsContent() throws Exception {
        CodeActivity qr = open(CodeActivity.class, new Intent(app, CodeActivity.class).putExtra("content", DECLARATION));
        ImageView image = qr.findViewById(R.id.iv_code_ac);
        waitFor(() -> image.getVisibility() == View.VISIBLE);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The pixels are read as ARGB ints. RGBLuminanceSource converts them to luminance before
        // HybridBinarizer and MultiFormatReader decode the code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        assertEquals(DECLARATION, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());
        assertEquals(DECLARATION, ((TextView) qr.findViewById(R.id.tv_code)).getText().toString());
        // The close icon finishes the screen.
        qr.findViewById(R.id.iv_code_close).performClick();
        assertTrue(qr.isFinishing());
    }

    /** A camera preview frame (NV21) showing the code as a CODE_128 barcode. */
    private static byte[] frame(String code, int width, int height) throws Exception {
        // encode draws the bars over the whole width and height, so every row of the frame holds
        // the same line of the barcode.
        BitMatrix bars = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, width, height);
        // NV21 is a width by height luma plane followed by interleaved chroma of half that size.
        // For 640 by 480 that is 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the frame is grey-scale. The loop below then overwrites only
        // the first width * height bytes.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Bars become luma 0 and gaps 255, which gives the screen's decoder full contrast.
                // The index y * width + x walks the luma plane row by row.
                nv21[y * width + x] = bars.get(x, y) ? 0 : (byte) 255;
            }
        }
        return nv21;
    }
}

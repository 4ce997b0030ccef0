/*
 * Runs the animal-quarantine declaration screens end to end under Robolectric, against the test
 * server and local store inherited from AppTestBase. Small helpers act as the user: next builds
 * whichever activity the current one last started, and back returns a finished child's result to
 * its parent, so every step pairs a started intent with a delivered result in that order. tap,
 * type and pick act on views and list dialogs, while capture plays a camera app and a media store
 * so photo slots can be filled. The tests then compare screen text, rows in the local Dao helpers
 * and the JSON bodies the server recorded.
 */
package com.sl.animalquarantine.ui.declare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.OneCodeBean;
import com.sl.animalquarantine.bean.result.DeclareRecordResult;
import com.sl.animalquarantine.greendao.DeclareDaoHelper;
import com.sl.animalquarantine.greendao.EarmarkBean;
import com.sl.animalquarantine.greendao.EarmarkDaoHelper;
import com.sl.animalquarantine.ui.addfarmer.FarmerFileListActivity;
import com.sl.animalquarantine.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Tests that count server calls first read a baseline count, then compare after the action, so
 * calls made while logging in or loading lists do not count.
 */
public class DeclareTest extends AppTestBase {

    /** Builds the screen the given one started last. */
    private static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // built only once; if nothing was started, getComponent below fails with a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class is resolved from the intent's component and built with that same intent,
            // so the child sees the extras its parent put in; setup takes it through create, start
            // and resume.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            waitFor(() -> true);
            // The cast is unchecked because of erasure, so asking for the wrong screen type fails
            // with a ClassCastException at the caller's assignment, not here.
            @SuppressWarnings("unchecked") T t = (T) activity;
            return t;
        } catch (ClassNotFoundException e) {
            // A started component whose class is not on the test classpath becomes an unchecked
            // failure, so callers need not declare the checked exception.
            throw new RuntimeException(e);
        }
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void back(Activity from, Activity child) {
        // The result is handed over only once the child has called finish, as a real parent only
        // gets onActivityResult after the child closes.
        assertTrue(child.isFinishing());
        // The child's own intent is passed so the parent's shadow can match it to the
        // startActivityForResult call that launched it and recover its request code.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Picks the entries of the picker steps that open, one after the other. */
    private static void pick(int... items) {
        // Each number is the list index to click in the next list dialog that opens: pick(0, 0, 0)
        // clicks the first entry of three dialogs in turn, pick(1) one dialog's second entry.
        for (int item : items) {
            // A later level opens only after the previous click's handler has run, so each step
            // waits for a list dialog to be up again before clicking.
            waitFor(() -> picker() != null);
            shadowOf(picker()).clickOnItem(item);
            waitFor(() -> true);
        }
    }

    /** The picker on screen, if any (not a progress dialog). */
    private static AlertDialog picker() {
        // Only the newest dialog is checked: a ProgressDialog also extends AlertDialog and may be
        // on top while data loads, so it is excluded, as is a message dialog, whose getListView is
        // null.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog) && dialog.getListView() != null ? dialog : null;
    }

    private static String text(Activity activity, int id) {
        // The TextView cast also covers EditText fields, which extend TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        waitFor(() -> true);
    }

    /** Logs in, lets the main screen load the dictionaries and photo slots, then opens 检疫申报. */
    private DeclareRecordLocalActivity openDeclare() throws Exception {
        logInAndOpenNext("fanyun1", "123456");
        // Both stored lists must be non-empty before the declaration screens open; the wait covers
        // either one finishing last.
        waitFor(() -> !store.getList("ServerEnums", Object.class).isEmpty() && !store.getList("ImageConfig", Object.class).isEmpty());
        // The draft list is built directly rather than reached by a tap, so every call gives a
        // fresh screen that reads the drafts stored at that moment.
        return Robolectric.buildActivity(DeclareRecordLocalActivity.class).setup().get();
    }

    /** 新增 on the draft list, then the owner 赵刚 through 选择货主. */
    private AddDeclareActivity newDeclarationWithOwner(DeclareRecordLocalActivity local) {
        tap(local, R.id.toolbar_right);
        AddDeclareActivity form = next(local);
        tap(form, R.id.et_declare_huozhu);
        // Entry 1 of the first dialog leads to the owner search screen that next builds below, not
        // to a fixed choice.
        pick(1);
        SelectRegulatoryActivity owners = next(form);
        type(owners, R.id.et_hz_search, "赵");
        tap(owners, R.id.tv_hz_search);
        ListView list = owners.findViewById(R.id.lv_hz);
        // The search results fill in asynchronously, so at least one row must be present before
        // the first row is clicked.
        waitFor(() -> list.getAdapter().getCount() > 0);
        // Clicking row 0 picks that owner and finishes the search screen; back asserts it is
        // finishing before returning its result.
        list.performItemClick(list, 0, 0);
        back(form, owners);
        return form;
    }

    /** A row of a list, laid out in full. */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out on demand binds view holders for every row that fits in 1080 by
        // up to 20000 pixels; a position that gets no holder makes
        // findViewHolderForAdapterPosition return null and the caller fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TagFlowLayout tags(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.fly);
    }

    private static void tapTag(TagFlowLayout fly, String label) {
        // Every child of the tag layout is cast to TextView, and the first whose text equals the
        // label is clicked.
        for (int i = 0; i < fly.getChildCount(); i++) {
            if (((TextView) fly.getChildAt(i)).getText().toString().equals(label)) {
                fly.getChildAt(i).performClick();
                waitFor(() -> true);
                return;
            }
        }
        // Fails the test with the missing label named, so a row whose set of actions changed shows
        // up here rather than as a wrong screen later.
        throw new AssertionError("no tag " + label);
    }

    /**
     * Taps a screen's add tile with a camera app installed, then does the camera's part: writes a
     * camera-sized photo (hundreds of KB) where the screen asked it to (code 4) and answers OK.
     */
    private static void capture(Activity screen, View tile) throws Exception {
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // An activity with an ACTION_IMAGE_CAPTURE filter in the default category makes a camera
        // app resolvable, so the screen starts the capture intent instead of finding no camera.
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(cameraApp);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(cameraApp, filter);
        // sCache is a private static map, so it is reached by reflection and read with get(null);
        // clearing it makes FileProvider read its roots again from this test's context.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear(); // FileProvider keeps the first test's storage roots for the run
        // Every resolver call to the media store authority now reaches the provider defined below,
        // so a row registered by file path is accepted.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreOfTarget28());
        tile.performClick();
        // The started intent must be the capture action; its EXTRA_OUTPUT holds the URI where the
        // screen expects the photo.
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        // A Random seeded with 1 gives the same noisy 800 by 600 pixels, 480000 of them, on every
        // run; noise keeps the JPEG at camera size, where a flat bitmap would compress to almost
        // nothing.
        photo.setPixels(new Random(1).ints(800 * 600).toArray(), 0, 800, 0, 0, 800, 600);
        // The photo is written through the resolver to the EXTRA_OUTPUT URI before any result is
        // sent; try-with-resources closes the stream so all bytes are there when the screen reads
        // them.
        try (OutputStream out = screen.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with null data matches a camera that wrote to EXTRA_OUTPUT and returns no
        // extras, so the screen has to read the photo from the URI it supplied.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> true);
    }

    /**
     * The device's media store as the app (target SDK 28) sees it: it registers a file by its path
     * (_data), which Robolectric's own media store refuses as Android 11+ does for newer apps.
     */
    private static class MediaStoreOfTarget28 extends ContentProvider {
        /**
         * Keeps every inserted row in order; a row's position in this list gives its id.
         */
        private final List<ContentValues> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The id is read after the add, so the first insert returns uri/1, the second uri/2.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            files.add(values);
            return ContentUris.withAppendedId(uri, files.size());
        }

        /**
         * Query, type, delete and update do nothing here; query returns null, so no cursor comes
         * back for a lookup.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The records screen, reached from 检疫申报. */
    private DeclareRecordActivity records() throws Exception {
        DeclareRecordLocalActivity local = openDeclare();
        tap(local, R.id.tv_declare_records);
        return next(local);
    }

    /** The position of the seeded 已受理 record 14 in the first tab. */
    private static int accepted(RecyclerView list) {
        // recordList is read straight from the adapter so the test can find a row by the record's
        // data instead of by what is drawn.
        List<DeclareRecordResult.MyModelBean> rows = ((DeclareRecordAdapter) list.getAdapter()).recordList;
        int position = 0;
        // If no row has ID 14, get throws IndexOutOfBoundsException once the loop passes the end.
        while (rows.get(position).getDeclarationAnimal().getDeclarationID() != 14) {
            position++;
        }
        return position;
    }

    /** 添加 on the farmer list: picks the farm, types the amount and ear marks and taps 确定; gives the entry. */
    private static AlertDialog addFarmer(Activity farmers, int farm, String amount, String earmarks) {
        tap(farmers, R.id.toolbar_right);
        pick(farm);
        // After the farm pick the newest dialog is the entry dialog; it is returned so a caller
        // can check whether validation kept it open.
        AlertDialog entry = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) entry.findViewById(R.id.et_farmer_amount)).setText(amount);
        ((EditText) entry.findViewById(R.id.et_farmer_earmark)).setText(earmarks);
        // Ear marks go one per line: two 15-digit marks joined by a newline become two entries, as
        // the submitted body's DeclarationEarmarks shows in the first test.
        entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        return entry;
    }

    /** Signs on the signature screen the farmer list opened. */
    private static void sign(Activity farmers) {
        // A farmer entry accepted by 确定 opens the signature screen, which is built here.
        Activity sign = next(farmers);
        View pad = sign.findViewById(R.id.sign_pad);
        // A down at (10, 10) and a move to (60, 40) draw one stroke, so the pad has something to
        // save; obtain takes down time, event time, action, x, y and meta state.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 60, 40, 0));
        tap(sign, R.id.toolbar_right);
        back(farmers, sign);
    }

    /** Long-presses the farmer in the row of the farmer list and confirms its removal. */
    private static void removeFarmer(Activity farmers, int row) {
        ((ListView) farmers.findViewById(R.id.lv_farmer)).getChildAt(row).performLongClick();
        // The long press opens a confirmation dialog; its positive button removes the farmer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    @Test
    public void aNewDeclarationIsKeptAsADraftThenSubmitted() throws Exception {
        DeclareRecordLocalActivity local = openDeclare();
        AddDeclareActivity form = newDeclarationWithOwner(local);
        assertEquals("赵刚", text(form, R.id.et_declare_huozhu));
        tap(form, R.id.et_declare_come);
        // Three dialog levels, the first entry of each; the field then shows all three names
        // joined.
        pick(0, 0, 0);
        assertEquals("天津市市辖区武清区", text(form, R.id.et_declare_come));
        tap(form, R.id.et_declare_town);
        pick(0);
        assertEquals("武清区杨村动物检疫申报点", text(form, R.id.et_declare_town));
        tap(form, R.id.et_declare_dwzl);
        pick(0, 0, 0);
        assertEquals("商品猪", text(form, R.id.et_declare_dwzl));
        assertEquals("头", text(form, R.id.et_declare_danwei));
        // 饲养 picked by hand has the one photo slot; a 屠宰场 destination makes it 屠宰, with its slot too.
        tap(form, R.id.et_declare_yt);
        pick(0);
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.rv_declare_file)).getAdapter().getItemCount());
        // The destination screen takes a three-level region, a site type and a name; its save
        // button finishes it and sends them back to the form.
        tap(form, R.id.tv_declare_dddd);
        Activity destination = next(form);
        tap(destination, R.id.et_new_des_qh);
        pick(1, 0, 0);
        tap(destination, R.id.et_new_des_type);
        pick(0);
        type(destination, R.id.et_new_des_name, "安次区肉联厂");
        tap(destination, R.id.bt_new_des);
        back(form, destination);
        assertEquals("河北省廊坊市安次区", text(form, R.id.tv_declare_dddd));
        assertEquals("屠宰场", text(form, R.id.tv_declare_cslx_2));
        assertEquals("屠宰", text(form, R.id.et_declare_yt));
        // Row 1 of the file list is the slot added for the slaughterhouse destination; row() lays
        // the list out so that row is bound.
        assertEquals("屠宰场接收证明", ((TextView) row(form.findViewById(R.id.rv_declare_file), 1).findViewById(R.id.tv_item_file_title)).getText().toString());
        tap(form, R.id.et_declare_xd);
        pick(0);
        tap(form, R.id.et_declare_yzfs);
        pick(1);
        type(form, R.id.et_declare_yzgjph, "津A12345");
        tap(form, R.id.et_declare_farmer);
        Activity farmers = next(form);
        // Amount 30 with two ear marks; the form later shows one farmer and a number of 30, both
        // taken from the farmer list.
        addFarmer(farmers, 0, "30", "112011400000201\n112011400000202");
        sign(farmers);
        assertEquals(1, ((ListView) farmers.findViewById(R.id.lv_farmer)).getAdapter().getCount());
        // finish is called directly because back asserts that the child is finishing before
        // returning its result.
        farmers.finish();
        back(form, farmers);
        assertEquals("1户", text(form, R.id.et_declare_farmer));
        assertEquals("30", text(form, R.id.et_declare_number));
        // Row 0 is the one photo slot; tapping it opens its file screen, where capture fills it.
        row(form.findViewById(R.id.rv_declare_file), 0).performClick();
        FarmerFileListActivity files = next(form);
        capture(files, row(files.findViewById(R.id.lv_file_list), 0));
        files.finish();
        back(form, files);

        // After the form is closed a freshly built draft list holds exactly one row, so the form
        // kept the declaration locally; 编辑 reopens it with its picks restored.
        form.finish();
        DeclareRecordLocalActivity reopened = Robolectric.buildActivity(DeclareRecordLocalActivity.class).setup().get();
        RecyclerView drafts = reopened.findViewById(R.id.rv_declare_local);
        assertEquals(1, drafts.getAdapter().getItemCount());
        tapTag(tags(drafts, 0), "编辑");
        form = next(reopened);
        assertEquals("商品猪", text(form, R.id.et_declare_dwzl));

        // Baselines for the server calls, read before submitting so only this submit's calls are
        // compared.
        int submits = server.received("AddDeclaration").size();
        int uploads = server.received("upload").size();
        ((CheckBox) form.findViewById(R.id.cb_declare)).setChecked(true);
        Thread.sleep(800); // the submit button ignores a second tap within 800 ms
        tap(form, R.id.tv_declare_commit);
        // A final copy is needed because form was reassigned above and a lambda may capture only
        // effectively final locals.
        AddDeclareActivity submitted = form;
        waitFor(() -> shadowOf(submitted).peekNextStartedActivity() != null);
        // Index submits is the first AddDeclaration body sent after the baseline, i.e. this
        // submit; its myModel holds the declaration.
        JsonObject sent = server.received("AddDeclaration").get(submits).getAsJsonObject().getAsJsonObject("myModel");
        assertEquals("赵刚", sent.getAsJsonObject("DeclarationAnimal").get("OwnerName").getAsString());
        assertEquals(30, sent.getAsJsonObject("DeclarationAnimal").get("Amount").getAsInt());
        assertEquals(2, sent.getAsJsonArray("DeclarationEarmarks").size());
        String image = sent.getAsJsonObject("DeclarationAnimal").get("ImageJson").getAsString();
        // ImageJson holds paths on the test server under /QCImage/, so the photo's local path had
        // been replaced by its uploaded one before the body was sent.
        assertTrue(image, image.contains("http://127.0.0.1:" + server.port() + "/QCImage/"));
        // Uploads may still arrive after the next screen starts, so their count is waited for
        // rather than read once.
        waitFor(() -> server.received("upload").size() == uploads + 2);
        DeclareSuccessActivity success = next(form);
        assertTrue(text(success, R.id.tv_declare_success_content).startsWith("申报成功"));
        // A null for the sent guid means the local draft was deleted once the submit succeeded.
        assertEquals(null, DeclareDaoHelper.getInstance().queryDeclareBean(sent.getAsJsonObject("DeclarationAnimal").get("DeclarationGuid").getAsString()));
        tap(success, R.id.tv_declare_success_ok);
        back(form, success);
        // Confirming success opens the records screen; the new record is the first row of its
        // first tab, with its time shown as yyyy-MM-dd HH:mm:ss.
        DeclareRecordActivity records = next(form);
        RecyclerView list = records.declareRecordOneFragment.getView().findViewById(R.id.rv_declare_record);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("赵刚", ((DeclareRecordAdapter) list.getAdapter()).recordList.get(0).getDeclarationAnimal().getOwnerName());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_item_declare_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /** 产地, 乡镇, 动物种类 and 用途 picked on the form, then 养殖场户 opened. */
    private static Activity farmerList(AddDeclareActivity form) {
        tap(form, R.id.et_declare_come);
        pick(0, 0, 0);
        tap(form, R.id.et_declare_town);
        pick(0);
        tap(form, R.id.et_declare_dwzl);
        pick(0, 0, 0);
        tap(form, R.id.et_declare_yt);
        // The same picks as the first test except 用途, which takes its second entry; no destination
        // is set.
        pick(1);
        tap(form, R.id.et_declare_farmer);
        return next(form);
    }

    @Test
    public void farmersAreRemovedByALongPressAndTheFormFollows() throws Exception {
        AddDeclareActivity form = newDeclarationWithOwner(openDeclare());
        Activity farmers = farmerList(form);
        addFarmer(farmers, 0, "30", "112011400000201");
        sign(farmers);
        addFarmer(farmers, 1, "20", "112011400000202");
        sign(farmers);
        // Row 1 is the second farmer, amount 20 with one mark; removing it leaves the first, so
        // the stored ear marks fall from 2 to 1 and the form's total goes back to 30.
        removeFarmer(farmers, 1);
        assertEquals(1, ((ListView) farmers.findViewById(R.id.lv_farmer)).getAdapter().getCount());
        assertEquals(1, EarmarkDaoHelper.getInstance().queryEarmarkBeanList(form.declarationGuid).size());
        farmers.finish();
        back(form, farmers);
        assertEquals("1户", text(form, R.id.et_declare_farmer));
        assertEquals("30", text(form, R.id.et_declare_number));
        // While any farmer remains, 产地 does not open and a toast asks for the farmers to be
        // removed first.
        tap(form, R.id.et_declare_come);
        assertEquals("请先删除养殖场户，再重新选择", ShadowToast.getTextOfLatestToast());

        tap(form, R.id.et_declare_farmer);
        farmers = next(form);
        removeFarmer(farmers, 0);
        farmers.finish();
        back(form, farmers);
        // With the last farmer gone no ear marks stay stored under the declaration's guid, and 产地
        // opens again; pick(0, 0, 1) takes the second entry of the last level.
        assertEquals(0, EarmarkDaoHelper.getInstance().queryEarmarkBeanList(form.declarationGuid).size());
        tap(form, R.id.et_declare_come);
        pick(0, 0, 1);
        assertEquals("天津市市辖区北辰区", text(form, R.id.et_declare_come));
    }

    @Test
    public void aTypedEarMarkThatIsNot15DigitsIsNamedAndTheEntryStaysOpen() throws Exception {
        Activity farmers = farmerList(newDeclarationWithOwner(openDeclare()));
        // The second mark holds a letter, so it is named in the toast and the dialog stays open
        // for a correction.
        AlertDialog entry = addFarmer(farmers, 0, "30", "112011400000201\n11201140000A601");
        assertEquals("耳标号11201140000A601不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isShowing());
        ((EditText) entry.findViewById(R.id.et_farmer_earmark)).setText("12345");
        // A 5-digit mark is rejected the same way.
        entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("耳标号12345不正确", ShadowToast.getTextOfLatestToast());
        // No signature screen was started, which the earlier tests show follows only an accepted
        // entry.
        assertEquals(null, shadowOf(farmers).getNextStartedActivity());
    }

    @Test
    public void aMissingFieldIsNamedAndNothingIsSent() throws Exception {
        AddDeclareActivity form = newDeclarationWithOwner(openDeclare());
        // Only the owner is filled; the first missing field reported is 产地, and the server's
        // AddDeclaration count stays at the baseline.
        int submits = server.received("AddDeclaration").size();
        ((CheckBox) form.findViewById(R.id.cb_declare)).setChecked(true);
        Thread.sleep(800); // the submit button ignores a second tap within 800 ms
        tap(form, R.id.tv_declare_commit);
        assertEquals("请选择产地", ShadowToast.getTextOfLatestToast());
        assertEquals(submits, server.received("AddDeclaration").size());
    }

    /** The records screen, with the list of the given tab once it has loaded. */
    private RecyclerView recordTab(DeclareRecordActivity records, int tab) {
        ((TabLayout) records.findViewById(R.id.tab_declare_record)).getTabAt(tab).select();
        waitFor(() -> true);
        // Tab 0 uses declareRecordOneFragment and any other index the second fragment.
        RecyclerView list = (tab == 0 ? records.declareRecordOneFragment : records.declareRecordTwoFragment).getView().findViewById(R.id.rv_declare_record);
        // A tab whose list stays empty never meets this condition.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void aRejectedRecordShowsWhyAndCanBeCopiedOrDeclaredAgain() throws Exception {
        DeclareRecordLocalActivity local = openDeclare();
        tap(local, R.id.tv_declare_records);
        DeclareRecordActivity records = next(local);
        RecyclerView list = recordTab(records, 0);
        List<DeclareRecordResult.MyModelBean> rows = ((DeclareRecordAdapter) list.getAdapter()).recordList;
        int rejected = 0;
        // The loop takes the first row with status 3; the tags tapped below treat it as the
        // rejected record.
        while (rows.get(rejected).getDeclarationAnimal().getStatus() != 3) {
            rejected++;
        }
        tapTag(tags(list, rejected), "查看驳回原因");
        assertEquals("耳标号与养殖档案不符，请核对后重新申报", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // 复制 starts the form with the fromCopy extra and a fresh guid, not the seed's, while owner
        // and species carry over.
        tapTag(tags(list, rejected), "复制");
        AddDeclareActivity copy = next(records);
        assertTrue(copy.getIntent().getBooleanExtra("fromCopy", false));
        assertNotEquals("seed-declaration-13", copy.declarationGuid);
        assertEquals("天津宏达畜牧有限公司", text(copy, R.id.et_declare_huozhu));
        assertEquals("商品猪", text(copy, R.id.et_declare_dwzl));

        // 重新申报 keeps farmers and destination type and stores a local draft whose DeclarationID is
        // 0; both ear marks are copied under the new form's farmer-link guid rather than the
        // seed's.
        tapTag(tags(list, rejected), "重新申报");
        AddDeclareActivity again = next(records);
        assertEquals("1户", text(again, R.id.et_declare_farmer));
        assertEquals("屠宰场", text(again, R.id.tv_declare_cslx_2));
        assertEquals(0, (int) DeclareDaoHelper.getInstance().queryDeclareBean(again.declarationGuid).getDeclarationID());
        List<EarmarkBean> earmarks = EarmarkDaoHelper.getInstance().queryEarmarkBeanList(again.declarationGuid);
        assertEquals(2, earmarks.size());
        assertEquals(again.farmerList.get(0).getDeclarationAndFarmerGuid(), earmarks.get(0).getDeclarationAndFarmerGuid());
        assertNotEquals("seed-farmer-13", earmarks.get(0).getDeclarationAndFarmerGuid());
    }

    @Test
    public void theRecordTabsPageThroughTheServersRecords() throws Exception {
        DeclareRecordLocalActivity local = openDeclare();
        tap(local, R.id.tv_declare_records);
        DeclareRecordActivity records = next(local);
        RecyclerView list = recordTab(records, 1);
        // The first page holds 10 rows; scrolling to the last one and dragging 300 pixels upward
        // on the refresh layout asks for more.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        waitFor(() -> true);
        View refresh = records.declareRecordTwoFragment.getView().findViewById(R.id.smart_declare_record);
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        // One more row arrives, the 11th, and the newest list request asked for page 2.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        List<JsonElement> asked = server.received("GetDeclarationList");
        assertEquals(2, asked.get(asked.size() - 1).getAsJsonObject().getAsJsonObject("myModel").get("pageNumber").getAsInt());
        assertEquals("已出证", ((DeclareRecordAdapter) list.getAdapter()).recordList.get(10).getDeclarationAnimal().getStatusName());
        // Switching back to the first tab still loads its own list.
        assertTrue(recordTab(records, 0).getAdapter().getItemCount() > 0);
    }

    /** 检疫拍照 on the seeded 已受理 record, once the stored photos have loaded. */
    private static AddDeclareAcceptPicActivity openPhotos(DeclareRecordActivity records, RecyclerView list) {
        tapTag(tags(list, accepted(list)), "检疫拍照");
        AddDeclareAcceptPicActivity photos = next(records);
        // The newest dialog is the loading dialog for the stored photos; once it closes, photoUrls
        // holds them.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return photos;
    }

    /** Takes photos with the add tile until the screen shows this many. */
    private static void takePhotos(AddDeclareAcceptPicActivity photos, int count) throws Exception {
        // The add tile sits after the existing photos, at index size: with 1 photo it is row 1;
        // taken is fixed before capture so the wait has a final target.
        while (photos.photoUrls.size() < count) {
            int taken = photos.photoUrls.size() + 1;
            capture(photos, row(photos.findViewById(R.id.lv_file_list), taken - 1));
            waitFor(() -> photos.photoUrls.size() == taken);
        }
    }

    @Test
    public void sitePhotosAreTakenRemovedAndSavedUpToTheirMaximum() throws Exception {
        DeclareRecordActivity records = records();
        RecyclerView list = recordTab(records, 0);
        AddDeclareAcceptPicActivity photos = openPhotos(records, list);
        assertEquals("现场检疫照片", text(photos, R.id.toolbar_title));
        assertEquals(0, photos.photoUrls.size());
        // Two photos taken and saved cause two uploads, and the saved list holds both with paths
        // on the test server.
        takePhotos(photos, 2);
        int uploads = server.received("upload").size();
        Thread.sleep(800); // the save button ignores a second tap within 800 ms
        tap(photos, R.id.toolbar_right);
        waitFor(photos::isFinishing);
        assertEquals(uploads + 2, server.received("upload").size());
        JsonArray saved = last("UpdateSiteQuarantinePhotos").getAsJsonArray("Photos");
        assertEquals(2, saved.size());
        assertTrue(saved.get(0).getAsJsonObject().get("ImagePath").getAsString().startsWith("http://127.0.0.1:" + server.port() + "/"));

        // Reopening shows the saved paths; tapping photo 0 asks to delete it, and confirming
        // leaves one.
        AddDeclareAcceptPicActivity again = openPhotos(records, list);
        assertEquals(saved.get(1).getAsJsonObject().get("ImagePath").getAsString(), again.photoUrls.get(1));
        row(again.findViewById(R.id.lv_file_list), 0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> again.photoUrls.size() == 1);
        Thread.sleep(800); // the save button ignores a second tap within 800 ms
        tap(again, R.id.toolbar_right);
        waitFor(again::isFinishing);
        // Saving again uploads nothing new, and the one photo sent is exactly the second one saved
        // before.
        assertEquals(uploads + 2, server.received("upload").size());
        assertEquals(saved.get(1), last("UpdateSiteQuarantinePhotos").getAsJsonArray("Photos").get(0));

        AddDeclareAcceptPicActivity third = openPhotos(records, list);
        assertEquals(1, third.photoUrls.size());
        // With 5 photos in rows 0 to 4, row 5 is the add tile, and tapping it only shows the limit
        // toast.
        takePhotos(third, 5);
        row(third.findViewById(R.id.lv_file_list), 5).performClick();
        assertEquals("最多5张照片", ShadowToast.getTextOfLatestToast());
    }

    private static JsonObject last(String method) {
        // Takes the newest body recorded for the method; its myModel object holds the arguments.
        List<JsonElement> bodies = server.received(method);
        return bodies.get(bodies.size() - 1).getAsJsonObject().getAsJsonObject("myModel");
    }

    @Test
    public void acceptanceDetailsShowWhatTheServerHolds() throws Exception {
        DeclareRecordActivity records = records();
        RecyclerView list = recordTab(records, 0);
        tapTag(tags(list, accepted(list)), "受理详情");
        ShouLiDetailActivity detail = next(records);
        // The fields fill in from the server reply, so the wait is on one of them having text.
        waitFor(() -> text(detail, R.id.tv_shouli_jbr).length() > 0);
        assertEquals("临床检查未见异常，准予受理", text(detail, R.id.tv_shouli_title));
        assertEquals("2026-11-15 10:20:00", text(detail, R.id.tv_shouli_date));
        assertEquals("张伟", text(detail, R.id.tv_shouli_sbr));
        assertEquals("刘洋", text(detail, R.id.tv_shouli_jbr));
        assertEquals("13700000001", text(detail, R.id.tv_shouli_phone));
    }

    @Test
    public void theDeclarationPageShowsARecordByIdAndADraftByPost() throws Exception {
        DeclareRecordActivity records = records();
        RecyclerView list = recordTab(records, 0);
        tapTag(tags(list, accepted(list)), "申报详情");
        YLWebViewActivity detail = next(records);
        String url = shadowOf(detail.webView).getLastLoadedUrl();
        // A server record is loaded by GET with its DeclarationID in the query.
        assertEquals("http://127.0.0.1:" + server.port() + "/H5/DeclarationH5Detail?DeclarationID=14", url);
        String html = page(url, null);
        assertTrue(html, html.contains("SB00000014") && html.contains("武清区兴旺养殖场 30") && html.contains("112011500000101"));
        // The page may never load mixed HTTP content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, detail.webView.getSettings().getMixedContentMode());
        // A link in the page is loaded once, by the client itself.
        String link = "http://127.0.0.1:" + server.port() + "/H5/DeclarationH5Detail?DeclarationID=13";
        // shouldOverrideUrlLoading returns true, so the WebView does not load the link itself,
        // while the client has loaded it, as the last loaded URL shows.
        assertTrue(shadowOf(detail.webView).getWebViewClient().shouldOverrideUrlLoading(detail.webView, link));
        assertEquals(link, shadowOf(detail.webView).getLastLoadedUrl());

        // A copy of the record becomes a local draft; its 申报详情 posts the draft instead of loading
        // a URL, so no URL is loaded and postData starts with DeclarationJson= and a URL-encoded
        // brace (%7B).
        tapTag(tags(list, accepted(list)), "复制");
        String guid = ((AddDeclareActivity) next(records)).declarationGuid;
        DeclareRecordLocalActivity local = Robolectric.buildActivity(DeclareRecordLocalActivity.class).setup().get();
        tapTag(tags(local.findViewById(R.id.rv_declare_local), 0), "申报详情");
        YLWebViewActivity draft = next(local);
        assertEquals(null, shadowOf(draft.webView).getLastLoadedUrl());
        assertTrue(draft.postData, draft.postData.startsWith("DeclarationJson=%7B") && Uri.decode(draft.postData).contains(guid));
        // The served page for the posted draft holds the draft's guid and its owner.
        html = page(draft.url, draft.postData);
        assertTrue(html, html.contains(guid) && html.contains("赵刚"));
    }

    @Test
    public void aRecordsFarmersShowTheirEarMarksGroupedAndTheirPhotos() throws Exception {
        DeclareRecordActivity records = records();
        RecyclerView list = recordTab(records, 0);
        TextView farmersRow = row(list, accepted(list)).findViewById(R.id.tv_item_declare_farmer);
        // Record 14 has two farmers; the first row shows its farm and amount joined by a
        // full-width space.
        assertEquals("养殖户 2户", farmersRow.getText().toString());
        farmersRow.performClick();
        DeclareFarmActivity farmers = next(records);
        RecyclerView rows = farmers.findViewById(R.id.rv_declare_farm);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("武清区兴旺养殖场　30", ((TextView) row(rows, 0).findViewById(R.id.tv_item_farmer_name)).getText().toString());

        row(rows, 0).findViewById(R.id.tv_item_farmer_earmark).performClick();
        DeclareEarmarkActivity earmarks = next(farmers);
        // Ear marks are grouped by their first 12 digits, with the last three as children:
        // 112011500000101 from the record page is child 101 of group 112011500000.
        ExpandableListAdapter groups = earmarks.expandableListView.getExpandableListAdapter();
        assertEquals(2, groups.getGroupCount());
        assertEquals("112011400000", groups.getGroup(0));
        assertEquals("112011500000", groups.getGroup(1));
        assertEquals("241", ((OneCodeBean) groups.getChild(0, 1)).CodeInfo);
        assertEquals("101", ((OneCodeBean) groups.getChild(1, 0)).CodeInfo);

        row(rows, 0).findViewById(R.id.tv_item_farmer_file_pre).performClick();
        FarmerFileListActivity files = next(farmers);
        // The first farmer's photo screen titles itself with the count, and the first image loads
        // asynchronously, so its drawable is waited for.
        assertEquals("照片 2张", text(files, R.id.toolbar_title));
        assertEquals(2, ((RecyclerView) files.findViewById(R.id.lv_file_list)).getAdapter().getItemCount());
        ImageView photo = row(files.findViewById(R.id.lv_file_list), 0).findViewById(R.id.iv_item_image);
        waitFor(() -> photo.getDrawable() != null);
    }
}

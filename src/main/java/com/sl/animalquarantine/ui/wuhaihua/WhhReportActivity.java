/*
 * Collects one dead-animal report and sends it through ApiRetrofit, with the farm, policy and feed
 * record chosen from lists loaded at start. initData requests the animal types from HttpUtil and
 * shows a loading dialog. If no farm id is cached, it first looks the farm up by the cached
 * unified code; otherwise onFarmIdSaved runs at once. All pickers share one PopupWindow whose
 * adapter and listener are replaced each time it opens. Submitting checks the two required fields,
 * uploads the photos in list order and then sends everything as one JSON body; several static
 * helpers here are reused by WhhShenBaoFragment.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.FpdRecordBean;
import com.sl.animalquarantine.bean.request.GetFpdFeedRecordListRequest;
import com.sl.animalquarantine.bean.result.AnimalTypeBean;
import com.sl.animalquarantine.bean.result.BaoDanListBean;
import com.sl.animalquarantine.qiniu.QiniuUploader;
import com.sl.animalquarantine.qiniu.UploadKeyUtil;
import com.sl.animalquarantine.util.HttpUtil;
import com.sl.animalquarantine.util.PhotoFileHelper;
import com.sl.animalquarantine.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 无害化申报: reports dead animals for harmless disposal, with or without insurance. The farm is
 * looked up by the stored unified code (FarmInfoCallback), then its policies (InsuranceListCallback)
 * and feed records (FeedRecordCallback) load; the animal types come through HttpUtil
 * (AnimalTypeCallback). Submitting uploads the photos one by one (ImageUploadCallback), then
 * ReportHandler posts the report (ReportResultCallback). toolbar_right opens 病死畜申报受理.
 */
public class WhhReportActivity extends BaseActivity {

    TextView etWuSiyang, etWuDwzl, etWuJg, tvWuBaodan, tvBaoaoTip, tvWhhImages;
    EditText etWuBaodanhao, etWuNum;
    View ivWuhaihuaDrop, llWuIv, llWu;
    ListView popupListView;
    PopupWindow popupWindow;
    List<AnimalTypeBean.DataBean> animalTypeList = new ArrayList<>();
    /**
     * Unlike the other lists, this one starts null and is never assigned in this class.
     */
    List<BaoDanListBean.DataBean> insuranceList;
    /**
     * The policies of the chosen animal type.
     */
    final List<BaoDanListBean.DataBean> filteredInsuranceList = new ArrayList<>();
    List<FpdRecordBean.DataBean> feedRecordList = new ArrayList<>();
    /**
     * Set by the pickers and callbacks and read only by postData; none has a default, so any value
     * not yet chosen goes into the report map as null.
     */
    String farmId, insuranceCode, formDataId, transferSn, insurType, animalType, feedRecordId;
    /**
     * Never assigned in this class, so it is sent as Quantity 0 unless set from outside, next to
     * the typed Amount.
     */
    int quantity;
    List<String> imageList = new ArrayList<>();
    /**
     * Filled by the upload chain; submit resets it to "" so keys from an earlier attempt are not
     * sent again.
     */
    String imageKeys = "";
    Handler handler = new ReportHandler(this);
    /**
     * The file of the latest camera request; onActivityResult adds this path, so each capture must
     * finish before the next tap replaces it.
     */
    File photoFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_whh_report;
    }

    @Override
    public void initView() {
        etWuSiyang = findViewById(R.id.et_wu_siyang);
        etWuDwzl = findViewById(R.id.et_wu_dwzl);
        etWuJg = findViewById(R.id.et_wu_jg);
        tvWuBaodan = findViewById(R.id.tv_wu_baodan);
        tvBaoaoTip = findViewById(R.id.tv_baoao_tip);
        tvWhhImages = findViewById(R.id.tv_whh_images);
        etWuBaodanhao = findViewById(R.id.et_wu_baodanhao);
        etWuNum = findViewById(R.id.et_wu_num);
        ivWuhaihuaDrop = findViewById(R.id.iv_wuhaihua_drop);
        llWuIv = findViewById(R.id.ll_wu_iv);
        llWu = findViewById(R.id.ll_wu);
        // One ListView inside one PopupWindow serves every picker; showPopup swaps in the items
        // and the click listener each time.
        popupWindow = popup(popupListView = new ListView(this));
        // The photo counter starts at 0 and is updated after each successful capture.
        tvWhhImages.setText(getString(R.string.whh_images, 0));
        ((TextView) findViewById(R.id.toolbar_right)).setText(R.string.whh_accept);
    }

    @Override
    public void initData() {
        // The animal-type request is independent of the loading dialog shown next, and its own
        // callback handles the answer.
        HttpUtil.get("GetAnimalTypeList", Collections.emptyMap(), new AnimalTypeCallback(this));
        showLoading("加载中...");
        // An empty cached FARMID means the farm must first be found by the cached UnifiedCode,
        // which is sent even if it is empty.
        if (TextUtils.isEmpty(CacheStore.getString("FARMID", ""))) {
            ApiRetrofit.getInstance().getAPI2().GetFarmInfoByUnifiedCode(CacheStore.getString("UnifiedCode", ""))
                    .enqueue(new FarmInfoCallback(this));
        } else {
            onFarmIdSaved();
        }
    }

    /**
     * The farm is known: its policies and feed records load, and their answers end the dialog.
     */
    void onFarmIdSaved() {
        // The id is read back from the cache rather than passed in, so any caller must store
        // FARMID before calling this.
        farmId = CacheStore.getString("FARMID", "");
        ApiRetrofit.getInstance().getAPI2().GetInsuranceList(farmId).enqueue(new InsuranceListCallback(this));
        // Both requests go out together, so their callbacks may run in either order.
        ApiRetrofit.getInstance().getAPI2().GetFpdFeedRecordList(gson.toJson(new GetFpdFeedRecordListRequest(farmId, "", "", "", 100, 1)))
                .enqueue(new FeedRecordCallback(this));
    }

    @Override
    public void initListener() {
        RadioGroup mode = findViewById(R.id.rg_wuhaihua);
        mode.setOnCheckedChangeListener(new ReportTypeCheckListener(this));
        // Checking the no-insurance button after the listener is attached makes
        // ReportTypeCheckListener see the starting mode, unless the layout already has that button
        // checked.
        mode.check(R.id.rb_wuhaihua_no);
        // Popup positions follow animalTypeList order, so a clicked position also indexes that
        // list.
        etWuDwzl.setOnClickListener(v -> showPopup(v, Stream.of(animalTypeList).map(AnimalTypeBean.DataBean::getName).toList(), new ReportAnimalTypeListener(this)));
        etWuJg.setOnClickListener(v -> showPopup(v, Arrays.asList(getResources().getStringArray(R.array.whh_units)), new ReportUnitListener(this)));
        View.OnClickListener policies = v -> {
            // While the field is focusable the user types the number and postData sends that text;
            // otherwise the number is picked here and postData sends insuranceCode.
            if (!etWuBaodanhao.isFocusable()) {
                showPopup(etWuBaodanhao, Stream.of(filteredInsuranceList).map(b -> code(b.getInsuranceCode())).toList(), new InsuranceItemClickListener(this));
            }
        };
        etWuBaodanhao.setOnClickListener(policies);
        ivWuhaihuaDrop.setOnClickListener(policies);
        // Feed records are labelled by their insurance code ("--" when empty), so several records
        // can show the same label.
        etWuSiyang.setOnClickListener(v -> showPopup(v, Stream.of(feedRecordList).map(r -> code(r.getInsurancecode())).toList(), new FeedRecordItemClickListener(this)));
        // A new file is created and stored in photoFile before the camera starts; request code 1
        // routes the result back to onActivityResult.
        tvWhhImages.setOnClickListener(v -> startActivityForResult(capture(this, photoFile = PhotoFileHelper.createImageFile(this)), 1));
        findViewById(R.id.bt_whh_submit).setOnClickListener(v -> submit());
        findViewById(R.id.toolbar_right).setOnClickListener(v -> openActivity(WuHaiHuaShenBaoActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture adds its path; after a cancel, the file created for that
        // request is simply not listed.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            imageList.add(photoFile.getAbsolutePath());
            tvWhhImages.setText(getString(R.string.whh_images, imageList.size()));
        }
    }

    /**
     * The popup list that the pickers share.
     */
    static PopupWindow popup(ListView list) {
        // The popup is focusable, so it takes input while open, and its height wraps the list
        // rows.
        PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return popup;
    }

    /**
     * Static so the fragment can share it; the adapter is rebuilt on every call, so the items
     * match the source list at the moment the popup opens.
     */
    static void showPopup(PopupWindow popup, ListView list, View anchor, List<String> items, AdapterView.OnItemClickListener listener) {
        list.setAdapter(new ArrayAdapter<>(anchor.getContext(), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(listener);
        popup.showAsDropDown(anchor);
    }

    private void showPopup(View anchor, List<String> items, AdapterView.OnItemClickListener listener) {
        showPopup(popupWindow, popupListView, anchor, items, listener);
    }

    /**
     * A policy number as the fields show it: "--" for none.
     */
    static String code(String code) {
        // Null or empty gives "--"; for example, "A12" stays "A12".
        return TextUtils.isEmpty(code) ? "--" : code;
    }

    /**
     * The camera, asked to write its photo into file.
     */
    static Intent capture(Context context, File file) {
        // The file is exposed through the app's FileProvider authority with write permission, so
        // the camera app can write into it; with EXTRA_OUTPUT the result intent need not carry the
        // image, so callers keep the file themselves.
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.sl.animalquarantine.fileprovider", file));
    }

    /**
     * Poultry may be counted in fractions (by weight).
     */
    void setInputFilter(EditText editText) {
        // Accepts digits and a decimal point, for example 2.5, but no minus sign.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * The animal type and the amount must be given; the first one missing is named.
     */
    static boolean filledIn(TextView animalType, TextView amount) {
        // The animal type is checked first, so when both fields are empty only "请选择动物种类" is shown.
        String missing = TextUtils.isEmpty(animalType.getText()) ? "请选择动物种类" : TextUtils.isEmpty(amount.getText()) ? "请输入数量" : null;
        if (missing != null) {
            ToastUtil.showToast(missing);
        }
        return missing == null;
    }

    private void submit() {
        if (!filledIn(etWuDwzl, etWuNum)) {
            return;
        }
        showLoading("提交中...");
        // Cleared before every attempt so that keys from a failed earlier upload do not reach this
        // report.
        imageKeys = "";
        // With no photos the report is posted at once with an empty ImageKeys; otherwise the
        // upload starts at index 0.
        if (imageList.isEmpty()) {
            postData(this, imageKeys);
        } else {
            uploadImage(this, 0);
        }
    }

    static void uploadImage(WhhReportActivity activity, int i) {
        // Each call uploads one path under a new key, and the callback carries index i so it knows
        // which photo finished.
        QiniuUploader.getInstance().upload(activity.imageList.get(i), imageKey(), new ImageUploadCallback(activity, i));
    }

    static String imageKey() {
        // Keys take the form WHHImage/<date dir>/<random>.jpg; every photo gets the .jpg suffix.
        return "WHHImage/" + UploadKeyUtil.getDateDir() + "/" + UploadKeyUtil.getRandomKey() + ".jpg";
    }

    /**
     * A typed policy number (no farm known) counts as the policy.
     */
    static void postData(WhhReportActivity activity, String imageKeys) {
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("SSOUserID", activity.CacheStore.getInt("SSOUserID", 0));
        report.put("FarmId", activity.farmId);
        report.put("InsuranceCode", activity.etWuBaodanhao.isFocusable() ? activity.etWuBaodanhao.getText().toString() : activity.insuranceCode);
        report.put("FormDataId", activity.formDataId);
        report.put("TransferSn", activity.transferSn);
        report.put("FeedRecordId", activity.feedRecordId);
        // Both values are sent: Quantity is the int field, and Amount is the typed text, for
        // example "2.5".
        report.put("Quantity", activity.quantity);
        report.put("InsurType", activity.insurType);
        report.put("AnimalType", activity.animalType);
        report.put("AnimalTypeName", activity.etWuDwzl.getText().toString());
        report.put("Amount", activity.etWuNum.getText().toString());
        report.put("Unit", activity.etWuJg.getText().toString());
        report.put("ImageKeys", imageKeys);
        // The request runs asynchronously, and the loading dialog from submit stays up until
        // ReportResultCallback handles the answer.
        ApiRetrofit.getInstance().getAPI2().AddHarmlessReport(activity.gson.toJson(report)).enqueue(new ReportResultCallback(activity));
    }
}

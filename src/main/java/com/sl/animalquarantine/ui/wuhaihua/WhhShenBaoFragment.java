/*
 * Builds the same kind of report as WhhReportActivity inside a fragment, but sends it through
 * HttpUtil, with no feed record, unit, transfer number or farm lookup. initData binds the views,
 * creates the popup and requests the animal types and the cached farm's policies.
 * ShenBaoInsuranceListCallback then fills baoDanList and matchedBaoDanList on this fragment.
 * Submitting checks the same two fields, uploads imagePaths one after another, and submitShenBao
 * sends the report as one JSON parameter. Static helpers of WhhReportActivity supply the popup,
 * picker display, camera intent, policy label and upload key.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseFragment;
import com.sl.animalquarantine.bean.result.AnimalTypeBean;
import com.sl.animalquarantine.bean.result.BaoDanListBean;
import com.sl.animalquarantine.qiniu.QiniuUploader;
import com.sl.animalquarantine.util.HttpUtil;
import com.sl.animalquarantine.util.PhotoFileHelper;
import com.sl.animalquarantine.util.SpHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The report tab of 病死畜申报受理: the same report as WhhReportActivity, through HttpUtil. The
 * animal types (AnimalTypeListCallback) and the farm's policies (ShenBaoInsuranceListCallback)
 * load; submitting uploads the photos one by one (ShenBaoImageUploadCallback), then ShenBaoHandler
 * sends the report (ShenBaoSubmitCallback).
 */
public class WhhShenBaoFragment extends BaseFragment {

    EditText etWuBaodanhao, etWuNum;
    TextView etWuDwzl, tvWuBaodan, tvWhhImages;
    View ivWuhaihuaDrop, llWu;
    ListView popupListView;
    PopupWindow popupWindow;
    List<AnimalTypeBean.DataBean> animalTypeList = new ArrayList<>();
    List<BaoDanListBean.DataBean> baoDanList;
    /**
     * Final, so it is only added to or cleared, never replaced; the policy popup reads it each
     * time it opens.
     */
    final List<BaoDanListBean.DataBean> matchedBaoDanList = new ArrayList<>();
    /**
     * animalTypeId is compared as text with each policy's animal type; the other values come from
     * the listeners and are sent as they stand.
     */
    String animalTypeId, insuranceCode, formDataId, insurType;
    /**
     * Never assigned in this class, so Quantity is sent as 0 unless it is set from outside.
     */
    int qty;
    List<String> imagePaths = new ArrayList<>();
    /**
     * Cleared by submit; once the last upload's callback has appended its URL, it holds the full
     * list.
     */
    String imageUrls = "";
    Handler handler = new ShenBaoHandler(this);
    File photoFile;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_whh_shenbao;
    }

    @Override
    public void initData() {
        // initListeners reads these view fields, so it must run after initData.
        View view = getView();
        etWuBaodanhao = view.findViewById(R.id.et_wu_baodanhao);
        etWuNum = view.findViewById(R.id.et_wu_num);
        etWuDwzl = view.findViewById(R.id.et_wu_dwzl);
        tvWuBaodan = view.findViewById(R.id.tv_wu_baodan);
        tvWhhImages = view.findViewById(R.id.tv_whh_images);
        ivWuhaihuaDrop = view.findViewById(R.id.iv_wuhaihua_drop);
        llWu = view.findViewById(R.id.ll_wu);
        popupWindow = WhhReportActivity.popup(popupListView = new ListView(getActivity()));
        tvWhhImages.setText(getString(R.string.whh_images, 0));
        // Both requests go out without a loading dialog, and each answer is handled by its own
        // callback.
        HttpUtil.get("GetAnimalTypeList", Collections.emptyMap(), new AnimalTypeListCallback(this));
        // The farm id is taken straight from SpHelper; an empty cached FARMID is still sent, and
        // nothing here looks the farm up by unified code.
        HttpUtil.get("GetInsuranceList", Collections.singletonMap("farmId", SpHelper.getInstance(getActivity()).getString("FARMID", "")),
                new ShenBaoInsuranceListCallback(this));
    }

    @Override
    public void initListeners() {
        RadioGroup mode = getView().findViewById(R.id.rg_wuhaihua);
        mode.setOnCheckedChangeListener(new ShenBaoModeListener(this));
        // Checking the default mode after the listener is attached lets ShenBaoModeListener see
        // it, unless the layout already has that button checked.
        mode.check(R.id.rb_wuhaihua_no);
        etWuDwzl.setOnClickListener(v -> WhhReportActivity.showPopup(popupWindow, popupListView, v,
                Stream.of(animalTypeList).map(AnimalTypeBean.DataBean::getName).toList(), new ShenBaoAnimalTypeListener(this)));
        View.OnClickListener policies = v -> {
            // The popup opens only while the field is not focusable; submitShenBao then sends
            // insuranceCode instead of the typed text.
            if (!etWuBaodanhao.isFocusable()) {
                WhhReportActivity.showPopup(popupWindow, popupListView, etWuBaodanhao,
                        Stream.of(matchedBaoDanList).map(b -> WhhReportActivity.code(b.getInsuranceCode())).toList(), new InsuranceBillSelectListener(this));
            }
        };
        etWuBaodanhao.setOnClickListener(policies);
        ivWuhaihuaDrop.setOnClickListener(policies);
        // The fragment starts the camera itself, so the result with code 1 comes back to this
        // fragment's onActivityResult; photoFile is replaced on every tap.
        tvWhhImages.setOnClickListener(v -> startActivityForResult(WhhReportActivity.capture(getActivity(), photoFile = PhotoFileHelper.createImageFile(getActivity())), 1));
        getView().findViewById(R.id.bt_whh_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture adds nothing, and photoFile must still be the file of this request.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            imagePaths.add(photoFile.getAbsolutePath());
            tvWhhImages.setText(getString(R.string.whh_images, imagePaths.size()));
        }
    }

    /**
     * Accepts digits and a decimal point only, for example 12.5.
     */
    void setInputFilter(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    private void submit() {
        if (!WhhReportActivity.filledIn(etWuDwzl, etWuNum)) {
            return;
        }
        showLoading("提交中...");
        // Cleared before each attempt so URLs from an earlier, failed upload chain are not sent
        // again.
        imageUrls = "";
        if (imagePaths.isEmpty()) {
            // With no photos the report goes out at once with an empty ImageKeys.
            submitShenBao(imageUrls);
        } else {
            uploadImage(0);
        }
    }

    /**
     * index must lie within imagePaths; the callback moves on to index + 1 only while index is
     * below the last position.
     */
    void uploadImage(int index) {
        QiniuUploader.getInstance().upload(imagePaths.get(index), WhhReportActivity.imageKey(), new ShenBaoImageUploadCallback(this, index));
    }

    /**
     * A typed policy number (no farm known) counts as the policy.
     */
    void submitShenBao(String imageUrls) {
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("SSOUserID", SpHelper.getInstance(getActivity()).getInt("SSOUserID", 0));
        // The farm id is not kept in a field; it is read from the cache when the report is sent.
        report.put("FarmId", SpHelper.getInstance(getActivity()).getString("FARMID", ""));
        report.put("InsuranceCode", etWuBaodanhao.isFocusable() ? etWuBaodanhao.getText().toString() : insuranceCode);
        report.put("FormDataId", formDataId);
        report.put("Quantity", qty);
        report.put("InsurType", insurType);
        report.put("AnimalType", animalTypeId);
        report.put("AnimalTypeName", etWuDwzl.getText().toString());
        report.put("Amount", etWuNum.getText().toString());
        report.put("ImageKeys", imageUrls);
        // The whole report travels as one JSON string in the "report" parameter of a GET, and the
        // loading dialog stays up until ShenBaoSubmitCallback handles the answer.
        HttpUtil.get("AddHarmlessReport", Collections.singletonMap("report", new Gson().toJson(report)), new ShenBaoSubmitCallback(this));
    }
}

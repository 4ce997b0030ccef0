/*
 * Runs the form for creating or editing an animal quarantine declaration, keeping some values in
 * views and the matching ids in fields. initData fills the form either from a stored DeclareBean
 * or from CacheStore defaults, and picker dialogs and child screens change it afterwards, with
 * child results handled in onActivityResult. submitDeclare checks the fields in a fixed order and
 * writes a DeclareBean through saveDeclareLocally. It then starts a recursive upload chain (farmer
 * signatures, declaration images, farmer images) that shares the cursor farmerIndex and the
 * working list imageJsonList. submitDeclareData builds the DeclarationRequest from the DAOs,
 * writes and uploads a log file and passes the request to the presenter, and onLoadSuccess removes
 * the local draft rows when the reply reports success.
 */
package com.sl.animalquarantine.ui.declare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.base.DictionaryUtil;
import com.sl.animalquarantine.bean.CommonBean;
import com.sl.animalquarantine.bean.EnumTextArrayBean;
import com.sl.animalquarantine.bean.ImageConfig;
import com.sl.animalquarantine.bean.ImageJsonBean;
import com.sl.animalquarantine.bean.MyModelBean;
import com.sl.animalquarantine.bean.login.MyProfileAgentModelListBean;
import com.sl.animalquarantine.bean.login.MySSOUserProfileModelBean;
import com.sl.animalquarantine.bean.request.DeclarationAnimalRequest;
import com.sl.animalquarantine.bean.request.DeclarationRequest;
import com.sl.animalquarantine.bean.request.GetCertificatePointsRequest;
import com.sl.animalquarantine.bean.request.GetRegulatoryObjectRequest;
import com.sl.animalquarantine.bean.result.AddDeclareResult;
import com.sl.animalquarantine.bean.result.DestinationListResult;
import com.sl.animalquarantine.bean.result.DestinationSearchResult;
import com.sl.animalquarantine.bean.result.GetListByAgentSSOUserIDResult;
import com.sl.animalquarantine.bean.result.GgetAgencysResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.contract.AddDeclareContract;
import com.sl.animalquarantine.greendao.DeclareBean;
import com.sl.animalquarantine.greendao.EarmarkBean;
import com.sl.animalquarantine.greendao.FarmerBean;
import com.sl.animalquarantine.presenter.AddDeclarePresenter;
import com.sl.animalquarantine.qiniu.QiniuUploader;
import com.sl.animalquarantine.qiniu.UploadKeyUtil;
import com.sl.animalquarantine.ui.addfarmer.FarmerListActivity;
import com.sl.animalquarantine.ui.destination.DestinationProductAddActivity;
import com.sl.animalquarantine.ui.huozhu.AddAnimalHzActivity;
import com.sl.animalquarantine.ui.record.CarFindActivity;
import com.sl.animalquarantine.util.AnimalTypeUtil;
import com.sl.animalquarantine.util.AreaPickerDialog;
import com.sl.animalquarantine.util.DateUtil;
import com.sl.animalquarantine.util.EditTextUtils;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.LocationUtil;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.DividerItemDecoration;
import com.sl.animalquarantine.view.MyScrollView;
import com.sl.animalquarantine.view.SignActivity;
import com.zhy.autolayout.AutoLinearLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

/**
 * Acts as the AddDeclarView of AddDeclarePresenter. Reply callbacks such as getRegion,
 * onLoadSuccess and onLoadFail come back into this class, and it sends requests through the
 * presenter field that createPresenter supplies.
 */
public class AddDeclareActivity extends BaseActivity<AddDeclareContract.AddDeclarView, AddDeclarePresenter> implements AddDeclareContract.AddDeclarView {
    //region Variables
    public static int pageSize=10;   //分页数量
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.iv_declare_back_top)
    ImageView ivDeclareBackTop;
    @BindView(R.id.et_declare_huozhu)
    TextView etDeclareHuozhu;

    @BindView(R.id.et_declare_phone)
    EditText etDeclarePhone;
    @BindView(R.id.et_declare_come)
    TextView etDeclareCome;
    @BindView(R.id.et_declare_town)
    TextView etDeclareTown;
    @BindView(R.id.et_declare_number)
    EditText etDeclareNumber;
    @BindView(R.id.et_declare_farmer)
    TextView etDeclareFarmer;
    @BindView(R.id.et_declare_danwei)
    TextView etDeclareDanwei;
    @BindView(R.id.et_declare_dwzl)
    TextView etDeclareDwzl;
    @BindView(R.id.tv_declare_dddd)
    TextView tvDeclareDddd;
    @BindView(R.id.tv_declare_cslx_2)
    TextView tvDeclareCslx2;
    @BindView(R.id.et_declare_csmc)
    EditText etDeclareCsmc;
    @BindView(R.id.et_declare_csmc_2)
    TextView etDeclareCsmc2;
    @BindView(R.id.et_declare_yzfs)
    TextView etDeclareYzfs;
    @BindView(R.id.et_declare_yt)
    TextView etDeclareYt;
    @BindView(R.id.et_declare_yzgjph)
    EditText etDeclareYzgjph;
    @BindView(R.id.tv_declare_qydd)
    TextView tvDeclareQydd;
    @BindView(R.id.et_declare_cyr)
    EditText etDeclareCyr;
    @BindView(R.id.et_declare_phone2)
    EditText etDeclarePhone2;
    @BindView(R.id.et_declare_bz)
    EditText etDeclareBz;
    @BindView(R.id.et_declare_time)
    TextView etDeclareTime;
    @BindView(R.id.et_declare_xd)
    TextView etDeclareXd;
    @BindView(R.id.et_declare_price)
    EditText etDeclarePrice;
    @BindView(R.id.rv_declare_file)
    RecyclerView rvDeclareFile;
    @BindView(R.id.cb_declare)
    CheckBox cbDeclare;
    @BindView(R.id.tv_declare_commit)
    TextView tvDeclareCommit;

    @BindView(R.id.iv_line_declare)
    ImageView ivLineDeclare;
    @BindView(R.id.tv_declare_cslx)
    TextView tvDeclareCslx;
    @BindView(R.id.ll_line_declare)
    AutoLinearLayout llLineDeclare;
    @BindView(R.id.line_declare_1)
    ImageView lineDeclare1;
    @BindView(R.id.line_declare_2)
    ImageView lineDeclare2;
    @BindView(R.id.tv_declare_yzgjph)
    TextView tvDeclareYzgjph;
    @BindView(R.id.lila_vehicle_color)
    AutoLinearLayout lilaVehicleColor;
    @BindView(R.id.tv_vehicle_number_color)
    TextView tvVehicleNumberColor;
    @BindView(R.id.tv_info_base_info)
    TextView tvInfoBaseInfo;
    @BindView(R.id.img_qianming_base_info)
    ImageView imgQianmingBaseInfo;
    @BindView(R.id.tv_clear_base_info)
    TextView tvClearBaseInfo;
    @BindView(R.id.tv_chongxinbianji1_base_info)
    TextView tvChongxinbianji1BaseInfo;
    @BindView(R.id.rl1_base_info)
    RelativeLayout rl1BaseInfo;
    @BindView(R.id.scroll_declare)
    MyScrollView scrollDeclare;
    @BindView(R.id.et_declare_gua)
    EditText etDeclareGua;
    @BindView(R.id.ll_declare_gua)
    AutoLinearLayout llGua;
    @BindView(R.id.ll_declare_time)
    AutoLinearLayout llDeclareTime;    //有效期
    @BindView(R.id.ll_declare_xd)
    AutoLinearLayout llDeclareXd;    //消毒
    /**
     * Key that links the draft DeclareBean, its FarmerBean and EarmarkBean rows and the signature
     * screen. initData takes it from the intent, or makes a random UUID when the intent has none.
     */
    String declarationGuid;//申报单GUID

    private DeclareFileAdapter declareFileAdapter;
    private List<String> dateOptions = new ArrayList<>();         //有效期选项

    /**
     * Parent objects the logged-in agent may declare for, read from CacheStore in initData. The
     * owner picker shows their names in this order and uses the chosen row as the index back into
     * this list.
     */
    private List<MyProfileAgentModelListBean> agentList = new ArrayList<>();
    /**
     * Farmers stored under declarationGuid, reloaded from mFarmerDao in onResume and after request
     * 121. Its size becomes FarmerCount, and the upload chain walks it through farmerIndex.
     */
    List<FarmerBean> farmerList = new ArrayList<>();
    /**
     * Agencies from the last successful getRegion reply. Row n of the town picker is entry n here,
     * because the names list is built by walking this list in order.
     */
    private List<GgetAgencysResult.MyJsonModelBean.MyModelBean> agencyList = new ArrayList<>();
    @BindView(R.id.ll_declare_car)
    AutoLinearLayout llDeclareCar;    //车辆
    String idCardNum;

    String licenseNum;

    /**
     * Origin region. An id of 0 means not chosen. Region requests send the county id when it is
     * above 0, otherwise the city id.
     */
    private String sourceProvinceName="";
    private String sourceCityName="";
    private String sourceCountyName="";
    private int sourceProvinceId=0;
    private int sourceCityId=0;
    private int sourceCountyId=0;
    /**
     * Agency (town) chosen for the origin. Changing the origin resets it to 0 together with the
     * town text.
     */
    private int agencyId;
    private int ownerId;
    private int amountUnitType;   //货物单位
    private int effectType;    //用途
    /**
     * A value of 1 selects a registered vehicle through CarFindActivity; any other value uses the
     * typed plate field etDeclareYzgjph.
     */
    private int transportType = 1; //运载方式
    private int animalSecondType;
    private int animalThirdType;
    /**
     * Destination, filled from DestinationProductAddActivity (request 1002) or from the stored
     * draft. An endProvinceId of 0 means no destination, which keeps the disinfection row hidden.
     */
    private int endObjectId;
    private int endProvinceId;
    private int endCityId;
    private int endCountyId;
    private int endPlaceType;
    private String endAddress;
    private String endPlaceName;
    private String endCountyName;
    /**
     * Subject type kept as text. Region requests run it through Integer.parseInt, so it must hold
     * digits whenever such a request is built.
     */
    private String objType;

    /**
     * Set to 1 when the owner has no ID card number and to 0 otherwise, both on restore and when
     * an owner is picked.
     */
    int ownerCertificateType;   //证件类型
    /**
     * Jurisdiction of the chosen agency. It is stored as JSON in the draft and handed to
     * FarmerListActivity as a parcelable list.
     */
    private List<GgetAgencysResult.MyJsonModelBean.MyModelBean.JurisdictionBean> jurisdictionList = new ArrayList<>();

    /**
     * True for background region lookups, which fill the town without asking. The town click sets
     * it to false so that getRegion opens a picker instead.
     */
    private boolean isTownAutoSelect = true;

    /**
     * Draft loaded for an existing DeclarationGuid; null when a new declaration is being created.
     */
    DeclareBean oldDeclare;
    /**
     * Bean built by saveDeclareLocally. The upload chain writes the final image JSON into it, and
     * submitDeclareData serialises it into the request.
     */
    private DeclareBean newDeclare;

    /**
     * Vehicle returned by request 1. After a successful submit it is moved to the end of the
     * cached car list.
     */
    private MyModelBean selectedVehicle;   //已选择的车辆
    private int vehicleColor;     //车牌颜色
    private int vehicleId;
    /**
     * Taken from the review status of the picked vehicle, or restored from the draft.
     */
    private int vehicleStatus;     //车是否登记


    /**
     * Text log of every submission made from this screen. It is only ever appended to, so a second
     * submit also writes the earlier entries into its log file.
     */
    private String logBuffer="";
    /**
     * Image slots shown by declareFileAdapter. The adapter holds this same list, so
     * loadImageConfigs clears and refills it in place instead of assigning a new list.
     */
    List<ImageConfig> imageConfigs = new ArrayList<>();
    /**
     * JSON list of ImageJsonBean for the declaration's own images. Each request 1008 result
     * rewrites the entries of one image type.
     */
    String imageJson;
    /**
     * Shared cursor of the upload chain: a farmer position in the signature and farmer-image
     * steps, and also the advancing index in uploadDeclareImage.
     */
    int farmerIndex=0;
    /**
     * Working list for the current upload step. It is replaced whenever the chain moves between
     * declaration images and a farmer's images.
     */
    List<ImageJsonBean> imageJsonList;
    /**
     * Position in imageConfigs that is read when request 1008 returns. The returned files replace
     * every image of that slot's type.
     */
    int imageIndex;

    double longitude,latitude;
    //endregion
    final void scheduleAutoSave() {
        new android.os.Handler().post(new ActivityUpdateTask(this));
    }

     /**
      * Copies the whole form into a new DeclareBean and adds it through mDeclareDao. It first
      * stores the animal type, unit and disinfection in CacheStore so that initData can prefill
      * the next new form with them. Status is always 0 and TimeCreated is the current time.
      */
     final void saveDeclareLocally() {
        CacheStore.put("AnimalTypeName", etDeclareDwzl.getText().toString());
        CacheStore.put("UnitTypeName", etDeclareDanwei.getText().toString());
        CacheStore.put("Disinfection", etDeclareXd.getText().toString());
        CacheStore.put("UnitType", amountUnitType);
        CacheStore.put("AnimalSecondType", animalSecondType);
        CacheStore.put("AnimalThirdType", animalThirdType);

        newDeclare = new DeclareBean();
        newDeclare.setImageJson(imageJson);
        newDeclare.setDeclarationGuid(declarationGuid);
        newDeclare.setOwnerID(ownerId);
        newDeclare.setDeclaraUserName(CacheStore.get("ObjName", ""));
        newDeclare.setDeclaraUserTel(CacheStore.get("LoginName", ""));
        newDeclare.setOwnerTel(etDeclarePhone.getText().toString());
        newDeclare.setSourceProvinceRegionName(sourceProvinceName);
        newDeclare.setSourceCityRegionName(sourceCityName);
        newDeclare.setSourceCountyRegionName(sourceCountyName);
        newDeclare.setAnimalSecondType(animalSecondType);
        newDeclare.setAnimalThirdType(animalThirdType);
        // Empty text becomes 0 without reaching Integer.parseInt. The average price below gets the
        // same treatment with Double.parseDouble.
        newDeclare.setAmount(TextUtils.isEmpty(etDeclareNumber.getText().toString()) ? 0 : Integer.parseInt(etDeclareNumber.getText().toString()));
        newDeclare.setAmountUnitType(amountUnitType);
        newDeclare.setVehicleStatus(vehicleStatus);
        newDeclare.setOwnerCertificateType(ownerCertificateType);
        newDeclare.setIDCardNum(idCardNum);
        newDeclare.setLicenseNum(licenseNum);
        newDeclare.setRemarks(etDeclareGua.getText().toString());
        newDeclare.setAmountUnitName(etDeclareDanwei.getText().toString());
        newDeclare.setSourceProvinceRegionID(sourceProvinceId);
        newDeclare.setSourceCityRegionID(sourceCityId);
        newDeclare.setSourceCountyRegionID(sourceCountyId);
        newDeclare.setAgencyID(agencyId);
        newDeclare.setAgencyName(etDeclareTown.getText().toString());
        newDeclare.setVehicleID(vehicleId);
        newDeclare.setTransportType(transportType);
        newDeclare.setEffectType(effectType);
        newDeclare.setDisinfection(etDeclareXd.getText().toString());
        newDeclare.setEndObjectID(endObjectId);
        newDeclare.setEndProvinceRegionID(endProvinceId);
        newDeclare.setEndCityRegionID(endCityId);
        newDeclare.setEndCountyRegionID(endCountyId);
        newDeclare.setEndPlaceType(endPlaceType);
        newDeclare.setEndAddress(endAddress);
        newDeclare.setEndPlaceName(endPlaceName);
        newDeclare.setEndCountyRegionName(endCountyName);
        // Counts the farmerList field as it stands, which is the value loaded by the last onResume
        // or request 121.
        newDeclare.setFarmerCount(farmerList.size());
        newDeclare.setStatus(0);
        newDeclare.setAnimalTypeName(etDeclareDwzl.getText().toString());
        newDeclare.setOwnerName(etDeclareHuozhu.getText().toString());
        newDeclare.setSourceAddress("" );
        newDeclare.setCarrierName(etDeclareCyr.getText().toString());
        newDeclare.setCarrierTel(etDeclarePhone2.getText().toString());
        // The plate comes from the picked-vehicle text when transportType is 1 and from the typed
        // field otherwise, which matches the field that the transport picker makes visible.
        newDeclare.setLicensePlate(transportType == 1 ? tvDeclareYzgjph.getText().toString() : etDeclareYzgjph.getText().toString());
        newDeclare.setVehicleNumberColor(vehicleColor);
        newDeclare.setAveragePrice(TextUtils.isEmpty(etDeclarePrice.getText().toString()) ? 0 : Double.parseDouble(etDeclarePrice.getText().toString()));
        // Animal names ending in 蜂 use the bee validity table; all other names use the general
        // table. The same test is used when the period is restored and when the picker list is
        // built.
        newDeclare.setValidityPeriodType(etDeclareDwzl.getText().toString().endsWith("蜂")?DictionaryUtil.getBeeValidityPeriodType(etDeclareTime.getText().toString()):DictionaryUtil.getValidityPeriodType(etDeclareTime.getText().toString()));
        newDeclare.setUpdatedBy(CacheStore.get("SSOUserID",0));
        newDeclare.setTimeCreated(DateUtil.getCurrentTime());
        // Stored as JSON so that fillFormFromDeclare can restore the agency's jurisdiction without
        // another region request.
        newDeclare.setJurisdiction(new Gson().toJson(jurisdictionList));
        // Set to 30 when the running package name is com.sl.animalquarantine, and to 20 for any
        // other package name.
        newDeclare.setDeclarationPersonType(ToastUtil.getPackageName().equals("com.sl.animalquarantine") ? 30 : 20);
        mDeclareDao.addDeclareBean(newDeclare);
    }
    /**
     * Rebuilds imageConfigs from the cached ImageConfig list, keeping entries with IsDeleted 0 and
     * BusinessType 2 whose AnimalSecondType and EffectType each either are empty, equal "0", or
     * list the current value among comma-separated items. Example: AnimalSecondType "101,102" with
     * animalSecondType 102 splits into ["101","102"], which contains "102", so the entry is kept.
     * Text such as "101, 102" would not match 102 because of the space.
     */
    private void loadImageConfigs() {
        imageConfigs.clear();
        List<ImageConfig> imageConfigList = CacheStore.getList("ImageConfig", ImageConfig.class);
        if (imageConfigList != null && imageConfigList.size() > 0) {
            for (int i = 0; i < imageConfigList.size(); i++) {
                if (imageConfigList.get(i).getIsDeleted() == 0 && imageConfigList.get(i).getBusinessType() == 2 &&
                        (TextUtils.isEmpty(imageConfigList.get(i).getAnimalSecondType()) || Arrays.asList(imageConfigList.get(i).getAnimalSecondType().split(",")).contains("" + animalSecondType) || imageConfigList.get(i).getAnimalSecondType().equals("0")) &&
                        (TextUtils.isEmpty(imageConfigList.get(i).getEffectType()) || Arrays.asList(imageConfigList.get(i).getEffectType().split(",")).contains("" + effectType) || imageConfigList.get(i).getEffectType().equals("0"))
                        )
                    imageConfigs.add(imageConfigList.get(i));
            }
        }
        // The file list stays hidden when no slot applies. Otherwise the adapter gets the current
        // imageJson so it can show the files already chosen for each slot.
        if (imageConfigs != null && imageConfigs.size() > 0) {
            rvDeclareFile.setVisibility(View.VISIBLE);
            declareFileAdapter.setImageJson(imageJson);
            declareFileAdapter.notifyDataSetChanged();
        } else {
            rvDeclareFile.setVisibility(View.GONE);
        }
    }
    /**
     * Free-text entry for the animal type, opened when the picked entry starts with 其他. Only the
     * displayed name changes; the type ids chosen in the picker are kept.
     */
    private void showDwzlInputDialog() {        //输入动物种类对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_et, null);
        final EditText editText = dialogView.findViewById(R.id.et_dialog);
        TextView tv_dialog = dialogView.findViewById(R.id.tv_et_dialog);
        builder.setView(dialogView);
        // Asks for the keyboard through toggleKeyboard, which only acts after its 300 ms timer.
        toggleKeyboard(editText, true);
        tv_dialog.setText("提示");
        builder.setPositiveButton("确定",
                (dialog, which) -> etDeclareDwzl.setText(editText.getText().toString()));
        builder.setNegativeButton("取消",
                (dialog, which) -> {
                    toggleKeyboard(editText, false);
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    dialog.dismiss();
                });
        builder.create().show();
    }
    /**
     * Free-text entry for the disinfection method, opened from the last row of the disinfection
     * picker.
     */
    private void showDisinfectionInputDialog() {        //输入消毒对话框
        AlertDialog.Builder builder_xd = new AlertDialog.Builder(this);
        final View dialogView_xd = LayoutInflater.from(this)
                .inflate(R.layout.dialog_add_xd, null);
        final EditText editText = dialogView_xd.findViewById(R.id.et_dialog_xd);
        builder_xd.setView(dialogView_xd);
        toggleKeyboard(editText, true);
        builder_xd.setPositiveButton("确定",
                (dialog, which) -> {
                    // Empty input only sets an error on the field and changes nothing else.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        editText.setError("请输入消毒方式");
                        editText.requestFocus();
                    } else {
                        // Posted before the text is set. Because the post runs after this click
                        // handler finishes, the task still sees the new disinfection text.
                        scheduleAutoSave();
                        etDeclareXd.setText(editText.getText().toString());
                        toggleKeyboard(editText, false);
                        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        m.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                });
        builder_xd.setNegativeButton("取消",
                (dialog, which) -> {
                    toggleKeyboard(editText, false);
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    dialog.dismiss();
                });
        builder_xd.create().show();
    }
    /**
     * Restores views and id fields from oldDeclare, so initData must load oldDeclare before
     * calling this. For a copy (the fromCopy extra) the animal name is rebuilt from the stored
     * type ids, preferring the third-level name when it is not empty; otherwise the stored display
     * name is shown.
     */
    public void fillFormFromDeclare() {
        boolean fromCopy = getIntent().getBooleanExtra("fromCopy", false);
        if (fromCopy) {
            String animalName = AnimalTypeUtil.getInstance().getAnimalName(oldDeclare.getAnimalSecondType());
            String thirdName = AnimalTypeUtil.getInstance().getAnimalName(oldDeclare.getAnimalThirdType());
            animalName = !TextUtils.isEmpty(thirdName) ? thirdName : animalName;
            etDeclareDwzl.setText(animalName);
        } else {
            etDeclareDwzl.setText(oldDeclare.getAnimalTypeName());
        }
        etDeclareHuozhu.setText(oldDeclare.getOwnerName());
        etDeclarePhone.setText(oldDeclare.getOwnerTel());
        declarationGuid = oldDeclare.getDeclarationGuid();
        imageJson = oldDeclare.getImageJson();
        declareFileAdapter.setImageJson(imageJson);
        declareFileAdapter.notifyDataSetChanged();
        // Origin names are joined with no separator, for example province, city and county names
        // become one string.
        etDeclareCome.setText(oldDeclare.getSourceProvinceRegionName() + oldDeclare.getSourceCityRegionName() + oldDeclare.getSourceCountyRegionName());
        etDeclareNumber.setText(String.valueOf(oldDeclare.getAmount()));
        etDeclareDanwei.setText(DictionaryUtil.getEnumText(oldDeclare.getAmountUnitType(), 630));
        // nullToEmpty keeps missing destination parts from appearing as the text "null" in the
        // joined address.
        tvDeclareDddd.setText(EditTextUtils.nullToEmpty(oldDeclare.getEndProvinceRegionName()) + EditTextUtils.nullToEmpty(oldDeclare.getEndCityRegionName()) + EditTextUtils.nullToEmpty(oldDeclare.getEndCountyRegionName()) + EditTextUtils.nullToEmpty(oldDeclare.getEndAddress()));
        tvDeclareCslx2.setText(DictionaryUtil.getEnumText(oldDeclare.getEndPlaceType(), 670));
        etDeclareCsmc2.setText(EditTextUtils.nullToEmpty(oldDeclare.getEndCountyRegionName()) + EditTextUtils.nullToEmpty(oldDeclare.getEndPlaceName()));
        etDeclareTown.setText(oldDeclare.getAgencyName());
        etDeclareCyr.setText(oldDeclare.getCarrierName());
        etDeclareGua.setText(oldDeclare.getRemarks());
        vehicleStatus = oldDeclare.getVehicleStatus();
        etDeclarePhone2.setText(oldDeclare.getCarrierTel());
        etDeclareYzgjph.setText(oldDeclare.getLicensePlate());
        tvDeclareYzgjph.setText(oldDeclare.getLicensePlate());
        tvVehicleNumberColor.setText(DictionaryUtil.getEnumText(oldDeclare.getVehicleNumberColor(), 690));
        vehicleColor = oldDeclare.getVehicleNumberColor();
        etDeclareYzfs.setText(DictionaryUtil.getEnumText(oldDeclare.getTransportType(), 620));
        etDeclareYt.setText(DictionaryUtil.getEnumText(oldDeclare.getEffectType(), 610));
        etDeclareBz.setText(oldDeclare.getRemarks());
        // The bee table is chosen by the animal name that was just set above, so this line must
        // stay after the etDeclareDwzl.setText calls.
        etDeclareTime.setText(etDeclareDwzl.getText().toString().endsWith("蜂")?DictionaryUtil.getBeeValidityPeriodText(oldDeclare.getValidityPeriodType()):DictionaryUtil.getValidityPeriodText(oldDeclare.getValidityPeriodType()));
        etDeclareXd.setText(oldDeclare.getDisinfection());
        etDeclarePrice.setText(oldDeclare.getAveragePrice() > 0 ? oldDeclare.getAveragePrice() + "" : "");

        sourceProvinceName = oldDeclare.getSourceProvinceRegionName();
        sourceCityName = oldDeclare.getSourceCityRegionName();
        sourceCountyName = oldDeclare.getSourceCountyRegionName();
        sourceProvinceId = oldDeclare.getSourceProvinceRegionID();
        sourceCityId = oldDeclare.getSourceCityRegionID();
        sourceCountyId = oldDeclare.getSourceCountyRegionID();
        // A stored jurisdiction is reused as it is. Without one, a silent region lookup runs with
        // isTownAutoSelect true so that getRegion can find the jurisdiction again.
        if (!TextUtils.isEmpty(oldDeclare.getJurisdiction())) {
            jurisdictionList = new Gson().fromJson(oldDeclare.getJurisdiction(), new JurisdictionListTypeToken(this).getType());
        } else {
            isTownAutoSelect = true;
            // Sends the county id when it is above 0, otherwise the city id. Example: county 0 and
            // city 1301 send 1301. objType must hold digits here or parseInt throws.
            presenter.getRegionFromNet(buildRequestBody(new GetCertificatePointsRequest(CacheStore.get("ObjID", 0), sourceCountyId > 0 ? sourceCountyId : sourceCityId, Integer.parseInt(objType), 1, 0)));
        }
        idCardNum = oldDeclare.getIDCardNum();
        licenseNum = oldDeclare.getLicenseNum();
        // No ID card number means certificate type 1; any number means 0.
        ownerCertificateType = TextUtils.isEmpty(idCardNum) ? 1 : 0;

        this.ownerId = oldDeclare.getOwnerID();
        this.agencyId = oldDeclare.getAgencyID();
        this.amountUnitType = oldDeclare.getAmountUnitType();
        this.effectType = oldDeclare.getEffectType();
        this.transportType = oldDeclare.getTransportType();
        this.animalSecondType = oldDeclare.getAnimalSecondType();
        this.animalThirdType = oldDeclare.getAnimalThirdType();

        endObjectId = oldDeclare.getEndObjectID();
        endProvinceId = oldDeclare.getEndProvinceRegionID();
        endCityId = oldDeclare.getEndCityRegionID();
        endCountyId = oldDeclare.getEndCountyRegionID();
        endPlaceType = oldDeclare.getEndPlaceType();
        endAddress = oldDeclare.getEndAddress();
        endPlaceName = oldDeclare.getEndPlaceName();
        endCountyName = oldDeclare.getEndCountyRegionName();

        // The validity row is always hidden here. The disinfection row and its two divider lines
        // appear only when a destination is set in another province. Example: source 40 and end 0
        // hide them; source 40 and end 13 show them.
        llDeclareTime.setVisibility(View.GONE);
        llDeclareXd.setVisibility(sourceProvinceId != endProvinceId && endProvinceId != 0 ? View.VISIBLE : View.GONE);
        lineDeclare1.setVisibility(sourceProvinceId != endProvinceId && endProvinceId != 0 ? View.VISIBLE : View.GONE);
        lineDeclare2.setVisibility(sourceProvinceId != endProvinceId && endProvinceId != 0 ? View.VISIBLE : View.GONE);

        this.vehicleId = oldDeclare.getVehicleID();
        // Runs last because its filter reads animalSecondType and effectType, which are restored
        // just above.
        loadImageConfigs();
    }

    @Override
    public void initData() {
        super.initData();
        objType = CacheStore.get("ObjType", "");
        declarationGuid = getIntent().getStringExtra("DeclarationGuid");
        // No GUID in the intent means a new declaration with a random GUID; otherwise the stored
        // draft is loaded for editing.
        if (TextUtils.isEmpty(declarationGuid)) {
            toolbarTitle.setText(R.string.declare_add_title);
            declarationGuid = UUID.randomUUID().toString();
        } else {
            toolbarTitle.setText(R.string.declare_edit_title);
            oldDeclare = mDeclareDao.queryDeclareBean(declarationGuid);
        }
        // The adapter receives imageConfigs itself and not a copy, which is why loadImageConfigs
        // refills that list in place.
        LinearLayoutManager layoutManager = new NonScrollLinearLayoutManager(this, this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDeclareFile.setLayoutManager(layoutManager);
        rvDeclareFile.addItemDecoration(new DividerItemDecoration(0, 0, 0, 0));
        declareFileAdapter = new DeclareFileAdapter(imageConfigs, this, imageJson);
        rvDeclareFile.setAdapter(declareFileAdapter);

        agentList = CacheStore.getList("myProfileAgentModelList", MyProfileAgentModelListBean.class);
        // Edit mode also needs the stored bean to carry a GUID; otherwise the form falls back to
        // new-declaration defaults.
        if (oldDeclare != null && oldDeclare.getDeclarationGuid() != null) {
            fillFormFromDeclare();
        } else {
            try {
                // The first entry of dictionary group 620 becomes the default transport. If
                // reading it throws, for example because the list is empty, the transport is 0 and
                // its text is empty.
                transportType = DictionaryUtil.getEnumList(620).get(0).getValue();
                etDeclareYzfs.setText(DictionaryUtil.getEnumList(620).get(0).getText());
            } catch (Exception e) {
                transportType = 0;
                etDeclareYzfs.setText("");
            }

            // These CacheStore values were written by the last saveDeclareLocally, so a new form
            // starts with the previous animal type, unit and disinfection.
            etDeclareDwzl.setText(CacheStore.get("AnimalTypeName", ""));
            etDeclareDanwei.setText(CacheStore.get("UnitTypeName", ""));
            etDeclareXd.setText(CacheStore.get("Disinfection", ""));
            animalThirdType = CacheStore.get("AnimalThirdType", 0);
            animalSecondType = CacheStore.get("AnimalSecondType", 0);
            amountUnitType = CacheStore.get("UnitType", 0);

            // At this point effectType is still 0, so only slots whose EffectType is empty, "0",
            // or lists 0 pass the filter until a use is picked.
            loadImageConfigs();
            // An agent with exactly one parent object gets it selected automatically. The
            // CacheStore profile keys are overwritten with the parent's data so that later
            // requests reading ObjID and the region keys act for that parent. With several parents
            // nothing is chosen until the owner picker is used.
            if (CacheStore.get("IsAgent", 0) == 1) {
                if (agentList != null && agentList.size() == 1) {
                    etDeclareHuozhu.setText(agentList.get(0).getParentObj().getObjName());
                    etDeclarePhone.setText(agentList.get(0).getParentObj().getPhoneNum());
                    ownerId = agentList.get(0).getParentObj().getObjID();
                    objType = agentList.get(0).getParentObj().getObjType() + "";

                    MySSOUserProfileModelBean parentObj = agentList.get(0).getParentObj();

                    CacheStore.put("ObjID", parentObj.getObjID());
                    CacheStore.put("ObjName", parentObj.getObjName());
                    CacheStore.put("ProvinceRegionName", parentObj.getProvinceName());
                    CacheStore.put("ProvinceRegionID", parentObj.getProvinceID());
                    CacheStore.put("CityRegionName", parentObj.getCityName());
                    CacheStore.put("CityRegionID", parentObj.getCityID());
                    CacheStore.put("CountyRegionName", parentObj.getCountyName());
                    CacheStore.put("CountyRegionID", parentObj.getCountyID());
                    CacheStore.put("CountyCode", parentObj.getCountyCode());
                    CacheStore.put("RegisteredAddress", parentObj.getRegisteredAddress());
                    CacheStore.put("HomeAddress", parentObj.getHomeAddress());
                    CacheStore.put("TownName", parentObj.getTownName());
                    CacheStore.put("UnifiedCode", parentObj.getUnifiedCode());
                    CacheStore.put("TownID", parentObj.getTownID());
                    CacheStore.put("ReviewStatus", parentObj.getReviewStatus());
                }
            } else if (CacheStore.get("ObjType", "").equals("10") || CacheStore.get("ObjType", "").equals("20")) {
                etDeclareCome.setText(CacheStore.get("ProvinceRegionName", "") + CacheStore.get("CityRegionName", "") + CacheStore.get("CountyRegionName", ""));
                etDeclareTown.setText(CacheStore.get("AgencyName", ""));
                agencyId = CacheStore.get("AgencyID", 0);
                sourceProvinceName = CacheStore.get("ProvinceRegionName", "");
                sourceCityName = CacheStore.get("CityRegionName", "");
                sourceCountyName = CacheStore.get("CountyRegionName", "");
                sourceProvinceId = CacheStore.get("ProvinceRegionID", 0);
                sourceCityId = CacheStore.get("CityRegionID", 0);
                sourceCountyId = CacheStore.get("CountyRegionID", 0);
                presenter.getRegionFromNet(buildRequestBody(new GetCertificatePointsRequest(CacheStore.get("ObjID", 0), sourceCountyId > 0 ? sourceCountyId : sourceCityId, Integer.parseInt(objType), 1, 0)));

            }
        }
    }
    @Override
    public void initListener() {
        super.initListener();
        toolbarBack.setOnClickListener(v -> finish());

        etDeclareHuozhu.setOnClickListener(v -> {
            // Agents pick among their parent objects. Other users choose between adding a new
            // owner and selecting an existing one.
            if (CacheStore.get("IsAgent", 0) == 1) {
                List<String> strings = new ArrayList<>();
                for (MyProfileAgentModelListBean bean : agentList) {
                    strings.add(bean.getParentObj().getObjName());
                }
                AreaPickerDialog.getInstance().showPicker(AddDeclareActivity.this, etDeclareHuozhu, strings, (options1, option2, options3, v1) -> {
                    etDeclareHuozhu.setText(agentList.get(options1).getParentObj().getObjName());
                    etDeclarePhone.setText(agentList.get(options1).getParentObj().getPhoneNum());
                    ownerId = agentList.get(options1).getParentObj().getObjID();
                    objType = agentList.get(options1).getParentObj().getObjType() + "";
                    MySSOUserProfileModelBean parentObj = agentList.get(options1).getParentObj();

                    // The chosen parent replaces the cached profile before fetchRegulatoryObject
                    // runs, because that request reads ObjID and ObjType from CacheStore.
                    CacheStore.put("ObjID", parentObj.getObjID());
                    CacheStore.put("ObjName", parentObj.getObjName());
                    CacheStore.put("ProvinceRegionName", parentObj.getProvinceName());
                    CacheStore.put("ProvinceRegionID", parentObj.getProvinceID());
                    CacheStore.put("CityRegionName", parentObj.getCityName());
                    CacheStore.put("CityRegionID", parentObj.getCityID());
                    CacheStore.put("CountyRegionName", parentObj.getCountyName());
                    CacheStore.put("CountyRegionID", parentObj.getCountyID());
                    CacheStore.put("CountyCode", parentObj.getCountyCode());
                    CacheStore.put("RegisteredAddress", parentObj.getRegisteredAddress());
                    CacheStore.put("HomeAddress", parentObj.getHomeAddress());
                    CacheStore.put("TownName", parentObj.getTownName());
                    CacheStore.put("UnifiedCode", parentObj.getUnifiedCode());
                    CacheStore.put("TownID", parentObj.getTownID());
                    CacheStore.put("ReviewStatus", parentObj.getReviewStatus());
                    fetchRegulatoryObject();
                    scheduleAutoSave();
                    AreaPickerDialog.getInstance().dismiss();
                });
            } else {
                List<String> options = new ArrayList<>();
                options.add("新增货主");
                options.add("选择货主");
                AreaPickerDialog.getInstance().showPicker(AddDeclareActivity.this, etDeclareHuozhu, options, (options1, option2, options3, v1) -> {
                    // Row 0 opens AddAnimalHzActivity and any other row opens
                    // SelectRegulatoryActivity. Both use request 10, which onActivityResult
                    // handles in the same way.
                    if (options1 == 0) {
                        openActivityForResult(AddAnimalHzActivity.class, 10);
                    } else {
                        openActivityForResult(SelectRegulatoryActivity.class, 10);
                    }
                    AreaPickerDialog.getInstance().dismiss();
                });
            }
        });

        etDeclareTown.setOnClickListener(v -> {//乡镇
            // For subject types 10 and 20 a single agency is fixed, so the click does nothing once
            // exactly one agency is loaded.
            if (CacheStore.get("ObjType", "").equals("10") || CacheStore.get("ObjType", "").equals("20")) {
                if (agencyList != null && agencyList.size() == 1) {
                    return;
                }
            }
            // Needs an origin city or county. The picker itself is opened by getRegion, because
            // isTownAutoSelect is now false.
            if (sourceCityId > 0 || sourceCountyId > 0) {
                showLoading();
                isTownAutoSelect = false;
                presenter.getRegionFromNet(buildRequestBody(new GetCertificatePointsRequest(CacheStore.get("ObjID", 0), sourceCountyId > 0 ? sourceCountyId : sourceCityId, Integer.parseInt(objType), 1, 0)));
            } else {
                ToastUtil.showToast(getString(R.string.choice_start_tip));
            }
        });

        etDeclareTime.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etDeclareDwzl.getText().toString())) {
                ToastUtil.showToast(getString(R.string.choice_animal_tip));
                return;
            }
            // With the same origin and destination province there is no validity choice to make.
            // This includes both ids being 0.
            if (sourceProvinceId == endProvinceId) {

                return;
            }
            String s = etDeclareDwzl.getText().toString();
            // The option list is rebuilt on every click, because the animal name decides whether
            // the bee table or the general table applies.
            if (s.endsWith("蜂")){
                dateOptions.clear();
                for (CommonBean commonBean:DictionaryUtil.getBeeValidityPeriods()){
                    dateOptions.add(commonBean.getName());
                }
            }else {
                dateOptions.clear();
                for (CommonBean commonBean:DictionaryUtil.getValidityPeriods()){
                    dateOptions.add(commonBean.getName());
                }
            }
            AreaPickerDialog.getInstance().showPicker(AddDeclareActivity.this, etDeclareTime, dateOptions, (options1, option2, options3, v1) -> {
                etDeclareTime.setText(dateOptions.get(options1));
                scheduleAutoSave();
                AreaPickerDialog.getInstance().dismiss();
            });
        });

        tvDeclareYzgjph.setOnClickListener(v -> {//车牌号
            if (TextUtils.isEmpty(etDeclareDwzl.getText().toString())) {
                ToastUtil.showToast(getString(R.string.choice_animal_tip));
                return;
            }
            // CarFindActivity gets the animal type and transport so it can filter vehicles, and
            // returns the chosen vehicle with request code 1.
            Intent intent = new Intent(AddDeclareActivity.this, CarFindActivity.class);
            intent.putExtra("AnimalSecondType", animalSecondType);
            intent.putExtra("type", 1);
            intent.putExtra("TransportType", transportType);
            startActivityForResult(intent, 1);
        });

        etDeclareCome.setOnClickListener(v -> {//产地
            // Only subject type 30 may change the origin. Other types keep the origin taken from
            // their profile.
            if (!CacheStore.get("ObjType", "").equals("30")) {
                return;
            }
            // The origin cannot change while farmers are stored for this declaration, since they
            // were chosen for the current region and agency.
            if (mFarmerDao.queryFarmerBeanList(declarationGuid) != null
                    && mFarmerDao.queryFarmerBeanList(declarationGuid).size() > 0) {
                ToastUtil.showToast("请先删除养殖场户，再重新选择");
                AreaPickerDialog.getInstance().dismiss();
                return;
            }
            // With no origin chosen yet, the area picker starts at a fixed province name and
            // province id 40.
            AreaPickerDialog.getInstance().showAreaPicker(AddDeclareActivity.this, etDeclareCome, false, false, sourceProvinceName.equals("") ? "河北省" : sourceProvinceName, sourceCityName, sourceCountyName, "", sourceProvinceId == 0 ? 40 : sourceProvinceId, sourceCityId, sourceCountyId, 0, (provinceText, cityText, countyText, districtText, provinceCode, cityCode, countyCode, townCode) -> {
                etDeclareCome.setText(provinceText + cityText + countyText);
                sourceProvinceName = provinceText;
                sourceCityName = cityText;
                sourceCountyName = countyText;
                sourceProvinceId = provinceCode;
                sourceCityId = cityCode;
                sourceCountyId = countyCode;
                // canChoiceFarmer is stored as true only when no county was picked.
                CacheStore.put("canChoiceFarmer", countyCode == 0);
                // The agency belongs to the old region, so the town text and agencyId are cleared
                // and must be chosen again.
                etDeclareTown.setText("");
                agencyId = 0;
                scheduleAutoSave();
                AreaPickerDialog.getInstance().dismiss();
            });
        });

        etDeclareXd.setOnClickListener(v -> {//消毒
            List<String> strings = DictionaryUtil.getDisinfectionList();
            AreaPickerDialog.getInstance().showPicker(AddDeclareActivity.this, etDeclareXd, strings, (options1, option2, options3, v1) -> {
                // The last row of the disinfection list opens manual input instead of being used
                // as a value.
                if (options1 == strings.size() - 1) {
                    showDisinfectionInputDialog();
                } else {
                    etDeclareXd.setText(strings.get(options1));
                    scheduleAutoSave();
                }
                AreaPickerDialog.getInstance().dismiss();
            });
        });

        etDeclareDwzl.setOnClickListener(v -> {//动物种类

            // For types other than 30, stored farmers and earmarks for this GUID are deleted
            // before the picker opens, so they stay deleted even if nothing is picked. Type 30
            // must remove its farmers first.
            if (!CacheStore.get("ObjType", "").equals("30")) {
                mFarmerDao.deleteFarmerBeanList(declarationGuid);
                mEarmarkDao.deleteEarmarkBeanList(declarationGuid);
            } else {
                if (farmerList.size() > 0) {
                    ToastUtil.showToast("请先删除养殖户信息");
                    return;
                }
            }
            // The lambda's animalSecondType and animalThirdType parameters hide the fields of the
            // same names, so the fields are reached through AddDeclareActivity.this.
            AreaPickerDialog.getInstance().showAnimalPicker(AddDeclareActivity.this, 1, etDeclareDwzl, true, "", "", "", 0, 0, 0, (firstStr, secondStr, thirdStr, firstType, animalSecondType, animalThirdType, unitType) -> {

                // A pick without a second-level name is rejected and leaves the picker open.
                if (TextUtils.isEmpty(secondStr)) {
                    ToastUtil.showToast(getString(R.string.wrong_animal_tip));
                    return;
                }

                // Vehicle and carrier data are cleared only when the type crosses 101 in either
                // direction. Example: 102 to 101 clears them; 102 to 103 keeps them.
                if (AddDeclareActivity.this.animalSecondType != 101 && animalSecondType == 101 || AddDeclareActivity.this.animalSecondType == 101 && animalSecondType != 101) {
                    etDeclareYzgjph.setText("");
                    tvDeclareYzgjph.setText("");
                    tvVehicleNumberColor.setText("");
                    vehicleColor = 0;
                    etDeclareCyr.setText("");
                    etDeclarePhone2.setText("");
                    vehicleId = 0;
                }
                AddDeclareActivity.this.animalSecondType = animalSecondType;
                AddDeclareActivity.this.animalThirdType = animalThirdType;
                // Names starting with 其他 ask for free text; otherwise the third-level name is
                // shown, or the second-level name when the third is empty.
                if (secondStr.startsWith("其他") || thirdStr.startsWith("其他")) {
                    showDwzlInputDialog();
                } else {
                    etDeclareDwzl.setText(!TextUtils.isEmpty(thirdStr) ? thirdStr : !TextUtils.isEmpty(secondStr) ? secondStr : "");
                }
                // The image slots depend on animalSecondType, so they are filtered again after the
                // type changes. The unit then follows the unit the picker returned.
                loadImageConfigs();
                etDeclareDanwei.setText(DictionaryUtil.getEnumText(unitType, 630));
                AddDeclareActivity.this.amountUnitType = unitType;
                etDeclareDwzl.setError(null);
                scheduleAutoSave();
                AreaPickerDialog.getInstance().dismiss();
            });
        });

        etDeclareDanwei.setOnClickListener(v -> {//货物单位
            List<String> options = new ArrayList<>();
            for (EnumTextArrayBean bean : DictionaryUtil.getEnumList(630)) {
                options.add(bean.getText());
            }
            AreaPickerDialog.getInstance().showPicker(AddDeclareActivity.this, etDeclareDanwei, options, (options1, option2, options3, v1) -> {
                etDeclareDanwei.setText(options.get(options1));
                // The chosen text is mapped back to its value in group 630 with getEnumValue.
                amountUnitType = DictionaryUtil.getEnumValue(options.get(options1), 630);
                scheduleAutoSave();
                AreaPickerDialog.getInstance().dismiss();
            });
        });

        etDeclareYt.setOnClickListener(v -> {//用途
            List<String> options = new ArrayList<>();
            for (EnumTextArrayBean bean : DictionaryUtil.getEnumList(610)) {
                options.add(bean.getText());
            }
            AreaPickerDialog.getInstance().showPicker(AddDeclareActivity.this, etDeclareYt, options, (options1, option2, options3, v1) -> {
                etDeclareYt.setText(options.get(options1));
                effectType = DictionaryUtil.getEnumValue(options.get(options1), 610);
                // The use is part of the image slot filter, so the slots are rebuilt whenever it
                // changes.
                loadImageConfigs();
                scheduleAutoSave();
                AreaPickerDialog.getInstance().dismiss();
            });
        });

        etDeclareYzfs.setOnClickListener(v -> {        //运载方式
            List<String> options = new ArrayList<>();
            for (EnumTextArrayBean bean : DictionaryUtil.getEnumList(620)) {
                options.add(bean.getText());
            }
            AreaPickerDialog.getInstance().showPicker(AddDeclareActivity.this, etDeclareYzfs, options, (options1, option2, options3, v1) -> {
                // Every choice clears the vehicle, plate colour and carrier, even when the same
                // transport is chosen again.
                etDeclareYzfs.setText(options.get(options1));
                transportType = DictionaryUtil.getEnumValue(options.get(options1), 620);
                etDeclareYzgjph.setText("");
                tvDeclareYzgjph.setText("");
                tvVehicleNumberColor.setText("");
                vehicleColor = 0;
                etDeclareCyr.setText("");
                etDeclarePhone2.setText("");
                vehicleId = 0;

                // Transport 1 shows the vehicle picker, its colour row and llGua. Every other
                // transport shows only the typed plate field.
                llGua.setVisibility(transportType != 1 ? View.GONE : View.VISIBLE);

                lilaVehicleColor.setVisibility(transportType == 1 ? View.VISIBLE : View.GONE);
                tvDeclareYzgjph.setVisibility(transportType == 1 ? View.VISIBLE : View.GONE);
                etDeclareYzgjph.setVisibility(transportType == 1 ? View.GONE : View.VISIBLE);
                scheduleAutoSave();
                AreaPickerDialog.getInstance().dismiss();
            });
        });

        // The destination comes back with request 1002 and result 1001.
        tvDeclareDddd.setOnClickListener(v -> openActivityForResult(DestinationProductAddActivity.class, 1002));
        etDeclareFarmer.setOnClickListener(v -> {
            // Choosing farmers needs a town, an animal type and a use, because FarmerListActivity
            // receives the agency, the animal type, the use and the jurisdiction.
            if (!TextUtils.isEmpty(etDeclareTown.getText().toString())) {
                if (TextUtils.isEmpty(etDeclareDwzl.getText().toString())) {
                    ToastUtil.showToast(getString(R.string.choice_animal_tip));
                    return;
                }
                if (TextUtils.isEmpty(etDeclareYt.getText().toString())) {
                    ToastUtil.showToast("请先选择用途");
                    return;
                }
                Intent intent = new Intent(AddDeclareActivity.this, FarmerListActivity.class);
                intent.putExtra("declarationid", declarationGuid);
                intent.putExtra("AnimalSecondType", animalSecondType);
                intent.putExtra("AgencyID", agencyId);
                intent.putExtra("EffectType", effectType);
                intent.putExtra("townName", etDeclareTown.getText().toString());
                intent.putParcelableArrayListExtra("Jurisdiction", (ArrayList<? extends Parcelable>) jurisdictionList);
                startActivityForResult(intent, 121);
            } else {
                ToastUtil.showToast(getString(R.string.choice_town_tip));
            }
        });

        // The checkbox only changes the look of the commit button; the commit click itself checks
        // the box again.
        cbDeclare.setOnCheckedChangeListener((compoundButton, b) -> tvDeclareCommit.setBackgroundResource(b ? R.drawable.shape_corner_red_full : R.drawable.shape_corner_gray_full));

        // Both the signature area and its edit button open SignActivity for this GUID, and its
        // result returns as request 1111 with result 2222.
        rl1BaseInfo.setOnClickListener(v -> SignActivity.start(this, "" + declarationGuid));
        tvChongxinbianji1BaseInfo.setOnClickListener(v -> SignActivity.start(this, "" + declarationGuid));
        // Loads resource 0 to replace the shown signature. The visibility of the signature views
        // is left as it is.
        tvClearBaseInfo.setOnClickListener(v -> Glide.with(AddDeclareActivity.this).load(0).into(imgQianmingBaseInfo));

        declareFileAdapter.setOnItemClickListener(new ImageItemClickListener(this));

        // The back-to-top button is shown whenever the scroll view is below its top.
        scrollDeclare.setOnScrollChanged((scrollX, scrollY, oldScrollX, oldScrollY) -> ivDeclareBackTop.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE));
        ivDeclareBackTop.setOnClickListener(v -> scrollDeclare.scrollTo(0, 0));

        tvDeclareCommit.setOnClickListener(v -> {
            // Clicks are ignored until the checkbox is checked.
            if (cbDeclare.isChecked())
                submitDeclare();
        });
        // The watchers receive this activity; the amount, price and remarks fields are observed
        // while the user types.
        etDeclareNumber.addTextChangedListener(new DeclareNumberWatcher(this));
        etDeclarePrice.addTextChangedListener(new AmountWatcher(this));
        etDeclareGua.addTextChangedListener(new RemarksWatcher(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare_add;
    }

    @Override
    protected AddDeclarePresenter createPresenter() {
        return new AddDeclarePresenter(this);
    }

    @Override
    public void initLocation() {
        super.initLocation();
        // Starts location in AUTO mode and passes the result to an ActivityLocationListener that
        // holds this activity.
        LocationUtil.startLocation(this, LocationUtil.Mode.AUTO, new ActivityLocationListener(this));
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fills the destination views and end fields from the returned bean.
        if (requestCode == 1002 && resultCode == 1001) {
            DestinationListResult.MyJsonModelBean.MyModelBean bean = data.getParcelableExtra("bean");
            tvDeclareDddd.setText(bean.getProvinceName() + bean.getCityName() + bean.getCountyName() +
                    (TextUtils.isEmpty(bean.getDestinationAddress()) ? "" : bean.getDestinationAddress()));
            tvDeclareDddd.setError(null);
            tvDeclareCslx2.setText(DictionaryUtil.getEnumText(bean.getDestinationType(), 670));
            etDeclareCsmc2.setText(bean.getCountyName() + bean.getDestinationName());
            endObjectId = bean.getObjID();
            endProvinceId = bean.getDestinationProvinceID();
            endCityId = bean.getDestinationCityID();
            endCountyId = bean.getDestinationCountyID();
            endPlaceType = bean.getDestinationType();
            endAddress = bean.getDestinationAddress();
            endPlaceName = bean.getDestinationName();
            endCountyName = bean.getCountyName();
            // A destination type of 2 forces use 1 and a type of 1 forces use 2; other types keep
            // the current use.
            if (endPlaceType == 2) {
                effectType = 1;
                etDeclareYt.setText(DictionaryUtil.getEnumText(effectType, 610));
            }
            if (endPlaceType == 1) {
                effectType = 2;
                etDeclareYt.setText(DictionaryUtil.getEnumText(effectType, 610));
            }
            // The use may have changed, so the image slots are filtered again. The rows are then
            // shown with the same province rule as in fillFormFromDeclare.
            loadImageConfigs();
            llDeclareTime.setVisibility(View.GONE);
            llDeclareXd.setVisibility(sourceProvinceId != endProvinceId && endProvinceId != 0 ? View.VISIBLE : View.GONE);
            lineDeclare1.setVisibility(sourceProvinceId != endProvinceId && endProvinceId != 0 ? View.VISIBLE : View.GONE);
            lineDeclare2.setVisibility(sourceProvinceId != endProvinceId && endProvinceId != 0 ? View.VISIBLE : View.GONE);
            scheduleAutoSave();
        }
        // After choosing farmers the amount becomes the sum of their amounts. Example: farmers
        // with 30 and 20 show "2户" and an amount of 50. A sum of 0 leaves the typed amount as it
        // is.
        if (requestCode == 121 && resultCode == 121) {         //选择养殖场户
            farmerList = mFarmerDao.queryFarmerBeanList(declarationGuid);
            if (farmerList.size() > 0) {
                etDeclareFarmer.setText(farmerList.size() + "户");
                int sum = 0;
                for (int i = 0; i < farmerList.size(); i++) {
                    sum += farmerList.get(i).getAmount();
                }
                if (sum > 0) {
                    etDeclareNumber.setText(String.valueOf(sum));
                }
            } else {
                etDeclareFarmer.setText("");
                // With no farmers left, the amount falls back to the stored draft, then to the
                // last local save, and is otherwise emptied.
                if (oldDeclare != null && oldDeclare.getAmount() > 0) {
                    etDeclareNumber.setText(oldDeclare.getAmount() + "");
                } else if (newDeclare != null && newDeclare.getAmount() > 0) {
                    etDeclareNumber.setText(newDeclare.getAmount() + "");
                } else {
                    etDeclareNumber.setText("");
                }
            }
            scheduleAutoSave();
        }
        if (requestCode == 1 && resultCode == 1) {         //选择车辆
            // The picked vehicle fills the plate, plate colour, carrier name and phone, and is
            // kept in selectedVehicle for the car cache after a successful submit.
            selectedVehicle = data.getParcelableExtra("bean");
            tvDeclareYzgjph.setText(selectedVehicle.getVehicleNumber());
            tvDeclareYzgjph.setError(null);
            tvVehicleNumberColor.setText(DictionaryUtil.getEnumText(selectedVehicle.getVehicleNumberColor(), 690));
            vehicleColor = selectedVehicle.getVehicleNumberColor();
            etDeclareCyr.setText(selectedVehicle.getOwnerName());
            etDeclarePhone2.setText(selectedVehicle.getOwnerTel());
            vehicleId = selectedVehicle.getVehicleID();
            vehicleStatus = selectedVehicle.getReviewStatus();
            scheduleAutoSave();
        }
        if (requestCode == 10 && resultCode == 10) {
            // A new or selected owner also sets the ID card and licence numbers, from which the
            // certificate type follows.
            DestinationSearchResult.MyJsonModelBean.MyModelBean myModelBean = data.getParcelableExtra("bean");
            etDeclareHuozhu.setText(myModelBean.getObjName());
            etDeclarePhone.setText(myModelBean.getPhoneNum());
            ownerId = myModelBean.getObjID();
            idCardNum = myModelBean.getIDCardNum();
            licenseNum = myModelBean.getLicenseNum();
            ownerCertificateType = TextUtils.isEmpty(idCardNum) ? 1 : 0;
            scheduleAutoSave();
        }
        if (requestCode == 1111 && resultCode == 2222) {             //签名

            imgQianmingBaseInfo.setVisibility(View.VISIBLE);
            tvClearBaseInfo.setVisibility(View.VISIBLE);
            tvChongxinbianji1BaseInfo.setVisibility(View.VISIBLE);
            tvInfoBaseInfo.setVisibility(View.GONE);
            // Memory and disk caches are skipped so that a new signature saved under the same path
            // is shown and not an older cached image.
            DrawableTypeRequest<String> builder = Glide.with(this)
                    .load(data.getStringExtra("sign"));
            builder.diskCacheStrategy(DiskCacheStrategy.NONE);
            builder.skipMemoryCache(true);
            builder.into(imgQianmingBaseInfo);
            scheduleAutoSave();
        }
        if (requestCode == 1008 && resultCode == 1008) {
            // Replaces every stored image whose type matches slot imageIndex with the returned
            // files. Example: stored types [1,1,3], slot type 1 and two returned files give [3,
            // new, new]. A null or empty return simply removes that type.
            List<ImageJsonBean> images = data.getParcelableArrayListExtra("fileList");
            List<ImageJsonBean> imageJsonBeanList = new Gson().fromJson(imageJson, new AddDeclareImageListTypeToken(this).getType());
            if (imageJsonBeanList == null) {
                imageJsonBeanList = new ArrayList<>();
            }
            List<ImageJsonBean> delList = new ArrayList<>();
            if (imageJsonBeanList.size() > 0) {
                for (int i = 0; i < imageJsonBeanList.size(); i++) {
                    if (imageJsonBeanList.get(i).getImageType() == imageConfigs.get(imageIndex).getImageType()) {
                        delList.add(imageJsonBeanList.get(i));
                    }
                }
                imageJsonBeanList.removeAll(delList);
            }
            if (images != null && images.size() > 0) {
                imageJsonBeanList.addAll(images);
            }
            imageJson = new Gson().toJson(imageJsonBeanList);
            declareFileAdapter.setImageJson(imageJson);
            declareFileAdapter.notifyDataSetChanged();
            scheduleAutoSave();
        }

        // Returning from the success screen opens the record list and closes this form.
        if (requestCode == 626 && resultCode == 626) {
            openActivity(DeclareRecordActivity.class);
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDeclareDao.queryDeclareBean(declarationGuid) == null) {//  当且仅当草稿不存在，删除保存在本地的草稿关联子数据
            if (mEarmarkDao.queryEarmarkBeanList(declarationGuid) != null && mEarmarkDao.queryEarmarkBeanList(declarationGuid).size() > 0) {
                mEarmarkDao.deleteEarmarkBeanList(declarationGuid);
            }
            if (farmerList != null && farmerList.size() > 0) {
                mFarmerDao.deleteFarmerBeanList(declarationGuid);
            }
        }
    }
    @Override
    public void onLoadFail(String msg) {
        ToastUtil.showToast(msg);
        hideLoading();
    }
    @Override
    public void onLoadSuccess(ResultPublic resultPublic) {
        hideLoading();
        Logger.log(TAG, resultPublic.getEncryptionJson());
        AddDeclareResult addDeclareResult = new Gson().fromJson(resultPublic.getEncryptionJson(), AddDeclareResult.class);
        if (addDeclareResult.isIsSuccess()) {
            // The submitted vehicle is moved to the end of the per-login car cache: entries with
            // the same plate number are dropped and the vehicle is appended once.
            if (transportType == 1 && selectedVehicle != null) {
                List<MyModelBean> carList = CacheStore.getList(CacheStore.get("LoginName", "") + "car_animal", MyModelBean.class);
                List<MyModelBean> myModelBeenList = new ArrayList<>();
                for (int i = 0; i < carList.size(); i++) {
                    if (!carList.get(i).getVehicleNumber().equals(selectedVehicle.getVehicleNumber())) {
                        myModelBeenList.add(carList.get(i));
                    }
                }
                myModelBeenList.add(selectedVehicle);
                CacheStore.putList(CacheStore.get("LoginName", "") + "car_animal", myModelBeenList);
            }
            // The draft and its farmer and earmark rows are deleted only after the server reports
            // success.
            mDeclareDao.deleteDeclareBean(declarationGuid);
            mEarmarkDao.deleteEarmarkBeanList(declarationGuid);
            mFarmerDao.deleteFarmerBeanList(declarationGuid);

            Intent intent = new Intent(AddDeclareActivity.this, DeclareSuccessActivity.class);
            intent.putExtra("content", addDeclareResult.getMessage());
            // Request 626 lets onActivityResult close this form when the success screen returns.
            startActivityForResult(intent, 626);
        } else {
            ToastUtil.showToast(addDeclareResult.getMessage());
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Farmers may change in child screens, so the list is reloaded on every resume. The count
        // text is only set when at least one farmer exists.
        farmerList = mFarmerDao.queryFarmerBeanList(declarationGuid);
        if (farmerList.size() > 0) {
            etDeclareFarmer.setText(farmerList.size() + "户");
        }
    }
    @Override
    public void getFarm(ResultPublic resultPublic) {
        hideLoading();
        Logger.log(TAG, resultPublic.getEncryptionJson());

        Gson gson = new Gson();
        GetListByAgentSSOUserIDResult obj = gson.fromJson(resultPublic.getEncryptionJson(), GetListByAgentSSOUserIDResult.class);
        if (!obj.isIsSuccess()) {
            ToastUtil.showToast(obj.getMessage());
        }
    }
    @Override
    public void getRegion(ResultPublic resultPublic) {
        hideLoading();
        Gson gson = new Gson();
        Logger.log(TAG, resultPublic.getEncryptionJson());
        GgetAgencysResult agencysResult = gson.fromJson(resultPublic.getEncryptionJson(), GgetAgencysResult.class);
        if (agencysResult.isIsSuccess()) {
            if (agencysResult.getMyJsonModel().getMyModel() != null) {
                agencyList = agencysResult.getMyJsonModel().getMyModel();
            }
            if (agencyList.size() > 0) {
                List<String> strings = new ArrayList<>();
                for (GgetAgencysResult.MyJsonModelBean.MyModelBean bean : agencyList) {
                    strings.add(bean.getAgencyName());
                }
                if (strings.size() > 0) {
                    // For types 10 and 20 a single agency is filled in without asking. Several
                    // agencies are only offered when the user clicked the town.
                    if (CacheStore.get("ObjType", "").equals("10") || CacheStore.get("ObjType", "").equals("20")) {
                        if (strings.size() == 1) {
                            etDeclareTown.setText(strings.get(0));
                            agencyId = agencyList.get(0).getAgencyID();
                            jurisdictionList = agencyList.get(0).getJurisdiction();
                        } else {
                            if (!isTownAutoSelect) {
                                AreaPickerDialog.getInstance().showPicker(AddDeclareActivity.this, etDeclareTown, strings, (options1, option2, options3, v1) -> {
                                    etDeclareTown.setText(strings.get(options1));
                                    agencyId = agencyList.get(options1).getAgencyID();
                                    jurisdictionList = agencyList.get(options1).getJurisdiction();
                                    AreaPickerDialog.getInstance().dismiss();
                                    etDeclareTown.setError(null);
                                    scheduleAutoSave();
                                });
                            }
                        }
                    } else {
                        if (!isTownAutoSelect) {
                            AreaPickerDialog.getInstance().showPicker(AddDeclareActivity.this, etDeclareTown, strings, (options1, option2, options3, v1) -> {
                                // Switching to a different agency is refused while farmers are
                                // stored. Picking the agency that is already chosen is still
                                // allowed.
                                if (mFarmerDao.queryFarmerBeanList(declarationGuid) != null
                                        && mFarmerDao.queryFarmerBeanList(declarationGuid).size() > 0
                                        && agencyId != agencyList.get(options1).getAgencyID()) {
                                    ToastUtil.showToast("请先删除养殖场户，再重新选择");
                                    return;
                                }
                                etDeclareTown.setText(strings.get(options1));
                                agencyId = agencyList.get(options1).getAgencyID();
                                jurisdictionList = agencyList.get(options1).getJurisdiction();
                                AreaPickerDialog.getInstance().dismiss();
                                etDeclareTown.setError(null);
                                scheduleAutoSave();
                            });
                        } else {
                            // A silent lookup only recovers the jurisdiction of the agency whose
                            // name already sits in the town field. When no name matches,
                            // jurisdictionList keeps its value.
                            for (GgetAgencysResult.MyJsonModelBean.MyModelBean bean : agencyList) {
                                if (etDeclareTown.getText().toString().equals(bean.getAgencyName())) {
                                    jurisdictionList = bean.getJurisdiction();
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                ToastUtil.showToast(getString(R.string.no_data));
            }
        } else {
            ToastUtil.showToast(agencysResult.getMessage());
        }
    }

    /**
     * Requests the regulatory object for the cached ObjID and ObjType on the io scheduler, and
     * delivers the result on the main thread to RegulatoryObjectSubscriber.
     */
    private void fetchRegulatoryObject() {
        showLoading();
        ApiRetrofit.getInstance().GetRegulatoryObject(buildRequestBody(new GetRegulatoryObjectRequest(CacheStore.get("ObjID",0),Integer.parseInt(CacheStore.get("ObjType",""))))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegulatoryObjectSubscriber(this));
    }

    /**
     * Step of the upload chain for the declaration's own images. When i reaches the end of
     * imageJsonList, the list, now holding the uploaded entries, becomes imageJson on newDeclare
     * and the farmer-image step starts from farmer 0.
     */
    void uploadDeclareImage(int i) {
        if (i == imageJsonList.size()) {
            imageJson = gson.toJson(imageJsonList);
            newDeclare.setImageJson(imageJson);

            farmerIndex = 0;
            uploadFarmerImage(0);       //传养殖户图片
        } else {
            if (imageJsonList.size() > 0) {
                // Existing local files are uploaded under prefix 2. ImageUploadCallback receives
                // the index i and a null farmer GUID.
                if (new File(imageJsonList.get(i).getImagePath()).exists()) {
                    uploadImageToQiniu(null, imageJsonList.get(i).getImagePath(), 2, imageJsonList.get(i).getImageType(), UUID.randomUUID().toString(), i);
                } else if (imageJsonList.get(i).getImagePath().contains("/storage")) {
                    hideLoading();
                    ToastUtil.showToast("本地图片不存在");
                } else {
                    // Entries that are not local files are skipped by advancing farmerIndex, which
                    // uploadFarmerSign set to 0 before this pass, and recursing with it.
                    farmerIndex += 1;
                    uploadDeclareImage(farmerIndex);
                }
            } else {
                // An empty declaration list goes straight to the first farmer's images.
                farmerIndex = 0;
                imageJsonList = new Gson().fromJson(farmerList.get(farmerIndex).getImageJson(), new AddDeclareImageListTypeToken(AddDeclareActivity.this).getType());
                uploadFarmerImage(0);
            }
        }
    }
    /**
     * First step of the upload chain: uploads farmerList[farmerIndex]'s signature and hands the
     * result to FarmerSignUploadCallback. Once farmerIndex equals the farmer count, the chain
     * moves on to the declaration images, or to the farmer images when the declaration has none.
     */
    final  void uploadFarmerSign() {
        if (farmerIndex == farmerList.size()) {
            Log.i(TAG, "" +imageJson);
            farmerIndex = 0;
            imageJsonList = new Gson().fromJson(imageJson, new AddDeclareImageListTypeToken(this).getType());
            if (imageJsonList != null && imageJsonList.size() > 0) {
                uploadDeclareImage(farmerIndex);
            } else {
                farmerIndex = 0;
                imageJsonList = new Gson().fromJson(farmerList.get(farmerIndex).getImageJson(), new AddDeclareImageListTypeToken(this).getType());
                uploadFarmerImage(0);       //传养殖户图片
            }
        } else {
            List<String> signPath = new ArrayList<>();
            // Signatures must be present. A path starting with /storage must also exist on disk;
            // any other value is treated as already uploaded and skipped by recursing with the
            // next farmer.
            if (farmerIndex != -1) {
                if (TextUtils.isEmpty(farmerList.get(farmerIndex).getFarmerSign())){
                    ToastUtil.showToast("图片上传失败：场户签名未找到");
                    hideLoading();
                    return;
                }else  if (farmerList.get(farmerIndex).getFarmerSign().startsWith("/storage")) {
                    if (!new File(farmerList.get(farmerIndex).getFarmerSign()).exists()) {
                        ToastUtil.showToast("图片上传失败：场户签名未找到");
                        hideLoading();
                        return;
                    }
                } else {
                    farmerIndex++;
                    uploadFarmerSign();
                    return;
                }
                signPath.add(farmerList.get(farmerIndex).getFarmerSign());
            }
            String timestamp = UploadKeyUtil.getTimestamp();

            String key = UploadKeyUtil.getRandomNumber();
            // Key layout: date directory, then FarmSign, then the SSOUserID, then a timestamp
            // followed by a random number and .jpg.
            String path = UploadKeyUtil.getDateDir() + "/FarmSign/" + CacheStore.get("SSOUserID", 0) + "/" + timestamp + key + ".jpg";
            QiniuUploader.getInstance().upload(signPath.get(0), path, new FarmerSignUploadCallback(this));
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a message and
     * focusing or scrolling to that field. When every check passes it saves locally and starts the
     * upload chain.
     */
    public  void submitDeclare(){
        // A second click in quick succession is ignored, so two upload chains are not started.
        if (ToastUtil.isFastClick()){
            return;
        }
        if (TextUtils.isEmpty(etDeclareHuozhu.getText().toString())) {
            ToastUtil.showToast(getString(R.string.choice_hz_tip));
            scrollDeclare.scrollTo(0, 0);
        } else if (TextUtils.isEmpty(etDeclareCome.getText().toString())) {
            ToastUtil.showToast(getString(R.string.choice_start_tip));
            scrollDeclare.scrollTo(etDeclareCome.getScrollX(), etDeclareCome.getScrollY());
        }
        else if (TextUtils.isEmpty(etDeclareTown.getText().toString())) {
            ToastUtil.showToast(getString(R.string.choice_town_tip));
            etDeclareTown.setError(getString(R.string.choice_town_tip));
            etDeclareTown.requestFocusFromTouch();
            scrollDeclare.scrollTo(etDeclareTown.getScrollX(), etDeclareTown.getScrollY());
        }
        else if (TextUtils.isEmpty(etDeclareNumber.getText().toString()) || etDeclareNumber.getText().toString().startsWith(".")){
            ToastUtil.showToast(getString(R.string.number_tip));
            scrollDeclare.scrollTo(etDeclareNumber.getScrollX(), etDeclareNumber.getScrollY());
            etDeclareNumber.setError(getString(R.string.number_tip));
            etDeclareNumber.requestFocusFromTouch();
        }
        else if (Integer.parseInt(etDeclareNumber.getText().toString()) == 0) {
            ToastUtil.showToast(getString(R.string.number_tip));
            scrollDeclare.scrollTo(etDeclareNumber.getScrollX(), etDeclareNumber.getScrollY());
            etDeclareNumber.setError(getString(R.string.number_tip));
            etDeclareNumber.requestFocusFromTouch();
        }
        else if (TextUtils.isEmpty(etDeclareDwzl.getText().toString())) {
            ToastUtil.showToast(getString(R.string.choice_animal_tip));
            etDeclareDwzl.setError(getString(R.string.choice_animal_tip));
            etDeclareDwzl.requestFocusFromTouch();
            scrollDeclare.scrollTo(etDeclareDwzl.getScrollX(), etDeclareDwzl.getScrollY());
        }
        else if (TextUtils.isEmpty(etDeclareDanwei.getText().toString())) {
            ToastUtil.showToast(getString(R.string.choice_dw_tip));
            scrollDeclare.scrollTo(etDeclareDanwei.getScrollX(), etDeclareDanwei.getScrollY());
            etDeclareDanwei.requestFocus();
            etDeclareDanwei.requestFocusFromTouch();
        }
        else if (TextUtils.isEmpty(tvDeclareDddd.getText().toString())) {
            ToastUtil.showToast(getString(R.string.choice_des_tip));
            scrollDeclare.scrollTo(tvDeclareDddd.getScrollX(), tvDeclareDddd.getScrollY());
            tvDeclareDddd.setError(getString(R.string.choice_des_tip));
            tvDeclareDddd.requestFocus();
            tvDeclareDddd.requestFocusFromTouch();
        }
        else if (TextUtils.isEmpty(etDeclareYzfs.getText().toString())) {
                ToastUtil.showToast(getString(R.string.choice_yzfs_tip));
                etDeclareYzfs.requestFocus();
                etDeclareYzfs.requestFocusFromTouch();
            }
            else {
            // Transport 1 also needs a picked vehicle, a use, and a carrier name and phone. Other
            // transports need only the typed plate.
            if (transportType == 1) {
                if (TextUtils.isEmpty(tvDeclareYzgjph.getText().toString())) {
                    ToastUtil.showToast(getString(R.string.choice_yzgj_tip));
                    tvDeclareYzgjph.setError(getString(R.string.choice_yzgj_tip));
                    tvVehicleNumberColor.setText("");
                    vehicleColor = 0;
                    tvDeclareYzgjph.requestFocus();
                    tvDeclareYzgjph.requestFocusFromTouch();
                } else if (TextUtils.isEmpty(etDeclareYt.getText().toString())) {
                    ToastUtil.showToast(getString(R.string.choice_yt_tip));
                    etDeclareYt.requestFocus();
                    etDeclareYt.requestFocusFromTouch();
                } else if (TextUtils.isEmpty(etDeclareCyr.getText().toString())) {
                    etDeclareCyr.setError(getString(R.string.choice_cyr_tip));
                    etDeclareCyr.requestFocus();
                } else if (TextUtils.isEmpty(etDeclarePhone2.getText().toString())) {
                    etDeclarePhone2.setError(getString(R.string.choice_cyr_phone_tip));
                    etDeclarePhone2.requestFocus();
                } else if (endProvinceId != sourceProvinceId && TextUtils.isEmpty(etDeclareXd.getText().toString())) {
                    ToastUtil.showToast(getString(R.string.choice_xd_tip));
                    etDeclareXd.requestFocus();
                    etDeclareXd.requestFocusFromTouch();
                } else if (farmerList == null || farmerList.size() == 0) {
                    ToastUtil.showToast(getString(R.string.choice_farm_tip));
                } else {
                    // Every farmer must carry a signature value before uploading starts, because
                    // uploadFarmerSign stops on the first empty one.
                    for (FarmerBean farmerBean : farmerList) {     // 遍历所选的养殖户
                        if (TextUtils.isEmpty(farmerBean.getFarmerSign())) {
                            ToastUtil.showToast(getString(R.string.choice_sign_tip));           // 签名为空，是否未签名
                            return;
                        }
                    }
                    // The cursor and working list are reset, and the bean is saved locally before
                    // the chain starts, because the chain writes image JSON into newDeclare.
                    farmerIndex = 0;
                    imageJsonList = new ArrayList<>();
                    showLoading(getString(R.string.uplod_tip));
                    saveDeclareLocally();
                    uploadFarmerSign();//传签名
                }
            } else {

                if (TextUtils.isEmpty(etDeclareYzgjph.getText().toString())) {
                    ToastUtil.showToast(getString(R.string.choice_yzgj_tip));
                    etDeclareYzgjph.setError(getString(R.string.choice_yzgj_tip));
                    etDeclareYzgjph.requestFocus();
                    etDeclareYzgjph.requestFocusFromTouch();
                } else if (endProvinceId != sourceProvinceId && TextUtils.isEmpty(etDeclareXd.getText().toString())) {
                    ToastUtil.showToast(getString(R.string.choice_xd_tip));
                    etDeclareXd.requestFocus();
                    etDeclareXd.requestFocusFromTouch();
                } else if (farmerList == null || farmerList.size() == 0) {
                    ToastUtil.showToast(getString(R.string.choice_farm_tip));
                } else {
                    for (FarmerBean farmerBean : farmerList) {     // 遍历所选的养殖户
                        if (TextUtils.isEmpty(farmerBean.getFarmerSign())) {
                            ToastUtil.showToast(getString(R.string.choice_sign_tip));           // 签名为空，是否未签名
                            return;
                        }
                    }
                    imageJsonList = new ArrayList<>();
                    showLoading(getString(R.string.uplod_tip));
                    saveDeclareLocally();
                    farmerIndex = 0;
                    uploadFarmerSign();//传签名
                }
            }

        }

    }

    /**
     * Uploads one image under QCImage/<date dir>/<from>/<imageType>/<SSOUserID>/<guid>.jpg. from
     * is 1 for farmer images and 2 for declaration images. Example: from 2, type 5 and user 88
     * give the key ending "2/5/88/<guid>.jpg". ImageUploadCallback gets the index and the farmer
     * GUID.
     */
    final    void uploadImageToQiniu(String farmerGuid, String filePath, int from, int imageType, String guid, int i) {
        Log.i(TAG, "" + filePath);
        String dateDir = UploadKeyUtil.getDateDir();
        String key = from + "/" + imageType + "/" + CacheStore.get("SSOUserID", 0) + "/" + guid + ".jpg";//上传到七牛云的路径
        String path = "QCImage/" + dateDir + "/" + key;
        ImageUploadCallback callback = new ImageUploadCallback(AddDeclareActivity.this,i,farmerGuid);
        QiniuUploader.getInstance().upload(filePath.trim(), path, callback);

    }

    /**
     * Step of the chain for farmer images: it walks farmerList by farmerIndex and the images of
     * each farmer by i, skips farmers without images, and calls submitDeclareData once farmerIndex
     * equals the farmer count.
     */
    void uploadFarmerImage(int i) {
        Logger.log(TAG, "" + imageJson);
        if (farmerIndex == farmerList.size()) {
            submitDeclareData();
        } else {
            // Each call parses the current farmer's stored image JSON again, so the index i always
            // refers to that farmer's stored list.
            imageJsonList = new Gson().fromJson(farmerList.get(farmerIndex).getImageJson(), new AddDeclareImageListTypeToken(AddDeclareActivity.this).getType());
            Log.i(TAG, "" + farmerList.get(farmerIndex).getImageJson());
            if (imageJsonList != null && imageJsonList.size() > 0) {
                if (i == imageJsonList.size()) {
                    farmerIndex = farmerIndex + 1;
                    uploadFarmerImage(0);
                } else {
                    if ((new File(imageJsonList.get(i).getImagePath())).exists()) {
                        uploadImageToQiniu(farmerList.get(farmerIndex).getDeclarationAndFarmerGuid(), imageJsonList.get(i).getImagePath(), 1, imageJsonList.get(i).getImageType(), UUID.randomUUID().toString(), i);
                    } else if (imageJsonList.get(i).getImagePath().contains("/storage")) {
                        hideLoading();
                        ToastUtil.showToast("本地图片不存在");
                    }
                    else {
                        uploadFarmerImage(i + 1);
                    }
                }
            } else {
                farmerIndex = farmerIndex + 1;
                uploadFarmerImage(0);
            }
        }
    }
    /**
     * Reloads farmers and earmarks from the DAOs, builds the DeclarationRequest, logs it and sends
     * it through the presenter. Everything here runs after the upload chain has filled newDeclare.
     */
    private void submitDeclareData() {
        List<FarmerBean> farmerBeans = mFarmerDao.queryFarmerBeanList(declarationGuid);
        List<EarmarkBean> earmarkBeans = mEarmarkDao.queryEarmarkBeanList(declarationGuid);
        Gson gson = new Gson();
        // The Gson round trip copies newDeclare into a DeclarationAnimalRequest by matching JSON
        // field names; fields without a match are dropped.
        DeclarationAnimalRequest declarationAnimalRequest = gson.fromJson(gson.toJson(newDeclare), DeclarationAnimalRequest.class);
        logBuffer = logBuffer + "主体信息：\n" + gson.toJson(declarationAnimalRequest) + "\n";
        List farmerList = gson.fromJson(gson.toJson(farmerBeans), new AddDeclareFarmerListType(AddDeclareActivity.this).getType());
        logBuffer = logBuffer + "场户信息：\n" + gson.toJson(farmerBeans) + "\n";
        List earmarkList = gson.fromJson(gson.toJson(earmarkBeans), new AddDeclareEarmarkListType(AddDeclareActivity.this).getType());
        logBuffer = logBuffer + "耳标信息：\n" + gson.toJson(earmarkList) + "\n";
        DeclarationRequest declarationRequest = new DeclarationRequest(declarationAnimalRequest, farmerList, earmarkList);
        logBuffer = logBuffer + "完整信息：" + buildRequestBody(declarationRequest) + "\n";
        // The log file name is the owner name followed by the submit time in this pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");                            //日志文件的文件名
        uploadLogFile(newDeclare.getOwnerName() + sdf.format(System.currentTimeMillis()), logBuffer);
        presenter.getDataFromNet(buildRequestBody(declarationRequest));
    }
    private void uploadLogFile(String fileName, String uploadData) {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "aq" + File.separator;
        File logFileDir = new File(filePath);
        // mkdir creates only this one folder level below the external storage root.
        if (!logFileDir.exists())
            logFileDir.mkdir();
        File logFile = new File(logFileDir, fileName + ".txt");
        ByteArrayInputStream fis = new ByteArrayInputStream(uploadData.getBytes());
        // A single read covers any log of up to 8,192,000 bytes.
        byte[] buffer = new byte[8192000];
        int count = 0;
        try {
            while ((count = fis.read(buffer, 0, buffer.length)) != -1) {
                FileOutputStream fos = new FileOutputStream(logFile);
                fos.write(buffer, 0, count);
                fos.close();
                fis.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        QiniuUploader.getInstance().uploadLog(logFile.getAbsolutePath(), "applog/aq/" + UploadKeyUtil.getDateDir() + "/" + logFile.getName(), new UploadLogCallback(AddDeclareActivity.this));
    }


    /**
     * Runs SoftInputTask on a Timer thread 300 ms after the call instead of acting at once; isShow
     * chooses between showing and hiding the keyboard for editText.
     */
    public  void toggleKeyboard(EditText editText, boolean isShow) {
        Timer timer = new Timer();
        timer.schedule(new SoftInputTask(this,editText, isShow), 300);
    }
}

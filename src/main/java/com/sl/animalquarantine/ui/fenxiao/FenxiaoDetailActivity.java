/*
 * Builds and submits a declaration that splits quantity off a source quarantine certificate into a
 * new product declaration. initData reads the certificate id, type and available amount from the
 * Intent and queries the certificate; fillCertificateInfo copies the result onto the form and into
 * the production-unit fields. Pickers, dialogs and child screens fill the owner, destination,
 * transport, disinfection, period and quantity. fillProductBean gathers the activity fields, the
 * cached login values and the form text into one ProductBean and caches it, so loadLastDeclaration
 * can restore it later. certificateResult must be assigned before any method that reads it runs,
 * since none of them checks it for null.
 */
package com.sl.animalquarantine.ui.fenxiao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.base.DictionaryUtil;
import com.sl.animalquarantine.bean.EnumTextArrayBean;
import com.sl.animalquarantine.bean.MyModelBean;
import com.sl.animalquarantine.bean.TypeEnumModel;
import com.sl.animalquarantine.bean.UnitTypeBean;
import com.sl.animalquarantine.bean.request.MyApiUserModelBean;
import com.sl.animalquarantine.bean.request.ProductRequest;
import com.sl.animalquarantine.bean.request.QueryQCertificateRequest;
import com.sl.animalquarantine.bean.request.RequestAddDeclarationProduct;
import com.sl.animalquarantine.bean.request.BaseBean;
import com.sl.animalquarantine.bean.result.DestinationListResult;
import com.sl.animalquarantine.bean.result.DestinationSearchResult;
import com.sl.animalquarantine.bean.result.QueryQCertificateResult;
import com.sl.animalquarantine.greendao.ProductBean;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.ui.destination.DestinationProductAddActivity;
import com.sl.animalquarantine.ui.huozhu.HuoZhuListActivity;
import com.sl.animalquarantine.util.AreaPickerDialog;
import com.sl.animalquarantine.util.DateUtil;
import com.sl.animalquarantine.util.EditTextUtil;
import com.sl.animalquarantine.util.EditTextUtils;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.PopupUtil;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.DecimalInputFilter;
import com.sl.animalquarantine.view.DividerItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FenxiaoDetailActivity extends BaseActivity {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.rg_fx_type)
    RadioGroup rgFxType;
    @BindView(R.id.rb_fx_type_1)
    RadioButton rbFxType1;
    @BindView(R.id.rb_fx_type_2)
    RadioButton rbFxType2;
    @BindView(R.id.ll_fx_jybzh)
    LinearLayout llFxJybzh;

    @BindView(R.id.tv_fx_yzfs)
    TextView tvFxYzfs;
    @BindView(R.id.tv_fx_dwzl)
    TextView tvFxDwzl;

    @BindView(R.id.ll_number2)
    LinearLayout llNumber2;

    @BindView(R.id.tv_fx_cpzl)
    TextView tvFxCpzl;
    @BindView(R.id.tv_fx_danwei)
    TextView tvFxDanwei;
    @BindView(R.id.tv_fx_scdw)
    TextView tvFxScdw;
    @BindView(R.id.et_fx_yzgjph)
    EditText etFxYzgjph;
    @BindView(R.id.et_fx_cyr)
    EditText etFxCyr;
    @BindView(R.id.et_fx_cyr_tel)
    EditText etFxCyrTel;


    @BindView(R.id.ll_fx_car)
    LinearLayout llFxCar;
    @BindView(R.id.rb_fx_1)
    RadioButton rbFx1;
    @BindView(R.id.rb_fx_2)
    RadioButton rbFx2;
    @BindView(R.id.rg_fx)
    RadioGroup rgFx;
    @BindView(R.id.tv_fx_number)
    TextView tvFxNumber;
    @BindView(R.id.tv_fx_jybzh)
    EditText tvFxJybzh;
    @BindView(R.id.tv_item_fx_hz)
    TextView tvItemFxHz;
    @BindView(R.id.tv_item_fx_phone)
    TextView tvItemFxPhone;
    @BindView(R.id.tv_item_fx_mdd)
    TextView tvItemFxMdd;
    @BindView(R.id.tv_item_fx_number)
    TextView tvItemFxNumber;
    @BindView(R.id.tv_item_fx_number_2)
    EditText tvItemFxNumber2;
    @BindView(R.id.tv_fx_xd)
    TextView tvFxXd;
    @BindView(R.id.tv_fx_czjg)
    TextView tvFxCzjg;
    @BindView(R.id.tv_ddr)
    TextView tvDdr;
    @BindView(R.id.cb_declare)
    CheckBox cbDeclare;
    @BindView(R.id.bt_fx)
    Button btFx;
    @BindView(R.id.bt_fx_many)
    Button btFxMany;
    @BindView(R.id.tv_fx_bz)
    EditText tvFxBz;
    @BindView(R.id.et_declare_gua)
    EditText etDeclareGua;
    @BindView(R.id.ll_line_declare)
    AutoLinearLayout llLineDeclare;

    /**
     * Certificate guid from the Intent; sent with sourceCertificateType to look up the source
     * certificate.
     */
    private String qcGuid;
    /**
     * Upper bound for the entered quantity: both submit buttons reject a larger amount, and it is
     * passed on to FenxiaoNumberActivity.
     */
    private double availableAmount;
    private int sourceProductId;
    /**
     * Selected owner id; 0 means none chosen, and both submit buttons stop on 0.
     */
    private int ownerId;
    /**
     * Set only when a previous declaration is restored; reset to 0 when the picked transport type
     * is not 1.
     */
    private int vehicleId;

    /**
     * 检疫证明类别
     */
    int deliveryType = 3;
    /**
     * 运载方式
     */
    int transportType = 0;
    /**
     * Type of the source certificate from the Intent; 3 makes fillProductBean take the source id
     * from the enter id instead of the product id.
     */
    private int sourceCertificateType;
    private String productTypeName;
    QueryQCertificateResult certificateResult;
    /**
     * 分销信息 bean
     */
    ProductBean productBean;
    /**
     * Production-unit values used by fillProductBean; set from the certificate in
     * fillCertificateInfo and reset by the rgFx radio choice to either the certificate's unit or
     * the cached own region.
     */
    private String productionAddress;
    private int productionProvinceId;
    private int productionCityId;
    private int productionCountyId;
    private String productionUnitName;
    private String productionUnitAddress;
    MyModelBean myModelBean;
    /**
     * 起运点(区域id及地址、起运点类别名称）
     */
    private int beginProvinceId;
    private int beginCityId;
    private int beginCountyId;
    private String beginAddress;
    private String beginPlaceName;
    private int beginPlaceType;
    /**
     * 目的地（省市县区域id及地址）
     */
    private int endProvinceId;
    private String endProvinceName;
    private int endCityRegionId;
    private String endCityName;
    private int endCountyRegionId;
    private String endCountyName;
    private String endAddress;
    private int endPlaceType;
    private String endPlaceName;
    /**
     * Set from the product dialog when the 101 or 102 row is checked; stays 0 otherwise.
     */
    int productSecondType = 0;

    /**
     * Builds a fresh ProductBean from the activity fields, cached login values and the current
     * form text, then caches it under "ProductBean". It runs before each submit, before the
     * multi-batch screen opens, and after each quantity entered in the number dialog, so the
     * cached copy always holds the last built form. It dereferences certificateResult and parses
     * the quantity text, so both must be valid when it is called.
     */
    private void fillProductBean() {
        QueryQCertificateResult.MyJsonModelBean.MyModelBean myModel = certificateResult.getMyJsonModel().getMyModel();


        // The start place is the logged-in object's own region and registered address, read from
        // the cache.
        beginProvinceId = CacheStore.getInt("ProvinceRegionID", 0);
        beginCityId = CacheStore.getInt("CityRegionID", 0);
        beginCountyId = CacheStore.getInt("CountyRegionID", 0);
        beginAddress = CacheStore.getString("RegisteredAddress", "");
        // ObjType must be cached as a numeric string; with the empty default, Integer.parseInt
        // throws NumberFormatException.
        beginPlaceType = Integer.parseInt(CacheStore.getString("ObjType", ""));
        switch (CacheStore.getString("ObjType", "")) {
            case "50":
                beginPlaceName = "冷库";
                break;
            case "100":
                beginPlaceName = "交易市场";
                break;
            case "110":
                beginPlaceName = "商户";
                break;
            default:
                beginPlaceName = "";
                break;
        }

        // A new bean per call, with a fresh random guid and batch code, so repeated calls never
        // reuse the same declaration identity.
        productBean = new ProductBean();
        productBean.setBatchGroupCode(DateUtil.getBatchCode());
        productBean.setDeclarationGuid(UUID.randomUUID().toString());
        productBean.setSourceQCProductID(sourceProductId);
        /*
        原检疫证明类别
         */
        productBean.setSourceQCType(myModel.getCertificateType());
        productBean.setOwnerID(ownerId);
        productBean.setProductSecondType(productSecondType);
        productBean.setObjName(CacheStore.getString("ObjName", ""));
        productBean.setObjPrincipal(CacheStore.getString("Principal", ""));
        productBean.setOwnerName(tvItemFxHz.getText().toString());
        productBean.setOwnerTel(tvItemFxPhone.getText().toString());
        productBean.setCertificateType(deliveryType);
        productBean.setProductionUnitProvinceID(productionProvinceId);
        productBean.setProductionUnitCountyID(productionCountyId);
        productBean.setProductionUnitCityID(productionCityId);
        productBean.setProductionUnitName(productionUnitName);
        productBean.setProductionUnitAddress(productionUnitAddress);
        productBean.setProductionUnitPlaceType(myModel.getProductionUnitPlaceType());
        productBean.setProductionUnitRegionCode(myModel.getProductionUnitRegionCode());

        // The production address is stored only for deliveryType 3; type 4 sends null.
        productBean.setProductionAddress(deliveryType == 3 ? productionAddress : null);
        /*
        原产品id
         */
        productBean.setSourceQCProductID(sourceCertificateType == 3 ? myModel.getQCEnterID() : myModel.getQCProductID());
        productBean.setSourceObjAddress(myModel.getObjAddress());
        productBean.setObjID(CacheStore.getInt("ObjID", 0));
        productBean.setObjType(Integer.parseInt(CacheStore.getString("ObjType", "")));
        productBean.setObjName(CacheStore.getString("ObjName", ""));
        productBean.setObjTel(CacheStore.getString("LoginName", ""));

        productBean.setObjProvinceRegionID(CacheStore.getInt("ProvinceRegionID", 0));
        productBean.setObjCityRegionID(CacheStore.getInt("CityRegionID", 0));
        productBean.setObjCountyRegionID(CacheStore.getInt("CountyRegionID", 0));
        productBean.setAnimalSecondType(myModel.getAnimalSecondType());
        productBean.setProductFirstType(myModel.getProductFirstType());
        productBean.setProductTypeName(productTypeName);
        // The quantity text must parse as a double here; an empty field throws, which the submit
        // buttons prevent by checking it first.
        productBean.setAmount(Double.parseDouble(tvItemFxNumber.getText().toString()));
        productBean.setAmountUnitType(myModel.getAmountUnitType());

        /**
         * 起运点(区域id及地址、起运点类别名称）
         */

        productBean.setBeginProvinceRegionID(beginProvinceId);

        productBean.setBeginCityRegionID(beginCityId);
        productBean.setBeginCountyRegionID(beginCountyId);
        productBean.setBeginAddress(beginAddress);
        // Head count is optional: empty text stores 0, otherwise the parsed value is rounded by
        // EditTextUtils.roundValue.
        productBean.setEquivalent(TextUtils.isEmpty(tvItemFxNumber2.getText().toString()) ? 0 : EditTextUtils.roundValue(Double.parseDouble(tvItemFxNumber2.getText().toString())));
        // Appends a six-digit random number to the date code: Math.random() in [0,1) times 9 plus
        // 1 gives [1,10), times 100000 and cast to int gives 100000 to 999999.
        productBean.setDeclarationCode(DateUtil.getDateCode() + (int) ((Math.random() * 9 + 1) * 100000));
        productBean.setBeginPlaceName(beginPlaceName);
        productBean.setBeginPlaceType(beginPlaceType);

        /**
         * 目的地（省市县区域id及地址、类别名称）
         */

        productBean.setEndProvinceRegionID(endProvinceId);
        productBean.setEndCityRegionID(endCityRegionId);
        productBean.setEndCountyRegionID(endCountyRegionId);
        // The object address is taken again from the cached registered address, the same value
        // used as beginAddress.
        productBean.setObjAddress(CacheStore.getString("RegisteredAddress", ""));
        productBean.setEndAddress(endAddress);
        productBean.setEndPlaceType(endPlaceType);
        productBean.setEndPlaceName(endPlaceName);
        productBean.setEndCountyRegionID(endCountyRegionId);
        productBean.setEndCityRegionID(endCityRegionId);
        productBean.setEndProvinceRegionID(endProvinceId);
        productBean.setEndCountyRegionIDName(endCountyName);
        productBean.setEndCityRegionIDName(endCityName);
        productBean.setEndProvinceRegionIDName(endProvinceName);

        productBean.setSourceQuarantineFlagNum(tvFxJybzh.getText().toString());
        productBean.setCarrierName(etFxCyr.getText().toString());
        productBean.setCarrierTel(etFxCyrTel.getText().toString());
        /**
         * 运载方式
         */
        productBean.setTransportType(transportType);
        productBean.setVehicleID(vehicleId);
        productBean.setLicensePlate(etFxYzgjph.getText().toString());
        productBean.setIsSplit(1);
        productBean.setObjPrincipal(CacheStore.getString("Principal", ""));
        // Remarks are the product breakdown text followed directly by the extra note, joined with
        // no separator.
        productBean.setRemarks(tvFxBz.getText().toString() + etDeclareGua.getText().toString());

        /**
         * 消毒
         */
        productBean.setDisinfection(tvFxXd.getText().toString());

        /**
         * 有效期：蜂类按月，其余按天
         */

        productBean.setValidityPeriodType(tvFxDwzl.getText().toString().endsWith("蜂") ? DictionaryUtil.getMonthPeriodValue(tvDdr.getText().toString()) : DictionaryUtil.getDayPeriodValue(tvDdr.getText().toString()));


        // Caching the bean here is what lets loadLastDeclaration refill carrier, owner and
        // destination on a later visit.
        CacheStore.put("ProductBean", productBean);
    }

    /**
     * Requests the cargo types with TypeEnumModel(5); the loading indicator is shown first and the
     * response is handled on the main thread by CargoTypesCallback.
     */
    private void requestCargoTypes() {
        showLoading();
        BaseBean request = new BaseBean("", new MyApiUserModelBean(), new TypeEnumModel(5));
        Gson gson = new Gson();
        ApiRetrofit.getInstance()
                .GetCargoTypes(gson.toJson(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CargoTypesCallback(this));
    }

    /**
     * Looks up the source certificate on the io scheduler; QueryCertificateCallback receives the
     * result on the main thread.
     */
    private void queryQCertificate() {
        showLoading();
        ApiRetrofit.getInstance()
                .QueryQCertificate(buildRequestBody(new QueryQCertificateRequest(sourceCertificateType, qcGuid)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryCertificateCallback(this));
    }

    /**
     * Builds the bean from the form, then sends it as a single-declaration request.
     */
    private void submitDeclaration() {
        fillProductBean();
        showLoading();
        Gson gson = new Gson();
        // A Gson round trip copies the bean into a ProductRequest: fields whose JSON names match
        // are carried over, and any others are dropped.
        ProductRequest productRequest = gson.fromJson(gson.toJson(productBean), ProductRequest.class);
        ApiRetrofit.getInstance()
                .AddDeclarationProduct(buildRequestBody(new RequestAddDeclarationProduct(productRequest, null)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddDeclarationCallback(this));
    }

    /**
     * Restores transport, carrier, owner, destination, disinfection and period from the bean
     * cached by fillProductBean; quantity, remarks and production unit are left as they are. With
     * no cached bean it only shows a toast.
     */
    private void loadLastDeclaration() {
        ProductBean cacheProduct = CacheStore.getObject("ProductBean", ProductBean.class);
        if (cacheProduct != null) {
            etFxYzgjph.setText(cacheProduct.getLicensePlate());
            etFxCyr.setText(cacheProduct.getCarrierName());
            etFxCyrTel.setText(cacheProduct.getCarrierTel());
            vehicleId = cacheProduct.getVehicleID();
            transportType = cacheProduct.getTransportType();
            // 620 is the enum group for transport types, the same group used by the transport
            // picker and initData.
            tvFxYzfs.setText(DictionaryUtil.getEnumText(cacheProduct.getTransportType(), 620));
            tvItemFxHz.setText(cacheProduct.getOwnerName());
            tvItemFxPhone.setText(cacheProduct.getOwnerTel());
            ownerId = cacheProduct.getOwnerID();

            /**
             * 目的地
             */
            tvItemFxMdd.setText(cacheProduct.getEndProvinceRegionIDName() + cacheProduct.getEndCityRegionIDName() + cacheProduct.getEndCountyRegionIDName() + cacheProduct.getEndPlaceName());

            endProvinceId = cacheProduct.getEndProvinceRegionID();
            endCityRegionId = cacheProduct.getEndCityRegionID();
            endCountyRegionId = cacheProduct.getEndCountyRegionID();

            endProvinceName = cacheProduct.getEndProvinceRegionIDName();
            endCityName = cacheProduct.getEndCityRegionIDName();
            endCountyName = cacheProduct.getEndCountyRegionIDName();
            endAddress = cacheProduct.getEndAddress();
            endPlaceType = cacheProduct.getEndPlaceType();
            endPlaceName = cacheProduct.getEndPlaceName();

            tvFxXd.setText(cacheProduct.getDisinfection());


            // The stored period value is turned back into text with the month table when the
            // animal type text ends with 蜂, otherwise with the day table, so tvFxDwzl must already
            // be filled before restoring.
            tvDdr.setText(tvFxDwzl.getText().toString().endsWith("蜂") ? DictionaryUtil.getMonthPeriodText(cacheProduct.getValidityPeriodType()) : DictionaryUtil.getDayPeriodText(cacheProduct.getValidityPeriodType()));
        } else {
            ToastUtil.showToast("暂无上次分销记录");
        }
    }

    /**
     * Copies the queried certificate onto the form and into the production-unit fields that
     * fillProductBean later sends.
     */
    final void fillCertificateInfo() {
        QueryQCertificateResult.MyJsonModelBean.MyModelBean myModel = certificateResult.getMyJsonModel().getMyModel();
        tvFxDwzl.setText(myModel.getAnimalSecondTypeName());
        tvFxCpzl.setText(myModel.getProductFirstTypeName());
        tvFxDanwei.setText(myModel.getAmountUnitTypeName());
        // Product first types 1 and 4 use the first-type name as is; any other type joins the
        // formatted animal-type text and product-type text.
        if (myModel.getProductFirstType() == 1) {
            productTypeName = myModel.getProductFirstTypeName();
        } else if (myModel.getProductFirstType() == 4) {
            productTypeName = myModel.getProductFirstTypeName();
        } else {
            productTypeName = EditTextUtils.formatName(tvFxDwzl.getText().toString()) + EditTextUtils.formatName(tvFxCpzl.getText().toString());
        }
        tvFxScdw.setText(myModel.getProductionUnitName()
                + myModel.getProductionUnitProvinceIDName()
                + myModel.getProductionUnitCityIDName()
                + myModel.getProductionUnitCountyIDName()
                + myModel.getProductionUnitAddress()
                + (TextUtils.isEmpty(myModel.getBeginPlaceTypeName()) ? "" : (myModel.getBeginPlaceTypeName())));

        // Setting the height to wrap content lets the long concatenated unit text grow past the
        // layout's fixed height; the same step follows each later rewrite of this view.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvFxScdw.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        tvFxScdw.setLayoutParams(layoutParams);
        tvFxJybzh.setText(myModel.getQuarantineFlagNum());


        productionAddress = myModel.getProductionAddress();
        productionProvinceId = myModel.getProductionUnitProvinceID();
        productionCityId = myModel.getProductionUnitCityID();
        productionCountyId = myModel.getProductionUnitCountyID();
        productionUnitName = myModel.getProductionUnitName();
        productionUnitAddress = myModel.getProductionUnitAddress();

        // Checking the radio button fires the rgFxType listener, which sets deliveryType (3 or 4)
        // and the section visibility to match the certificate.
        if (myModel.getCertificateType() == 3) {
            rbFxType1.setChecked(true);
        } else {
            rbFxType2.setChecked(true);
        }
    }


    /**
     * Dims the window and shows a small popup under the toolbar's right text; its one item
     * restores the last declaration.
     */
    private void showPopupMenu() {
        setWindowAlpha(this, 0.5f);
        final View view = LayoutInflater.from(this).inflate(R.layout.popup_fx, null);
        int wScreen = ToastUtil.getScreenWidth();
        int hScreen = ToastUtil.getScreenHeight();
        Logger.log(TAG, wScreen + "-------" + hScreen);
        // The popup size scales a 600 by 200 design on a 1080 by 2032 screen; on a 720 by 1280
        // screen it is 400 by 125 pixels (integer division).
        PopupWindow window = PopupUtil.showPopup(view, wScreen * 600 / 1080, hScreen * 200 / 2032, toolbarRight, 0, 25);
        // Restores full opacity whenever the popup closes, by the item or by an outside touch.
        window.setOnDismissListener(() -> setWindowAlpha(this, 1.0f));

        TextView tvPopupAdd = view.findViewById(R.id.tv_popup_add);
        // Loads first, then dismisses, so the dismiss listener restores the alpha after the form
        // is filled.
        tvPopupAdd.setOnClickListener(v -> {
            loadLastDeclaration();
            window.dismiss();
        });
    }

    /**
     * Free-text entry for the disinfection method, used when the last picker entry is chosen.
     */
    private void showDisinfectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View disinfectionView = LayoutInflater.from(this).inflate(R.layout.dialog_add_xd, null);
        EditText etDisinfection = disinfectionView.findViewById(R.id.et_dialog_xd);

        builder.setView(disinfectionView);
        EditTextUtil.setEditFocus(etDisinfection, true);
        // An empty entry sets an error and returns; text is copied to tvFxXd only when non-empty.
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (TextUtils.isEmpty(etDisinfection.getText().toString())) {
                etDisinfection.setError("请输入消毒方式");
                etDisinfection.requestFocus();
                return;
            }
            tvFxXd.setText(etDisinfection.getText().toString());
            EditTextUtil.setEditFocus(etDisinfection, false);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etDisinfection.getWindowToken(), 0);

        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            EditTextUtil.setEditFocus(etDisinfection, false);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etDisinfection.getWindowToken(), 0);
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Dialog for typing the quantity directly; the confirm button copies it to the quantity field
     * and rebuilds the cached bean.
     */
    final void showNumberDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View numberView = LayoutInflater.from(this).inflate(R.layout.dialog_number, null);
        EditText etNumber = numberView.findViewById(R.id.et_dialog_xd);

        builder.setView(numberView);
        EditTextUtil.setEditFocus(etNumber, true);
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (TextUtils.isEmpty(etNumber.getText().toString())) {
                etNumber.setError("请输入产品数量");
                etNumber.requestFocus();
                return;
            }
            tvItemFxNumber.setText(etNumber.getText().toString());
            // This rebuild parses the quantity just set, and it also needs certificateResult to be
            // assigned.
            fillProductBean();
            EditTextUtil.setEditFocus(etNumber, false);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etNumber.getWindowToken(), 0);

        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            EditTextUtil.setEditFocus(etNumber, false);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etNumber.getWindowToken(), 0);
            dialog.dismiss();
        });
        builder.create().show();
    }

    @Override
    public void initData() {
        super.initData();

        // Defaults to the first entry of enum group 620; if the lookup throws, for example on an
        // empty list, transport falls back to 0 with blank text.
        try {
            transportType = DictionaryUtil.getEnumList(620).get(0).getValue();
            tvFxYzfs.setText(DictionaryUtil.getEnumList(620).get(0).getText());
        } catch (Exception e) {
            transportType = 0;
            tvFxYzfs.setText("");
        }
        // Both quantity fields accept only decimal input through DecimalInputFilter, which keeps
        // the later Double.parseDouble calls on well-formed text.
        tvItemFxNumber.setFilters(new InputFilter[]{new DecimalInputFilter()});
        tvItemFxNumber2.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // Missing extras give null, 0 or 0.0; an amount of 0.0 makes every non-zero quantity fail
        // the available-amount check.
        qcGuid = getIntent().getStringExtra("QCGuid");
        sourceProductId = getIntent().getIntExtra("QCID", 0);
        availableAmount = getIntent().getDoubleExtra("amount", 0.0);
        sourceCertificateType = getIntent().getIntExtra("CertificateType", 0);


        queryQCertificate();
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbarRight.setOnClickListener(v -> showPopupMenu());

        // Opens the multi-batch screen with only the available amount, not for a result.
        tvFxNumber.setOnClickListener(v -> {
            Intent intent = new Intent(this, FenxiaoNumberActivity.class);
            intent.putExtra("amount", availableAmount);
            startActivity(intent);
        });

        // The owner pick returns with result code 102, handled in onActivityResult.
        tvItemFxHz.setOnClickListener(v -> openActivityForResult(HuoZhuListActivity.class, 101));

        // The destination pick uses type 2 and returns with result code 1001.
        tvItemFxMdd.setOnClickListener(v -> {
            Intent destIntent = new Intent(this, DestinationProductAddActivity.class);
            destIntent.putExtra("type", 2);
            startActivityForResult(destIntent, 1002);
        });

        //产品种类
        tvFxCpzl.setOnClickListener(v -> {
            // Both the product-type text and the quantity text open the product breakdown through
            // a fresh cargo-type request.
            requestCargoTypes();
        });
        tvItemFxNumber.setOnClickListener(v -> {
            requestCargoTypes();
        });

        //产地单位类型
        rgFx.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_fx_1:
                    // The first choice takes the production unit from the certificate; the second
                    // uses the logged-in object's cached region and name, and its production
                    // address holds only the region names.
                    QueryQCertificateResult.MyJsonModelBean.MyModelBean myModel = certificateResult.getMyJsonModel().getMyModel();
                    tvFxScdw.setText(myModel.getProductionUnitName()
                            + myModel.getProductionUnitProvinceIDName()
                            + myModel.getProductionUnitCityIDName()
                            + myModel.getProductionUnitCountyIDName()
                            + myModel.getProductionUnitAddress()
                            + (!TextUtils.isEmpty(myModel.getBeginPlaceTypeName()) ? myModel.getBeginPlaceTypeName() : ""));
                    productionProvinceId = myModel.getProductionUnitProvinceID();
                    productionCityId = myModel.getProductionUnitCityID();
                    productionCountyId = myModel.getProductionUnitCountyID();
                    productionUnitName = myModel.getProductionUnitName();
                    productionUnitAddress = myModel.getProductionUnitAddress();

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvFxScdw.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    tvFxScdw.setLayoutParams(layoutParams);
                    productionAddress = myModel.getProductionAddress();

                    break;
                case R.id.rb_fx_2:
                    tvFxScdw.setText(CacheStore.getString("ProvinceRegionName", "") +
                            CacheStore.getString("CityRegionName", "") +
                            CacheStore.getString("CountyRegionName", "") +
                            CacheStore.getString("ObjName", ""));
                    productionProvinceId = CacheStore.getInt("ProvinceRegionID", 0);
                    productionCityId = CacheStore.getInt("CityRegionID", 0);
                    productionCountyId = CacheStore.getInt("CountyRegionID", 0);
                    productionUnitName = CacheStore.getString("ObjName", "");
                    productionUnitAddress = CacheStore.getString("RegisteredAddress", "");

                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tvFxScdw.getLayoutParams();
                    layoutParams1.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    tvFxScdw.setLayoutParams(layoutParams1);
                    productionAddress = CacheStore.getString("ProvinceRegionName", "") +
                            CacheStore.getString("CityRegionName", "") +
                            CacheStore.getString("CountyRegionName", "");

                    break;
            }
        });

        //出证类型
        rgFxType.setOnCheckedChangeListener((group, checkedId) -> {
            // Type 3 (rb_fx_type_1) shows the vehicle section; type 4 shows the flag-number
            // section instead and fixes the period at one day, since the period picker does
            // nothing for type 4.
            switch (checkedId) {
                case R.id.rb_fx_type_1:
                    deliveryType = 3;
                    llFxJybzh.setVisibility(View.GONE);
                    llFxCar.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_fx_type_2:
                    deliveryType = 4;
                    llFxJybzh.setVisibility(View.VISIBLE);
                    llFxCar.setVisibility(View.GONE);
                    tvDdr.setText("壹天");
                    break;
            }
        });

        //产地单位
        tvFxScdw.setOnClickListener(v -> {

        });

        // Lists the texts of enum group 620 and maps the chosen text back to its value.
        tvFxYzfs.setOnClickListener(v -> {
            List<String> tvFxYzfsList = new ArrayList<>();
            for (EnumTextArrayBean enumTextArrayBean : DictionaryUtil.getEnumList(620)) {
                tvFxYzfsList.add(enumTextArrayBean.getText());
            }
            AreaPickerDialog.getInstance().showListPicker(this, tvFxYzfs, tvFxYzfsList, (parent, view, position, id) -> {
                tvFxYzfs.setText(tvFxYzfsList.get(position));
                transportType = DictionaryUtil.getEnumValue(tvFxYzfsList.get(position), 620);
                // Any transport type other than 1 clears the plate, carrier and phone, and resets
                // vehicleId to 0.
                if (transportType != 1) {
                    etFxYzgjph.setText("");
                    etFxCyr.setText("");
                    etFxCyrTel.setText("");
                    vehicleId = 0;
                }
                AreaPickerDialog.getInstance().dismiss();
            });
        });

        // The fixed list ends with a free-entry option; its index is size minus 1, which routes to
        // the text dialog.
        tvFxXd.setOnClickListener(v -> {
            List<String> xdList = new ArrayList<>();
            xdList.add("二氧化氯");
            xdList.add("消毒乐");
            xdList.add("农尔乐");
            xdList.add("百毒速杀");
            xdList.add("戊二醛");
            xdList.add("0.5%过氧乙酸");
            xdList.add("菌毒敌");
            xdList.add("苯扎溴铵");
            xdList.add("新奥力");
            xdList.add("聚维酮碘");
            xdList.add("次氯酸钠");
            xdList.add("其他");
            AreaPickerDialog.getInstance().showListPicker(this, tvFxXd, xdList, (parent, view, position, id) -> {
                // 最后一项“其他”改为手动输入
                if (position == xdList.size() - 1) {
                    showDisinfectionDialog();
                } else {
                    tvFxXd.setText(xdList.get(position));
                }
                AreaPickerDialog.getInstance().dismiss();

            });
        });

        tvDdr.setOnClickListener(v -> {
            // Type 4 already has a fixed one-day period, so no picker opens.
            if (deliveryType == 4) {
                return;
            }
            if (TextUtils.isEmpty(tvFxDwzl.getText().toString())) {
                ToastUtil.showToast("请先选择的动物种类");
                return;
            }
            List<String> ddrList = new ArrayList<>();
            // 蜂类按月选择，其余按天
            if (tvFxDwzl.getText().toString().endsWith("蜂")) {
                // The month list has 6 entries and the day list 7; the chosen text is later mapped
                // back through the DictionaryUtil period tables.
                ddrList.clear();
                ddrList.add("壹月");
                ddrList.add("贰月");
                ddrList.add("叁月");
                ddrList.add("肆月");
                ddrList.add("伍月");
                ddrList.add("陆月");
            } else {
                ddrList.clear();
                ddrList.add("壹天");
                ddrList.add("贰天");
                ddrList.add("叁天");
                ddrList.add("肆天");
                ddrList.add("伍天");
                ddrList.add("陆天");
                ddrList.add("柒天");
            }
            AreaPickerDialog.getInstance().showListPicker(this, tvDdr, ddrList, (parent, view, position, id) -> {
                tvDdr.setText(ddrList.get(position));
                AreaPickerDialog.getInstance().dismiss();
            });
        });

        // The buttons only change colour here; their click handlers check the box again and do
        // nothing while it is unchecked.
        cbDeclare.setOnCheckedChangeListener((buttonView, isChecked) -> {

            btFx.setBackgroundResource(isChecked ? R.drawable.shape_corner_red_full : R.drawable.shape_corner_gray_full);
            btFxMany.setBackgroundResource(isChecked ? R.drawable.shape_corner_red_full : R.drawable.shape_corner_gray_full);

        });

        // Single declaration: checks owner, quantity, the available amount, the half-unit head
        // count, the plate for type 3 and the period, in that order, and stops at the first
        // failure with a toast.
        btFx.setOnClickListener(v -> {
            if (cbDeclare.isChecked()) {
                if (ownerId == 0) {
                    ToastUtil.showToast("请选择货主");
                    return;
                }
                // Empty text is checked first, so parseDouble only runs on non-empty input.
                if (TextUtils.isEmpty(tvItemFxNumber.getText().toString()) || Double.parseDouble(tvItemFxNumber.getText().toString()) == 0) {
                    ToastUtil.showToast("请填写数量");
                    tvItemFxNumber.requestFocus();
                    return;
                }
                if (Double.parseDouble(tvItemFxNumber.getText().toString()) > availableAmount) {
                    ToastUtil.showToast("可用数量不足");
                    tvItemFxNumber.requestFocus();
                    return;
                }
                // The head count must be a multiple of 0.5: 2.5 % 0.5 is 0 and passes, while 2.3 %
                // 0.5 is about 0.3 and is rejected.
                if (!TextUtils.isEmpty(tvItemFxNumber2.getText().toString()) && (Double.parseDouble(tvItemFxNumber2.getText().toString())) % 0.5 != 0) {
                    ToastUtil.showToast("头只数小数位只允许0.5");
                    tvItemFxNumber2.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etFxYzgjph.getText().toString()) && deliveryType == 3) {
                    ToastUtil.showToast("请填写车辆信息");
                    etFxYzgjph.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(tvDdr.getText().toString())) {
                    ToastUtil.showToast("请选择预计达到日");
                    tvDdr.requestFocus();
                    return;
                }

                submitDeclaration();
            }
        });

        // Multi-batch path: like the single path but without the head-count check, and for type 3
        // it also requires carrier name and phone.
        btFxMany.setOnClickListener(v -> {
            if (cbDeclare.isChecked()) {
                if (ownerId == 0) {
                    ToastUtil.showToast("请选择货主");
                    return;
                }
                if (TextUtils.isEmpty(tvItemFxNumber.getText().toString()) || Double.parseDouble(tvItemFxNumber.getText().toString()) == 0) {
                    ToastUtil.showToast("请填写数量");
                    tvItemFxNumber.requestFocus();
                    return;
                }
                if (Double.parseDouble(tvItemFxNumber.getText().toString()) > availableAmount) {
                    ToastUtil.showToast("可用数量不足");
                    tvItemFxNumber.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etFxYzgjph.getText().toString()) && deliveryType == 3) {
                    ToastUtil.showToast("请输入运载工具牌号");
                    etFxYzgjph.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etFxCyr.getText().toString()) && deliveryType == 3) {
                    ToastUtil.showToast("请输入承运人名称");
                    etFxCyr.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etFxCyrTel.getText().toString()) && deliveryType == 3) {
                    ToastUtil.showToast("请输入承运人电话");
                    etFxCyrTel.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(tvDdr.getText().toString())) {
                    ToastUtil.showToast("请选择预计达到日");
                    tvDdr.requestFocus();
                    return;
                }
                // The bean is built and cached before the next screen opens, and it is passed as
                // the "bean" extra.
                fillProductBean();
                Intent intent = new Intent(this, FenxiaoNumberActivity.class);
                intent.putExtra("bean", productBean);
                intent.putExtra("amount", availableAmount);
                // Request code 10: when that screen finishes with result 10, onActivityResult
                // closes this one too.
                startActivityForResult(intent, 10);
            }
        });
    }

    @Override
    public void initTitle() {
        super.initTitle();
        toolbarTitle.setText("填写分销信息");
        toolbarRight.setText(R.string.fx_more);
    }

    /**
     * Handles three child results by request and result code pairs; for the two picks, data must
     * carry a "bean" parcelable of the matching type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 10) {
            finish();
        }
        if (requestCode == 101 && resultCode == 102) {
            DestinationSearchResult.MyJsonModelBean.MyModelBean myModel = data.getParcelableExtra("bean");
            tvItemFxHz.setText(myModel.getObjName());
            tvItemFxPhone.setText(myModel.getPhoneNum());
            ownerId = myModel.getObjID();
        }
        // Stores the destination's ids, names, address, type and name, which fillProductBean
        // copies into the end-place fields.
        if (requestCode == 1002 && resultCode == 1001) {
            DestinationListResult.MyJsonModelBean.MyModelBean myModel = data.getParcelableExtra("bean");
            tvItemFxMdd.setText(myModel.getProvinceName() + myModel.getCityName() + myModel.getCountyName() + myModel.getDestinationName());

            endProvinceId = myModel.getDestinationProvinceID();
            endCityRegionId = myModel.getDestinationCityID();
            endCountyRegionId = myModel.getDestinationCountyID();

            endProvinceName = myModel.getProvinceName();
            endCityName = myModel.getCityName();
            endCountyName = myModel.getCountyName();

            endAddress = myModel.getDestinationAddress();
            endPlaceType = myModel.getDestinationType();
            endPlaceName = myModel.getDestinationName();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call runs.
        ButterKnife.bind(this);


    }

    /**
     * Shows one input row per unit type and totals the entries live; on confirm it writes the
     * total to the quantity field and a per-row breakdown to the remarks field.
     */
    void showProductDialog(List<UnitTypeBean> unitTypeBeans) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View productView = LayoutInflater.from(this).inflate(R.layout.dialog_product, null);
        final TextView tvDialogTotal = productView.findViewById(R.id.tv_dialog_product_total);
        final AutoLinearLayout totalView = productView.findViewById(R.id.ll_total);
        // The total row appears only when there is more than one unit type.
        totalView.setVisibility(unitTypeBeans.size() > 1 ? View.VISIBLE : View.GONE);
        final RecyclerView rv_product = productView.findViewById(R.id.rv_product);
        builder.setView(productView);
        // Rows are later read by child index, so list entry i must match child view i.
        LinearLayoutManager layoutManager = new NoScrollLinearLayoutManager(this, this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_product.setLayoutManager(layoutManager);
        rv_product.addItemDecoration(new DividerItemDecoration(2, 0, 0, 0));
        final ProductItemAdapter adapter = new ProductItemAdapter(unitTypeBeans, this, tvFxDwzl.getText().toString());

        rv_product.setAdapter(adapter);
        adapter.setOnAmountChangeListener((view, position, isChecked) -> {
            Map<Integer, Double> amountMap = adapter.getAmountMap();
            //101、102 互斥，选中其一时清空其余输入
            if (isChecked && (unitTypeBeans.get(position).getCode() == 101 || unitTypeBeans.get(position).getCode() == 102)) {
                // Checking the 101 or 102 row clears every other row's input and records that
                // row's code and name as the product second type and type name.
                for (int i = 0; i < unitTypeBeans.size(); i++) {
                    if (i != position) {
                        ProductItemAdapter.MyViewHolder childHolder = (ProductItemAdapter.MyViewHolder) rv_product.getChildViewHolder(rv_product.getChildAt(i));
                        childHolder.etDialogProduct.getText().clear();
                        productSecondType = unitTypeBeans.get(position).getCode();
                        productTypeName = unitTypeBeans.get(position).getName();
                    }
                }
            }
            // Adds every row's amount from the adapter's map; each code needs an entry, since a
            // missing one unboxes null and throws. Entries 2 and 3.5 show a total of 5.5.
            double total = 0;
            for (int i = 0; i < unitTypeBeans.size(); i++) {
                total += amountMap.get(unitTypeBeans.get(i).getCode());
            }
            tvDialogTotal.setText(String.valueOf(EditTextUtils.roundValue(total)));

        });

        // The total text is always filled by the change listener once it runs; the empty check
        // covers confirming before any input.
        builder.setPositiveButton("确定", (dialogInterface, which) -> {
            //设置输入框的取值，并验证
            if (TextUtils.isEmpty(tvDialogTotal.getText().toString())) {
                ToastUtil.showToast("请输入数量");
                tvDialogTotal.setError("请输入数量");
                tvDialogTotal.requestFocus();
                return;
            }
            tvItemFxNumber.setText(tvDialogTotal.getText().toString());

            Map<Integer, Double> amountMap = adapter.getAmountMap();
            StringBuilder stringBuilder = new StringBuilder();
            // Each row with a positive amount adds "name:amount unit", with the amount printed as
            // a double; a row of 2 with unit text kg gives "name:2.0kg".
            for (int i = 0; i < unitTypeBeans.size(); i++) {
                double num = amountMap.get(unitTypeBeans.get(i).getCode());
                if (num > 0) {
                    ProductItemAdapter.MyViewHolder childHolder = (ProductItemAdapter.MyViewHolder) rv_product.getChildViewHolder(rv_product.getChildAt(i));
                    stringBuilder.append(childHolder.tvDialogProduct.getText().toString());
                    stringBuilder.append(":");
                    stringBuilder.append(num);
                    stringBuilder.append(tvFxDanwei.getText().toString());
                    if (i != unitTypeBeans.size() - 1) {
                        stringBuilder.append(" ");
                    }
                }
            }
            tvFxBz.setText(stringBuilder.toString());

            // The head-count row is shown only for animal second type 101 with product first type
            // 1.
            if (certificateResult.getMyJsonModel().getMyModel().getAnimalSecondType() == 101 && certificateResult.getMyJsonModel().getMyModel().getProductFirstType() == 1) {
                llNumber2.setVisibility(View.VISIBLE);
            } else {
                llNumber2.setVisibility(View.GONE);
            }

            // With one unit type, that row's name also replaces the product-type text.
            if (unitTypeBeans.size() == 1) {
                ProductItemAdapter.MyViewHolder childHolder = (ProductItemAdapter.MyViewHolder) rv_product.getChildViewHolder(rv_product.getChildAt(0));
                tvFxCpzl.setText(childHolder.tvDialogProduct.getText().toString());
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvFxBz.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            tvFxBz.setLayoutParams(layoutParams);

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tvDialogTotal.getWindowToken(), 0);
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Clearing FLAG_ALT_FOCUSABLE_IM and forcing the soft input visible lets the keyboard open
        // for the row inputs inside the dialog.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Casts the context to Activity, so only an Activity may be passed; 0.5 dims the window while
     * the popup is open, and 1.0 restores it.
     */
    public void setWindowAlpha(Context context, float alpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fx_detail;
    }
}

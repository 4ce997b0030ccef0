/*
 * Collects and submits one registration record: a name, contact person, phone and verification
 * code, ID number, registered region and village, animal kind, inventory, location, ID-card photos
 * and live pictures. When the intent carries a "target" extra, the form is filled from that record
 * for viewing, and it stays editable while its review status is 0. initData prepares the list and
 * region state, asks for location and loads the county's towns. The listeners then drive the
 * pickers, the verification code, the camera and OCR flows. On submit, the images are uploaded one
 * after another through QiniuUploader, and submitTarget posts the assembled TargetBean through the
 * presenter. The presenter's results come back in onLoadSuccess, getRegion and onLoadFail.
 */
package com.sl.animalquarantine.ui.target;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.base.DictionaryUtil;
import com.sl.animalquarantine.base.MyApplication;
import com.sl.animalquarantine.base.PictureAdapter;
import com.sl.animalquarantine.bean.RegionBean;
import com.sl.animalquarantine.bean.request.TargetBean;
import com.sl.animalquarantine.bean.request.VerificationCodeRequest;
import com.sl.animalquarantine.bean.result.AddTargetResult;
import com.sl.animalquarantine.bean.result.GetChildRegionResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.bean.result.SearchTargetResult;
import com.sl.animalquarantine.contract.GetRegionContract;
import com.sl.animalquarantine.presenter.GetRegionPresenter;
import com.sl.animalquarantine.qiniu.QiniuUploader;
import com.sl.animalquarantine.qiniu.UploadKeyUtil;
import com.sl.animalquarantine.util.AreaPickerDialog;
import com.sl.animalquarantine.util.FileUtil;
import com.sl.animalquarantine.util.LocationUtil;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.PhotoFileHelper;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.ActionSheet;
import com.sl.animalquarantine.view.DividerItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The presenter reports back through the GetRegionView callbacks: onLoadSuccess for the submit
 * result, getRegion for the town list and onLoadFail for either request. ActionSheetListener
 * receives the take-photo or pick-photo choice from the add-picture sheet.
 */
public class AddTargetActivity extends BaseActivity<GetRegionContract.GetRegionView, GetRegionPresenter>
        implements GetRegionContract.GetRegionView, ActionSheet.ActionSheetListener {
    @BindView(R.id.et_new_target_name)
    EditText etNewTargetName;
    @BindView(R.id.et_new_target_person)
    EditText etNewTargetPerson;
    @BindView(R.id.et_new_target_phone)
    EditText etNewTargetPhone;
    @BindView(R.id.et_target_send_code)
    TextView etTargetSendCode;
    @BindView(R.id.et_new_target_yzm)
    EditText etNewTargetYzm;
    @BindView(R.id.et_new_target_id)
    EditText etNewTargetId;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.et_new_target_animal)
    TextView etNewTargetAnimal;
    @BindView(R.id.et_new_target_cll)
    EditText etNewTargetCll;
    @BindView(R.id.et_new_target_address)
    TextView etNewTargetAddress;
    @BindView(R.id.et_new_target_address_detail)
    EditText etNewTargetAddressDetail;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.bt_new_target)
    Button btNewTarget;
    @BindView(R.id.et_new_target_point_x)
    TextView etNewTargetPointX;
    @BindView(R.id.et_new_target_point_y)
    TextView etNewTargetPointY;
    @BindView(R.id.et_new_target_town)
    TextView etNewTargetTown;
    @BindView(R.id.iv_new_target_town)
    ImageView ivNewTargetTown;
    @BindView(R.id.et_new_target_type)
    TextView etNewTargetType;
    @BindView(R.id.iv_add_target_image)
    ImageView ivAddTargetImage;
    @BindView(R.id.iv_add_target)
    ImageView ivAddTarget;
    @BindView(R.id.ll_new_target_town)
    LinearLayout llNewTargetTown;
    @BindView(R.id.ll_new_target_towns)
    LinearLayout llNewTargetTowns;
    /**
     * These region IDs are sent as the registered province, city, county and town in submitTarget.
     * They come from the selected target, from CacheStore for a new record (town stays 0), or from
     * the area picker; the town popup can also overwrite townId.
     */
    private int provinceId;
    private int cityId;
    private int countyId;
    private int townId;
    @BindView(R.id.rv_add_target)
    RecyclerView rvAddTarget;
    /**
     * This is the base for the two ID-card request codes below: front is 93 and back is 94. The
     * live-picture camera uses 101, the image selector 102, the storage permission 103 and the
     * location permission 1.
     */
    private int defaultRequestCode = 93;
    @BindView(R.id.rel_card_pic)
    LinearLayout relCardPic;
    /**
     * getRegion replaces this with the county's towns. showTownPopup builds its rows in the same
     * order, so a row position is also an index into this list.
     */
    private List<RegionBean> regionList = new ArrayList<>();
    private List<String> fixedItems = new ArrayList<>();
    /**
     * updateLocation fills these, and they are otherwise 0. submitTarget sends latitude as objectX
     * and longitude as objectY.
     */
    private double latitude;
    private double longitude;
    private String provinceName;
    private String cityName;
    private String countyName;
    /**
     * Starts as "" so the area picker receives a non-null town name before any region is chosen.
     */
    private String townName ="";
    private SearchTargetResult.MyJsonModelBean.MyModelBean selectedTarget;
    private int animalType;//动物类型
    /**
     * 0 for a new record; for an existing one it is set from the passed target, so the same submit
     * request carries that record's ID.
     */
    private int objId = 0;
    /**
     * This is the file the system camera writes into, created by openCamera. It is read back when
     * request 101 returns OK.
     */
    private File photoFile;
    private PictureAdapter pictureAdapter;
    /**
     * Paths of the live pictures shown in rvAddTarget. Entries come from the camera, from the
     * image selector, or from splitting the existing record's comma-separated livePhotos string.
     * The deletion listener in refreshPictures removes entries from it.
     */
    List<String> pictures = new ArrayList<>();
    @BindView(R.id.ll_dj_photo)
    LinearLayout llDjPhoto;
    @BindView(R.id.ll_three_address_village)
    AutoLinearLayout llThreeAddressVillage;
    @BindView(R.id.tv_sfz_three_village)
    TextView tvSfzThreeVillage;
    //行政村
    @BindView(R.id.et_sfz_three_village)
    EditText etSfzThreeVillage;
    @BindView(R.id.ll_three_address_village2)
    AutoLinearLayout llThreeAddressVillage2;
    @BindView(R.id.iv_sfz_font)
    ImageView ivSfzFont;
    @BindView(R.id.iv_sfz_back)
    ImageView ivSfzBack;
    /**
     * Created in initData as a two-minute countdown with one-second ticks on the send-code label.
     * It is started just before each code request and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;

    /**
     * These three strings go straight into TargetBean in submitTarget. The submit handler resets
     * livePhotos to "" before each upload chain; nothing shown here sets idCardHead or
     * idCardEmblem.
     */
    String idCardHead;
    String idCardEmblem;
    String livePhotos;

    /**
     * The front and back codes tell the two CameraActivity results apart in onActivityResult.
     */
    private int idFrontRequestCode = defaultRequestCode;
    private int idBackRequestCode = defaultRequestCode + 1;
    private int miscRequestCode = defaultRequestCode + 2;
    private File idCardFrontFile = null;
    private File idCardBackFile = null;
    /**
     * Each stays "" until the matching ID-card photo returns from the camera. A non-empty path
     * makes that image the first one uploaded on submit.
     */
    public String frontImagePath = "";
    public String backImagePath = "";

    List<String> uploadPaths = new ArrayList<>();

    /**
     * On the first call, this creates the adapter and shows the picture row. Later calls show or
     * hide the row depending on whether any pictures remain, then refresh the adapter. Both
     * listeners are attached again on every call, so they always point at the current adapter.
     */
    private void refreshPictures() {
         if (pictureAdapter == null) {
             relCardPic.setVisibility(View.VISIBLE);
            pictureAdapter = new PictureAdapter(pictures, AddTargetActivity.this);
            rvAddTarget.setAdapter(pictureAdapter);
        } else {
             if (pictures.size()==0){
                 relCardPic.setVisibility(View.GONE);
             }else {
                 relCardPic.setVisibility(View.VISIBLE);
             }
            pictureAdapter.notifyDataSetChanged();
        }
        // Deleting removes the entry from the shared pictures list itself, so a later upload or
        // submit no longer sees it.
        pictureAdapter.setOnItemDeleteListener((view, position) -> {
            pictures.remove(position);
            pictureAdapter.notifyDataSetChanged();
        });
        pictureAdapter.setOnItemClickListener(new PhotoClickListener(AddTargetActivity.this));
    }

    /**
     * Builds the request from the current field values and the stored region, location, animal
     * type and uploaded-image fields, then posts it. The response arrives in onLoadSuccess or
     * onLoadFail. The object type is fixed at 20. An empty inventory or verification code is sent
     * as 0. Any other text goes through Integer.parseInt, which throws NumberFormatException for
     * non-digit or out-of-int-range input.
     */
    final void submitTarget() {
        TargetBean postBean = new TargetBean(objId,     //int  objId,
                20,//int  objType,
                etNewTargetName.getText().toString(),//String  objName,
                etNewTargetPerson.getText().toString(),//String  linkMan,
                etNewTargetPhone.getText().toString(),//String  phoneNum,
                etNewTargetId.getText().toString(),//String  IDCardNum,
                provinceId,//int  registeredProvinceID,
                cityId,//int  registeredCityID,
                countyId,//int  registeredCountyID,
                townId,//int  registeredTownID,
                etNewTargetAddressDetail.getText().toString(),//String  registeredAddress,
                latitude,//double  objectX,
                longitude,//double  objectY,
                animalType,//int  animalType,
                TextUtils.isEmpty(etNewTargetCll.getText().toString()) ? 0 : Integer.parseInt(etNewTargetCll.getText().toString()),//int  actualInventory,
                 TextUtils.isEmpty(etNewTargetYzm.getText().toString()) ? 0 : Integer.parseInt(etNewTargetYzm.getText().toString()),//int verCode,
                etSfzThreeVillage.getText().toString(),//String village,
                idCardHead, idCardEmblem, livePhotos
        );
        // The loading indicator shown by the submit handler is hidden in onLoadSuccess or
        // onLoadFail.
        presenter.getDataFromNet(buildRequestBody(postBean));
    }

    /**
     * Runs only on Lollipop and later; below that, no location is requested and latitude/longitude
     * stay 0.
     */
    private void requestLocationPermission() {
        // 检查定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Holding either fine or coarse permission is enough to ask for a location right away.
            // Only when neither is granted are both requested, under code 1.
            if (!(ContextCompat.checkSelfPermission(AddTargetActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(MyApplication.getContext()
                            , Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                // The outcome of this request is handled in onRequestPermissionsResult under code
                // 1.
                ActivityCompat.requestPermissions(AddTargetActivity.this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                // 检查到用户已授权，可以进行请求操作
                TargetLocationListener targetLocationListener = new TargetLocationListener(this);
                // TargetLocationListener is handed this activity so the fix can reach it;
                // updateLocation is the method that stores coordinates.
                new LocationUtil().requestLocation(this, targetLocationListener);
            }
        }
    }

    /*
    发送短信验证码
     */
    private void sendVerificationCode() {
        //发送短信验证码
        ApiRetrofit.getInstance().SendVerCode(buildRequestBody(new VerificationCodeRequest(2, etNewTargetPhone.getText().toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeSubscriber(this));
    }

    @Override
    protected GetRegionPresenter createPresenter() {
        return new GetRegionPresenter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] Results) {
        // Only the location request (code 1) is handled here. The storage request (103) from
        // openCamera goes only to super, so the user must tap the camera option again once storage
        // is granted.
        if (requestCode == 1) {
            for (int i = 0; i < Results.length; i++) {
                // Each denied permission shows a toast only when the system says a rationale
                // should be shown. Each granted one starts its own location request, so granting
                // both fine and coarse starts two.
                if (Results[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(AddTargetActivity.this,
                            permissions[i])) {
                        ToastUtil.showToast("权限未申请");
                    }
                } else {
                    TargetLocationRefreshListener refreshListener = new TargetLocationRefreshListener(this);
                    new LocationUtil().requestLocation(this, refreshListener);
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, Results);
    }

    @Override
    public void onLoadSuccess(ResultPublic result) {
        Logger.log(TAG, result.getEncryptionJson());
        hideLoading();
        AddTargetResult addTargetResult = gson.fromJson(result.getEncryptionJson(), AddTargetResult.class);
        if (addTargetResult.isIsSuccess()) {
            ToastUtil.showToast(ToastUtil.getString(R.string.success));
        } else {
            ToastUtil.showToast(addTargetResult.getMessage());
        }
    }

    /*
    获取区域api回调
     */
    @Override
    public void getRegion(ResultPublic result) {
        hideLoading();
        GetChildRegionResult regionResult = gson.fromJson(result.getEncryptionJson(), GetChildRegionResult.class);
        if (regionResult.isIsSuccess()) {
            regionList = regionResult.getMyJsonModel().getMyModel();
        } else {
            ToastUtil.showToast(regionResult.getMessage());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        super.initData();
        fixedItems.add(DictionaryUtil.DEFAULT_OPTION);
        fixedItems.add(DictionaryUtil.OTHER_OPTION);
        toolbarTitle.setText(R.string.new_target);
        // The countdown runs for 120000 ms and ticks every 1000 ms, that is, 120 one-second ticks
        // on etTargetSendCode.
        countDownTimer = new SendCodeTimer(etTargetSendCode, 2 * 60 * 1000, 1000);

        // Horizontal layout so the live pictures scroll in a single row.
        LinearLayoutManager linearLayoutManager = new HorizontalLockLayoutManager(this, this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAddTarget.setLayoutManager(linearLayoutManager);
        rvAddTarget.addItemDecoration(new DividerItemDecoration(0, 0, 10, 10));
        rvAddTarget.setItemAnimator(new DefaultItemAnimator());
        llNewTargetTown.setVisibility(View.GONE);
        // A null extra means a new record; a non-null extra switches the screen into view/edit
        // mode below.
        selectedTarget = getIntent().getParcelableExtra("target");

        requestLocationPermission();

        // Both branches below start a town request, whose getRegion or onLoadFail callback hides
        // this indicator.
        showLoading();

        // View/edit mode: every field, the region IDs and names, and the animal type are copied
        // from the passed record, so an unchanged resubmit sends the same values back.
        if (selectedTarget != null) {
            //有数据
            etNewTargetPhone.setEnabled(false);
            toolbarTitle.setText("查看详情");
            objId = selectedTarget.getObjID();
            //设置数据
            townName = selectedTarget.getTownName();
            etNewTargetTown.setText(selectedTarget.getTownName());
            etNewTargetName.setText(selectedTarget.getObjName());
            etNewTargetPerson.setText(selectedTarget.getLinkMan());
            etNewTargetPhone.setText(selectedTarget.getPhoneNum());
            etNewTargetId.setText(selectedTarget.getIDCardNum());
            provinceId = selectedTarget.getRegisteredProvinceID();
            cityId = selectedTarget.getRegisteredCityID();
            countyId = selectedTarget.getRegisteredCountyID();
            townId = selectedTarget.getRegisteredTownID();

            provinceName = selectedTarget.getProvinceName();
            cityName = selectedTarget.getCityName();
            countyName = selectedTarget.getCountyName();

            animalType = selectedTarget.getAnimalType();
            // An inventory of 0 or less shows an empty field, which submitTarget turns back into
            // 0.
            etNewTargetCll.setText(selectedTarget.getActualInventory() > 0
                    ? selectedTarget.getActualInventory() + "" : "");
            etNewTargetAnimal.setText(selectedTarget.getAnimalTypeName() + "");
            etNewTargetAddress.setText(selectedTarget.getProvinceName() +
                    selectedTarget.getCityName() + selectedTarget.getCountyName() + selectedTarget.getTownName());
            etNewTargetAddressDetail.setText(selectedTarget.getRegisteredAddress());
            etNewTargetPointX.setText(selectedTarget.getObjectX() + "");
            etNewTargetPointY.setText(selectedTarget.getObjectY() + "");
            //加载该区县所有乡镇
            presenter.getRegionFromNet(buildRequestBody(countyId));
            if (!TextUtils.isEmpty(selectedTarget.getLivePhotos())) {
                // A value such as "a.jpg,b.jpg" becomes two picture entries.
                pictures.addAll(Arrays.asList(selectedTarget.getLivePhotos().split(",")));
                refreshPictures();
            }

            //未审核时允许编辑
            setFieldsEnabled(selectedTarget.getReviewStatus() == 0);
        } else {
            // New-record mode: the region defaults to the county region stored in CacheStore, and
            // its towns are loaded. Missing keys fall back to 0 and "". townId stays 0 until a
            // town is picked.
            presenter.getRegionFromNet(buildRequestBody(CacheStore.getInt("CountyRegionID", 0)));
            provinceId = CacheStore.getInt("ProvinceRegionID", 0);
            cityId = CacheStore.getInt("CityRegionID", 0);
            countyId = CacheStore.getInt("CountyRegionID", 0);

            provinceName = CacheStore.getString("ProvinceRegionName", "");
            cityName = CacheStore.getString("CityRegionName", "");
            countyName = CacheStore.getString("CountyRegionName", "");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbarBack.setOnClickListener(v -> finish());
        etTargetSendCode.setOnClickListener(v -> {
            // An invalid phone sets an error and focuses the field without starting the countdown.
            // A valid phone starts the countdown first and then sends the request.
            if (ToastUtil.isPhoneInvalid(etNewTargetPhone.getText().toString())) {
                etNewTargetPhone.setError("请输入正确的手机号");
                etNewTargetPhone.requestFocus();
            } else {
                countDownTimer.start();
                sendVerificationCode();
            }
        });
        etNewTargetTown.setOnClickListener(v -> showTownPopup());
        etNewTargetAddress.setOnClickListener(v -> AreaPickerDialog.getInstance().showAreaPicker(this, etNewTargetAddress, false, true, provinceName, cityName, countyName, townName, provinceId, cityId, countyId, townId, (provinceName, cityName, countyName, townName, provinceId, cityId, countyId, townId) -> {
            // The pick is accepted only when all four levels, down to the town, have a positive
            // ID. Otherwise the picker stays open and asks for a town.
            if (provinceId > 0 && cityId > 0 && countyId > 0 && townId > 0) {
                etNewTargetAddress.setText(provinceName + cityName + countyName + townName);
                this.provinceId = provinceId;
                this.cityId = cityId;
                this.countyId = countyId;

                this.provinceName = provinceName;
                this.cityName = cityName;
                this.countyName = countyName;
                this.townName = townName;
                this.townId = townId;
                // A new town replaces the selectable villages, so the village list is reloaded for
                // this town ID.
                loadVillages(townId);
                etNewTargetAddress.setError(null);
                AreaPickerDialog.getInstance().dismiss();
            } else {
                ToastUtil.showToast("请选择乡镇");
            }
        }));
        //拍摄身份证正面
        ivSfzFont.setOnClickListener(v -> {
            // Baidu's CameraActivity writes to the given path, and the result returns under
            // idFrontRequestCode. The fixed file name means a retake overwrites the previous front
            // image.
            Intent intent = new Intent(AddTargetActivity.this, CameraActivity.class);
            idCardFrontFile = FileUtil.createFile(MyApplication.getContext(), "IdCard", "IdCard1.jpg");
            intent.putExtra("outputFilePath",
                    idCardFrontFile.getAbsolutePath());
            intent.putExtra("contentType",
                    "IDCardFront");
            startActivityForResult(intent, idFrontRequestCode);
        });
        //拍摄身份证反面
        ivSfzBack.setOnClickListener(v -> {
            // Same flow as the front side, with IdCard2.jpg and idBackRequestCode.
            Intent intent = new Intent(AddTargetActivity.this, CameraActivity.class);
            idCardBackFile = FileUtil.createFile(MyApplication.getContext(), "IdCard", "IdCard2.jpg");
            intent.putExtra("outputFilePath",
                    idCardBackFile.getAbsolutePath());
            intent.putExtra("contentType",
                    "IDCardBack");
            startActivityForResult(intent, idBackRequestCode);
        });

        //选择动物种类
        etNewTargetAnimal.setOnClickListener(v -> {
            // The picker is opened with level 1 and no preset names or IDs. The result sets
            // animalType and the label, and it is rejected when no second level was chosen.
            AreaPickerDialog.getInstance().showAnimalPicker(this, 1, etNewTargetAnimal, false, "", "", "", 0, 0, 0, (first, second, third, firstType, secondType, thirdType, unitType) -> {
                if (TextUtils.isEmpty(second)) {
                    ToastUtil.showToast("选择动物种类错误");
                } else {
                    // A third-level choice takes priority. Its ID and name are used when present;
                    // otherwise the second-level ones are used.
                    animalType = !TextUtils.isEmpty(third) ? thirdType : secondType;
                    etNewTargetAnimal.setText((!TextUtils.isEmpty(third)) ? third : (TextUtils.isEmpty(second)) ? "" : second);
                    AreaPickerDialog.getInstance().dismiss();
                }
            });
        });
        //添加图片
        ivAddTargetImage.setOnClickListener(v -> {
            // Pictures can be added only for a new record or one whose review status is 0.
            if (selectedTarget == null || selectedTarget.getReviewStatus() == 0) {
                ActionSheet.show(this, this, getString(R.string.target_take_photo), getString(R.string.target_pick_photo));
            }

        });
        //提交信息
        btNewTarget.setOnClickListener(v -> {
            // A second tap that arrives too soon after the last one is ignored, which avoids
            // starting two upload chains.
            if (ToastUtil.isFastClick()) {
                return;
            }

            // A reviewed record cannot be resubmitted, so the button just closes the screen.
            if (selectedTarget == null || selectedTarget.getReviewStatus() == 0) {
                //验证
                if (TextUtils.isEmpty(etNewTargetName.getText().toString())) {
                    etNewTargetName.setError(ToastUtil.getString(R.string.target_name_input));
                    etNewTargetName.requestFocus();
                } else if (TextUtils.isEmpty(etNewTargetPerson.getText().toString())) {
                    etNewTargetPerson.setError(ToastUtil.getString(R.string.target_person_input));
                    etNewTargetPerson.requestFocus();
                } else if (TextUtils.isEmpty(etNewTargetPhone.getText().toString())) {
                    etNewTargetPhone.setError(ToastUtil.getString(R.string.target_phone_input));
                    etNewTargetPhone.requestFocus();
                } else if (TextUtils.isEmpty(etNewTargetId.getText().toString())) {
                    etNewTargetId.setError(ToastUtil.getString(R.string.target_idcard_input));
                    etNewTargetId.requestFocus();
                } else if (TextUtils.isEmpty(etNewTargetAddress.getText().toString())) {
                    etNewTargetAddress.setError(ToastUtil.getString(R.string.target_address_input));
                    etNewTargetAddress.requestFocus();
                } else if (TextUtils.isEmpty(etSfzThreeVillage.getText().toString())) {
                    etSfzThreeVillage.setError("请输入行政村");
                    etSfzThreeVillage.requestFocus();
                } else if (TextUtils.isEmpty(etNewTargetAnimal.getText().toString())) {
                    etNewTargetAnimal.setError(ToastUtil.getString(R.string.target_animal_input));
                    etNewTargetAnimal.requestFocus();
                } else if (TextUtils.isEmpty(etNewTargetAddressDetail.getText().toString())) {
                    etNewTargetAddressDetail.setError(ToastUtil.getString(R.string.target_address_detail_input));
                    etNewTargetAddressDetail.requestFocus();
                } else {

                    showLoading();

                    //依次上传身份证正面、反面和现场图片，再提交信息。
                    uploadPaths = new ArrayList<>();
                    livePhotos = "";
                    // Each branch starts the chain at the first image kind present: 0 is the front
                    // ID card, 1 the back, 2 the live pictures, with the last argument as the index
                    // into pictures. With no images at all, the target is submitted directly.
                    if (!TextUtils.isEmpty(frontImagePath)) {
                        // uploadImage passes the picture type and index on to
                        // UploadResultCallback, which continues the chain described in the comment
                        // above.
                        uploadImage(frontImagePath, 0, 0);
                    } else if (!TextUtils.isEmpty(backImagePath)) {
                        uploadImage(backImagePath, 1, 0);
                    } else if (pictures != null && pictures.size() > 0) {
                        uploadImage(pictures.get(0), 2, 0);
                    } else {
                        submitTarget();
                    }
                }
            } else {
                finish();
            }
        });

        //选择村
        tvSfzThreeVillage.setOnClickListener(v -> {
            // The chosen name is written to both the label and the editable village field;
            // validation and submitTarget read it from etSfzThreeVillage.
            AreaPickerDialog.getInstance().showListPicker(this, tvSfzThreeVillage, villageNames,
                    (parent, view, position, id) -> {
                        tvSfzThreeVillage.setText(villageNames.get(position));
                        etSfzThreeVillage.setText(villageNames.get(position));
                        AreaPickerDialog.getInstance().dismiss();
                    });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        List<String> uploadUrls = new ArrayList<>();
        super.onActivityResult(requestCode, resultCode, intent);
        // The ID-card results need RESULT_OK and the matching request code. The image path is
        // taken from the file created when the camera was opened, not from the returned intent.
        if (requestCode == idFrontRequestCode && resultCode == Activity.RESULT_OK) {
            String contentType = intent.getStringExtra("contentType");
            if (idCardFrontFile != null) {
                frontImagePath = idCardFrontFile.getAbsolutePath();
                // The media-scan broadcast makes the new file visible in the device gallery.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + frontImagePath)));
            }
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    // Disk and memory caches are skipped because a retake writes to the same path.
                    // A cached copy would otherwise show the old photo.
                    DrawableTypeRequest<String> requestBuilder = Glide.with(this).load(frontImagePath);
                    requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                    requestBuilder.skipMemoryCache(true);
                    requestBuilder.into(ivSfzFont);
                    // OCR runs on the saved front image, and its result goes to IdCardOcrListener
                    // with side "front".
                    recognizeIdCard("front", frontImagePath);
                }
            }
        } else if (requestCode == idBackRequestCode && resultCode == Activity.RESULT_OK) {
            if (idCardBackFile != null) {
                backImagePath = idCardBackFile.getAbsolutePath();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + backImagePath)));
            }
            String contentType = intent.getStringExtra("contentType");
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardBack".equals(contentType)) {
                    DrawableTypeRequest<String> requestBuilder = Glide.with(this).load(backImagePath);
                    requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                    requestBuilder.skipMemoryCache(true);
                    requestBuilder.into(ivSfzBack);
                    recognizeIdCard("back", backImagePath);
                }
            }
        }
        // This is checked independently of the ID-card branches above, since its request codes
        // (101 camera, 102 selector) never equal 93 or 94.
        if (requestCode == 101 && resultCode == RESULT_OK && photoFile != null) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoFile.getAbsolutePath())));
            pictures.add(photoFile.getAbsolutePath());

            refreshPictures();
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            ArrayList<String> selectedPictures = intent.getStringArrayListExtra(
                    "select_result");
            // The selector returns its chosen paths under "select_result", and they are appended
            // after any existing pictures.
            pictures.addAll(selectedPictures);
            refreshPictures();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields after super.onCreate; the initData and initListener overrides
        // read these views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_farmer;
    }

    @Override
    public void onLoadFail(String error) {
        ToastUtil.showToast(error);
        hideLoading();
    }


    /**
     * The parameter turns editing on or off; it does not change visibility. The village field, the
     * ID-card photo views and the picture button are not included.
     */
    private void setFieldsEnabled(boolean visible) {
        etNewTargetName.setEnabled(visible);
        etNewTargetPerson.setEnabled(visible);
        etNewTargetPhone.setEnabled(visible);
        etNewTargetId.setEnabled(visible);
        etNewTargetAnimal.setEnabled(visible);
        etNewTargetCll.setEnabled(visible);
        etNewTargetAddress.setEnabled(visible);
        etNewTargetName.setEnabled(visible);
        etNewTargetTown.setEnabled(visible);

        etNewTargetAddressDetail.setEnabled(visible);

        etNewTargetPointX.setEnabled(visible);
        etNewTargetPointY.setEnabled(visible);
        ivAddTarget.setEnabled(visible);
    }

    /**
     * Dims or restores the whole activity window. showTownPopup sets 0.5 while its popup is open,
     * and PopupDismissListener puts it back to 1.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * The object key is root path, "/ObjImage/", the SSOUserID from CacheStore (0 if absent), the
     * phone text, then timestamp plus random number and ".jpg". For user 7 and phone P, that gives
     * <root>/ObjImage/7/P/<time><random>.jpg. The path is trimmed before upload.
     */
    void uploadImage(String filePath, int picType, int index) {
        String time = UploadKeyUtil.getTimestamp();
        String random = UploadKeyUtil.getRandomNumber();
        String key = UploadKeyUtil.getRootPath() + "/ObjImage/" + CacheStore.getInt("SSOUserID", 0) + "/" + etNewTargetPhone.getText().toString() + "/" + time + random + ".jpg";
        //qiniu私有空间。
        QiniuUploader.getInstance().upload(filePath.trim(), key, new UploadResultCallback(AddTargetActivity.this, picType, index));
    }

    /**
     * Restores full window opacity whenever the town popup closes, by selection or by a tap
     * outside.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }

    /**
     * Fetches the villages of the given town on the IO scheduler and delivers the result on the
     * main thread to RegionVillageSubscriber. That subscriber receives this activity, and the
     * loading indicator is shown until it answers.
     */
    private void loadVillages(int townId) {
        showLoading();
        //网络请求
        ApiRetrofit.getInstance().GetRegionVillage(buildRequestBody(Integer.valueOf(townId))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegionVillageSubscriber(this));
    }

    /**
     * The village names offered by the picker on tvSfzThreeVillage. It is empty until a village
     * load has filled it.
     */
    List<String> villageNames = new ArrayList<>();

    /**
     * Nothing happens when the photo file does not exist. When OCR.getInstance returns null, a
     * failure toast is shown instead.
     */
    private void recognizeIdCard(String side, String imgPath) {
        File file = new File(imgPath);
        if (file.exists()) {
            IDCardParams param = new IDCardParams();
            param.setImageFile(new File(imgPath));
            // 设置身份证正反面
            param.setIdCardSide(side);
            // 设置方向检测
            param.setDetectDirection(true);
            // 设置图像参数压缩质量
            param.setImageQuality(20);
            OCR ocr = OCR.getInstance(this);
            if (ocr != null) {
                // The listener is given the side, so it knows which card face the result belongs
                // to.
                ocr.recognizeIDCard(param, new IdCardOcrListener(this, side));
            } else {
                Toast.makeText(AddTargetActivity.this, "身份证识别失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 更新当前定位信息
     */
    void updateLocation(Location location) {
        // A null fix is ignored, so the previous coordinates (0 at start) are kept for submission.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            new Geocoder(AddTargetActivity.this);
        }
    }

    /**
     * The popup matches the town field's width and opens 5 px below it. It is focusable, so a tap
     * outside dismisses it and restores the window alpha.
     */
    private void showTownPopup() {
        ListView listView = new ListView(AddTargetActivity.this);
        PopupWindow dropListPopWindow = new PopupWindow(listView, etNewTargetTown.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        dropListPopWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dropListPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        dropListPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWindowAlpha(0.5f);
        dropListPopWindow.setOnDismissListener(new PopupDismissListener());
        dropListPopWindow.setFocusable(true);
        dropListPopWindow.showAsDropDown(etNewTargetTown, 0, 5);
        // The list is built in regionList order, so a tapped position also indexes regionList for
        // the town ID.
        List<String> list = new ArrayList<>();
        for (RegionBean regionBean : regionList) {
            list.add(regionBean.getRegionName());
        }
        dropListPopWindow.setOnDismissListener(new PopupDismissListener());
        listView.setAdapter(new ArrayAdapter<>(AddTargetActivity.this, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            //选择具体的乡镇
            etNewTargetTown.setText(list.get(position));
            // Only townId changes here; townName and the area label keep their earlier values.
            townId = regionList.get(position).getRegionID();
            dropListPopWindow.dismiss();
        });
    }

    @Override
    public void onSheetDismiss(ActionSheet actionSheet, boolean isCancel) {
        actionSheet.dismiss();
    }

    @Override
    public void onSheetItemClick(ActionSheet actionSheet, int itemIndex) {
        // Index 0 is the take-photo entry and 1 the pick-photo entry, matching the order passed to
        // ActionSheet.show.
        switch (itemIndex) {
            case 0:
                openCamera();
                actionSheet.dismiss();
                break;
            case 1:
                Intent intent = new Intent(AddTargetActivity.this, ImageSelectorActivity.class);
                // 最大图片选择数量
                intent.putExtra("max_select_count", 5 - pictures.size());
                // 是否单选
                intent.putExtra("is_single", false);
                startActivityForResult(intent, 102);
                actionSheet.dismiss();
                break;
        }
    }

    /**
     * When storage permission is missing, it is only requested and the camera does not open on
     * this tap. The picture is written to photoFile and returns under request code 101.
     */
    private void openCamera() {
        //检测权限
        if (ContextCompat.checkSelfPermission(AddTargetActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AddTargetActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                photoFile = PhotoFileHelper.createImageFile(AddTargetActivity.this);
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                Log.e("currentapiVersion", "currentapiVersion====>" + currentapiVersion);
                if (currentapiVersion < Build.VERSION_CODES.N) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    startActivityForResult(takePictureIntent, 101);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(getApplicationContext(), "com.sl.animalquarantine.fileprovider", photoFile));
                    startActivityForResult(takePictureIntent, 101);
                }
            } else {
                Toast.makeText(AddTargetActivity.this, "没有相机", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The send-code countdown would otherwise tick on for a screen that is gone.
        countDownTimer.cancel();
    }
}

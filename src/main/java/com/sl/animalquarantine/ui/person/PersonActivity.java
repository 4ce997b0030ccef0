/*
 * Shows and edits the logged-in object's registration profile, which it loads from the server. The
 * identity part is either an ID-card panel or a business-license panel, swapped into
 * relRegisterTwo. initView builds both panels, makes the form read-only and requests the profile.
 * showObjInfo then fills the form from brokerModel when objType is 30 and from farmModel
 * otherwise. The toolbar button first enables editing and then runs submit. submit validates the
 * active panel and the layout-specific fields, copies them into whichever model is non-null, then
 * starts uploadPendingImages, which uploads a locally captured photo through Qiniu or calls
 * updateObjInfo directly. Camera results arrive in onActivityResult, which records the file path,
 * previews it and starts OCR.
 */
package com.sl.animalquarantine.ui.person;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.base.Constants;
import com.sl.animalquarantine.bean.CommonBean;
import com.sl.animalquarantine.bean.RegionBean;
import com.sl.animalquarantine.bean.ObjFarmsModel;
import com.sl.animalquarantine.bean.ObjTraffickBrokersModel;
import com.sl.animalquarantine.bean.request.RequestObjectInfoRequest;
import com.sl.animalquarantine.bean.request.RequestUpdateObjectInfo;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.presenter.PersonPresenter;
import com.sl.animalquarantine.qiniu.QiniuUploader;
import com.sl.animalquarantine.qiniu.UploadKeyUtil;
import com.sl.animalquarantine.ui.register.AnimalChoiceAdapter;
import com.sl.animalquarantine.ui.register.ViewHolderSFZ;
import com.sl.animalquarantine.ui.register.ViewHolderYYZZ;
import com.sl.animalquarantine.util.AreaPickerDialog;
import com.sl.animalquarantine.util.FileUtil;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.OcrClient;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.DividerItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Implements BaseView itself and builds a PersonPresenter, but its network calls go straight
 * through ApiRetrofit to subscriber and callback objects that are handed this activity, so those
 * helpers can call back into the package-private methods and public fields below.
 */
public class PersonActivity extends BaseActivity<BaseView, PersonPresenter> implements BaseView {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    @BindView(R.id.ll_register_shjg)
    AutoLinearLayout llRegisterShjg;
    @BindView(R.id.tv_register_two_card_type)
    TextView tvRegisterTwoCardType;

    @BindView(R.id.rel_register_two)
    AutoRelativeLayout relRegisterTwo;

    @BindView(R.id.et_register_three_zcdz)
    TextView etRegisterThreeZcdz;
    @BindView(R.id.et_register_three_shjg)
    TextView etRegisterThreeShjg;
    @BindView(R.id.et_sfz_three)
    EditText etSfzThree;
    @BindView(R.id.et_sfz_three_address)
    EditText etSfzThreeAddress;
    @BindView(R.id.et_sfz_three_animal)
    TextView etSfzThreeAnimal;
    @BindView(R.id.tv_add_animal)
    TextView tvAddAnimal;
    @BindView(R.id.rv_three_animal)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_register_cll_tip)
    TextView tvRegisterCllTip;
    @BindView(R.id.ll_three_cll)
    AutoLinearLayout llThreeCll;
    @BindView(R.id.ll_three_cll_animal)
    AutoLinearLayout llThreeCllAnimal;
    @BindView(R.id.ll_three_address)
    AutoLinearLayout llThreeAddress;
    @BindView(R.id.ll_three_address_village)
    AutoLinearLayout llThreeAddressVillage;
    @BindView(R.id.ll_three_address_village2)
    AutoLinearLayout llThreeAddressVillage2;
    @BindView(R.id.tv_sfz_three_village)
    TextView tvSfzThreeVillage;
    @BindView(R.id.ll_three_animal_fy)
    AutoLinearLayout llThreeAnimalFy;
    @BindView(R.id.et_sfz_three_village)
    EditText etSfzThreeVillage;


    /**
     * Position matters: index 0 is the ID-card label and index 1 the license label, so a picker
     * position or list index can be used directly as a cardType value.
     */
    private List<String> cardTypeNames = new ArrayList<>();


    //身份证与营业执照


    private View sfzView;
    /**
     * Both panels are inflated once in initView and live as long as the activity. Only one is
     * attached to relRegisterTwo at a time, but setEditable and the listeners act on both holders
     * whichever is attached.
     */
    public ViewHolderSFZ sfzHolder;
    private View yyzzView;
    public ViewHolderYYZZ yyzzHolder;

    /**
     * 0 selects the ID-card panel and 1 the license panel. It starts at 0 and becomes 1 through
     * the type picker, or in showObjInfo when the loaded model has an empty ID card number.
     */
    public int cardType;

    //身份证识别
    private int requestCodeFront = 93;
    /**
     * Each camera launch has its own request code, so onActivityResult can tell which file field,
     * preview and OCR call a result belongs to.
     */
    private int requestCodeBack = 94;
    private int requestCodeLicense = 95;
    /**
     * Created just before the matching camera launch. onActivityResult reads the absolute path
     * from these files rather than from the result intent, so they must be set before the camera
     * returns.
     */
    private File frontFile = null;
    private File backFile = null;
    private File licenseFile = null;
    /**
     * Each holds either the server path set by showObjInfo or a local absolute path after a
     * capture. uploadPendingImages treats a path containing "/storage" as a local file that still
     * needs uploading. submit only checks that the path for the active panel is non-empty.
     */
    public String idCardFrontPath = "";
    public String idCardBackPath = "";
    public String licensePath = "";


    /**
     * Read from the cached "ObjType". 30 selects the broker layout and anything else the farm
     * layout. submit applies the farm checks to the farm layout.
     */
    int objType;

    /**
     * showObjInfo reads brokerModel when objType is 30 and farmModel otherwise, so the matching
     * model must be set before it runs. submit writes into any model that is non-null, and
     * updateObjInfo sends both as they stand.
     */
    ObjFarmsModel farmModel;
    ObjTraffickBrokersModel brokerModel;

    String frontImageUrl;
    String backImageUrl;
    String licenseImageUrl;

    /**
     * Placeholder names until showObjInfo replaces them from the loaded model. They are only
     * joined into the registered-address text for display. The ids below are what submit sends.
     */
    private String provinceName = "河北省";
    private String cityName = "";
    private String countyName = "";
    private String townName = "";


    /**
     * A value of 0 means nothing chosen. submit rejects townId 0 for the farm layout and countyId
     * 0 for the broker layout.
     */
    private int provinceId = 40;
    private int cityId = 0;
    private int countyId = 0;
    private int townId = 0;

    /**
     * The single species id for the farm layout. It is set by the animal picker or copied from
     * farmModel in showObjInfo, and submit refuses 0 when objType is not 30.
     */
    private int animalType;
    private AnimalChoiceAdapter animalAdapter;
    /**
     * The same list instance is the adapter's data, so every add or remove here must be followed
     * by a notify call on animalAdapter. For brokers, submit joins its ids into a comma-separated
     * string.
     */
    private List<CommonBean> selectedAnimals = new ArrayList<>();

    private List<RegionBean> regionList = new ArrayList<>();

    /**
     * Options for the village picker, looked up by the tapped position. The chosen text is written
     * into both the village label and the editable village field.
     */
    List<String> villageNames=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    protected PersonPresenter createPresenter() {
        return new PersonPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText(ToastUtil.getString(R.string.main_person));
        toolbarRight.setText("编辑");

        // The cached object type drives both the layout choice in showObjInfo and the choice of
        // checks in submit.
        objType = Integer.parseInt(CacheStore.getString("ObjType", ""));

        // Inflated with attachToRoot false so each panel can be added to and removed from
        // relRegisterTwo later. The ID-card panel is attached first to match the initial cardType
        // of 0.
        sfzView = LayoutInflater.from(this).inflate(R.layout.layout_sfz, relRegisterTwo, false);
        sfzHolder = new ViewHolderSFZ(sfzView);
        yyzzView = LayoutInflater.from(this).inflate(R.layout.layout_yyzz, relRegisterTwo, false);
        yyzzHolder = new ViewHolderYYZZ(yyzzView);

        relRegisterTwo.addView(sfzView);

        // Seeds both date pickers with today's date. Months are stored 1-based and converted back
        // to 0-based when a DatePickerDialog is opened. For example, a current month index of 2 is
        // stored as startMonth 3, and the dialog is later given 3 - 1 = 2.
        Calendar c = Calendar.getInstance();
        startYear = c.get(Calendar.YEAR); //获取当前年份
        startMonth = c.get(Calendar.MONTH) + 1;//获取当前月份
        startDay = c.get(Calendar.DAY_OF_MONTH);//获取当日期
        endYear = c.get(Calendar.YEAR); //获取当前年份
        endMonth = c.get(Calendar.MONTH) + 1;//获取当前月份
        endDay = c.get(Calendar.DAY_OF_MONTH);//获取当日期

        // Added in this order so that list position equals cardType.
        cardTypeNames.add(getResources().getString(R.string.card_sfz));
        cardTypeNames.add(getResources().getString(R.string.card_yyzz));

        // A two-column list of the broker's chosen animals. The adapter works directly on
        // selectedAnimals.
        AnimalLayoutManager layoutManager = new AnimalLayoutManager(this, this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(0, 0, 10, 10));
        animalAdapter = new AnimalChoiceAdapter(selectedAnimals, this);
        mRecyclerView.setAdapter(animalAdapter);

        // The form starts read-only, and the toolbar's right button unlocks it. This call must
        // come after the holders and the adapter exist so they are locked too.
        setEditable(false);

        // Runs last because the response fills the holders, the adapter list and the visibility of
        // the layout sections set up above.
        loadObjInfo();
    }

    /**
     * Shows the loading indicator and posts the cached object type and SSO user id, with 0 sent
     * when no id is cached. The call runs on the io scheduler, and PersonInfoSubscriber receives
     * the result on the main thread with this activity passed in.
     */
    private void loadObjInfo() {
        showLoading();
        RequestObjectInfoRequest request = new RequestObjectInfoRequest(Integer.parseInt(CacheStore.getString("ObjType", "")), CacheStore.getInt("SSOUserID", 0));
        ApiRetrofit.getInstance().GetObjInfo(buildRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonInfoSubscriber(this));
    }


    @Override
    public void initListener() {
        super.initListener();
        // Back simply finishes the activity. Nothing typed is kept.
        toolbarBack.setOnClickListener(v -> finish());
        // The button's own label is the mode flag. While it reads "编辑", a tap unlocks the form and
        // relabels the button. Any other label means the form is already editable, so a tap runs
        // submit, and each later tap submits again.
        toolbarRight.setOnClickListener(v -> {
            if (toolbarRight.getText().toString().equals("编辑")) {
                setEditable(true);
                toolbarRight.setText("保存");
            } else {
                submit();
            }
        });

        // The picker writes the chosen village into both views and closes itself. An empty
        // villageNames list simply offers nothing to pick.
        tvSfzThreeVillage.setOnClickListener(v->{
            AreaPickerDialog.getInstance().showListPicker(this, tvSfzThreeVillage, villageNames, (parent, view, position, id) -> {
                tvSfzThreeVillage.setText(villageNames.get(position));
                etSfzThreeVillage.setText(villageNames.get(position));
                AreaPickerDialog.getInstance().dismiss();
            });
        });

        //证件类型
        tvRegisterTwoCardType.setOnClickListener(v -> {
            // Picking a type sets cardType to the position, so submit then validates and sends
            // only that panel's fields. Text already typed into the other panel stays in its views
            // but is not used.
            AreaPickerDialog
                    .getInstance()
                    .showListPicker(this, tvRegisterTwoCardType, cardTypeNames, (parent, view, position, id) -> {

                        // Clearing first is required because a view can have only one parent, and
                        // both panels share this container.
                        relRegisterTwo.removeAllViews();

                        cardType = position;
                        tvRegisterTwoCardType.setText(cardTypeNames.get(position));
                        if (position == 0) {
                            relRegisterTwo.addView(sfzView);
                        } else {
                            relRegisterTwo.addView(yyzzView);
                        }
                        AreaPickerDialog.getInstance().dismiss();

                    });
        });

        //证件识别
        sfzHolder.ivSfzFont.setOnClickListener(v -> {
            //打开身份证图片拍摄
            Intent intent = new Intent(this, CameraActivity.class);
            // The same directory and file name are passed for every front capture, which is why
            // previews below bypass Glide's caches.
            frontFile = FileUtil.createFile(ToastUtil.getContext(),
                    "IdCard", "IdCard1.jpg");
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    frontFile.getAbsolutePath());
            // onActivityResult reads this same key from the result and previews and runs OCR only
            // when the value matches the front type.
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
            startActivityForResult(intent, requestCodeFront);
        });
        // Mirrors the front capture with its own file name, content type and request code, so the
        // two sides never overwrite each other's path.
        sfzHolder.ivSfzBack.setOnClickListener(v -> {
            //打开身份证图片拍摄
            Intent intent = new Intent(this, CameraActivity.class);
            backFile = FileUtil.createFile(ToastUtil.getContext(),
                    "IdCard", "IdCard2.jpg");
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    backFile.getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
            startActivityForResult(intent, requestCodeBack);
        });
        //起始时间的监听
        sfzHolder.etSfzCardTimeStart.setOnClickListener(v -> new DatePickerDialog(this, startDateListener,
                startYear, startMonth - 1, startDay).show());

        //结束时间的监听
        sfzHolder.etSfzCardTimeEnd.setOnClickListener(v -> new DatePickerDialog(this, endDateListener,
                endYear, endMonth - 1, endDay).show());

        // License capture uses the general content type and a third file name. Its OCR goes
        // through OcrClient.recognizeLicense rather than recognizeIdCard.
        yyzzHolder.ivYyzz.setOnClickListener(v -> {
            Intent intent = new Intent(this, CameraActivity.class);
            licenseFile = FileUtil.createFile(ToastUtil.getContext(),
                    "IdCard", "IdCard3.jpg");
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    licenseFile.getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_GENERAL);
            startActivityForResult(intent, requestCodeLicense);
        });

        //选择动物
        etSfzThreeAnimal.setOnClickListener(v -> {
            // The picker callback is the only place in the listeners that changes animalType.
            AreaPickerDialog
                    .getInstance()
                    .showAnimalPicker(this, 1, etSfzThreeAnimal,false, "", "", "" ,0 ,0 , 0 , (className, speciesName, varietyName, classId, speciesId, varietyId, level) ->{
                        // Only the species level is kept. A speciesId of 0 is stored as it is, and
                        // submit rejects it for the farm layout.
                        etSfzThreeAnimal.setText(speciesName);
                        animalType = speciesId;
                        AreaPickerDialog.getInstance().dismiss();
                    });
        });

        //添加动物
        tvAddAnimal.setOnClickListener(v -> animalAdapter.addPicked(this, llThreeAnimalFy, mRecyclerView));

        //动物移除
        animalAdapter.setOnDeleteListener((view, position) -> {
            // Removes from the shared list first, then notifies the removal and rebinds every row
            // after it so those rows get their new positions. For example, deleting position 1
            // from 4 items leaves 3 and refreshes 3 - 1 = 2 rows starting at position 1.
            selectedAnimals.remove(position);
            animalAdapter.notifyItemRemoved(position);
            animalAdapter.notifyItemRangeChanged(position, selectedAnimals.size() - position);
        });

    }

    /**
     * Validates in a fixed order and stops at the first failure, either with a toast or by
     * focusing the field and setting an error on it. The order is: the identity panel for
     * cardType, then the layout-specific fields for objType, then the village. Only after every
     * check passes are values copied into the models and the upload chain started.
     */
    private void submit() {
        // For the ID card, both photo paths are checked before any text field, then name, number,
        // address, issuing authority and both dates.
        if (cardType == 0){
            //判断身份证信息完整性

            if (TextUtils.isEmpty(idCardFrontPath)) {
                ToastUtil.showToast(getString(R.string.input_sfz_font));
                return;
            }
            if (TextUtils.isEmpty(idCardBackPath)) {
                ToastUtil.showToast(getString(R.string.input_sfz_back));
                return;
            }
            if (TextUtils.isEmpty(sfzHolder.etSfzCardName.getText().toString())) {
                sfzHolder.etSfzCardName.requestFocus();
                sfzHolder.etSfzCardName.setError(getString(R.string.input_sfz_name));
                return;
            }
            if (TextUtils.isEmpty(sfzHolder.etSfzCardNumber.getText().toString())) {
                sfzHolder.etSfzCardNumber.requestFocus();
                sfzHolder.etSfzCardNumber.setError(getString(R.string.input_sfz_number));
                return;
            }
            if (TextUtils.isEmpty(sfzHolder.etSfzCardAddress.getText().toString())) {
                sfzHolder.etSfzCardAddress.requestFocus();
                sfzHolder.etSfzCardAddress.setError(getString(R.string.input_sfz_address));
                return;
            }
            if (TextUtils.isEmpty(sfzHolder.etSfzCardQfjg.getText().toString())) {
                sfzHolder.etSfzCardQfjg.requestFocus();
                sfzHolder.etSfzCardQfjg.setError(getString(R.string.input_sfz_qfjg));
                return;
            }
            if (TextUtils.isEmpty(sfzHolder.etSfzCardTimeStart.getText().toString())
                    || TextUtils.isEmpty(sfzHolder.etSfzCardTimeEnd.getText().toString())) {
                ToastUtil.showToast(getString(R.string.input_sfz_time));
                return;
            }
        }else {
            //判断营业执照信息完整性
            if (TextUtils.isEmpty(licensePath)) {
                // The license branch needs the license photo, then name, number, responsible
                // person, phone and address, in that order.
                ToastUtil.showToast(getString(R.string.input_yyzz));
                return;
            }
            if (TextUtils.isEmpty(yyzzHolder.etYyzzCardName.getText().toString())) {
                yyzzHolder.etYyzzCardName.requestFocus();
                yyzzHolder.etYyzzCardName.setError(getString(R.string.input_yyzz_name));
                return;
            }
            if (TextUtils.isEmpty(yyzzHolder.etYyzzCardNumber.getText().toString())) {
                yyzzHolder.etYyzzCardNumber.requestFocus();
                yyzzHolder.etYyzzCardNumber.setError(getString(R.string.input_yyzz_number));
                return;
            }

            if (TextUtils.isEmpty(yyzzHolder.etYyzzCardFzr.getText().toString())) {
                yyzzHolder.etYyzzCardFzr.requestFocus();
                yyzzHolder.etYyzzCardFzr.setError(getString(R.string.input_yyzz_fzr));
                return;
            }
            if (TextUtils.isEmpty(yyzzHolder.etYyzzCardPhone.getText().toString())) {
                yyzzHolder.etYyzzCardPhone.requestFocus();
                yyzzHolder.etYyzzCardPhone.setError(getString(R.string.input_yyzz_phone));
                return;
            }
            if (TextUtils.isEmpty(yyzzHolder.etYyzzCardAddress.getText().toString())) {
                yyzzHolder.etYyzzCardAddress.requestFocus();
                yyzzHolder.etYyzzCardAddress.setError(getString(R.string.input_yyzz_address));
                return;
            }
        }

        // Built before the layout checks because the broker branch rejects an empty result. An
        // empty selection leaves the string empty.
        String animalIds="";
        List<Integer> ids=new ArrayList<>();
        if(selectedAnimals.size()>0){
            for(CommonBean animal:selectedAnimals){
                ids.add(animal.getId());
            }

            // List.toString brackets the ids and separates them with ", ". Stripping the brackets
            // and spaces gives the plain form: [3, 15, 7] becomes "3,15,7".
            animalIds=ids.toString()
                    .replace("[", "")
                    .replace("]", "")
                    .replace(" ","");
        }

        //判断公司资料完整性
        if(objType!=30){
            // The farm layout requires a town, a species, a stock count and a detailed address.
            if(townId==0){
                ToastUtil.showToast("请选择注册地址");
                return;
            }
            if(animalType==0){
                ToastUtil.showToast("请选择动物种类");
                return;
            }
            if(TextUtils.isEmpty(etSfzThree.getText().toString())){
                ToastUtil.showToast("请输入存栏量");
                return;
            }
            if(TextUtils.isEmpty(etSfzThreeAddress.getText().toString())){
                ToastUtil.showToast("请输入详细地址");
                return;
            }

        }else{
            // The broker layout only requires a county and at least one animal. The town id and
            // stock fields are not checked.
            if(countyId==0){
                ToastUtil.showToast("请选择注册地址");
                return;
            }
            if(TextUtils.isEmpty(animalIds)){
                ToastUtil.showToast("请选择动物种类");
                return;
            }
        }

        // The village is required for both layouts.
        if(TextUtils.isEmpty(etSfzThreeVillage.getText().toString())){
            ToastUtil.showToast("请填写行政村");
            return;
        }

        // Only the active panel's fields are written. Fields that belong to the other identity
        // type keep whatever the model already held.
        if(brokerModel!=null){

            if(cardType==0){
                brokerModel.setObjName(sfzHolder.etSfzCardName.getText().toString());
                brokerModel.setIDCardNum(sfzHolder.etSfzCardNumber.getText().toString());
                brokerModel.setHomeAddress(sfzHolder.etSfzCardAddress.getText().toString());
                brokerModel.setIssuingAuthority(sfzHolder.etSfzCardQfjg.getText().toString());
                brokerModel.setEffectiveStartDate(sfzHolder.etSfzCardTimeStart.getText().toString());
                brokerModel.setEffectiveEndDate(sfzHolder.etSfzCardTimeEnd.getText().toString());
            }else{
                brokerModel.setObjName(yyzzHolder.etYyzzCardName.getText().toString());
                brokerModel.setLicenseNum(yyzzHolder.etYyzzCardNumber.getText().toString());
                brokerModel.setPrincipalTel(yyzzHolder.etYyzzCardPhone.getText().toString());
                brokerModel.setPrincipal(yyzzHolder.etYyzzCardFzr.getText().toString());
                brokerModel.setHomeAddress(yyzzHolder.etYyzzCardAddress.getText().toString());
            }

            // Brokers store the comma-separated id string, and their region stops at county level
            // because no town id is written.
            brokerModel.setAnimalType(animalIds);

            brokerModel.setRegisteredProvinceID(provinceId);
            brokerModel.setRegisteredCityID(cityId);
            brokerModel.setRegisteredCountyID(countyId);

            brokerModel.setRegisteredVillage(etSfzThreeVillage.getText().toString());

        }

        // Differs from the broker copy in writing the numeric species id, the town id, the stock
        // count and the detailed address.
        if(farmModel!=null){

            if(cardType==0){
                farmModel.setObjName(sfzHolder.etSfzCardName.getText().toString());
                farmModel.setIDCardNum(sfzHolder.etSfzCardNumber.getText().toString());
                farmModel.setHomeAddress(sfzHolder.etSfzCardAddress.getText().toString());
                farmModel.setIssuingAuthority(sfzHolder.etSfzCardQfjg.getText().toString());
                farmModel.setEffectiveStartDate(sfzHolder.etSfzCardTimeStart.getText().toString());
                farmModel.setEffectiveEndDate(sfzHolder.etSfzCardTimeEnd.getText().toString());
            }else{
                farmModel.setObjName(yyzzHolder.etYyzzCardName.getText().toString());
                farmModel.setLicenseNum(yyzzHolder.etYyzzCardNumber.getText().toString());
                farmModel.setPrincipalTel(yyzzHolder.etYyzzCardPhone.getText().toString());
                farmModel.setPrincipal(yyzzHolder.etYyzzCardFzr.getText().toString());
                farmModel.setHomeAddress(yyzzHolder.etYyzzCardAddress.getText().toString());
            }
            farmModel.setAnimalType(animalType);

            farmModel.setRegisteredProvinceID(provinceId);
            farmModel.setRegisteredCityID(cityId);
            farmModel.setRegisteredCountyID(countyId);
            farmModel.setRegisteredTownID(townId);

            farmModel.setRegisteredVillage(etSfzThreeVillage.getText().toString());

            // The stock text is parsed into an int here. For objType other than 30, the check
            // above has already ensured it is non-empty.
            farmModel.setActualInventory(Integer.parseInt(etSfzThree.getText().toString()));
            farmModel.setRegisteredAddress(etSfzThreeAddress.getText().toString());

        }

        // The indicator stays up until whichever handler finishes the chain hides it. onLoadFail
        // and onLoadSuccess both do so.
        showLoading("数据上传中..");

        //开始上传图片和信息
        uploadPendingImages();




    }

    /**
     * Starts at most one upload per call. For the ID card, the front is tried before the back.
     * updateObjInfo runs directly only when no path for the active type contains "/storage". Paths
     * loaded from the server do not go through a capture, so an unchanged profile goes straight to
     * the update. photoType 0, 1 or 2 tells ImageUploadCallback which image was sent.
     */
    private void uploadPendingImages() {
        if (cardType==0) {
            if(idCardFrontPath.contains("/storage")){
                uploadImage(idCardFrontPath,0);
            }else if(idCardBackPath.contains("/storage")){
                uploadImage(idCardBackPath,1);
            }else{
                updateObjInfo();
            }
        }
        // This is a separate if, but cardType only takes 0 or 1 in this class, so only one of the
        // two blocks runs.
        if (cardType==1) {
            if(licensePath.contains("/storage")){
                uploadImage(licensePath,2);
            }else{
                updateObjInfo();
            }
        }
    }

    /**
     * Months here are 1-based, matching the text written into the date fields.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;

    /**
     * The field is initialised with the instance, so it exists before the click listeners in
     * initListener reference it.
     */
    private DatePickerDialog.OnDateSetListener startDateListener =
            (view, year, monthOfYear, dayOfMonth) -> setStartDate(year, monthOfYear, dayOfMonth);


    /**
     * Stores the picked date for the next dialog and writes year.month.day with the month shifted
     * to 1-based and no zero padding. For example, a year Y with month index 0 and day 9 displays
     * as "Y.1.9".
     */
    public void setStartDate(int year, int monthOfYear, int dayOfMonth) {
        startYear = year;
        startMonth = monthOfYear + 1;
        startDay = dayOfMonth;
        sfzHolder.etSfzCardTimeStart.setText(new StringBuffer().append(year).append(".").append(monthOfYear + 1).append(".").append(dayOfMonth));
    }

    private DatePickerDialog.OnDateSetListener endDateListener =
            (view, year, monthOfYear, dayOfMonth) -> setEndDate(year, monthOfYear, dayOfMonth);


    /**
     * Same as setStartDate, but for the end date field and the end fields used to seed its dialog.
     */
    public void setEndDate(int year, int monthOfYear, int dayOfMonth) {
        endYear = year;
        endMonth = monthOfYear + 1;
        endDay = dayOfMonth;
        sfzHolder.etSfzCardTimeEnd.setText(new StringBuffer().append(year).append(".").append(monthOfYear + 1).append(".").append(dayOfMonth));
    }

    /**
     * Each branch requires RESULT_OK, so a cancelled capture keeps the previous path and preview.
     * The path comes from the file created before launch. Preview and OCR run only when the
     * returned content type matches the one sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeFront && resultCode == Activity.RESULT_OK) {
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            if (frontFile != null) {
                idCardFrontPath = frontFile.getAbsolutePath();

                // The media scan broadcast lets other apps' galleries index the new photo.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + idCardFrontPath)));
            }
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                    DrawableTypeRequest<String> request = Glide.with(this).load(idCardFrontPath);
                    // Disk and memory caching are turned off because the file name is reused for
                    // every capture. A cached entry for that path would show the older photo.
                    request.diskCacheStrategy(DiskCacheStrategy.NONE);
                    request.skipMemoryCache(true);
                    request.into(sfzHolder.ivSfzFont);

                    recognizeIdCard("front", idCardFrontPath);
                }
            }
        } else if (requestCode == requestCodeBack && resultCode == Activity.RESULT_OK) {
            if (backFile != null) {
                idCardBackPath = backFile.getAbsolutePath();

                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + idCardBackPath)));

            }
            // Unlike the front branch, the content type is read after the path is stored. The
            // outcome is the same.
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                    DrawableTypeRequest<String> request = Glide.with(this).load(idCardBackPath);
                    request.diskCacheStrategy(DiskCacheStrategy.NONE);
                    request.skipMemoryCache(true);
                    request.into(sfzHolder.ivSfzBack);

                    recognizeIdCard("back", idCardBackPath);
                }
            }
        } else if (requestCode == requestCodeLicense && resultCode == Activity.RESULT_OK) {
            //营业执照信息
            if (licenseFile != null) {
                // The stored path now contains the local storage directory, which marks the
                // license photo for upload on the next submit.
                licensePath = licenseFile.getAbsolutePath();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + licensePath)));

            }

            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_GENERAL.equals(contentType)) {
                    DrawableTypeRequest<String> request = Glide.with(this).load(licensePath);
                    request.diskCacheStrategy(DiskCacheStrategy.NONE);
                    request.skipMemoryCache(true);
                    request.into(yyzzHolder.ivYyzz);

                    // Uses licenseFile directly rather than licensePath. Both hold the same
                    // absolute path at this point.
                    OcrClient.recognizeLicense(this, licenseFile.getAbsolutePath(), new BusinessLicenseOcrCallback(this));
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields declared above to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * Shared failure path: hides the indicator and shows the message as a toast.
     */
    @Override
    public void onLoadFail(String msg) {
        hideLoading();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onLoadSuccess(ResultPublic result) {
        hideLoading();
        Logger.log(TAG, result.getEncryptionJson());
    }


    /**
     * Sends the cached object type and user id with both models as they are, either of which may
     * be null. SubmitPersonSubscriber handles the response on the main thread.
     */
    void updateObjInfo() {

        RequestUpdateObjectInfo updateObjectInfo=new RequestUpdateObjectInfo(
                Integer.parseInt(CacheStore.getString("ObjType", "")),
                CacheStore.getInt("SSOUserID", 0),
                farmModel,
                brokerModel
        );

        ApiRetrofit.getInstance().UpdateObjInfo(buildRequestBody(updateObjectInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitPersonSubscriber(this));

    }

    private void setEditable(boolean isEditable) {
        // Image and date views are toggled with setEnabled. The text fields use focusable,
        // focusable-in-touch-mode and clickable instead, which blocks typing and keeps the loaded
        // text readable.
        tvRegisterTwoCardType.setEnabled(isEditable);
        if (sfzHolder != null) {
            sfzHolder.ivSfzFont.setEnabled(isEditable);
            sfzHolder.ivSfzBack.setEnabled(isEditable);
            sfzHolder.etSfzCardTimeStart.setEnabled(isEditable);
            sfzHolder.etSfzCardTimeEnd.setEnabled(isEditable);
            sfzHolder.etSfzCardName.setFocusable(isEditable);
            sfzHolder.etSfzCardName.setFocusableInTouchMode(isEditable);
            sfzHolder.etSfzCardName.setClickable(isEditable);
            sfzHolder.etSfzCardNumber.setFocusable(isEditable);
            sfzHolder.etSfzCardNumber.setFocusableInTouchMode(isEditable);
            sfzHolder.etSfzCardNumber.setClickable(isEditable);
            sfzHolder.etSfzCardAddress.setFocusable(isEditable);
            sfzHolder.etSfzCardAddress.setFocusableInTouchMode(isEditable);
            sfzHolder.etSfzCardAddress.setClickable(isEditable);
            sfzHolder.etSfzCardQfjg.setFocusable(isEditable);
            sfzHolder.etSfzCardQfjg.setFocusableInTouchMode(isEditable);
            sfzHolder.etSfzCardQfjg.setClickable(isEditable);
        }
        if (yyzzHolder != null) {
            yyzzHolder.ivYyzz.setEnabled(isEditable);
            yyzzHolder.etYyzzCardName.setFocusable(isEditable);
            yyzzHolder.etYyzzCardName.setFocusableInTouchMode(isEditable);
            yyzzHolder.etYyzzCardName.setClickable(isEditable);
            yyzzHolder.etYyzzCardAddress.setFocusable(isEditable);
            yyzzHolder.etYyzzCardAddress.setFocusableInTouchMode(isEditable);
            yyzzHolder.etYyzzCardAddress.setClickable(isEditable);
            yyzzHolder.etYyzzCardFzr.setFocusable(isEditable);
            yyzzHolder.etYyzzCardFzr.setFocusableInTouchMode(isEditable);
            yyzzHolder.etYyzzCardFzr.setClickable(isEditable);
            yyzzHolder.etYyzzCardPhone.setFocusable(isEditable);
            yyzzHolder.etYyzzCardPhone.setFocusableInTouchMode(isEditable);
            yyzzHolder.etYyzzCardPhone.setClickable(isEditable);
            yyzzHolder.etYyzzCardNumber.setFocusable(isEditable);
            yyzzHolder.etYyzzCardNumber.setFocusableInTouchMode(isEditable);
            yyzzHolder.etYyzzCardNumber.setClickable(isEditable);
        }
        etSfzThree.setFocusable(isEditable);
        etSfzThree.setFocusableInTouchMode(isEditable);
        etSfzThree.setClickable(isEditable);

        etSfzThreeVillage.setFocusable(isEditable);
        etSfzThreeVillage.setFocusableInTouchMode(isEditable);
        etSfzThreeVillage.setClickable(isEditable);

        etSfzThreeAddress.setFocusable(isEditable);
        etSfzThreeAddress.setFocusableInTouchMode(isEditable);
        etSfzThreeAddress.setClickable(isEditable);

        // The registered-address text stays disabled in both modes, so the region cannot be
        // changed on this screen.
        etRegisterThreeZcdz.setEnabled(false);
        etSfzThreeAnimal.setEnabled(isEditable);
        tvAddAnimal.setEnabled(isEditable);

        // The adapter gets the same flag so its rows can follow the form's mode.
        if(animalAdapter!=null){
            animalAdapter.setEditable(isEditable);
        }
    }

    /**
     * Posts the id alone as the request body and delivers the result to RegionVillageSubscriber on
     * the main thread, with the loading indicator shown until then.
     */
    private void loadVillages(int countyID) {
        showLoading();
        ApiRetrofit.getInstance()
                .GetRegionVillage(buildRequestBody(countyID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegionVillageSubscriber(this));
    }

    /**
     * Requires the model that matches objType to be non-null. The identity panel is chosen by
     * whether that model's ID card number is empty: empty means license, anything else means ID
     * card.
     */
    final void showObjInfo() {
        // The broker layout hides the stock, single-species and detailed address rows and shows
        // the multi-animal list.
        if (objType == 30) {//经纪人
            llThreeCll.setVisibility(View.GONE);
            tvRegisterCllTip.setVisibility(View.GONE);
            llThreeAnimalFy.setVisibility(View.VISIBLE);
            llThreeCllAnimal.setVisibility(View.GONE);
            llThreeAddress.setVisibility(View.GONE);

            if (TextUtils.isEmpty(brokerModel.getIDCardNum())) {
                //营业执照
                cardType = 1;

                // The panel is swapped the same way as in the type picker so the container never
                // holds both.
                relRegisterTwo.removeAllViews();
                relRegisterTwo.addView(yyzzView);
                tvRegisterTwoCardType.setText(cardTypeNames.get(1));

                yyzzHolder.etYyzzCardName.setText(brokerModel.getObjName());
                yyzzHolder.etYyzzCardNumber.setText(brokerModel.getLicenseNum());
                yyzzHolder.etYyzzCardPhone.setText(brokerModel.getPrincipalTel());
                yyzzHolder.etYyzzCardFzr.setText(brokerModel.getPrincipal());
                yyzzHolder.etYyzzCardAddress.setText(brokerModel.getHomeAddress());

                // The raw server value is kept unprefixed. It holds no local storage path, so
                // uploadPendingImages skips re-uploading it.
                licensePath = brokerModel.getLicensePhoto();

                // Values that do not start with "http" are treated as relative and prefixed with
                // Constants.IMAGE_BASE_URL. Full URLs load as they are.
                DrawableTypeRequest<String> request = Glide.with(this).load(licensePath.startsWith("http") ? licensePath : Constants.IMAGE_BASE_URL + licensePath);
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                request.skipMemoryCache(true);
                request.into(yyzzHolder.ivYyzz);
            } else {
                //身份证
                relRegisterTwo.removeAllViews();
                relRegisterTwo.addView(sfzView);
                tvRegisterTwoCardType.setText(cardTypeNames.get(0));

                sfzHolder.etSfzCardName.setText(brokerModel.getObjName());
                sfzHolder.etSfzCardNumber.setText(brokerModel.getIDCardNum());
                sfzHolder.etSfzCardAddress.setText(brokerModel.getHomeAddress());
                sfzHolder.etSfzCardQfjg.setText(brokerModel.getIssuingAuthority());
                // Keeps only the text before the first "T", so a date-time value shows its date
                // part alone.
                sfzHolder.etSfzCardTimeStart.setText(brokerModel.getEffectiveStartDate().split("T")[0]);
                sfzHolder.etSfzCardTimeEnd.setText(brokerModel.getEffectiveEndDate().split("T")[0]);

                // These become the paths submit checks, so a loaded profile passes the photo
                // checks without a new capture.
                idCardFrontPath = brokerModel.getIDCardHead();
                idCardBackPath = brokerModel.getIDCardEmblem();

                DrawableTypeRequest<String> request = Glide.with(this).load(idCardFrontPath.startsWith("http") ? idCardFrontPath : Constants.IMAGE_BASE_URL + idCardFrontPath);
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                request.skipMemoryCache(true);
                request.into(sfzHolder.ivSfzFont);

                DrawableTypeRequest<String> request2 = Glide.with(this).load(idCardBackPath.startsWith("http") ? idCardBackPath : Constants.IMAGE_BASE_URL + idCardBackPath);
                request2.diskCacheStrategy(DiskCacheStrategy.NONE);
                request2.skipMemoryCache(true);
                request2.into(sfzHolder.ivSfzBack);
            }

            // Replaces the defaults so that an unedited submit sends the stored region back
            // unchanged.
            provinceId = brokerModel.getRegisteredProvinceID();
            cityId = brokerModel.getRegisteredCityID();
            countyId = brokerModel.getRegisteredCountyID();

            provinceName = brokerModel.getProvinceName();
            cityName = brokerModel.getCityName();
            countyName = brokerModel.getCountyName();
            townName = brokerModel.getTownName();

            // Only the broker display skips the town, but its id is still kept and passed to
            // loadVillages.
            townId=brokerModel.getRegisteredTownID();

            loadVillages(townId);

            // Broker text joins province, city and county. The farm text below also appends the
            // town.
            etRegisterThreeZcdz.setText(provinceName + cityName + countyName);

            etSfzThreeVillage.setText(brokerModel.getRegisteredVillage());

            // An empty value or "0" means no animals.
            if(!TextUtils.isEmpty(brokerModel.getAnimalType())
                    &&!brokerModel.getAnimalType().equals("0")){
                // Ids and names are split on commas and paired by index, so both strings must list
                // the same number of entries in the same order. For example, ids "3,7" with names
                // "A,B" add (A, 3) and (B, 7).
                List<String> animalids=Arrays.asList(brokerModel.getAnimalType().split(","));
                List<String> animalNames=Arrays.asList(brokerModel.getAnimalTypeName().split(","));
                for(int i=0;i<animalids.size();i++){
                    selectedAnimals.add(new CommonBean(animalNames.get(i),Integer.parseInt(animalids.get(i))));
                }
                animalAdapter.notifyDataSetChanged();

                // Once entries exist, the list's height is switched to wrap content so every row
                // shows.
                LinearLayout.LayoutParams linearParams=(LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
                linearParams.height=LinearLayout.LayoutParams.WRAP_CONTENT;
                mRecyclerView.setLayoutParams(linearParams);

            }

        } else {//其他人

            // Every other object type uses the farm layout: stock, single species and detailed
            // address are shown, and the multi-animal list is hidden.
            llThreeCll.setVisibility(View.VISIBLE);
            tvRegisterCllTip.setVisibility(View.VISIBLE);
            llThreeAnimalFy.setVisibility(View.GONE);
            llThreeCllAnimal.setVisibility(View.VISIBLE);
            llThreeAddress.setVisibility(View.VISIBLE);

            // Same panel choice as the broker branch, driven by farmModel's ID card number.
            if (TextUtils.isEmpty(farmModel.getIDCardNum())) {
                //营业执照
                cardType = 1;

                relRegisterTwo.removeAllViews();
                relRegisterTwo.addView(yyzzView);

                tvRegisterTwoCardType.setText(cardTypeNames.get(1));

                yyzzHolder.etYyzzCardName.setText(farmModel.getObjName());
                yyzzHolder.etYyzzCardNumber.setText(farmModel.getLicenseNum());
                yyzzHolder.etYyzzCardPhone.setText(farmModel.getPrincipalTel());
                yyzzHolder.etYyzzCardFzr.setText(farmModel.getPrincipal());
                yyzzHolder.etYyzzCardAddress.setText(farmModel.getHomeAddress());

                // As in the broker branch, the unprefixed value is kept, so an unchanged license
                // photo is not re-uploaded.
                licensePath = farmModel.getLicensePhoto();

                DrawableTypeRequest<String> request = Glide.with(this).load(licensePath.startsWith("http") ? licensePath : Constants.IMAGE_BASE_URL + licensePath);
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                request.skipMemoryCache(true);
                request.into(yyzzHolder.ivYyzz);

            } else {
                //身份证
                relRegisterTwo.removeAllViews();
                relRegisterTwo.addView(sfzView);

                tvRegisterTwoCardType.setText(cardTypeNames.get(0));

                sfzHolder.etSfzCardName.setText(farmModel.getObjName());
                sfzHolder.etSfzCardNumber.setText(farmModel.getIDCardNum());
                sfzHolder.etSfzCardAddress.setText(farmModel.getHomeAddress());
                sfzHolder.etSfzCardQfjg.setText(farmModel.getIssuingAuthority());
                // Same "T" split as the broker branch.
                sfzHolder.etSfzCardTimeStart.setText(farmModel.getEffectiveStartDate().split("T")[0]);
                sfzHolder.etSfzCardTimeEnd.setText(farmModel.getEffectiveEndDate().split("T")[0]);

                idCardFrontPath = farmModel.getIDCardHead();
                idCardBackPath = farmModel.getIDCardEmblem();

                DrawableTypeRequest<String> request = Glide.with(this).load(idCardFrontPath.startsWith("http") ? idCardFrontPath : Constants.IMAGE_BASE_URL + idCardFrontPath);
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                request.skipMemoryCache(true);
                request.into(sfzHolder.ivSfzFont);

                DrawableTypeRequest<String> request2 = Glide.with(this).load(idCardBackPath.startsWith("http") ? idCardBackPath : Constants.IMAGE_BASE_URL + idCardBackPath);
                request2.diskCacheStrategy(DiskCacheStrategy.NONE);
                request2.skipMemoryCache(true);
                request2.into(sfzHolder.ivSfzBack);
            }

            // Stores the loaded region ids so the farm checks in submit pass without picking the
            // region again.
            provinceId = farmModel.getRegisteredProvinceID();
            cityId = farmModel.getRegisteredCityID();
            countyId = farmModel.getRegisteredCountyID();

            provinceName = farmModel.getProvinceName();
            cityName = farmModel.getCityName();
            countyName = farmModel.getCountyName();
            townName = farmModel.getTownName();

            townId=farmModel.getRegisteredTownID();

            loadVillages(townId);

            // Copies the species id so submit's species check passes without using the picker.
            animalType=farmModel.getAnimalType();

            etRegisterThreeZcdz.setText(provinceName + cityName + countyName + townName);

            etSfzThreeAddress.setText(farmModel.getRegisteredAddress());

            // Concatenating with "" turns the int stock count into text for the field.
            etSfzThree.setText(farmModel.getActualInventory() + "");
            etSfzThreeAnimal.setText(farmModel.getAnimalTypeName());

            etSfzThreeVillage.setText(farmModel.getRegisteredVillage());

        }

    }

    /**
     * Builds the remote key and hands the trimmed local path and that key to QiniuUploader.
     * photoType is passed through to ImageUploadCallback unchanged.
     */
    void uploadImage(String path,int photoType) {
        String dateString = UploadKeyUtil.getDateDir();
        String rand = UploadKeyUtil.getRandomNumber();
        // The key joins the root path, an ObjImage folder, the cached login name, a date directory
        // and a random number with the .jpg suffix.
        String fileName = UploadKeyUtil.getRootPath()
                + "/ObjImage/"
                + CacheStore.getString("LoginName", "")
                + "/"
                + dateString
                + rand
                + ".jpg";
        QiniuUploader.getInstance().upload(path.trim(), fileName, new ImageUploadCallback(this, photoType));
    }

    /**
     * 身份证识别
     */
    private void recognizeIdCard(String idCardSide, String filePath) {
        // Does nothing when the captured file does not exist, so no loading indicator is left
        // showing.
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        // The indicator is shown before OCR starts. The side ("front" or "back") is given both to
        // OcrClient and to IdCardOcrListener, so the listener can tell which side's fields to
        // fill.
        showLoading("身份证识别中..");
        OcrClient.recognizeIdCard(this, idCardSide, filePath, new IdCardOcrListener(this, idCardSide));
    }

}

/*
 * Home screen after login, showing the cached account's name, county and type, a three-column menu
 * grid and an unread-message badge. It also starts background requests for server enums,
 * declaration image config, a password-change check and, for some object types, the regulatory
 * object. initData then logs in again with the cached login name and password through
 * LoginPresenter, and onLoadSuccess picks the profile that fits the running package. CacheStore is
 * the shared state throughout: onLoadSuccess writes profile fields and the menu into it, and push
 * tags, later requests and the header labels read them back. The adapter is created in initData,
 * so initData must run before initListener.
 */
package com.sl.animalquarantine.ui.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.base.DictionaryUtil;
import com.sl.animalquarantine.base.MyApplication;
import com.sl.animalquarantine.bean.login.MyProfileAgentModelListBean;
import com.sl.animalquarantine.bean.login.MySSOUserProfileModelBean;
import com.sl.animalquarantine.bean.login.PlatMenuBean;
import com.sl.animalquarantine.bean.request.GetRegulatoryObjectRequest;
import com.sl.animalquarantine.bean.request.LoginRequest;
import com.sl.animalquarantine.bean.request.ServerEnumsRequest;
import com.sl.animalquarantine.bean.result.LoginFYResult;
import com.sl.animalquarantine.bean.result.LoginFarmResult;
import com.sl.animalquarantine.bean.result.LoginResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.bean.result.UserLoginNoPwdResult;
import com.sl.animalquarantine.greendao.DeclareDaoHelper;
import com.sl.animalquarantine.greendao.EarmarkDaoHelper;
import com.sl.animalquarantine.greendao.FarmerDaoHelper;
import com.sl.animalquarantine.jpush.PushTagHelper;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.presenter.LoginPresenter;
import com.sl.animalquarantine.ui.login.LoginActivity;
import com.sl.animalquarantine.ui.message.MessageActivity;
import com.sl.animalquarantine.ui.setting.SettingActivity;
import com.sl.animalquarantine.util.AppStateTracker;
import com.sl.animalquarantine.util.LocationHelper;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ProgressDialogManager;
import com.sl.animalquarantine.util.StatusBarUtil;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.DividerItemDecoration;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity<BaseView, LoginPresenter> implements BaseView {


    UserLoginNoPwdResult userLoginResult;
    /**
     * Requested together whenever any of the four permissions checked in checkPermissions is
     * missing; READ_EXTERNAL_STORAGE is requested but not itself checked.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.iv_main_setting)
    ImageView ivMainSetting;
    @BindView(R.id.tv_main_tel)
    TextView tvMainTel;
    @BindView(R.id.rv_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_main_notify)
    TextView tvMainNotify;
    @BindView(R.id.ll_main)
    RelativeLayout relMain;
    @BindView(R.id.iv_main_message)
    ImageView ivMainMessage;
    @BindView(R.id.iv_main_message_tip)
    TextView ivMainMessageTip;
    @BindView(R.id.frame_main)
    FrameLayout frameMain;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.iv_main_notify)
    ImageView ivMainNotify;
    @BindView(R.id.tv_main_name)
    TextView tvMainName;
    @BindView(R.id.tv_main_address)
    TextView tvMainAddress;
    @BindView(R.id.tv_main_type)
    TextView tvMainType;
    MainAdapter adapter;
    /**
     * The same list instance is handed to MainAdapter; applyMenu refills it in place, so this
     * reference must not be reassigned after initData.
     */
    List<PlatMenuBean.ObjMenusBean> menuList;

    /**
     * The result is handled by ModifyPasswordCallback on the main thread; the request body carries
     * no payload.
     */
    private void checkModifyPassword() {
        ApiRetrofit.getInstance().IsShouldModifyPassword(buildRequestBody(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModifyPasswordCallback(this));
    }

    /**
     * Time of the last back press that only showed the toast; zero until then, so the first press
     * never exits.
     */
    private long lastBackPressTime;

    private List<PlatMenuBean> platMenus;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. Example: press at t=0 shows the toast; a press at
        // t=1500 gives 1500 < 2000 and exits; a press at t=2500 instead shows the toast again and
        // restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            MyApplication.exitApp();
            super.onBackPressed();
        } else {
            Toast toast = Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Lays out menu cells three per row; the spacing values go to DividerItemDecoration.
     */
    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 30, 10, 10));
    }

    /**
     * Registered in initPushAndReceiver and unregistered in onDestroy, so unregistering relies on
     * initView having reached that call.
     */
    private BroadcastReceiver notifyReceiver = new MainNotifyReceiver(this);

    @Override
    protected void onDestroy() {
        // Android throws if this receiver was never registered, which happens if initView did not
        // complete initPushAndReceiver.
        unregisterReceiver(notifyReceiver);
        super.onDestroy();
    }

    /**
     * Registers the device with JPush, tags it from cached login and region values, then listens
     * for the six NotifyMain broadcasts.
     */
    private void initPushAndReceiver() {
        JPushInterface.init(getApplicationContext());
        JPushInterface.resumePush(this);
        // A Set drops equal tags. If both the town ID and the county ID are missing, both read as
        // "0" and become a single tag.
        Set<String> set = new HashSet<>();
        set.add(CacheStore.get("LoginName", ""));
        set.add(CacheStore.get("ProvinceRegionID", 0) + "");
        set.add(CacheStore.get("CityRegionID", 0) + "");
        set.add(CacheStore.get("CountyRegionID", 0) + "");
        set.add(CacheStore.get("TownID", 0) + "");
        // Only ObjType "40" is tagged userType_3; every other value, including an empty one, gets
        // userType_2.
        set.add(CacheStore.get("ObjType", "").equals("40") ? "userType_3" : "userType_2");
        // The alias is the cached ObjID, written by applyUserProfile, so on a first run it may
        // still be the default 0.
        PushTagHelper.setAliasAndTags(this, CacheStore.get("ObjID", 0) + "", set);

        // Each action string listed here must match what the senders broadcast, or
        // MainNotifyReceiver never hears it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("NotifyMain1");
        filter.addAction("NotifyMain2");
        filter.addAction("NotifyMain3");
        filter.addAction("NotifyMain4");
        filter.addAction("NotifyMain5");
        filter.addAction("NotifyMain6");
        registerReceiver(notifyReceiver, filter);
    }

    /**
     * Shows a prompt only when notifications are disabled. "Close" dismisses it and the other
     * button opens the settings screen.
     */
    private void checkNotificationPermission() {
        boolean hasPermission = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!hasPermission) {
            AlertDialog permissionDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您还没有开启通知权限，点击去开启")
                    .setNegativeButton("关闭", (dialog, which) -> {
                    })
                    .setPositiveButton("去设置", (dialog, which) -> {
                        openNotificationSettings();
                    }).create();
            permissionDialog.show();
        }
    }

    private void openNotificationSettings() {

        // Extras for several Android versions are set together; each settings screen reads only
        // the keys it knows.
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The dialog can't be dismissed by the user; it stays up until onLoadSuccess or onLoadFail
        // calls hideLoading.
        ProgressDialogManager.getInstance().setCancelable(false);
        showLoading();
        // Starts from the menu cached by the last session's applyMenu, so the grid has content
        // before the login reply arrives.
        menuList = CacheStore.getList("Menu", PlatMenuBean.ObjMenusBean.class);
        checkNotificationPermission();
        loadServerEnums();
        // The regulatory object is fetched only for these seven cached object types; it uses the
        // cached ObjID and ObjType.
        if (CacheStore.get("ObjType", "").equals("40")
                || CacheStore.get("ObjType", "").equals("50")
                || CacheStore.get("ObjType", "").equals("51")
                || CacheStore.get("ObjType", "").equals("100")
                || CacheStore.get("ObjType", "").equals("110")
                || CacheStore.get("ObjType", "").equals("120")
                || CacheStore.get("ObjType", "").equals("121")
        ) {
            loadRegulatoryObject();
        }
        adapter = new MainAdapter(menuList, this);
        mRecyclerView.setAdapter(adapter);
        loadDeclarationImageConfig();
        //自动登录
        LoginRequest request = new LoginRequest(CacheStore.get("LoginName", ""), CacheStore.get("PASSWORD", ""));
        // The reply arrives in onLoadSuccess or onLoadFail.
        presenter.getDataFromNet(buildRequestBody(request));
    }

    /**
     * Uses adapter, which is only non-null after initData has run.
     */
    @Override
    public void initListener() {
        super.initListener();
        relMain.setOnClickListener(view -> {
            relMain.setVisibility(View.GONE);
            openActivity(MessageActivity.class);
        });
        ivMainMessage.setOnClickListener(view -> {
            openActivity(MessageActivity.class);
        });
        ivMainSetting.setOnClickListener(view -> {
            openActivity(SettingActivity.class);
        });
        tvMainTel.setOnClickListener(view -> {
            openActivity(MyWebViewActivity.class);
        });
        adapter.setItemClickListener(new MainMenuClickListener(this));
    }

    @Override
    public void initView() {
        super.initView();
        //初始化数据库Helper
        DeclareDaoHelper.getInstance();
        // Calling getInstance builds each DAO helper now, before any screen needs it.
        FarmerDaoHelper.getInstance();
        EarmarkDaoHelper.getInstance();
        initRecyclerView();
        StatusBarUtil.setStatusBar(this, true, R.color.white);
        tvMainTel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvMainTel.getPaint().setAntiAlias(true);//抗锯齿
        // The badge is hidden at zero and otherwise shows the raw cached count.
        ivMainMessageTip.setVisibility(CacheStore.get("un_read_count", 0) > 0 ? View.VISIBLE : View.GONE);
        ivMainMessageTip.setText(String.valueOf(CacheStore.get("un_read_count", 0)));

        // ObjType must already be cached as a numeric string; parseInt throws on the empty
        // default.
        tvMainType.setText(DictionaryUtil.getEnumText(Integer.parseInt(CacheStore.get("ObjType", "")), 290));
        tvMainAddress.setText(CacheStore.get("CountyRegionName", ""));
        tvMainName.setText(CacheStore.get("ObjName", ""));
        checkPermissions();
        // The header image is chosen by which app package is running, the farmer build or any
        // other.
        if (ToastUtil.getPackageName().equals("com.sl.animalquarantine_farmer")) {
            ivMain.setImageResource(R.mipmap.main_title_2);
        } else
            ivMain.setImageResource(R.mipmap.main_title_1);
        // Two known server base URLs add a bracketed suffix label to the title; any other URL
        // clears it.
        switch (CacheStore.get("BASE_URL", ApiRetrofit.getInstance().BASE_URL)) {
            case "http://203.0.113.20:8028/api/":
                tvMainTitle.setText("（测试版）");
                break;
            case "http://203.0.113.10:7102/api/":
                tvMainTitle.setText("（演示版）");
                break;
            default:
                tvMainTitle.setText("");
                break;
        }
        // Runs after the header is filled, so push tags use the same cached values that are
        // displayed.
        initPushAndReceiver();
        checkModifyPassword();
    }

    public void checkPermissions() {
        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1; the result is not handled in this class.
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    /**
     * Handles the login reply: on success it caches identity fields and resolves which profile and
     * menu to use; on failure it clears the login flag and returns to LoginActivity.
     */
    @Override
    public void onLoadSuccess(ResultPublic resultPublic) {
        hideLoading();
        Gson gson = new Gson();
        Logger.log(TAG, resultPublic.getEncryptionJson());
        // The same JSON is parsed up to three times, into LoginResult here and into a
        // package-specific result type below.
        LoginResult result = gson.fromJson(resultPublic.getEncryptionJson(), LoginResult.class);
        if (result.isIsSuccess()) {
            CacheStore.put("login", true);
            if (result.getMyJsonModel() != null && result.getMyJsonModel().getMyModel() != null) {
                CacheStore.put("LoginName", result.getMyJsonModel().getMyModel().getLoginName());
                CacheStore.put("UserName", result.getMyJsonModel().getMyModel().getUserName());
                CacheStore.put("SSOUserID", result.getMyJsonModel().getMyModel().getSSOUserID());
                // Kept for applyMenu, which must not run before this is set.
                platMenus = result.getMyJsonModel().getMyModel().getObjGroupMenus();
                switch (ToastUtil.getPackageName()) {
                    case "com.sl.animalquarantine":
                        // Main app package: the user may own an object profile, act as an agent,
                        // or both. Having neither sends them back to the login screen.
                        LoginFYResult fyResult = gson.fromJson(resultPublic.getEncryptionJson(), LoginFYResult.class);
                        List<MyProfileAgentModelListBean> myProfileAgentList = fyResult.getMyJsonModel().getMyModel().getMySSOUserProfileModel().getMyProfileAgentList();
                        MySSOUserProfileModelBean myProfileObjModel = fyResult.getMyJsonModel().getMyModel().getMySSOUserProfileModel().getMyProfileObjModel();
                        if (myProfileObjModel == null && (myProfileAgentList == null || myProfileAgentList.size() == 0)) {
                            CacheStore.put("login", false);
                            LocationHelper.getInstance().stop();
                            openPageAndFinish(LoginActivity.class);
                            ToastUtil.showToast("无权访问或账号被禁用，请联系管理员");
                            return;
                        }
                        // This package always uses object type 30. The agent branch below parses
                        // this cached value for its menu.
                        CacheStore.put("ObjType", "30");
                        if (myProfileObjModel != null && (myProfileAgentList == null || myProfileAgentList.size() == 0)) {
                            CacheStore.put("IsAgent", 0);
                            applyUserProfile(myProfileObjModel);
                        }
                        if (myProfileObjModel == null && myProfileAgentList.size() > 0) {
                            CacheStore.put("IsAgent", 1);
                            CacheStore.putList("myProfileAgentModelList", myProfileAgentList);
                            applyMenu(Integer.parseInt(CacheStore.get("ObjType", "")));
                        }
                        // With both an object profile and an agent list, the IsAgent choice cached
                        // earlier decides; when nothing is stored it reads as 0, the owner
                        // profile.
                        if (myProfileObjModel != null && myProfileAgentList != null && myProfileAgentList.size() > 0) {
                            if (CacheStore.get("IsAgent", 0) == 0) {
                                CacheStore.put("IsAgent", 0);
                                applyUserProfile(myProfileObjModel);
                            } else if (CacheStore.get("IsAgent", 0) == 1) {
                                CacheStore.put("IsAgent", 1);
                                CacheStore.putList("myProfileAgentModelList", myProfileAgentList);
                                applyMenu(Integer.parseInt(CacheStore.get("ObjType", "")));
                            }
                        }
                        break;
                    case "com.sl.animalquarantine_farmer":
                        // Farmer package: one profile is applied directly; with several, the
                        // cached ObjType picks the matching one.
                        LoginFarmResult farmResult = gson.fromJson(resultPublic.getEncryptionJson(), LoginFarmResult.class);
                        List<MySSOUserProfileModelBean> mySSOUserProfileModel = farmResult.getMyJsonModel().getMyModel().getMySSOUserProfileModel();
                        if (mySSOUserProfileModel == null || mySSOUserProfileModel.size() == 0) {
                            CacheStore.put("login", false);
                            LocationHelper.getInstance().stop();
                            openPageAndFinish(LoginActivity.class);
                            ToastUtil.showToast("无权访问或账号被禁用，请联系管理员");
                            return;
                        }
                        if (mySSOUserProfileModel.size() == 1) {
                            CacheStore.put("ObjType", mySSOUserProfileModel.get(0).getObjType() + "");
                            applyUserProfile(mySSOUserProfileModel.get(0));
                        } else {
                            // If no profile matches the cached ObjType, nothing is applied and the
                            // old menu stays. If several match, each is applied in turn and the
                            // last one wins.
                            for (int i = 0; i < mySSOUserProfileModel.size(); i++) {
                                if (String.valueOf(mySSOUserProfileModel.get(i).getObjType()).equals(CacheStore.get("ObjType", "")))
                                    applyUserProfile(mySSOUserProfileModel.get(i));
                            }
                        }
                        break;
                }
            }
        } else {
            // Unlike the no-permission paths above, this opens LoginActivity without finishing
            // this screen.
            CacheStore.put("login", false);
            LocationHelper.getInstance().stop();
            openActivity(LoginActivity.class);
            ToastUtil.showToast(result.getMessage());
        }
    }

    /**
     * Copies the profile's identity and region fields into CacheStore, then loads its menu and
     * tries the password-free login.
     */
    private void applyUserProfile(MySSOUserProfileModelBean profileModel) {
        CacheStore.put("ObjID", profileModel.getObjID());
        CacheStore.put("ObjName", profileModel.getObjName());
        CacheStore.put("ObjTypeName", profileModel.getObjTypeName());
        CacheStore.put("ProvinceRegionName", profileModel.getProvinceName());
        CacheStore.put("ProvinceRegionID", profileModel.getProvinceID());
        CacheStore.put("CityRegionName", profileModel.getCityName());
        CacheStore.put("CityRegionID", profileModel.getCityID());
        CacheStore.put("CountyRegionName", profileModel.getCountyName());
        CacheStore.put("CountyCode", profileModel.getCountyCode());
        CacheStore.put("CountyRegionID", profileModel.getCountyID());
        CacheStore.put("RegisteredAddress", profileModel.getRegisteredAddress());
        CacheStore.put("HomeAddress", profileModel.getHomeAddress());
        CacheStore.put("TownName", profileModel.getTownName());
        CacheStore.put("UnifiedCode", profileModel.getUnifiedCode());
        CacheStore.put("TownID", profileModel.getTownID());
        CacheStore.put("BindFarmObjID", profileModel.getBindFarmObjID());
        CacheStore.put("ReviewStatus", profileModel.getReviewStatus());
        // Needs platMenus from onLoadSuccess to be set already.
        applyMenu(profileModel.getObjType());
        // Runs after the cache writes above, because it reads the cached ObjType and LoginName.
        autoLoginNoPwd();
    }

    /**
     * Stream.single() requires exactly one matching group and throws when there are none or
     * several.
     */
    private void applyMenu(int objType) {
        // menus of the group whose object type matches the selected profile (an agent's: the stored ObjType)
        List<PlatMenuBean.ObjMenusBean> menuList = Stream.of(platMenus)
                .filter(bean -> bean.getObjType() == objType)
                .single().getObjMenus();
        // Cached so the next launch's initData can show this menu straight away.
        CacheStore.putList("Menu", menuList);
        this.menuList.clear();
        this.menuList.addAll(menuList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the message and releases the non-cancelable dialog from initData; the cached menu
     * stays as it was.
     */
    @Override
    public void onLoadFail(String msg) {
        ToastUtil.showToast(msg);
        hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through MainActivity_ViewBinding before any init method
        // touches the views.
        ButterKnife.bind(this);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppStateTracker.getInstance().refresh();
    }

    /**
     * The result is handled by ImageConfigSubscriber on the main thread.
     */
    private void loadDeclarationImageConfig() {
        ApiRetrofit.getInstance().GetDeclarationImageConfg(buildRequestBody(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageConfigSubscriber(this));
    }

    /**
     * Only object types 40, 10 and 20 make this call. Type 40 sends user type 3 and the other two
     * send 2, matching the push tags in initPushAndReceiver.
     */
    private void autoLoginNoPwd() {
        if (CacheStore.get("ObjType", "").equals("40")
                || CacheStore.get("ObjType", "").equals("10")
                || CacheStore.get("ObjType", "").equals("20")
        )
            ApiRetrofit.getInstance().getAPIYQPC()
                    .userLoginNoPwd(CacheStore.get("LoginName", ""), CacheStore.get("ObjType", "").equals("40") ? 3 : 2)
                    .enqueue(new UserLoginCallback(this));
    }

    /**
     * Sends the cached EnumsVersion, which is 0 if none is stored, so the server can tell which
     * enums this device already has.
     */
    private void loadServerEnums() {
        ApiRetrofit.getInstance().GetServerEnums(
                buildRequestBody(new ServerEnumsRequest(CacheStore.get("EnumsVersion", 0), null))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerEnumsSubscriber(this));
    }

    /**
     * ObjType must be a numeric string; initData only calls this after matching it against fixed
     * numeric values.
     */
    private void loadRegulatoryObject() {
        ApiRetrofit.getInstance().GetRegulatoryObject(
                buildRequestBody(new GetRegulatoryObjectRequest(CacheStore.get("ObjID", 0), Integer.parseInt(CacheStore.get("ObjType", ""))))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegulatoryObjectSubscriber(this));
    }
}

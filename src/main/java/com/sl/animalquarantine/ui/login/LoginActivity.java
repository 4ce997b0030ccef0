/*
 * Signs a user in and stores the account's profile and menus for the rest of the app. The login
 * button checks runtime permissions and the typed credentials, then hands a request to
 * LoginPresenter; the reply is handled in onLoadSuccess or onLoadFail. onLoadSuccess parses the
 * reply once generically and again in a package-specific shape, then chooses a profile, either
 * directly or through a selection dialog when several apply. It writes that profile to CacheStore
 * through saveProfile and saveMenu before opening MainActivity. saveMenu reads menuGroups, which
 * onLoadSuccess must set first.
 */
package com.sl.animalquarantine.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import com.jaeger.library.StatusBarUtil;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.login.MySSOUserProfileModelBean;
import com.sl.animalquarantine.bean.login.PlatMenuBean;
import com.sl.animalquarantine.bean.request.LoginRequest;
import com.sl.animalquarantine.bean.result.LoginFYResult;
import com.sl.animalquarantine.bean.result.LoginFarmResult;
import com.sl.animalquarantine.bean.result.LoginResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.presenter.LoginPresenter;
import com.sl.animalquarantine.ui.main.MainActivity;
import com.sl.animalquarantine.ui.password.ChangePasswordActivity;
import com.sl.animalquarantine.ui.register.RegisterActivity;
import com.sl.animalquarantine.util.LocationHelper;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ProgressDialogManager;
import com.sl.animalquarantine.util.AppStateTracker;
import com.sl.animalquarantine.util.SpHelper;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.DividerItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity<BaseView, LoginPresenter> implements BaseView {


    /**
     * Requested together under request code 1, both at window setup and from the permission
     * dialog; the login button checks only the last four of these before it proceeds.
     */
    private static String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};


    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.iv_login_clear_login)
    ImageView ivLoginClearLogin;
    @BindView(R.id.ll_login_user)
    AutoLinearLayout llLoginUser;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.iv_login_clear_pwd)
    ImageView ivLoginClearPwd;
    @BindView(R.id.ll_login_pwd)
    AutoLinearLayout llLoginPwd;
    @BindView(R.id.tv_login_forget)
    TextView tvLoginForget;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.tv_login_title_2)
    TextView tvLoginTitle2;
    @BindView(R.id.tv_login_version)
    TextView tvLoginVersion;
    @BindView(R.id.cv_login)
    RelativeLayout cvLogin;
    @BindView(R.id.frame_login)
    LinearLayout frameLogin;

    private int retryCount = 1;
    private int stepIndex = 1;
    /**
     * Menu groups from the latest successful login. saveMenu picks one of them by object type, so
     * this must be filled before saveProfile or saveMenu runs.
     */
    private List<PlatMenuBean> menuGroups;
    /**
     * The profile-selection dialog currently shown; its buttons read this field when clicked,
     * after it has been assigned.
     */
    AlertDialog dialog;
    ProgressDialogManager progressHelper;
    /**
     * Position chosen in a selection dialog. The agent dialog compares it with 0 and 1, the farmer
     * dialog uses it directly as a list index, and there -1 means nothing was chosen.
     */
    private int selectedIndex = 0;
    final int typeOne = 1;


    final int typeTwo = 2;
    final int typeThree = 3;
    final int typeFour = 4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initWindow() {
        super.initWindow();
        // Asks for any missing permission as soon as the window is prepared, before the user
        // reaches the login button.
        requestPermissionsIfNeeded();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // From Lollipop the window draws its own system bar backgrounds so the status bar can be
        // made transparent; older versions fall back to the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉App标题栏
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new LoginHandler(this);

    @Override
    public void initView() {
        super.initView();
        // Pre-fills the last stored login name with the cursor placed after its final character,
        // and shows the clear icon since the field is not empty.
        if (SpHelper.getInstance(LoginActivity.this).getString("LoginName", "").length() > 0) {
            etLoginUsername.setText(SpHelper.getInstance(LoginActivity.this).getString("LoginName", ""));
            etLoginUsername.setSelection(SpHelper.getInstance(LoginActivity.this).getString("LoginName", "").length());
            ivLoginClearLogin.setVisibility(View.VISIBLE);
        }
        // A stored password is pre-filled as well, so a returning user can log in with one tap.
        if (SpHelper.getInstance(LoginActivity.this).getString("PASSWORD", "").length() > 0) {
            etLoginPassword.setText(SpHelper.getInstance(LoginActivity.this).getString("PASSWORD", ""));
            ivLoginClearPwd.setVisibility(View.VISIBLE);
        }
        tvLoginVersion.setText(String.format(ToastUtil.getString(R.string.now_version_code), ToastUtil.getVersionName(this)));
    }

    @Override
    public void initListener() {
        super.initListener();
        etLoginUsername.addTextChangedListener(new UsernameWatcher(LoginActivity.this));
        etLoginPassword.addTextChangedListener(new PasswordWatcher(LoginActivity.this));
        ivLoginClearLogin.setOnClickListener(v -> etLoginUsername.setText(""));
        ivLoginClearPwd.setOnClickListener(v -> etLoginPassword.setText(""));
        tvLogin.setOnClickListener(v -> {
            // Login is blocked until camera, storage write, phone state and fine location are all
            // granted. The dialog can only be closed with its button, which requests the full list
            // again.
            if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("请先打开手机权限");
                builder.setCancelable(false);
                builder.setPositiveButton("确定", (dialog, which) -> ActivityCompat.requestPermissions(LoginActivity.this, PERMISSIONS, 1));
                builder.show();
                return;
            }
            // Spaces are removed anywhere in the username, but the password is only trimmed at its
            // ends, so inner spaces in a password are kept.
            String username = etLoginUsername.getText().toString().trim().replace(" ", "");
            String password = etLoginPassword.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                etLoginUsername.setError(ToastUtil.getString(R.string.phone_not_empty));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                etLoginPassword.setError(ToastUtil.getString(R.string.password_not_empty));
                return;
            }
            // The loading indicator shown here is hidden again in onLoadSuccess and onLoadFail.
            showLoading(ToastUtil.getString(R.string.waiting_login));
            LoginRequest request = new LoginRequest(username, password);
            presenter.getDataFromNet(buildRequestBody(request));
        });
        tvLoginRegister.setOnClickListener(v -> {
            // In the farmer package, registration first goes through a question dialog; every
            // other package opens registration directly.
            if (ToastUtil.getPackageName().equals("com.sl.animalquarantine_farmer")) {
                showRegisterDialog();
            } else {
                openActivity(RegisterActivity.class);
            }
        });
        tvLoginForget.setOnClickListener(v -> openActivity(ChangePasswordActivity.class));
    }

    private void showRegisterDialog() {
        // Answering no opens registration; answering yes only shows a second notice and does not
        // register.
        new AlertDialog.Builder(this).setTitle("提示").setMessage(R.string.login_tip1).setNegativeButton("否", (d, i) -> {
            openActivity(RegisterActivity.class);
        }).setPositiveButton("是", (d, i) -> {
            showTipDialog();
        }).create().show();
    }

    private void showTipDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage(R.string.login_tip2).setPositiveButton("知道了", (d, i) -> {
        }).create().show();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // LoadMenuTask runs on every build whose version name lacks "Beta"; beta builds skip it.
        if (!ToastUtil.getVersionName(this).contains("Beta")) {
            runLoadTask();
        }
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, ToastUtil.getColor(R.color.transparent), 0);
        // The subtitle depends only on the package name: the farmer package gets one text, every
        // other package the other.
        if (ToastUtil.getPackageName().equals("com.sl.animalquarantine_farmer")) {
            tvLoginTitle2.setText("申报端软件—管理相对人版");
        } else {
            tvLoginTitle2.setText("申报端软件—贩运人版");
        }
    }

    @Override
    public void onLoadFail(String errorData) {
        // Clears the login flag and stops location updates so that a failed attempt leaves no
        // signed-in state behind.
        Logger.log(TAG, errorData);
        ToastUtil.showToast(errorData);
        CacheStore.put("login", false);
        LocationHelper.getInstance().stop();
        hideLoading();
    }


    @Override
    public void onLoadSuccess(ResultPublic resultPublic) {
        hideLoading();
        Logger.log(TAG, resultPublic.getEncryptionJson());
        // The reply is first parsed as the generic LoginResult to read the success flag, the
        // account fields and the menu groups; the package-specific types are parsed from the same
        // JSON further down.
        LoginResult loginResult = gson.fromJson(resultPublic.getEncryptionJson(), LoginResult.class);
        if (loginResult.isIsSuccess()) {
            // The flag is set here up front. Each branch that refuses access or waits for a dialog
            // resets it to false, and the dialog buttons set it true again on a valid choice.
            CacheStore.put("login", true);
            // Without a model, nothing is stored beyond the flag and MainActivity opens directly.
            if (loginResult.getMyJsonModel() != null && loginResult.getMyJsonModel().getMyModel() != null) {
                CacheStore.put("LoginName", loginResult.getMyJsonModel().getMyModel().getLoginName());
                CacheStore.put("UserName", loginResult.getMyJsonModel().getMyModel().getUserName());
                CacheStore.put("SSOUserID", loginResult.getMyJsonModel().getMyModel().getSSOUserID());
                CacheStore.put("PASSWORD", etLoginPassword.getText().toString());
                // Kept for saveMenu, which the profile paths below call.
                menuGroups = loginResult.getMyJsonModel().getMyModel().getObjGroupMenus();
                // The reply layout differs by package. The main package carries one own profile
                // plus an agent list, and the farmer package carries a list of profiles. Any other
                // package opens MainActivity without storing a profile.
                switch (ToastUtil.getPackageName()) {
                    case "com.sl.animalquarantine":
                        LoginFYResult fyResult = gson.fromJson(resultPublic.getEncryptionJson(), LoginFYResult.class);
                        MySSOUserProfileModelBean agent = fyResult.getMyJsonModel().getMyModel().getMySSOUserProfileModel().getMyProfileObjModel();
                        List profileAgentModels = fyResult.getMyJsonModel().getMyModel().getMySSOUserProfileModel().getMyProfileAgentList();
                        // Neither an own profile nor any agent entry means the account has no
                        // usable identity, so login is undone and the activity stays open.
                        if (agent == null && (profileAgentModels == null || profileAgentModels.size() == 0)) {
                            CacheStore.put("login", false);
                            LocationHelper.getInstance().stop();
                            ToastUtil.showToast("无权访问或账号被禁用，请联系管理员");
                            return;
                        }

                        //默认用户标识  用户信息
                        CacheStore.put("ObjType", "30");
                        // ObjType "30" was just stored for every user of this package. The agent
                        // paths pass it to saveMenu, while saveProfile uses the profile's own type
                        // for the menu. With only an own profile, the user is stored as not an
                        // agent, the profile is saved, and the code falls through to MainActivity.
                        if (agent != null && (profileAgentModels == null || profileAgentModels.size() == 0)) {
                            CacheStore.put("IsAgent", 0);
                            saveProfile(agent);
                        }
                        // Reached only when the earlier return did not fire, so with agent null
                        // the list here is non-null and non-empty. Agents store the whole list and
                        // take the menu of type 30.
                        if (agent == null && profileAgentModels.size() > 0) {
                            CacheStore.put("IsAgent", 1);
                            CacheStore.putList("myProfileAgentModelList", profileAgentModels);
                            saveMenu(Integer.parseInt(CacheStore.get("ObjType", "")));
                        }
                        // Both identities exist, so the user picks between the own profile
                        // (position 0, labelled with its type name) and the agent role (position
                        // 1).
                        if (agent != null && profileAgentModels != null && profileAgentModels.size() > 0) {
                            List<String> strs = new ArrayList<>();
                            strs.add(agent.getObjTypeName());
                            strs.add("代理人");
                            AlertDialog.Builder builderT = new AlertDialog.Builder(this);
                            View viewT = LayoutInflater.from(this).inflate(R.layout.dialog_login, null);
                            TextView tvCancelT = viewT.findViewById(R.id.tv_dialog_cancel);
                            TextView tvOkT = viewT.findViewById(R.id.tv_dialog_ok);
                            RecyclerView recyclerViewT = viewT.findViewById(R.id.rv_dialog_login);
                            builderT.setView(viewT);
                            recyclerViewT.setLayoutManager(new GridLayoutManager(this, 2));
                            recyclerViewT.addItemDecoration(new DividerItemDecoration(30, 30, 30, 30));
                            LoginAdapter loginAdapterT = new LoginAdapter(strs, this);
                            recyclerViewT.setAdapter(loginAdapterT);
                            // The click listeners read the dialog field at click time, when it
                            // already holds the dialog created below.
                            tvCancelT.setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                            tvOkT.setOnClickListener(v -> {
                                selectedIndex = loginAdapterT.getSelectedPosition();
                                dialog.dismiss();
                                // Any position other than 0 or 1 only shows a toast. The dialog
                                // has already been dismissed by then, so no choice is stored and
                                // the login flag stays false.
                                if (selectedIndex == 0) {
                                    CacheStore.put("IsAgent", 0);
                                    saveProfile(agent);
                                    CacheStore.put("login", true);
                                    openPageAndFinish(MainActivity.class);
                                } else if (selectedIndex == 1) {
                                    CacheStore.put("IsAgent", 1);
                                    CacheStore.putList("myProfileAgentModelList", profileAgentModels);
                                    saveMenu(Integer.parseInt(CacheStore.get("ObjType", "")));
                                    CacheStore.put("login", true);
                                    openPageAndFinish(MainActivity.class);
                                } else ToastUtil.showToast("请选择一个身份");

                            });
                            // Posts DelayedKeyboardTask for the password field, with false as its
                            // flag, to run 300 ms later; this happens before the dialog is shown.
                            showKeyboardDelayed(etLoginPassword, false);
                            dialog = builderT.create();
                            // Login counts as incomplete until a choice is confirmed, and location
                            // updates stop meanwhile. The return keeps the code below from opening
                            // MainActivity before the user has chosen.
                            CacheStore.put("login", false);
                            LocationHelper.getInstance().stop();
                            dialog.show();
                            return;
                        }

                        break;
                    case "com.sl.animalquarantine_farmer":
                        // The farmer reply is parsed again in its own shape, where the profile
                        // model is a list.
                        LoginFarmResult loginFarmResult = gson.fromJson(resultPublic.getEncryptionJson(), LoginFarmResult.class);
                        List<MySSOUserProfileModelBean> mySSOUserProfileModelBeanList = loginFarmResult.getMyJsonModel().getMyModel().getMySSOUserProfileModel();
                        if (mySSOUserProfileModelBeanList == null || mySSOUserProfileModelBeanList.size() == 0) {
                            CacheStore.put("login", false);
                            LocationHelper.getInstance().stop();
                            ToastUtil.showToast("无权访问或账号被禁用，请联系管理员");
                            return;
                        }
                        // A single profile is taken without asking: its type becomes ObjType,
                        // saveProfile also stores ObjTypeName, and then MainActivity opens.
                        if (mySSOUserProfileModelBeanList.size() == 1) {
                            CacheStore.put("ObjType", mySSOUserProfileModelBeanList.get(0).getObjType() + "");
                            saveProfile(mySSOUserProfileModelBeanList.get(0));
                        } else {
                            // With several profiles, the dialog lists their type names in list
                            // order, so the selected position indexes the same list. For example,
                            // three profiles give labels at positions 0 to 2, and choosing 2
                            // stores the third profile.
                            List<String> strs = new ArrayList<>();
                            for (int i=0;i<mySSOUserProfileModelBeanList.size();i++) {
                                strs.add(mySSOUserProfileModelBeanList.get(i).getObjTypeName());
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            View view = LayoutInflater.from(this).inflate(R.layout.dialog_login, null);
                            TextView tvCancel = view.findViewById(R.id.tv_dialog_cancel);
                            TextView tvOk = view.findViewById(R.id.tv_dialog_ok);
                            RecyclerView recyclerView = view.findViewById(R.id.rv_dialog_login);
                            builder.setView(view);
                            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                            recyclerView.addItemDecoration(new DividerItemDecoration(30, 30, 30, 30));
                            LoginAdapter loginAdapter = new LoginAdapter(strs,this);
                            recyclerView.setAdapter(loginAdapter);
                            tvCancel.setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                            tvOk.setOnClickListener(v -> {
                                selectedIndex = loginAdapter.getSelectedPosition();
                                dialog.dismiss();
                                // Only a position other than -1 stores the profile and opens
                                // MainActivity. The ObjTypeName written here is written again by
                                // saveProfile with the same value.
                                if (selectedIndex != -1) {
                                    CacheStore.put("ObjType", mySSOUserProfileModelBeanList.get(selectedIndex).getObjType() + "");
                                    CacheStore.put("ObjTypeName", mySSOUserProfileModelBeanList.get(selectedIndex).getObjTypeName() + "");
                                    saveProfile(mySSOUserProfileModelBeanList.get(selectedIndex));
                                    CacheStore.put("login", true);
                                    openPageAndFinish(MainActivity.class);
                                } else
                                    ToastUtil.showToast("请选择一个身份");
                            });
                            showKeyboardDelayed(etLoginPassword, false);
                            dialog = builder.create();
                            CacheStore.put("login", false);
                            LocationHelper.getInstance().stop();
                            dialog.show();
                            return;
                        }
                        break;
                    default:
                        break;
                }
            }
            // Reached by every success path that did not return for a dialog or a refusal.
            openPageAndFinish(MainActivity.class);
        } else {
            // On failure the server's message is shown and no stored flags change.
            ToastUtil.showToast(loginResult.getMessage());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Called on every return to this screen, not only on creation.
        AppStateTracker.getInstance().refresh();
    }

    @SuppressLint("StaticFieldLeak")
    public void runLoadTask() {
        // Starts a new LoadMenuTask on each call; initTitle decides whether it runs at all.
        new LoadMenuTask(this).execute();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(LoginActivity.this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    public void requestPermissionsIfNeeded() {
        // Same four-permission check as the login button; if any one is missing, all five are
        // requested at once.
        if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);

        }
    }

    /**
     * The task runs on the view's thread after 300 ms; the boolean is passed to it unchanged.
     */
    public void showKeyboardDelayed(EditText view, boolean dedaultShowSoftInput) {
        // Posted to the view rather than a new Timer, whose thread would outlive the task.
        view.postDelayed(new DelayedKeyboardTask(LoginActivity.this, view, dedaultShowSoftInput), 300);
    }

    /**
     * Copies the chosen profile into CacheStore under fixed keys, then stores the menu for that
     * profile's own ObjType. Callers must have filled menuGroups first.
     */
    private void saveProfile(MySSOUserProfileModelBean profileModelBean) {
        CacheStore.put("ObjID", profileModelBean.getObjID());
        CacheStore.put("ObjName", profileModelBean.getObjName());
        CacheStore.put("ObjTypeName", profileModelBean.getObjTypeName());
        CacheStore.put("ProvinceRegionName", profileModelBean.getProvinceName());
        CacheStore.put("ProvinceRegionID", profileModelBean.getProvinceID());
        CacheStore.put("CityRegionName", profileModelBean.getCityName());
        CacheStore.put("CityRegionID", profileModelBean.getCityID());
        CacheStore.put("CountyRegionName", profileModelBean.getCountyName());
        CacheStore.put("CountyCode", profileModelBean.getCountyCode());
        CacheStore.put("CountyRegionID", profileModelBean.getCountyID());
        CacheStore.put("RegisteredAddress", profileModelBean.getRegisteredAddress());
        CacheStore.put("HomeAddress", profileModelBean.getHomeAddress());
        CacheStore.put("TownName", profileModelBean.getTownName());
        CacheStore.put("UnifiedCode", profileModelBean.getUnifiedCode());
        CacheStore.put("TownID", profileModelBean.getTownID());
        CacheStore.put("BindFarmObjID", profileModelBean.getBindFarmObjID());
        CacheStore.put("ReviewStatus", profileModelBean.getReviewStatus());
        saveMenu(profileModelBean.getObjType());
    }

    /**
     * For example, groups of types 10 and 30 with objType 30 store the menus of the type-30 group.
     * findFirst keeps only the first group when two share a type.
     */
    private void saveMenu(int objType) {
        // Menus of the group whose type matches the selected profile (an agent's: the stored ObjType)
        // No group (none sent, or none of this type) leaves an empty menu.
        PlatMenuBean platMenuBean = Stream.ofNullable(menuGroups).filter(g->g.getObjType()==objType).findFirst().orElse(null);
        CacheStore.putList("Menu", platMenuBean == null ? new ArrayList<>() : platMenuBean.getObjMenus());
    }
}

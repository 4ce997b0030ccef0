/*
 * Gives every screen the stored settings, the local table helpers, one Gson, the shared loading
 * dialog and shortcuts for starting screens. A screen wraps its model with buildRequestBody and
 * gets an Observable from ApiRetrofit. It then passes that Observable to request, which runs it on
 * an IO thread and delivers the answer on the main thread with loading already hidden.
 */
package com.sl.animalquarantine.base;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.greendao.DeclareDaoHelper;
import com.sl.animalquarantine.greendao.EarmarkDaoHelper;
import com.sl.animalquarantine.greendao.FarmerDaoHelper;
import com.sl.animalquarantine.greendao.ProductDaoHelper;
import com.sl.animalquarantine.bean.request.BaseBean;
import com.sl.animalquarantine.bean.request.MyApiUserModelBean;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.util.ProgressDialogManager;
import com.sl.animalquarantine.util.SpHelper;
import com.sl.animalquarantine.util.ToastUtil;

import butterknife.ButterKnife;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Base of the app's screens. onCreate runs initWindow, sets the layout, binds the views, makes the
 * presenter, then the hooks initView, initTitle, initData, initLocation and initListener. A
 * toolbar_back view closes the screen; toolbar_title starts with the screen's label.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter> extends AppCompatActivity {

    /**
     * getClass gives the runtime subclass, so each screen logs under its own name.
     */
    public final String TAG = getClass().getSimpleName();
    public Gson gson = new Gson();
    /**
     * Null unless a subclass overrides createPresenter. It is set after the views are bound and
     * before initView, so the hooks can use it.
     */
    protected P presenter;
    /**
     * The app's stored settings.
     */
    public SpHelper CacheStore;
    /**
     * The local tables.
     */
    public DeclareDaoHelper mDeclareDao;
    public FarmerDaoHelper mFarmerDao;
    public EarmarkDaoHelper mEarmarkDao;
    public ProductDaoHelper productDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Filled before super.onCreate so that they are ready for anything that runs during it,
        // such as restored fragments that build requests.
        CacheStore = SpHelper.getInstance(this);
        mDeclareDao = DeclareDaoHelper.getInstance();
        mFarmerDao = FarmerDaoHelper.getInstance();
        mEarmarkDao = EarmarkDaoHelper.getInstance();
        productDao = ProductDaoHelper.getInstance();
        super.onCreate(savedInstanceState);
        // Comes before setContentView because window features must be requested before content is
        // set.
        initWindow();
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it must follow setContentView.
        ButterKnife.bind(this);
        View back = findViewById(R.id.toolbar_back);
        // Layouts without a toolbar_back or toolbar_title view simply skip these steps.
        if (back != null) back.setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.toolbar_title);
        // getTitle gives the activity's label unless setTitle was called. initTitle runs later, so
        // a screen can overwrite this text.
        if (title != null) title.setText(getTitle());
        presenter = createPresenter();
        initView();
        initTitle();
        initData();
        initLocation();
        initListener();
    }

    protected abstract int getLayoutId();

    protected P createPresenter() {
        return null;
    }

    public void initWindow() {
    }

    public void initView() {
    }

    public void initTitle() {
    }

    public void initData() {
    }

    public void initLocation() {
    }

    public void initListener() {
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    /**
     * One shared dialog for the whole app, so hideLoading dismisses whatever is showing, whichever
     * screen showed it.
     */
    public void showLoading(String message) {
        ProgressDialogManager.getInstance().show(this, message);
    }

    public void hideLoading() {
        ProgressDialogManager.getInstance().dismiss();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The number goes to the screen as the extra "type".
     */
    public void openActivity(Class<?> cls, int type) {
        startActivity(new Intent(this, cls).putExtra("type", type));
    }

    /**
     * The new screen is started before this one finishes, so Back from the new screen does not
     * return here.
     */
    public void openPageAndFinish(Class<?> cls) {
        openActivity(cls);
        finish();
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Wraps a request model in the envelope the server expects: the user, the device and the
     * app version go with every call.
     */
    public RequestBody buildRequestBody(Object model) {
        // Before login the stored names are absent and "" is sent for both. ANDROID_ID identifies
        // the device and the version name identifies the app build.
        MyApiUserModelBean user = new MyApiUserModelBean(CacheStore.getString("LoginName", ""),
                CacheStore.getString("UserName", ""),
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                ToastUtil.getVersionName(this));
        // Gson serializes the whole BaseBean, so the model appears nested inside the envelope
        // rather than at the top level of the JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(new BaseBean("", user, model)));
    }

    /**
     * Runs a main-API call off the main thread and hands its answer to onNext on it; loading ends
     * either way and a failed call is toasted.
     */
    public void request(Observable<ResultPublic> call, Action1<ResultPublic> onNext) {
        // The Observable is subscribed as soon as this method runs. onCompleted does nothing
        // because loading was already hidden in onNext.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultPublic>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // The exception's own message is what the user sees.
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(ResultPublic resultPublic) {
                // Loading is hidden before the callback runs, so a callback that chains another
                // call can show loading again without it being dismissed.
                hideLoading();
                onNext.call(resultPublic);
            }
        });
    }
}

/*
 * Loads the target types once when the view is built and shows their names in a list whose taps go
 * to TargetTypeClickListener, which is given this activity. targetTypes and names share indexes,
 * so a tapped position picks that type's model.
 */
package com.sl.animalquarantine.ui.target;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.CommonBean;
import com.sl.animalquarantine.bean.result.BaseResult;
import com.sl.animalquarantine.ui.register.RegisterOneAdapter;
import com.sl.animalquarantine.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 目标管理 (设置's entry): the target types (GetTargetTypes); a type opens the search of its targets.
 */
public class TargetActivity extends BaseActivity {

    /**
     * Filled only by the load in initView and never cleared, so it holds one copy of the types for
     * each activity instance.
     */
    final List<CommonBean> targetTypes = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target;
    }

    @Override
    public void initView() {
        RecyclerView list = findViewById(R.id.rv_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        RegisterOneAdapter adapter = new RegisterOneAdapter(names, this);
        adapter.setOnItemClickListener(new TargetTypeClickListener(this));
        list.setAdapter(adapter);
        showLoading();
        ApiRetrofit.getInstance().GetTargetTypes(buildRequestBody(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    hideLoading();
                    // A TypeToken keeps the generic BaseResult<List<CommonBean>> type, which Gson
                    // would otherwise lose to erasure.
                    BaseResult<List<CommonBean>> result = gson.fromJson(answer.getEncryptionJson(), new TypeToken<BaseResult<List<CommonBean>>>() {
                    }.getType());
                    // On failure the list stays empty and the server's message is shown.
                    if (!result.isIsSuccess()) {
                        ToastUtil.showToast(result.getMessage());
                        return;
                    }
                    for (CommonBean type : result.getMyJsonModel().getMyModel()) {
                        targetTypes.add(type);
                        names.add(type.getName());
                    }
                    // One notify after the loop redraws all the appended names.
                    adapter.notifyDataSetChanged();
                }, e -> {
                    // Errors close the loading indicator and show the exception message; the
                    // request is not retried.
                    hideLoading();
                    ToastUtil.showToast(e.getMessage());
                });
    }
}

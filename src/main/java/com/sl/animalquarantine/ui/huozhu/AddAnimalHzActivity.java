/*
 * Adds a product owner. The commit click checks both trimmed fields, then sends them with the
 * cached ObjID and ObjType. On success the created owner goes back to the caller and the screen
 * finishes. A failure toasts the server's message and keeps the form open, so the user can correct
 * it and send again.
 */
package com.sl.animalquarantine.ui.huozhu;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.bean.request.AddProductOwnerRequest;
import com.sl.animalquarantine.bean.result.BaseResult;
import com.sl.animalquarantine.bean.result.DestinationSearchResult;
import com.sl.animalquarantine.util.ToastUtil;


/**
 * 新增货主: registers an owner by name and phone under the user's own object; the new owner goes
 * back as "bean" (result 10).
 */
public class AddAnimalHzActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_animal_hz;
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_hz_commit).setOnClickListener(v -> {
            String name = ((EditText) findViewById(R.id.et_hz_name)).getText().toString().trim();
            String phone = ((EditText) findViewById(R.id.et_hz_phone)).getText().toString().trim();
            // Both values are trimmed first, so a field holding only spaces counts as empty.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(getString(R.string.hz_tip));
                return;
            }
            showLoading();
            // ObjType is cached as text and parsed here; a non-numeric value throws
            // NumberFormatException after loading is already showing.
            AddProductOwnerRequest request = new AddProductOwnerRequest(CacheStore.get("ObjID", 0), Integer.parseInt(CacheStore.get("ObjType", "0")), name, phone);
            request(ApiRetrofit.getInstance().AddProductOwner(buildRequestBody(request)), resultPublic -> {
                // The answer's model is read as DestinationSearchResult's nested owner model; the
                // TypeToken keeps that generic type, so Gson builds it instead of a plain map.
                BaseResult<DestinationSearchResult.MyJsonModelBean.MyModelBean> result = gson.fromJson(resultPublic.getEncryptionJson(),
                        new TypeToken<BaseResult<DestinationSearchResult.MyJsonModelBean.MyModelBean>>() {
                        }.getType());
                if (!result.isIsSuccess()) {
                    ToastUtil.showToast(result.getMessage());
                    return;
                }
                // The owner model goes into the Intent as an extra, which requires it to be
                // Parcelable or Serializable for putExtra to accept it.
                setResult(10, new Intent().putExtra("bean", result.getMyJsonModel().getMyModel()));
                finish();
            });
        });
    }
}

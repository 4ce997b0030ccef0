/*
 * Searches owners by the typed name and lets the user pick one. The search button sends the name
 * as a paged search (page 1, up to 50 rows) through the base class's request helper. The decoded
 * answer refills two parallel lists: owners holds the data and names holds the display text. The
 * ArrayAdapter shows names, so a tapped row's position indexes owners directly. Because of this,
 * the two lists must always be cleared and filled together, in the same order.
 */
package com.sl.animalquarantine.ui.declare;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.bean.request.HzSearchRequest;
import com.sl.animalquarantine.bean.result.DestinationSearchResult;
import com.sl.animalquarantine.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;


/**
 * 选择货主: finds owners by name; the one tapped goes back as "bean" (result 10).
 */
public class SelectRegulatoryActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    private final List<DestinationSearchResult.MyJsonModelBean.MyModelBean> owners = new ArrayList<>();
    /**
     * Same size and order as owners; each entry is the owner's name and phone number separated by
     * two spaces.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * The result code the picked owner goes back with.
     */
    protected int pickedResult = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_regulatory;
    }

    @Override
    public void initView() {
        ListView list = findViewById(R.id.lv_hz);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The owner object itself goes into the Intent, so its class must be Serializable or
            // Parcelable for putExtra to accept it.
            setResult(pickedResult, new Intent().putExtra("bean", owners.get(position)));
            finish();
        });
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_hz_search).setOnClickListener(v -> search(((EditText) findViewById(R.id.et_hz_search)).getText().toString()));
    }

    private void search(String name) {
        showLoading();
        request(ApiRetrofit.getInstance().SearchRegulatoryObject(buildRequestBody(new HzSearchRequest(name, 1, 50))), resultPublic -> {
            // The payload arrives as a JSON string in getEncryptionJson and is decoded here with
            // the base class's gson.
            DestinationSearchResult result = gson.fromJson(resultPublic.getEncryptionJson(), DestinationSearchResult.class);
            // On a refused search, the previous results stay in the list untouched.
            if (!result.isIsSuccess()) {
                ToastUtil.showToast(result.getMessage());
                return;
            }
            // Both lists are cleared before refilling, so a row index and an owner index always
            // refer to the same entry.
            owners.clear();
            names.clear();
            owners.addAll(result.getMyJsonModel().getMyModel());
            for (DestinationSearchResult.MyJsonModelBean.MyModelBean owner : owners) {
                names.add(owner.getObjName() + "  " + owner.getPhoneNum());
            }
            adapter.notifyDataSetChanged();
            // An empty answer still clears the shown list before the no-data toast appears.
            if (owners.isEmpty()) {
                ToastUtil.showToast(getString(R.string.no_data));
            }
        });
    }
}

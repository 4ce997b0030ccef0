/*
 * Lists the targets of the type passed in the ObjectType extra, filtered by the typed keyword
 * through GetList; the list loads once when the view is built and again on each search tap. Each
 * answer replaces two parallel lists: targets keeps the server models and rows the text that
 * RegisterOneAdapter shows. Swipe-menu taps go to TargetItemClickListener, which receives this
 * activity, and onSwipeMenuClick opens the model at a given index. The toolbar opens a blank add
 * screen.
 */
package com.sl.animalquarantine.ui.target;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.request.GetListRequest;
import com.sl.animalquarantine.bean.result.SearchTargetResult;
import com.sl.animalquarantine.ui.register.RegisterOneAdapter;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.recyclerview.SwipeMenuItem;
import com.sl.animalquarantine.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 目标查询: the targets of one type (the extra "ObjectType") whose name holds the text typed
 * (GetList); a target's menu (查看) opens it on 新增目标, the toolbar's 新增 adds one.
 */
public class SearchTargetListActivity extends BaseActivity {

    /**
     * The row whose menu was tapped last.
     */
    int selectedPosition;
    /**
     * targets and rows share indexes: rows[i] is the text for targets[i], so a row position picks
     * its model.
     */
    private final List<SearchTargetResult.MyJsonModelBean.MyModelBean> targets = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private RegisterOneAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_target;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.toolbar_right)).setText(R.string.target_add);
        SwipeRecyclerView list = findViewById(R.id.rv_search_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets one left menu item, the view action.
        list.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> leftMenu.addMenuItem(new SwipeMenuItem(this).setText(getString(R.string.target_view))));
        list.setOnItemMenuClickListener(new TargetItemClickListener(this));
        adapter = new RegisterOneAdapter(rows, this);
        list.setAdapter(adapter);
        // Loads right away using the search field's current text, so the type's targets show
        // before any search tap.
        search();
    }

    @Override
    public void initListener() {
        findViewById(R.id.toolbar_right).setOnClickListener(v -> openActivity(AddTargetActivity.class));
        findViewById(R.id.tv_search_target).setOnClickListener(v -> search());
    }

    private void search() {
        String keyword = ((EditText) findViewById(R.id.et_search_target)).getText().toString().trim();
        showLoading();
        // ObjectType defaults to 0 when the extra is missing.
        ApiRetrofit.getInstance().GetList(buildRequestBody(new GetListRequest(getIntent().getIntExtra("ObjectType", 0), keyword, 100, 1)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    hideLoading();
                    // The answer's JSON is parsed with the shared gson into SearchTargetResult.
                    SearchTargetResult result = gson.fromJson(answer.getEncryptionJson(), SearchTargetResult.class);
                    // A failed answer keeps the previous list and only shows the server's message.
                    if (!result.isIsSuccess()) {
                        ToastUtil.showToast(result.getMessage());
                        return;
                    }
                    // Both lists are cleared before refilling, so a new search replaces the rows
                    // instead of appending to them.
                    targets.clear();
                    rows.clear();
                    for (SearchTargetResult.MyJsonModelBean.MyModelBean target : result.getMyJsonModel().getMyModel()) {
                        targets.add(target);
                        // A row reads the name, two spaces, then the phone number.
                        rows.add(target.getObjName() + "  " + target.getPhoneNum());
                    }
                    adapter.notifyDataSetChanged();
                    // An empty result still clears the list, and then a toast says nothing was
                    // found.
                    if (targets.isEmpty()) {
                        ToastUtil.showToast(getString(R.string.target_none));
                    }
                }, e -> {
                    // On a request or parse error the loading indicator is closed and the
                    // exception message shown, while the current list stays.
                    hideLoading();
                    ToastUtil.showToast(e.getMessage());
                });
    }

    /**
     * 查看: the target opens on 新增目标.
     */
    void onSwipeMenuClick(int position) {
        // The chosen model goes to AddTargetActivity as the target extra; position indexes
        // targets, which follows the row order.
        startActivity(new Intent(this, AddTargetActivity.class).putExtra("target", targets.get(position)));
    }
}

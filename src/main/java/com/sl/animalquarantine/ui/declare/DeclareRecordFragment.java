/*
 * Loads the user's declarations for the subclass's status list in pages of ten and shows them
 * through DeclareRecordAdapter in list type 1. load sends the SSO user id, page size, page and
 * statuses through the host BaseActivity's request body builder. It then parses the reply's
 * EncryptionJson with the activity's Gson. Page 1 replaces the list and later pages append.
 * pageNumber advances only when a page brings records, so pushing up past the end asks for the
 * same next page again. Both refresh and load-more indicators stop on every reply and every error.
 */
package com.sl.animalquarantine.ui.declare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.request.DeclareRecordRequest;
import com.sl.animalquarantine.bean.result.DeclareRecordResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.SpHelper;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One tab of the declaration records: the user's declarations in the given states, ten a page;
 * pulling down reloads, pushing up at the end loads the next page.
 */
abstract class DeclareRecordFragment extends Fragment {

    private final List<Integer> statusList;
    final List<DeclareRecordResult.MyModelBean> recordList = new ArrayList<>();
    private DeclareRecordAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View noData;
    /**
     * The last page that returned records; load-more asks for pageNumber + 1.
     */
    int pageNumber = 1;

    DeclareRecordFragment(List<Integer> statusList) {
        this.statusList = statusList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_declare_record, container, false);
        RecyclerView list = view.findViewById(R.id.rv_declare_record);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new DividerItemDecoration(0, 0, 0, 10));
        adapter = new DeclareRecordAdapter(getActivity(), 1, recordList);
        list.setAdapter(adapter);
        noData = view.findViewById(R.id.tv_declare_record_nodata);
        refreshLayout = view.findViewById(R.id.smart_declare_record);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(pageNumber + 1));
        load(1);
        return view;
    }

    private void load(int page) {
        // The host must be a BaseActivity; any other host throws ClassCastException here.
        BaseActivity<?, ?> activity = (BaseActivity<?, ?>) getActivity();
        // A missing SSOUserID is sent as 0.
        DeclareRecordRequest request = new DeclareRecordRequest(SpHelper.getInstance(activity).getInt("SSOUserID", 0), 10, page, statusList);
        ApiRetrofit.getInstance().GetDeclarationList(activity.buildRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are stopped whichever one started the load.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(ResultPublic resultPublic) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        DeclareRecordResult result = activity.gson.fromJson(resultPublic.getEncryptionJson(), DeclareRecordResult.class);
                        if (!result.isIsSuccess()) {
                            ToastUtil.showToast(result.getMessage());
                            return;
                        }
                        // Clearing waits for a successful reply, so a failed refresh keeps the old
                        // rows on screen.
                        if (page == 1) {
                            recordList.clear();
                        }
                        // At pageNumber 2, a load(3) that returns no rows leaves pageNumber at 2,
                        // so the next push-up asks for page 3 again.
                        if (!result.getMyJsonModel().getMyModel().isEmpty()) {
                            pageNumber = page;
                        }
                        recordList.addAll(result.getMyJsonModel().getMyModel());
                        adapter.notifyDataSetChanged();
                        noData.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}

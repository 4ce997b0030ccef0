/*
 * Fetches the reports in the subclass's state with a GET to GetHarmlessReportList and shows each
 * one as a single line of text. initData sets up the list and sends the request, and the answer
 * replaces both reportList and the adapter. initListeners opens QrCodeActivity with the tapped
 * report's ID. Adapter rows are built from reportList in the same order, which is why the click
 * handler can index reportList by position.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseFragment;
import com.sl.animalquarantine.bean.result.ResultBean;
import com.sl.animalquarantine.util.EditTextUtils;
import com.sl.animalquarantine.util.HttpUtil;
import com.sl.animalquarantine.util.SpHelper;
import com.sl.animalquarantine.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * One record tab of 病死畜申报受理: the logged-in user's harmless-disposal reports in one state
 * (1 待处理, 2 已处理, 3 已驳回), as the server keeps them (the report's own keys); tapping a row
 * shows the report's QR code.
 */
abstract class WhhRecordFragment extends BaseFragment {

    /**
     * Fixed by the subclass constructor and sent unchanged as the state query parameter.
     */
    private final int state;
    List<Map<String, Object>> reportList = new ArrayList<>();
    ListView listView;

    WhhRecordFragment(int state) {
        this.state = state;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_whh_record;
    }

    @Override
    public void initData() {
        listView = getView().findViewById(R.id.lv_whh_record);
        // Until an answer with rows arrives, the no-data text shows in place of the list.
        listView.setEmptyView(getView().findViewById(R.id.tv_whh_record_nodata));
        Map<String, String> params = new LinkedHashMap<>();
        // A missing stored user id is sent as "0".
        params.put("userId", "" + SpHelper.getInstance(getActivity()).getInt("SSOUserID", 0));
        params.put("state", "" + state);
        HttpUtil.get("GetHarmlessReportList", params, new HttpUtil.HttpCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(String result) {
                ResultBean bean = new Gson().fromJson(result, ResultBean.class);
                // On a server-reported error the old reportList and adapter stay in place and only
                // the server's message is shown.
                if (bean.isIsError()) {
                    ToastUtil.showToast(bean.getMessage());
                    return;
                }
                // The cast is unchecked, so the element type is tested only when text() casts each
                // value it reads.
                reportList = (List<Map<String, Object>>) bean.getData();
                // Each row fills the whh_record_row string with the type name, amount, unit,
                // policy code and creation time; an empty policy code shows as "--".
                listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, Stream.of(reportList)
                        .map(r -> getString(R.string.whh_record_row, text(r, "AnimalTypeName"), text(r, "Amount"), text(r, "Unit"),
                                WhhReportActivity.code(text(r, "InsuranceCode")), text(r, "TimeCreated"))).toList()));
            }

            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.showToast("请检查网络");
            }
        });
    }

    @Override
    public void initListeners() {
        // Before the first answer, reportList is empty and the list has no rows, so a click can
        // only reach a position that exists.
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(getActivity(), QrCodeActivity.class).putExtra("id", text(reportList.get(position), "ID"))));
    }

    /**
     * Every value read here is cast to String, so each field used must arrive as JSON text or be
     * absent.
     */
    private static String text(Map<String, Object> report, String key) {
        return EditTextUtils.nullToEmpty((String) report.get(key));
    }
}

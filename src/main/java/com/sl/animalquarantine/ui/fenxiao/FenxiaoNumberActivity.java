/*
 * Sends one filled declaration several times. The click checks the copy count against the
 * remaining amount, then submit sends one copy. Each accepted answer saves that copy locally and
 * calls submit again with one fewer left, so the copies go strictly one after another. The last
 * accepted copy shows a success toast, sets result 10 and finishes. A rejection toasts the
 * server's message and stops, and the copies already accepted stay saved.
 */
package com.sl.animalquarantine.ui.fenxiao;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.bean.BaseBack;
import com.sl.animalquarantine.bean.request.ProductRequest;
import com.sl.animalquarantine.bean.request.RequestAddDeclarationProduct;
import com.sl.animalquarantine.greendao.ProductBean;
import com.sl.animalquarantine.util.DateUtil;
import com.sl.animalquarantine.util.ToastUtil;

import java.util.UUID;

/**
 * 多次分销: the amount the certificate still has ("amount"). Given a filled declaration ("bean"), it
 * sends that many copies of it (份数, one batch), each with its own guid and number, keeping each the
 * server took; then the detail screen closes too (result 10).
 */
public class FenxiaoNumberActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * One object is reused for every copy: submit overwrites its guid and code before each send,
     * and saves it after each accepted answer.
     */
    private ProductBean bean;
    /**
     * The certificate's remaining amount, or 0 when the extra is missing.
     */
    private double amount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fx_number;
    }

    @Override
    public void initData() {
        amount = getIntent().getDoubleExtra("amount", 0);
        bean = (ProductBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_number_amount)).setText(getString(R.string.fx_number_amount, amount));
        // The count row is shown only when a declaration was passed in.
        findViewById(R.id.ll_number_count).setVisibility(bean == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {
        findViewById(R.id.bt_number).setOnClickListener(v -> {
            String count = ((EditText) findViewById(R.id.et_number_count)).getText().toString();
            // Blank, zero and negative counts are refused with a tip. Text that parseInt cannot
            // read throws NumberFormatException here.
            if (TextUtils.isEmpty(count) || Integer.parseInt(count) < 1) {
                ToastUtil.showToast(getString(R.string.fx_number_tip));
                return;
            }
            // The total of all copies must fit the remaining amount. For example, 3 copies of 40
            // against 100 gives 120 > 100 and is refused, while 2 copies (80) pass.
            if (Integer.parseInt(count) * bean.getAmount() > amount) {
                ToastUtil.showToast(getString(R.string.fx_number_over));
                return;
            }
            showLoading();
            submit(Integer.parseInt(count));
        });
    }

    private void submit(int left) {
        // Each copy gets a new guid and code, because the same bean object is sent every time.
        bean.setDeclarationGuid(UUID.randomUUID().toString());
        // The code is the date code followed by a six-digit number: Math.random()*9+1 lies in
        // [1,10), and times 100000 with the int cast gives 100000 to 999999.
        bean.setDeclarationCode(DateUtil.getDateCode() + (int) ((Math.random() * 9 + 1) * 100000));
        // The bean goes through JSON to copy its fields into a ProductRequest; fields whose names
        // match are carried over.
        ProductRequest request = gson.fromJson(gson.toJson(bean), ProductRequest.class);
        request(ApiRetrofit.getInstance().AddDeclarationProduct(buildRequestBody(new RequestAddDeclarationProduct(request, null))), resultPublic -> {
            BaseBack back = gson.fromJson(resultPublic.getEncryptionJson(), BaseBack.class);
            if (!back.getSuccess()) {
                ToastUtil.showToast(back.getMessage());
            } else if (left > 1) {
                productDao.addProductBean(bean);
                showLoading();
                submit(left - 1);
            } else {
                productDao.addProductBean(bean);
                ToastUtil.showToast(ToastUtil.getString(R.string.success));
                setResult(10);
                finish();
            }
        });
    }
}

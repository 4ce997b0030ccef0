/*
 * Handles a product search response for ProductBActivity. The payload is parsed once as
 * BaseResult. Its model is then written back to JSON and parsed again as a list of ProductBBean.
 * Only beans with certificate status 10 are kept in activity.productList. A non-empty result goes
 * to showProductList. An empty result, a failed result and a transport error all clear the list
 * and show the same no-data layout with a toast.
 */
package com.sl.animalquarantine.ui.shouzheng;

import android.view.View;

import com.sl.animalquarantine.bean.ProductBBean;
import com.sl.animalquarantine.bean.result.BaseResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

import java.util.List;

/**
 * 产品列表订阅者
 */
class ProductListSubscriber extends Subscriber<ResultPublic> {

    final ProductBActivity activity;

    ProductListSubscriber(ProductBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        // Cleared so the screen never keeps rows from an earlier search after an error.
        activity.productList.clear();
        activity.alSearchAll.setVisibility(View.VISIBLE);
        activity.tvNoList.setVisibility(View.VISIBLE);
        activity.titleList.setVisibility(View.GONE);
        activity.svShowAll.setVisibility(View.GONE);
        activity.toolbarRight.setVisibility(View.VISIBLE);
        ToastUtil.showToast(e.getMessage());
    }

    @Override
    public void onNext(ResultPublic resultPublic) {
        activity.hideLoading();
        Logger.log(activity.TAG, resultPublic.getEncryptionJson());
        BaseResult baseResult = activity.gson.fromJson(resultPublic.getEncryptionJson(), BaseResult.class);
        if (baseResult.isIsSuccess()) {
            activity.productList.clear();
            // The model comes back typed only as BaseResult declares it, so it is serialised again
            // and read through ProductBTypeToken to get real ProductBBean objects.
            List<ProductBBean> list = activity.gson.fromJson(activity.gson.toJson(baseResult.getMyJsonModel().getMyModel()), new ProductBTypeToken(this).getType());
            if (list != null) for (ProductBBean bBean : list) {
                // Only status 10 is kept: of beans with status 10, 20 and 10, two reach
                // productList.
                if (bBean.getCertificateStatus()==10) {
                    activity.productList.add(bBean);
                }
            }

            if (activity.productList == null || activity.productList.isEmpty()) {
                activity.alSearchAll.setVisibility(View.VISIBLE);
                activity.tvNoList.setVisibility(View.VISIBLE);
                activity.titleList.setVisibility(View.GONE);
                activity.svShowAll.setVisibility(View.GONE);
                activity.toolbarRight.setVisibility(View.VISIBLE);
                ToastUtil.showToast("未搜索到符合条件的数据！");
            } else {
                activity.showProductList();
            }
        } else {
            activity.productList.clear();
            activity.alSearchAll.setVisibility(View.VISIBLE);
            activity.tvNoList.setVisibility(View.VISIBLE);
            activity.titleList.setVisibility(View.GONE);
            activity.svShowAll.setVisibility(View.GONE);
            activity.toolbarRight.setVisibility(View.VISIBLE);
            ToastUtil.showToast(baseResult.getMessage());
        }
    }
}

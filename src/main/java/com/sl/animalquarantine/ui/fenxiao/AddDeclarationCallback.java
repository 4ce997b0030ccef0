/*
 * Handles the server's answer to adding a product declaration. A success saves the activity's
 * productBean through productDao, shows a success toast and finishes the screen. A failure toasts
 * the server's message and leaves the screen open, so the user can send again.
 */
package com.sl.animalquarantine.ui.fenxiao;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.BaseBack;
import com.sl.animalquarantine.util.ToastUtil;

/**
 * The submitted product declaration: once the server took it, it is kept locally and the screen closes.
 */
class AddDeclarationCallback extends DetailCallback {

    AddDeclarationCallback(FenxiaoDetailActivity activity) {
        super(activity);
    }

    @Override
    void onAnswer(String json) {
        BaseBack back = activity.gson.fromJson(json, BaseBack.class);
        if (back.getSuccess()) {
            // The bean is saved only after the server accepted it, so the local store never gets a
            // declaration the server refused.
            activity.productDao.addProductBean(activity.productBean);
            ToastUtil.showToast(ToastUtil.getString(R.string.success));
            activity.finish();
        } else {
            ToastUtil.showToast(back.getMessage());
        }
    }
}

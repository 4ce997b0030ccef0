/*
 * Turns the cargo type answer into the next dialog. A failed answer is toasted. An empty list
 * falls back to the activity's single number dialog, and a filled list opens the product dialog
 * with one row per type.
 */
package com.sl.animalquarantine.ui.fenxiao;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.UnitTypeBean;
import com.sl.animalquarantine.bean.result.BaseResult;
import com.sl.animalquarantine.util.ToastUtil;

import java.util.List;

/**
 * The cargo types: one amount per type in the product dialog, or a single amount when there are none.
 */
class CargoTypesCallback extends DetailCallback {

    CargoTypesCallback(FenxiaoDetailActivity activity) {
        super(activity);
    }

    @Override
    void onAnswer(String json) {
        // The anonymous TypeToken subclass keeps the generic List<UnitTypeBean> type for Gson; a
        // raw class here would give untyped map elements instead of UnitTypeBean objects.
        BaseResult<List<UnitTypeBean>> types = activity.gson.fromJson(json, new TypeToken<BaseResult<List<UnitTypeBean>>>() {
        }.getType());
        if (!types.isIsSuccess()) {
            ToastUtil.showToast(types.getMessage());
        } else if (types.getMyJsonModel().getMyModel().isEmpty()) {
            activity.showNumberDialog();
        } else {
            activity.showProductDialog(types.getMyJsonModel().getMyModel());
        }
    }
}

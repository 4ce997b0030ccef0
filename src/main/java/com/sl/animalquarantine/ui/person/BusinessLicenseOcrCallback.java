/*
 * Turns a business-license OCR result, delivered as JSON text, into the name and
 * registration-number fields of the activity's license form. Parsing and field access share one
 * try block, so any failure ends in a single toast.
 */
package com.sl.animalquarantine.ui.person;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.YYZZBean;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.OcrClient;
import com.sl.animalquarantine.util.ToastUtil;

class BusinessLicenseOcrCallback implements OcrClient.OcrCallback {

    final PersonActivity activity;

    BusinessLicenseOcrCallback(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        Logger.log(activity.TAG, result);
        try {
            // A malformed reply, or a missing words_result or field, throws here or below and
            // lands in the catch. If the number fails after the name was set, the name stays
            // filled.
            YYZZBean yyzzBean = new Gson().fromJson(result, YYZZBean.class);
            // "无" means the field was not recognized
            activity.yyzzHolder.etYyzzCardName.setText(yyzzBean.getWords_result().get单位名称().getWords().equals("无") ? "" : yyzzBean.getWords_result().get单位名称().getWords());
            activity.yyzzHolder.etYyzzCardNumber.setText(yyzzBean.getWords_result().get证件编号().getWords().equals("无") ? "" : yyzzBean.getWords_result().get证件编号().getWords());
        } catch (Exception e) {
            ToastUtil.showToast("营业执照识别失败");
        }
    }
}

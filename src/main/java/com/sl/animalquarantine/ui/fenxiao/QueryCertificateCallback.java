/*
 * Parses the certificate query answer. On success it stores the result on the activity and then
 * calls fillCertificateInfo. On failure it toasts the server's message and leaves any earlier
 * result in place.
 */
package com.sl.animalquarantine.ui.fenxiao;

import com.sl.animalquarantine.bean.result.QueryQCertificateResult;
import com.sl.animalquarantine.util.ToastUtil;

/**
 * The certificate to split: kept on the screen and shown.
 */
class QueryCertificateCallback extends DetailCallback {

    QueryCertificateCallback(FenxiaoDetailActivity activity) {
        super(activity);
    }

    @Override
    void onAnswer(String json) {
        QueryQCertificateResult certificate = activity.gson.fromJson(json, QueryQCertificateResult.class);
        if (certificate.isIsSuccess()) {
            activity.certificateResult = certificate;
            activity.fillCertificateInfo();
        } else {
            ToastUtil.showToast(certificate.getMessage());
        }
    }
}

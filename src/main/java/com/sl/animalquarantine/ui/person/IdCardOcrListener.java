/*
 * Receives the OCR SDK's identity-card result and copies the recognised text into the activity's
 * ID-card form, choosing the fields by the side it was created for. The loading indicator is
 * hidden first on every outcome: success, null result or error.
 */
package com.sl.animalquarantine.ui.person;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.sl.animalquarantine.util.DateUtil;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

class IdCardOcrListener implements OnResultListener<IDCardResult> {

    /**
     * Only the exact value "front" selects the holder's number, name and address; any other value
     * is handled as the back side.
     */
    final String side;
    final PersonActivity activity;

    IdCardOcrListener(PersonActivity activity, String side) {
        this.activity = activity;
        this.side = side;
    }

    @Override
    public void onResult(IDCardResult result) {
        this.activity.hideLoading();
        if (result != null) {
            Logger.log(this.activity.TAG, "result: " + result.toString());
            if (this.side.equals("front")) {
                // Each field is written only when the recognised text is non-null and non-empty,
                // so a blank reading leaves whatever the user already typed.
                if (result.getIdNumber() != null && result.getIdNumber().toString().length() > 0) {
                    this.activity.sfzHolder.etSfzCardNumber.setText(result.getIdNumber().toString());
                }
                if (result.getName() != null && result.getName().toString().length() > 0) {
                    this.activity.sfzHolder.etSfzCardName.setText(result.getName().toString());
                }
                if (result.getAddress() != null && result.getAddress().toString().length() > 0) {
                    this.activity.sfzHolder.etSfzCardAddress.setText(result.getAddress().toString());
                }
            } else {
                if (result.getSignDate() != null && result.getSignDate().toString().length() > 0) {
                    // Issue and expiry dates pass through DateUtil.formatDate before display; the
                    // issuing authority is shown as read.
                    this.activity.sfzHolder.etSfzCardTimeStart.setText(DateUtil.formatDate(result.getSignDate().toString()));
                }
                if (result.getExpiryDate() != null && result.getExpiryDate().toString().length() > 0) {
                    this.activity.sfzHolder.etSfzCardTimeEnd.setText(DateUtil.formatDate(result.getExpiryDate().toString()));
                }
                if (result.getIssueAuthority() != null && result.getIssueAuthority().toString().length() > 0) {
                    this.activity.sfzHolder.etSfzCardQfjg.setText(result.getIssueAuthority().toString());
                }
            }
        } else {
            ToastUtil.showToast("识别失败，请重新扫描");
        }
    }

    @Override
    public void onError(OCRError error) {
        // An error is only logged, so the user sees the loading indicator vanish without any
        // toast.
        this.activity.hideLoading();
        Logger.log(this.activity.TAG, "onError: " + error.getMessage());
    }
}

/*
 * Receives an ID-card OCR result for AddTargetActivity. Only results for the "front" side are
 * used. When both the id number and the name come back non-empty, the id number is written into
 * etNewTargetId; otherwise a retry toast appears.
 */
package com.sl.animalquarantine.ui.target;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

/**
 * OCR识别身份证
 */
class IdCardOcrListener implements OnResultListener<IDCardResult> {

    final AddTargetActivity activity;
    final String side;


    IdCardOcrListener(AddTargetActivity activity, String side) {
        this.activity = activity;
        this.side = side;
    }

    @Override
    public void onResult(final IDCardResult result) {
        if (result != null) {
            Logger.log(this.activity.TAG, "result: " + result.toString());
            // Any other side value is logged but fills no field and shows no toast.
            if (side.equals("front")) {
                if(result.getIdNumber() != null && result.getIdNumber().toString().length() > 0
                        && result.getName() != null && result.getName().toString().length() > 0){
                    String idNo = result.getIdNumber().toString();
                    activity.etNewTargetId.setText(idNo);
                }else{
                    ToastUtil.showToast("识别失败，请重新扫描");
                }
            }
        } else {
            ToastUtil.showToast("识别失败，请重新扫描");
        }
    }

    @Override
    public void onError(OCRError error) {
        // Errors are only logged; the user sees no toast.
        Logger.log(this.activity.TAG, "onError: " + error.getMessage());
    }
}

/*
 * Sends a photo file to the OCR service through the SDK's shared OCR instance, and results come
 * back through listeners rather than return values. ID card results go straight to the caller's
 * listener, while the licence call folds success and error into one string callback.
 */
package com.sl.animalquarantine.util;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

/**
 * Baidu OCR for the forms: an ID card side's fields to the listener; a business licence's JSON
 * text, or the reason it failed, to the callback's one method.
 */
public class OcrClient {

    public interface OcrCallback {
        void onResult(String result);
    }

    /**
     * 身份证识别: side "front" or "back" of the card photographed at filePath.
     */
    public static void recognizeIdCard(Context context, String idCardSide, String filePath, OnResultListener<IDCardResult> listener) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // The result or an OCRError reaches listener through its onResult or onError.
        OCR.getInstance(context).recognizeIDCard(param, listener);
    }

    public static void recognizeLicense(Context context, String filePath, OcrCallback callback) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // getJsonRes is the raw JSON reply text; parsing it is left to the callback.
                callback.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                // An error's message takes the same path as a result, so the callback has to tell
                // them apart by their content.
                callback.onResult(error.getMessage());
            }
        });
    }
}

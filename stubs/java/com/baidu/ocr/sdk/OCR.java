/*
 * Stand-in for Baidu's OCR SDK (com.baidu.ocr.sdk.OCR): recognition is a remote service that can't
 * be had here, so every request reports through the listener's onError that it is not available.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

public class OCR {

    private static final OCR instance = new OCR();

    public static OCR getInstance(Context context) {
        return instance;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        // Calls onError at once, before returning, where the SDK answers after a network request.
        listener.onError(new OCRError("身份证识别服务不可用"));
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        listener.onError(new OCRError("营业执照识别服务不可用"));
    }
}

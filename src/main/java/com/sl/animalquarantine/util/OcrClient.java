package com.sl.animalquarantine.util;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

/**
 * Business-licence recognition by Baidu OCR: the answer's JSON text, or the reason it failed, goes
 * to the callback's one method.
 */
public class OcrClient {

    public interface OcrCallback {
        void onResult(String result);
    }

    public static void recognizeLicense(Context context, String filePath, OcrCallback callback) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                callback.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                callback.onResult(error.getMessage());
            }
        });
    }
}

/*
 * Stand-in for Baidu's OCR SDK (see com.baidu.ocr.sdk.OCR): a general recognition's JSON text.
 */
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    /**
     * Always null; nothing sets it.
     */
    public String getJsonRes() {
        return jsonRes;
    }
}

/*
 * Stand-in for Baidu's OCR SDK (see com.baidu.ocr.sdk.OCR): the photo of a general recognition.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}

/*
 * Stand-in for Baidu's OCR SDK (see com.baidu.ocr.sdk.OCR): what to read off an ID card photo.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Settings are stored but never read; no request is sent.
 */
public class IDCardParams {
    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;
    private int imageQuality;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }
}

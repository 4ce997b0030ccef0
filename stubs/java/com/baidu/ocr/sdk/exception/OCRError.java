/*
 * Stand-in for Baidu's OCR SDK (see com.baidu.ocr.sdk.OCR): why a recognition failed.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}

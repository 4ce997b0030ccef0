/*
 * Stand-in for Baidu's OCR SDK (see com.baidu.ocr.sdk.OCR): one recognised text.
 */
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    @Override
    public String toString() {
        // Always null; nothing sets words.
        return words;
    }
}

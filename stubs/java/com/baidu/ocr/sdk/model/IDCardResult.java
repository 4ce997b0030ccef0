/*
 * Stand-in for Baidu's OCR SDK (see com.baidu.ocr.sdk.OCR): the fields read off an ID card.
 */
package com.baidu.ocr.sdk.model;

/**
 * Nothing sets these fields, so every getter returns null.
 */
public class IDCardResult {
    private Word idNumber;
    private Word name;
    private Word address;
    private Word signDate;
    private Word expiryDate;
    private Word issueAuthority;

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getName() {
        return name;
    }

    public Word getAddress() {
        return address;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }
}

/*
 * EncryptionJson has only a getter, so callers receive the string unchanged and must parse it
 * themselves.
 */
package com.sl.animalquarantine.bean.result;

/**
 * Envelope of every answer of the main API. EncryptionJson holds the real result as a JSON string.
 */
public class ResultPublic {
    private String EncryptionJson;

    public String getEncryptionJson() {
        return EncryptionJson;
    }
}

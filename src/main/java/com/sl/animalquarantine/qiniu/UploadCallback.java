/*
 * Callback pair that receives an upload's outcome, an address or failure text.
 */
package com.sl.animalquarantine.qiniu;

/**
 * The end of one upload, on the main thread: the file's address, or the reason it failed.
 */
public interface UploadCallback {
    void onUploadSuccess(String url);

    void onUploadFailure(String err);
}

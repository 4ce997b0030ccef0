/*
 * Stand-in for the camera screen of Baidu's OCR UI module (com.baidu.ocr.ui.camera.CameraActivity):
 * the device's camera app takes the picture into KEY_OUTPUT_FILE_PATH; the screen answers with the
 * camera's result code and the KEY_CONTENT_TYPE it was opened with.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_GENERAL = "general";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH));
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.sl.animalquarantine.fileprovider", file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no camera app the screen closes without setResult, so the caller gets
        // RESULT_CANCELED and null data, unlike the SDK's own camera screen.
        if (capture.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(capture, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(resultCode, new Intent().putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE)));
        finish();
    }
}

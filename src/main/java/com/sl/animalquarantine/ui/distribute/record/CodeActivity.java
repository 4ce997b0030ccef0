/*
 * Shows a QR dialog for the "content" extra. It is a plain Activity whose views are bound by
 * ButterKnife. It shows the content as text and wires the close icon to CloseClickListener. It
 * also starts a background thread running QrCodeTask, which receives this activity and a file path
 * under the app's files directory.
 */
package com.sl.animalquarantine.ui.distribute.record;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;

import java.io.File;

/**
 * QR dialog of the "content" extra: the text and its code, made off the main thread (QrCodeTask).
 */
public class CodeActivity extends Activity {
    @BindView(R.id.iv_code_ac)
    ImageView ivCodeAc;
    @BindView(R.id.iv_code_close)
    ImageView ivCodeClose;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        ivCodeClose.setOnClickListener(new CloseClickListener(this));
        tvCode.setText(getIntent().getStringExtra("content"));
        // The millisecond timestamp gives each opening its own file name.
        new Thread(new QrCodeTask(this, new File(getFilesDir(), "code_" + System.currentTimeMillis() + ".jpg").getPath())).start();
    }
}

/*
 * Shows a dialog-style activity whose title is the "id" intent extra. onCreate reads the display
 * size before the window is attached, and onAttachedToWindow later uses it to center the window at
 * the screen width minus 150 pixels by half the screen height. The close icon gets a
 * CloseClickListener. It also builds a timestamped jpg path in app storage and runs a QrCodeTask
 * with that path on a new thread.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;

import java.io.File;

/**
 *
 * 二维码显示对话框
 *
 *
 */

@SuppressLint("Registered")
public class QrCodeActivity extends Activity {
    @BindView(R.id.tv_qr_code_title)
    TextView tv;
    @BindView(R.id.iv_code_close)
    ImageView ivCodeClose;
    @BindView(R.id.iv_code_ac)
    ImageView ivCodeAc;
    /**
     * The default display's size in pixels, read in onCreate and used in onAttachedToWindow.
     */
    private int screenWidth;
    private int screenHeight;


    // 如果 SD 卡不可用, 返回 File 路径.

    private String getStorageDirPath(Context context) {
        // sd card available
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalFilesDir can return null even when storage reports as mounted, so that
            // case also falls through to internal storage.
            File extDir = context.getExternalFilesDir(null);
            if (extDir != null) {
                return extDir.getAbsolutePath();
            }
        }
        // sdcard unavailable
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        // Example: on a 1080 x 1920 display the window becomes 930 pixels wide and 960 tall.
        layoutParams.width = screenWidth - 150;
        layoutParams.height = screenHeight / 2;
        getWindowManager().updateViewLayout(decorView, layoutParams);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // A tap outside the window finishes the activity, as a dialog would close.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);
        ivCodeClose.setOnClickListener(new CloseClickListener(this));
        saveQrCode();
    }

    private void saveQrCode() {
        tv.setText(getIntent().getStringExtra("id"));
        // The millisecond timestamp gives each opening its own file name of the form
        // qr_<millis>.jpg.
        final String path = getStorageDirPath(this) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        // The task runs off the main thread and receives both the activity and the file path.
        new Thread(new QrCodeTask(this, path)).start();
    }
}

/*
 * Captures a finger-drawn signature and hands it back to the caller as a file path. SignView
 * collects every touch into one Path and records in signed that the pad was touched. The save
 * action refuses an untouched pad, then renders the pad onto a white bitmap and writes it as PNG.
 * Only after a successful write does it set the result and finish.
 */
package com.sl.animalquarantine.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The signature screen: the person signs with a finger; 保存 writes the signature as a PNG under
 * <external storage>/aq/sign and returns its path as "sign" (result 2222 to request 1111).
 */
public class SignActivity extends BaseActivity {

    /**
     * The caller must handle request code 1111 and read the "sign" extra only when the result code
     * is 2222. The guid becomes the prefix of the file name.
     */
    public static void start(Activity activity, String guid) {
        activity.startActivityForResult(new Intent(activity, SignActivity.class).putExtra("guid", guid), 1111);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initListener() {
        SignView pad = findViewById(R.id.sign_pad);
        findViewById(R.id.tv_sign_clear).setOnClickListener(v -> pad.clear());
        TextView save = findViewById(R.id.toolbar_right);
        save.setText(R.string.save);
        save.setOnClickListener(v -> {
            // signed turns true on the first touch and false only through clear(), so even a
            // single tap counts as a signature.
            if (!pad.signed) {
                ToastUtil.showToast(getString(R.string.sign_tip));
                return;
            }
            File dir = new File(Environment.getExternalStorageDirectory(), "aq/sign");
            // The result of mkdirs() is not checked. If the directory cannot be made, opening the
            // stream below fails and the IOException branch reports it.
            dir.mkdirs();
            // The timestamp keeps repeated saves for the same guid from overwriting each other. A
            // missing guid extra gives the prefix "null".
            File file = new File(dir, getIntent().getStringExtra("guid") + "_" + System.currentTimeMillis() + ".png");
            // The bitmap takes the pad's current size, so the pad must already be laid out:
            // createBitmap rejects a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The pad draws only its stroke, so without this fill the PNG background would be
            // transparent.
            canvas.drawColor(Color.WHITE);
            pad.draw(canvas);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                ToastUtil.showToast(e.toString());
                // On a failed write the screen stays open and no result is set, so the user can
                // try again.
                return;
            }
            setResult(2222, new Intent().putExtra("sign", file.getAbsolutePath()));
            finish();
        });
    }

    /**
     * The pad the signature is drawn on.
     */
    public static class SignView extends View {
        /**
         * Holds every stroke since the last clear(). New strokes are appended, never replaced.
         */
        final Path path = new Path();
        boolean signed;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public SignView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setColor(Color.BLACK);
        }

        void clear() {
            path.reset();
            signed = false;
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN starts a new sub-path. Every other action, UP included, draws a
            // line to the event point. As a result, separate touches stay separate strokes, while
            // a drag is one continuous line.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            signed = true;
            invalidate();
            // Returning true keeps the rest of the gesture coming to this view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}

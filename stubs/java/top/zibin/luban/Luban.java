// Stand-in for Luban (top.zibin.luban), the image compressor, which is not served here. It compresses
// for real with Android's Bitmap API: a photo larger than the ignore size is scaled down to at most
// 1280 px on its long side and written as a JPEG (quality 60) into the target folder. The builder's
// methods: ignoreBy(int) ignore size in KB, setTargetDir(String) target folder,
// filter(CompressionPredicate), setCompressListener(OnCompressListener), launch(); the listener hears on
// the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

public class Luban {

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private File file;
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate predicate = path -> true;
        private OnCompressListener listener;

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder ignoreBy(int ignoreKb) {
            this.ignoreKb = ignoreKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            listener.onStart();
            new Thread(() -> {
                try {
                    File result = compress();
                    main.post(() -> listener.onSuccess(result));
                } catch (Exception e) {
                    main.post(() -> listener.onError(e));
                }
            }).start();
        }

        private File compress() throws Exception {
            if (!predicate.apply(file.getAbsolutePath()) || file.length() <= ignoreKb * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            options.inSampleSize = 1;
            // Only halves: a 4000×3000 photo goes 1→2→4 and decodes near 1000×750, not by Luban's
            // own size rules.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + file);
            }
            File out = new File(targetDir == null ? file.getParent() : targetDir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // EXIF orientation is neither kept nor applied, so a camera photo may turn
                // sideways; Luban rotates by it.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            return out;
        }
    }
}

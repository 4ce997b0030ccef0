/*
 * Photo files on external storage: createFile gives a path in a folder, addWatermark draws four
 * lines of text onto the image at a path and rewrites it as JPEG, and deleteFile removes a file.
 * The watermark reads the clock through DateUtil and logs a failed write through Logger.
 */
package com.sl.animalquarantine.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * The file name in the folder dir of the external storage (made if missing), for a camera to
     * write into.
     */
    public static File createFile(Context context, String dir, String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        // mkdirs also makes missing parent folders and does nothing when the folder already
        // exists.
        folder.mkdirs();
        return new File(folder, name);
    }

    /**
     * Writes the time, the position, the name and the address into the photo's lower left corner
     * and saves it in place.
     */
    public static File addWatermark(String path, double lon, double lat, String name, String address) {
        Bitmap source = BitmapFactory.decodeFile(path);
        // A missing or undecodable file is handed back untouched, with no text drawn.
        if (source == null) {
            return new File(path);
        }
        // decodeFile gives an immutable bitmap; a Canvas can only draw on the mutable ARGB_8888
        // copy.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The text size follows the photo width: a 3000 px wide photo gets 100 px text, and
        // anything narrower than 360 px gets the 12 px floor.
        paint.setTextSize(Math.max(12, bitmap.getWidth() / 30f));
        String[] lines = {DateUtil.getCurrentTime(), "经度：" + lon + " 纬度：" + lat, EditTextUtils.nullToEmpty(name), EditTextUtils.nullToEmpty(address)};
        // The first baseline sits four text heights above the bottom and each line moves down one
        // height, so the last baseline lands one height above the bottom edge; lines start half a
        // text height from the left.
        float y = bitmap.getHeight() - paint.getTextSize() * lines.length;
        for (String line : lines) {
            canvas.drawText(line, paint.getTextSize() / 2, y, paint);
            y += paint.getTextSize();
        }
        // The original file is overwritten; on an IOException the error is only logged and the
        // caller still gets the path.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Logger.log("FileUtil", e.toString());
        }
        return new File(path);
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}

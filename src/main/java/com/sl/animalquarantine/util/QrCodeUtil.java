/*
 * Encodes text as a QR matrix with zxing, paints it into a bitmap pixel by pixel, draws an
 * optional logo over the middle and writes the result to a file. Any failure, from encoding to
 * writing, ends in false.
 */
package com.sl.animalquarantine.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * QR images, made with zxing.
 */
public class QrCodeUtil {

    /**
     * Writes a widthPix x heightPix QR code of content to filePath as a JPEG, with logoBm (if not
     * null) in its middle; false if the code or the file could not be made.
     */
    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        // Opening the stream creates or empties the file before encoding, so an empty file remains
        // if a later step fails.
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of 1 keeps a one-module quiet zone, narrower than zxing's default.
            hints.put(EncodeHintType.MARGIN, 1);
            // encode sizes the matrix to widthPix x heightPix, so matrix.get has a value for every
            // pixel.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Row-major order puts pixel (x, y) at y * widthPix + x; in a 200 px wide
                    // image, (5, 2) is index 405.
                    pixels[y * widthPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                // The logo is centred: a 60 px logo on a 300 px code starts at 120.
                new Canvas(bitmap).drawBitmap(logoBm, (widthPix - logoBm.getWidth()) / 2f, (heightPix - logoBm.getHeight()) / 2f, null);
            }
            // compress returns false if it could not write, and that value becomes the method's
            // answer.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}

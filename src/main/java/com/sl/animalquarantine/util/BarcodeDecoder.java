/*
 * Wraps one frame's luminance in a PlanarYUVLuminanceSource and passes it to zxing's
 * MultiFormatReader through a HybridBinarizer. Each call tells the listener exactly one of the two
 * outcomes.
 */
package com.sl.animalquarantine.util;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Reads a barcode or QR code from one camera preview frame (NV21, as Camera.PreviewCallback gives it)
 * with zxing and tells the listener: the text and a small picture of the frame, or that nothing was
 * found so the camera should focus and try again.
 */
public class BarcodeDecoder {

    public interface DecodeListener {
        void onScanned(String result, Bitmap bitmap);

        void restartScan();
    }

    private final DecodeListener listener;

    public BarcodeDecoder(DecodeListener listener) {
        this.listener = listener;
    }

    public void decode(byte[] frame, int width, int height) {
        // The whole frame is the crop area, without horizontal reversal; width and height must
        // describe the frame, since only its luminance plane is read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        Result result;
        try {
            // A new reader is used for each frame, with no hints, so every format the reader
            // supports is tried.
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            // When no code is found, onScanned is not called and the listener decides how to
            // retry.
            listener.restartScan();
            return;
        }
        // The thumbnail is a half-size greyscale copy of the frame, so a 640×480 frame gives a
        // 320×240 bitmap.
        listener.onScanned(result.getText(), Bitmap.createBitmap(source.renderThumbnail(),
                source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
    }
}

/*
 * Receives barcode decode results for the scanning fragment and decides whether scanning stops or
 * continues. A 15-character result ends the scan: flash off, beep, camera stopped, and the code
 * sent to queryEarMark. Any other result restarts preview and autofocus unless the fragment has
 * paused scanning.
 */
package com.sl.animalquarantine.ui.distribute.add;

import android.graphics.Bitmap;

import com.sl.animalquarantine.util.BarcodeDecoder;
import com.sl.animalquarantine.zbar.utils.BeepManager;

/**
 * 扫描耳标结果处理
 */
class ScanResultListener implements BarcodeDecoder.DecodeListener {

    final AddDistributeSingleFragment fragment;

    ScanResultListener(AddDistributeSingleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onScanned(final String result, Bitmap bitmap) {
        // Locks on the fragment, so concurrent decode results run this block one at a time and
        // cannot interleave camera stop and restart.
        synchronized (fragment) {
            fragment.clearScanState();

            // Trimming applies only to the length test; queryEarMark receives the untrimmed
            // result.
            if (result.trim().length() == 15) {
                if (fragment.flashOn) {
                    fragment.setFlashOn(false);
                }
                if (fragment.beepManager != null) {
                    fragment.beepManager.startRing();
                }
                fragment.camera.cancelAutoFocus();
                fragment.camera.stopPreview();
                // A fresh BeepManager replaces the one that just rang, ready for the next scan.
                fragment. beepManager=new BeepManager(fragment.activity);
                fragment.scanPaused = false;
                fragment.queryEarMark(result);
            } else if (fragment.camera != null && !fragment.scanPaused) {
                fragment.camera.startPreview();
                fragment.camera.cancelAutoFocus();
                fragment. beepManager=new BeepManager(fragment.activity);
                fragment.camera.autoFocus(fragment.autoFocusCallback);
            }
        }
    }

    @Override
    public void restartScan() {
        // Any exception, including one from a null camera, is swallowed, so a failed restart
        // leaves scanning idle without reporting an error.
        try {
            fragment.camera.cancelAutoFocus();
            fragment.camera.autoFocus(fragment.autoFocusCallback);
        } catch (Exception e){}
    }
}

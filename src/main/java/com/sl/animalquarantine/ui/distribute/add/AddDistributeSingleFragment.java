/*
 * Scans ear marks with the device camera. The surface callbacks open and release the camera.
 * Autofocus runs through AutoFocusHandler, and onPreviewFrame passes a frame's bytes and preview
 * size to BarcodeDecoder, which reports to ScanResultListener. queryEarMark sends one or several
 * codes to CheckEarmark, and CheckResultCallback receives this fragment. addNewEarMark stores
 * codes in greenDAO under the host's farmer and declaration ids, then restarts preview and focus.
 * The camera field is null between surfaceDestroyed and the next surfaceCreated.
 */
package com.sl.animalquarantine.ui.distribute.add;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseFragment;
import com.sl.animalquarantine.greendao.EarmarkBean;
import com.sl.animalquarantine.greendao.EarmarkDaoHelper;
import com.sl.animalquarantine.util.BarcodeDecoder;
import com.sl.animalquarantine.util.DateUtil;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.zbar.utils.BeepManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Scans ear marks one at a time: after a good focus one preview frame goes to the decoder
 * (ScanResultListener); a 15-digit code is checked with the server (CheckResultCallback) and, once
 * it passes, kept under the farmer in the local ear marks; then the next one is scanned.
 */
public class AddDistributeSingleFragment extends BaseFragment implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Package-visible copy of the base fragment's tag.
     */
    final String TAG = tag;
    Activity activity;
    Camera camera;
    /**
     * One callback instance, reused for every focus request, including the restart in
     * addNewEarMark.
     */
    Camera.AutoFocusCallback autoFocusCallback = new AutoFocusHandler(this);
    boolean scanPaused;
    /**
     * Kept in step with the torch by setFlashOn.
     */
    boolean flashOn;
    BeepManager beepManager;
    /**
     * State of the last ear mark the server checked.
     */
    int status;
    private TextView resultText;
    /**
     * The decoder reports through a listener that holds this fragment.
     */
    private final BarcodeDecoder decoder = new BarcodeDecoder(new ScanResultListener(this));

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_distribute_single;
    }

    @Override
    public void initData() {
        activity = getActivity();
        beepManager = new BeepManager(activity);
        // getView must already be non-null here, since the views are looked up from it.
        resultText = getView().findViewById(R.id.tv_add_distribute_result);
        ((SurfaceView) getView().findViewById(R.id.sv_add_distribute)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            ToastUtil.showToast("相机打开失败");
            // On this failure the preview never starts, so no frames reach the decoder.
            return;
        }
        camera.startPreview();
        // Focus comes first; per the class comment, a good focus is what leads to a frame being
        // decoded.
        camera.autoFocus(autoFocusCallback);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing frees the camera while the surface is gone; null is what addNewEarMark checks
        // before restarting.
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame size is read from the current parameters so the decoder can interpret the raw
        // bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        decoder.decode(data, size.width, size.height);
    }

    void setFlashOn(boolean on) {
        Camera.Parameters parameters = camera.getParameters();
        // Torch mode keeps the flash lit continuously; off turns it out.
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        flashOn = on;
    }

    void clearScanState() {
        resultText.setText("");
    }

    /**
     * Asks the server about the ear marks (one scanned, or comma-joined).
     */
    void queryEarMark(String earMarks) {
        showLoading("耳标校验中...");
        // Example: " A,B " is trimmed to "A,B" and split into "A" and "B"; spaces after a comma
        // would stay inside a code.
        List<String> codes = Arrays.asList(earMarks.trim().split(","));
        // The server gets the whole trimmed string; codes is the local list handed to the
        // callback.
        ApiRetrofit.getInstance().getAPI2().CheckEarmark(earMarks.trim()).enqueue(new CheckResultCallback(this, codes));
    }

    void addNewEarMark(List<String> earMarks) {
        for (String earMark : earMarks) {
            EarmarkBean bean = new EarmarkBean();
            // Each code must be all digits within long range; 15 digits fit, while a non-numeric
            // code throws NumberFormatException.
            bean.setEarmark(Long.parseLong(earMark));
            // The ids come from the hosting activity's Intent, so the host must carry
            // DeclarationAndFarmerGuid and id extras.
            bean.setDeclarationAndFarmerGuid(activity.getIntent().getStringExtra("DeclarationAndFarmerGuid"));
            bean.setDeclarationGuid(activity.getIntent().getStringExtra("id"));
            bean.setTimeCreated(DateUtil.getCurrentTime());
            EarmarkDaoHelper.getInstance().addEarmarkBean(bean);
        }
        resultText.setText(getString(R.string.distribute_added, String.join(",", earMarks)));
        // Skipped while the surface is gone; the next surfaceCreated starts preview and focus
        // anyway.
        if (camera != null) {
            camera.startPreview();
            // Any pending focus is cancelled before asking again, so a fresh focus result drives
            // the next frame.
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        }
    }
}

/*
 * Scans and assigns ear marks with the camera. surfaceCreated opens the camera and calls
 * startScan, which starts the preview and autofocus through AutoFocusListener. onPreviewFrame
 * passes frames to BarcodeDecoder, whose CaptureCallback holds this activity. doDecoded branches
 * on scanMode, which ScanModeListener sets. Box labels leave for ChoiceEarMarkActivity. Ear marks
 * go through assign, which validates them and posts them, and AssignBindBreedCallback then
 * finishes or resumes scanning. Manual entry comes back through onActivityResult into the same
 * assign.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.request.AssignRequest;
import com.sl.animalquarantine.ui.assign.ChoiceEarMarkActivity;
import com.sl.animalquarantine.ui.input.InputActivity;
import com.sl.animalquarantine.util.BarcodeDecoder;
import com.sl.animalquarantine.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 分配耳标: reached from "新增" on the assignment records, with the extras PolicyId, type and
 * BindBreedFarmId. The camera focuses, hands one preview frame to the decoder and, once a code
 * is read, stops; a scanned ear mark is assigned to the breeding farm under the policy, a scanned
 * box goes on to choosing its ear marks; 手动输入 (InputActivity, told this screen's extras) assigns
 * the typed ear marks together.
 */
public class AssignEarMarkActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    Camera camera;
    /**
     * One callback instance, reused by every startScan.
     */
    Camera.AutoFocusCallback autoFocusCallback = new AutoFocusListener(this);
    /**
     * Set by startScan and cleared when the surface is destroyed.
     */
    boolean previewing;
    /**
     * Tracks the torch, so the toolbar button can ask for the opposite state.
     */
    boolean lightOn;
    /**
     * 1 = box label trace code, 0 = single ear mark (set by ScanModeListener).
     */
    int scanMode;
    TextView scanTypeText;
    private final BarcodeDecoder decoder = new BarcodeDecoder(new CaptureCallback(this));

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assign_ear_mark;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.toolbar_title)).setText("分配耳标");
        ((TextView) findViewById(R.id.toolbar_right)).setText(R.string.scan_light);
        findViewById(R.id.toolbar_right).setOnClickListener(v -> switchLight(!lightOn));
        scanTypeText = findViewById(R.id.tv_scan_type);
        ((RadioGroup) findViewById(R.id.rg_scan_mode)).setOnCheckedChangeListener(new ScanModeListener(this));
        ((SurfaceView) findViewById(R.id.sv_scan)).getHolder().addCallback(this);
        // All of this screen's extras (PolicyId, type, BindBreedFarmId) are copied into the input
        // screen's Intent.
        findViewById(R.id.bt_assign_input).setOnClickListener(v ->
                startActivityForResult(new Intent(this, InputActivity.class).putExtras(getIntent()), 1));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            ToastUtil.showToast("相机打开失败");
            return;
        }
        // Scanning starts only after the preview display is set, since the preview needs the
        // surface.
        startScan();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Released whenever the surface goes, so the camera is free while the screen is hidden.
        camera.release();
        camera = null;
        previewing = false;
    }

    void startScan() {
        camera.startPreview();
        previewing = true;
        camera.autoFocus(autoFocusCallback);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame size is read from the current parameters so the decoder can interpret the raw
        // bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        decoder.decode(data, size.width, size.height);
    }

    void switchLight(boolean on) {
        Camera.Parameters parameters = camera.getParameters();
        // Torch mode keeps the flash lit continuously; off turns it out.
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        lightOn = on;
    }

    /**
     * A 200 ms vibration signals that a code was read.
     */
    void notifyScanned() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
    }

    /**
     * A box label opens the breeding farm's choice of that box's ear marks (ChoiceEarMarkActivity
     * type 3, with this screen's extras and PackCode), with or without a policy; an ear mark (15
     * digits) goes to the server; anything else is refused and scanning goes on.
     */
    void doDecoded(String result) {
        // In box mode, whatever was read is taken as the pack code without a format check; the
        // later putExtra of type 3 overrides the type copied from this Intent.
        if (scanMode == 1) {
            startActivity(new Intent(this, ChoiceEarMarkActivity.class).putExtras(getIntent()).putExtra("PackCode", result.trim())
                    .putExtra("type", 3));
            // This screen closes, and ChoiceEarMarkActivity carries on from the box.
            finish();
            return;
        }
        // A valid code leaves the camera stopped until the server answers; AssignBindBreedCallback
        // then finishes or restarts scanning.
        if (!assign(result.trim())) {
            startScan();
        }
    }

    /** 手动输入 answers 1 with the typed codes comma-joined in "code". */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; only result 1 counts.
        if (resultCode == 1) {
            // The return value is ignored here; a rejected entry only shows the toast.
            assign(data.getStringExtra("code"));
        }
    }

    /**
     * Ear marks (15 digits each, comma-joined) go to the server in one assignment; false, with a
     * message, for anything else.
     */
    boolean assign(String codes) {
        // Example: "123456789012345,123456789012346" passes, while a trailing comma, a space or a
        // 14-digit code fails the whole string.
        if (!codes.matches("\\d{15}(,\\d{15})*")) {
            ToastUtil.showToast("请扫描正确的耳标");
            return false;
        }
        List<Long> earmarks = new ArrayList<>();
        for (String code : codes.split(",")) {
            // A 15-digit number always fits in a long, so parsing cannot overflow once the pattern
            // has matched.
            earmarks.add(Long.parseLong(code));
        }
        showLoading();
        // The own farm id comes from CacheStore under FARMID, empty if unset; the target farm and
        // the policy come from the extras.
        ApiRetrofit.getInstance().getAPI2().AssignBindBreed(new AssignRequest(CacheStore.getString("FARMID", ""),
                getIntent().getStringExtra("BindBreedFarmId"), getIntent().getStringExtra("PolicyId"), "",
                earmarks)).enqueue(new AssignBindBreedCallback(this));
        // True only means the request was sent, not that the server accepted it.
        return true;
    }
}

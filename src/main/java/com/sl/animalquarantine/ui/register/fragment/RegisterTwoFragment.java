/*
 * Lets the user choose between two identity documents and fill in their fields, either by typing
 * or from photos read by OCR. Both forms are inflated once and swapped inside relRegisterTwo, so
 * each keeps its text while hidden; cardType records which form is shown and decides what check()
 * validates and what fill() copies. A tap on a photo slot creates the target file and starts the
 * card camera, and onActivityResult shows the photo and hands it to OcrClient with a callback that
 * holds this fragment. The validity dates are set through a date picker.
 */
package com.sl.animalquarantine.ui.register.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseFragment;
import com.sl.animalquarantine.bean.request.RegisterRequest;
import com.sl.animalquarantine.ui.register.ViewHolderSFZ;
import com.sl.animalquarantine.ui.register.ViewHolderYYZZ;
import com.sl.animalquarantine.util.AreaPickerDialog;
import com.sl.animalquarantine.util.FileUtil;
import com.sl.animalquarantine.util.OcrClient;
import com.sl.animalquarantine.util.ToastUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 注册 step 2: the identity document, an ID card (both sides photographed and read) or a business
 * licence (photographed and read), as on 个人信息.
 */
public class RegisterTwoFragment extends BaseFragment {

    /**
     * The request codes are consecutive, so requestCode - FRONT gives the photo slot: FRONT 0,
     * BACK 1, LICENSE 2.
     */
    private static final int FRONT = 93, BACK = 94, LICENSE = 95;

    TextView tvRegisterTwoCardType;
    ViewGroup relRegisterTwo;
    private View sfzView;
    private View yyzzView;
    ViewHolderSFZ sfzHolder;
    ViewHolderYYZZ yyzzHolder;
    /**
     * 0: the ID card form, 1: the business licence form.
     */
    int cardType;
    /**
     * Labels for the type picker, in the order cardType uses: index 0 the ID card, index 1 the
     * licence.
     */
    private List<String> cardTypeNames;
    /**
     * Target file of the last capture per slot, indexed by requestCode - FRONT; a slot is null
     * until its camera has been started.
     */
    private final File[] photos = new File[3];

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_two;
    }

    @Override
    public void initData() {
        View root = getView();
        tvRegisterTwoCardType = root.findViewById(R.id.tv_register_two_card_type);
        relRegisterTwo = root.findViewById(R.id.rel_register_two);
        // Inflated without attaching, so the ID card form can be added alone below; the licence
        // form stays detached until it is chosen.
        sfzView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_sfz, relRegisterTwo, false);
        yyzzView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_yyzz, relRegisterTwo, false);
        sfzHolder = new ViewHolderSFZ(sfzView);
        yyzzHolder = new ViewHolderYYZZ(yyzzView);
        relRegisterTwo.addView(sfzView);
        cardTypeNames = Arrays.asList(getString(R.string.card_sfz), getString(R.string.card_yyzz));
    }

    @Override
    public void initListeners() {
        // Choosing a type swaps the single child of relRegisterTwo; the removed form keeps its
        // entries, so switching back restores them.
        tvRegisterTwoCardType.setOnClickListener(v -> AreaPickerDialog.getInstance().showListPicker(getActivity(), tvRegisterTwoCardType, cardTypeNames, (parent, view, position, id) -> {
            cardType = position;
            tvRegisterTwoCardType.setText(cardTypeNames.get(position));
            relRegisterTwo.removeAllViews();
            relRegisterTwo.addView(position == 0 ? sfzView : yyzzView);
            AreaPickerDialog.getInstance().dismiss();
        }));
        // Each slot has a fixed file name, so a retake writes over the previous photo at the same
        // path.
        sfzHolder.ivSfzFont.setOnClickListener(v -> capture(FRONT, "IdCard1.jpg", CameraActivity.CONTENT_TYPE_ID_CARD_FRONT));
        sfzHolder.ivSfzBack.setOnClickListener(v -> capture(BACK, "IdCard2.jpg", CameraActivity.CONTENT_TYPE_ID_CARD_BACK));
        yyzzHolder.ivYyzz.setOnClickListener(v -> capture(LICENSE, "IdCard3.jpg", CameraActivity.CONTENT_TYPE_GENERAL));
        sfzHolder.etSfzCardTimeStart.setOnClickListener(v -> pickDate(sfzHolder.etSfzCardTimeStart));
        sfzHolder.etSfzCardTimeEnd.setOnClickListener(v -> pickDate(sfzHolder.etSfzCardTimeEnd));
    }

    /** The card camera writes the photo to IdCard/<name>. */
    private void capture(int requestCode, String name, String contentType) {
        // The file is created and remembered before the camera starts, because onActivityResult
        // gets only the request code and reads the path from photos.
        photos[requestCode - FRONT] = FileUtil.createFile(getActivity(), "IdCard", name);
        startActivityForResult(new Intent(getActivity(), CameraActivity.class)
                .putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, photos[requestCode - FRONT].getAbsolutePath())
                .putExtra(CameraActivity.KEY_CONTENT_TYPE, contentType), requestCode);
    }

    /** The date picked, written y.m.d as 个人信息 writes it. */
    private void pickDate(TextView view) {
        Calendar c = Calendar.getInstance();
        // The dialog's month is zero-based, hence month + 1; nothing is zero-padded, so a picked
        // month index 0 and day 5 end in ".1.5".
        new DatePickerDialog(getActivity(), (picker, year, month, day) -> view.setText(year + "." + (month + 1) + "." + day),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** A photo taken is shown in its place and read: the card's side by the ID card reader, the licence by OcrClient. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled captures and other request codes are ignored; the range check also keeps the
        // photos index within 0 to 2.
        if (resultCode != Activity.RESULT_OK || requestCode < FRONT || requestCode > LICENSE) {
            return;
        }
        String path = photos[requestCode - FRONT].getAbsolutePath();
        ImageView view = requestCode == FRONT ? sfzHolder.ivSfzFont : requestCode == BACK ? sfzHolder.ivSfzBack : yyzzHolder.ivYyzz;
        // Disk and memory caching are off because the path is reused on a retake, and a cached
        // bitmap would show the old photo.
        Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(view);
        if (requestCode == LICENSE) {
            OcrClient.recognizeLicense(getActivity(), path, new BusinessLicenseCallback(this));
        } else {
            // Only the ID card path shows a loading indicator here; its listener is given the same
            // side string that is sent for recognition.
            showLoading("身份证识别中..");
            String side = requestCode == FRONT ? "front" : "back";
            OcrClient.recognizeIdCard(getActivity(), side, path, new IdCardScanListener(this, side));
        }
    }

    /** 个人信息's checks of the form shown, with its messages: false at the first field left empty. */
    public boolean check() {
        // fields and messages are parallel arrays, messages[i] being the error for fields[i].
        // Example: on the ID card form with an empty address, the name and number pass, the
        // address gets focus and input_sfz_address as its error, and false is returned.
        TextView[] fields = cardType == 0
                ? new TextView[]{sfzHolder.etSfzCardName, sfzHolder.etSfzCardNumber, sfzHolder.etSfzCardAddress, sfzHolder.etSfzCardQfjg}
                : new TextView[]{yyzzHolder.etYyzzCardName, yyzzHolder.etYyzzCardNumber, yyzzHolder.etYyzzCardFzr, yyzzHolder.etYyzzCardPhone, yyzzHolder.etYyzzCardAddress};
        int[] messages = cardType == 0
                ? new int[]{R.string.input_sfz_name, R.string.input_sfz_number, R.string.input_sfz_address, R.string.input_sfz_qfjg}
                : new int[]{R.string.input_yyzz_name, R.string.input_yyzz_number, R.string.input_yyzz_fzr, R.string.input_yyzz_phone, R.string.input_yyzz_address};
        for (int i = 0; i < fields.length; i++) {
            if (TextUtils.isEmpty(fields[i].getText())) {
                fields[i].requestFocus();
                fields[i].setError(getString(messages[i]));
                return false;
            }
        }
        // The validity dates are TextViews set only by the picker, so a missing one is reported by
        // a toast instead of a field error.
        if (cardType == 0 && (TextUtils.isEmpty(sfzHolder.etSfzCardTimeStart.getText()) || TextUtils.isEmpty(sfzHolder.etSfzCardTimeEnd.getText()))) {
            ToastUtil.showToast(getString(R.string.input_sfz_time));
            return false;
        }
        return true;
    }

    /** The document's fields, of the form shown. */
    public void fill(RegisterRequest request) {
        // Only the shown form is copied; the hidden form's entries are never sent, even when
        // filled, and HomeAddress comes from whichever form is shown.
        if (cardType == 0) {
            request.ObjName = sfzHolder.etSfzCardName.getText().toString();
            request.IDCardNum = sfzHolder.etSfzCardNumber.getText().toString();
            request.HomeAddress = sfzHolder.etSfzCardAddress.getText().toString();
            request.IssuingAuthority = sfzHolder.etSfzCardQfjg.getText().toString();
            request.EffectiveStartDate = sfzHolder.etSfzCardTimeStart.getText().toString();
            request.EffectiveEndDate = sfzHolder.etSfzCardTimeEnd.getText().toString();
        } else {
            request.ObjName = yyzzHolder.etYyzzCardName.getText().toString();
            request.LicenseNum = yyzzHolder.etYyzzCardNumber.getText().toString();
            request.Principal = yyzzHolder.etYyzzCardFzr.getText().toString();
            request.PrincipalTel = yyzzHolder.etYyzzCardPhone.getText().toString();
            request.HomeAddress = yyzzHolder.etYyzzCardAddress.getText().toString();
        }
    }
}

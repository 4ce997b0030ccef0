/*
 * Copies the card name and number recognised by OCR into the yyzzHolder fields of a
 * RegisterTwoFragment: onResult logs the raw reply, parses it with Gson into YYZZBean and writes
 * two fields.
 */
package com.sl.animalquarantine.ui.register.fragment;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.YYZZBean;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.OcrClient.OcrCallback;
import com.sl.animalquarantine.util.ToastUtil;

class BusinessLicenseCallback implements OcrCallback {
	@Override
	public void onResult(String result) {
		Logger.log(twoFragment.tag, result);
		// Any failure, such as malformed JSON or a null result block or field, lands in the catch
		// and only shows a toast; a name already written before the failure stays.
		try {
			Gson gson = new Gson();
			YYZZBean yyzzBean = gson.fromJson(result, YYZZBean.class);
			twoFragment.yyzzHolder.etYyzzCardName.setText(yyzzBean.getWords_result().get单位名称().getWords());
			twoFragment.yyzzHolder.etYyzzCardNumber.setText(yyzzBean.getWords_result().get证件编号().getWords());
		} catch (Exception e) {
			ToastUtil.showToast("营业执照识别失败");
		}
	}
	/**
	 * The fragment whose log tag and holder views this callback uses; it is set once in the
	 * constructor.
	 */
	final RegisterTwoFragment twoFragment;

	BusinessLicenseCallback(final RegisterTwoFragment fragment) {
		twoFragment = fragment;
	}
}

/*
 * Receives ID-card results from the Baidu OCR SDK and writes them into the sfzHolder fields of a
 * RegisterTwoFragment. The side string chosen at construction decides which fields are read:
 * "front" fills number, name and address, and any other value fills sign date, expiry date and
 * issuing authority. Both the result and the error path hide the fragment's loading indicator
 * first.
 */
package com.sl.animalquarantine.ui.register.fragment;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.sl.animalquarantine.util.DateUtil;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

class IdCardScanListener implements OnResultListener<IDCardResult> {
	@Override
	public void onResult(IDCardResult result) {
		// The loading indicator is hidden before any check, so it also goes away when the result
		// is null.
		twoFragment.hideLoading();
		if (result != null) {
			Logger.log(twoFragment.tag, "result: " + result.toString());
			// The comparison is exact and case-sensitive, so any other value, for example "back",
			// takes the second branch; a null side would throw here.
			if (side.equals("front")) {
				// Each field is written only when it is non-null and non-empty, so a blank
				// recognition leaves whatever the field already held.
				if (null != result.getIdNumber() && result.getIdNumber().toString().length() > 0) {
					String sfzNum = result.getIdNumber().toString();
					twoFragment.sfzHolder.etSfzCardNumber.setText(sfzNum);
				}
				if (null != result.getName() && result.getName().toString().length() > 0) {
					twoFragment.sfzHolder.etSfzCardName.setText(result.getName().toString());
				}
				if (null != result.getAddress() && result.getAddress().toString().length() > 0) {
					twoFragment.sfzHolder.etSfzCardAddress.setText(result.getAddress().toString());
				}
			} else {
				if (null != result.getSignDate() && result.getSignDate().toString().length() > 0) {
					// The raw date string is reformatted by DateUtil.formatDate before it reaches
					// the edit text.
					String start = DateUtil.formatDate(result.getSignDate().toString());
					twoFragment.sfzHolder.etSfzCardTimeStart.setText(start);
				}
				if (null != result.getExpiryDate() && result.getExpiryDate().toString().length() > 0) {
					String end = DateUtil.formatDate(result.getExpiryDate().toString());
					twoFragment.sfzHolder.etSfzCardTimeEnd.setText(end);
				}
				if (null != result.getIssueAuthority() && result.getIssueAuthority().toString().length() > 0) {
					twoFragment.sfzHolder.etSfzCardQfjg.setText(result.getIssueAuthority().toString());
				}
			}
		} else {
			ToastUtil.showToast("识别失败，请重新扫描");
		}
	}

	@Override
	public void onError(OCRError error) {
		// An error only hides loading and logs the message; no field changes and no toast is
		// shown.
		twoFragment.hideLoading();
		Logger.log(twoFragment.tag, "onError: " + error.getMessage());
	}
	final RegisterTwoFragment twoFragment;
	/**
	 * The card side this listener fills; compared against "front" in onResult.
	 */
	final String side;

	IdCardScanListener(final RegisterTwoFragment fragment, final String side) {
		twoFragment = fragment;
		this.side = side;
	}
}

/*
 * Runs the declaration flow's next step on the thread the handler was created on, chosen by
 * message code. Code 0 submits the declaration with the fragment's imageUrls. Code 1, which
 * ShenBaoSubmitCallback sends after a successful reply, hides the loading indicator, shows a
 * success toast and closes the host activity.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.os.Handler;
import android.os.Message;

import com.sl.animalquarantine.util.ToastUtil;

class ShenBaoHandler extends Handler {
    final WhhShenBaoFragment fragment;

    ShenBaoHandler(WhhShenBaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other code is ignored.
        switch (msg.what) {
            case 0:
                //图片上传完成，提交申报
                fragment.submitShenBao(fragment.imageUrls);
                break;
            case 1:
                fragment.hideLoading();
                ToastUtil.showToast("申报成功");
                fragment.getActivity().finish();
                break;
        }
    }
}

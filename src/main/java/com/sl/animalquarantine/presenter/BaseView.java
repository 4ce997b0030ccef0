/*
 * Callbacks that presenters use for a server reply and for a failure message.
 */
package com.sl.animalquarantine.presenter;

import com.sl.animalquarantine.bean.result.ResultPublic;

public interface BaseView {
    void onLoadSuccess(ResultPublic resultPublic);

    void onLoadFail(String msg);
}

/*
 * Turns the JSON text delivered through HttpUtil's callback into an AnimalTypeBean and stores its
 * data list in the owning WhhReportActivity's animalTypeList field, replacing any earlier value.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.util.Log;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.AnimalTypeBean;
import com.sl.animalquarantine.util.HttpUtil;

import java.io.IOException;

import okhttp3.Request;

class AnimalTypeCallback implements HttpUtil.HttpCallback {
    final WhhReportActivity activity;

    AnimalTypeCallback(WhhReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) throws Exception {
        Log.i("qwe", result);
        // Gson throws on malformed JSON, and because onSuccess declares throws Exception, that
        // error goes back to HttpUtil's caller and is not caught here.
        AnimalTypeBean animalTypeBean = new Gson().fromJson(result, AnimalTypeBean.class);
        activity.animalTypeList = animalTypeBean.getData();
    }

    @Override
    public void onFailure(Request request, IOException e) {

    }
}

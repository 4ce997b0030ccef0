/*
 * Fetches the animal-type list over HTTP, parses the reply with Gson into AnimalTypeBean and
 * stores its data list on the fragment, where the type popup's listener later reads it by
 * position.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.util.Log;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.AnimalTypeBean;
import com.sl.animalquarantine.util.HttpUtil;

import java.io.IOException;

import okhttp3.Request;

class AnimalTypeListCallback implements HttpUtil.HttpCallback {
    final WhhShenBaoFragment fragment;

    AnimalTypeListCallback(WhhShenBaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) throws Exception {
        Log.i("qwe", result);
        Gson gson = new Gson();
        AnimalTypeBean animalTypeBean = gson.fromJson(result, AnimalTypeBean.class);
        // Replaces the list outright; an empty body makes Gson return null and this line throw.
        fragment.animalTypeList = animalTypeBean.getData();//养殖场动物类型

    }

    /**
     * A network failure leaves animalTypeList at whatever value it had before.
     */
    @Override
    public void onFailure(Request request, IOException errorMsg) {

    }
}

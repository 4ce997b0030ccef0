/*
 * Gives Gson the full generic type of a list of farmer requests, so a JSON array can be parsed
 * into that list.
 */
package com.sl.animalquarantine.ui.declare;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.request.FarmerBeanRequest;

import java.util.List;

/**
 * Gson reads the list's element type from this subclass's generic superclass, so new instances are
 * made through this constructor.
 */
class YLFarmerListType extends TypeToken<List<FarmerBeanRequest>> {
    final YLWebViewActivity activity;

    YLFarmerListType(YLWebViewActivity activity) {
        this.activity = activity;
    }
}

/*
 * Gives Gson the full generic type of a list of earmark requests, so a JSON array can be parsed
 * into that list.
 */
package com.sl.animalquarantine.ui.declare;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.request.EarmarkBeanRequest;

import java.util.List;

/**
 * Subclassing keeps the element type in the class signature, which erasure would otherwise drop at
 * runtime.
 */
class YLEarmarkListType extends TypeToken<List<EarmarkBeanRequest>> {
    final YLWebViewActivity activity;

    YLEarmarkListType(YLWebViewActivity activity) {
        this.activity = activity;
    }
}

/*
 * Gson TypeToken that captures List<EarmarkBeanRequest> for AddDeclareActivity; the stored
 * activity plays no part in the captured type.
 */
package com.sl.animalquarantine.ui.declare;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.request.EarmarkBeanRequest;

import java.util.List;

class AddDeclareEarmarkListType extends TypeToken<List<EarmarkBeanRequest>> {
    final AddDeclareActivity activity;

    AddDeclareEarmarkListType(AddDeclareActivity activity) {
        this.activity = activity;
    }
}

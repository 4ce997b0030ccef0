/*
 * Gson TypeToken that captures List<FarmerBeanRequest> for AddDeclareActivity; the stored activity
 * plays no part in the captured type.
 */
package com.sl.animalquarantine.ui.declare;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.request.FarmerBeanRequest;

import java.util.List;

class AddDeclareFarmerListType extends TypeToken<List<FarmerBeanRequest>> {
    final AddDeclareActivity activity;

    AddDeclareFarmerListType(AddDeclareActivity activity) {
        this.activity = activity;
    }
}

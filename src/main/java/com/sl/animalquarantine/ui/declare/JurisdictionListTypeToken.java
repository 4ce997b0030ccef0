/*
 * Gson type token that captures a list of jurisdiction beans from the agencies result, so
 * jurisdiction JSON can be parsed into that typed list.
 */
package com.sl.animalquarantine.ui.declare;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.result.GgetAgencysResult;

import java.util.List;

class JurisdictionListTypeToken extends TypeToken<List<GgetAgencysResult.MyJsonModelBean.MyModelBean.JurisdictionBean>> {
    final AddDeclareActivity activity;

    JurisdictionListTypeToken(AddDeclareActivity activity) {
        this.activity = activity;
    }
}

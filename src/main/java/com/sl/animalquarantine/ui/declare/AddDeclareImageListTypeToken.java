/*
 * Gson type token that captures the generic type List<ImageJsonBean>, so image JSON can be parsed
 * into that typed list.
 */
package com.sl.animalquarantine.ui.declare;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.ImageJsonBean;

import java.util.List;

class AddDeclareImageListTypeToken extends TypeToken<List<ImageJsonBean>> {
    final AddDeclareActivity activity;

    AddDeclareImageListTypeToken(AddDeclareActivity activity) {
        this.activity = activity;
    }
}

/*
 * Gson type token that captures List<ImageJsonBean>, used when parsing the declaration's image
 * JSON into a typed list.
 */
package com.sl.animalquarantine.ui.declare;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.ImageJsonBean;

import java.util.List;

class FarmerFileListTypeToken extends TypeToken<List<ImageJsonBean>> {
    final ImageItemClickListener listener;

    FarmerFileListTypeToken(ImageItemClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Gson type token that captures List<ImageJsonBean>, so a file row's image JSON can be parsed into
 * that typed list.
 */
package com.sl.animalquarantine.ui.declare;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.ImageJsonBean;

import java.util.List;

class DeclareFileImageListTypeToken extends TypeToken<List<ImageJsonBean>> {
    final DeclareFileAdapter adapter;

    DeclareFileImageListTypeToken(DeclareFileAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Gson type token that captures List<ImageJsonBean>, so a farm row's image JSON can be parsed into
 * that typed list.
 */
package com.sl.animalquarantine.ui.declare;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.ImageJsonBean;

import java.util.List;

class DeclareFarmImageListTypeToken extends TypeToken<List<ImageJsonBean>> {
    final DeclareFarmAdapter adapter;

    DeclareFarmImageListTypeToken(DeclareFarmAdapter adapter) {
        this.adapter = adapter;
    }
}

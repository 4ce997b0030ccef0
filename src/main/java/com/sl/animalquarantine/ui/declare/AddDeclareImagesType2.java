package com.sl.animalquarantine.ui.declare;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.ImageJsonBean;

import java.util.List;

class AddDeclareImagesType2 extends TypeToken<List<ImageJsonBean>> {
    final AddDeclareActivity activity;

    AddDeclareImagesType2(AddDeclareActivity activity) {
        this.activity = activity;
    }
}
